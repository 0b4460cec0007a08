/*
 * Signs in user 10003 and opens the settings. From there it goes through Manage account and Delete
 * account, following each started intent into the next activity. Each await waits for what the
 * next step needs: the settings' config before tapping, the Confirm button after tv_delete, and
 * the deleted message after confirming. Last, the user must be gone from the backend's store, so
 * the deletion reached the server and not only the screen.
 */
package com.fd.mod.account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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

/** Deleting the account from the settings' account page: once confirmed, the account is gone and the phone is told so. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeleteAccountTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void theConfirmedAccountIsDeleted() throws Exception {
        Screens.processStart();
        Robolectric.buildActivity(Activity.class).setup();
        Screens.signIn(backend, 10003);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, new Intent()).setup().get();
        // The rows are tapped only after the settings' config has loaded.
        Backend.await(() -> SettingViewModel.Companion.getConfig() != null);
        Screens.tap(settings, "Manage account");
        Activity manage = Screens.follow(shadowOf(settings).getNextStartedActivity());
        Screens.tap(manage, "Delete account");
        Activity delete = Screens.follow(shadowOf(manage).getNextStartedActivity());
        delete.findViewById(com.brimeto.android.R.id.tv_delete).performClick();
        // Confirm appears only once tv_delete has been clicked, so the wait is needed before the
        // click.
        Backend.await(() -> Screens.shown(delete, "Confirm") != null);
        Screens.shown(delete, "Confirm").performClick();
        Backend.await(() -> Screens.shown(delete, "Your account Carla Ruiz has been deleted.") != null);
        assertNotNull(Screens.shown(delete, "Your account Carla Ruiz has been deleted."));
        // find returns null once the user has been removed from the store.
        assertNull(backend.server.store.find("users", "id", 10003));
    }
}
