package com.brimeto.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import unnamed.MApplication;

/**
 * The program's start: the manifest's Application with its module lifecycles, then the launcher. Native graphics, as
 * the start command runs, also gives it a sandbox of its own: the start sets process-wide state once (Glide's view tag
 * id, the fraud SDK), as a phone's process does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherActivityTest {
    @Test
    public void theLauncherOpensTheMainScreenAndHandsOnAPushLink() {
        Intent push = new Intent(Intent.ACTION_MAIN).putExtra("goto_url", "shopapp://cart");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, push).setup().get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof MApplication);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("shopapp://cart", next.getStringExtra("goto_url"));
        assertTrue(launcher.isFinishing());
    }
}
