/*
 * Starts the process online and sets up the main activity, then waits for the For you text and for
 * a dialog announcing the new version. Intents the main screen started earlier are drained, so the
 * next started activity is the one the Update button opens. That intent must point at the store's
 * details page for this package.
 */
package com.fd.mod.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.brimeto.android.Backend;
import com.brimeto.android.Screens;
import com.brimeto.android.ui.MainActivity;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The optional update: the home's start brings the update that the server announces. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OptionalUpdateTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void theHomeAnnouncesTheUpdateWhichOpensTheStore() throws Exception {
        Screens.processStart();
        Screens.online();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Backend.await(() -> Screens.shown(main.get(), "For you") != null);
        Backend.await(() -> Screens.dialog() != null);
        assertNotNull(Screens.shown(main.get(), "A new version is available"));
        // Each getNextStartedActivity call removes the intent it returns, so this loop empties the
        // queue. Without it, the assertion below would read an older intent.
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
            // what the main screen opened before
        }
        Screens.shown(main.get(), "Update").performClick();
        Intent store = shadowOf(main.get()).getNextStartedActivity();
        assertEquals("market://details?id=" + main.get().getPackageName(), store.getDataString());
    }
}
