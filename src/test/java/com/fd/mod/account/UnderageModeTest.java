/*
 * Signs in user 10001, opens the settings once their config has loaded and follows Underage mode
 * to its page. It waits for the Turn on label, taps it, and then waits for the label to become
 * Turn off. Last, the stored user's minorProtection must be true.
 */
package com.fd.mod.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.brimeto.android.Backend;
import com.brimeto.android.Screens;
import com.fd.mod.account.setting.SettingActivity;
import com.fd.mod.account.setting.SettingViewModel;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The underage mode, from the settings: turning it on is saved at the server and the page then offers to turn it off. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnderageModeTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void theModeIsTurnedOn() throws Exception {
        Screens.processStart();
        Robolectric.buildActivity(Activity.class).setup();
        Screens.signIn(backend, 10001);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, new Intent()).setup().get();
        Backend.await(() -> SettingViewModel.Companion.getConfig() != null);
        Screens.tap(settings, "Underage mode");
        Activity page = Screens.follow(shadowOf(settings).getNextStartedActivity());
        // The page's labels aren't there at once, so the tap waits until the Turn on text shows.
        Backend.await(() -> Screens.texts(page).contains("Turn on underage mode"));
        Screens.tap(page, "Turn on underage mode");
        Backend.await(() -> Screens.texts(page).contains("Turn off underage mode"));
        assertTrue(Screens.texts(page).contains("Turn off underage mode"));
        // The flag is read from the backend's copy of the user, which checks that the change
        // reached the server and not only the page.
        assertTrue(backend.server.store.find("users", "id", 10001).get("minorProtection").getAsBoolean());
    }
}
