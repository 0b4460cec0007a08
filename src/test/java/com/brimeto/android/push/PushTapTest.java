package com.brimeto.android.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.brimeto.android.Backend;
import com.brimeto.android.Screens;
import com.brimeto.android.ui.LauncherActivity;
import com.brimeto.android.ui.MainActivity;
import com.brimeto.android.ui.home.ItemDetailActivity;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** A push tapped while the app runs: the launcher hands its goto_url to the open main screen, which opens the link. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushTapTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void aPushTappedWhileTheAppRunsOpensItsLinkOnTheMainScreen() throws Exception {
        Screens.processStart();
        Screens.online();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
            // what the main screen opened at its start
        }
        Intent push = new Intent(Intent.ACTION_MAIN).putExtra("goto_url", "shopapp://detail/1005");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, push).setup().get();
        // the main screen is open (singleTask): it takes the launcher's intent as a new one (what the main screen
        // opened later, as its start's answers came, stands before it)
        Intent handed = shadowOf(launcher).getNextStartedActivity();
        while (!handed.hasExtra("goto_url")) handed = shadowOf(launcher).getNextStartedActivity();
        main.newIntent(handed);
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ItemDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("shopapp://detail/1005", opened.getDataString());
    }
}
