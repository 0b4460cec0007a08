/*
 * Starts the process with a plain activity in front and waits until the backend knows a uuid for
 * the device's token. Then it signs in user 10001 and opens the settings once their config has
 * loaded. It follows Push notifications to PushNotificationsActivity, checks the four kinds are
 * listed, and turns off the Offers and coupons switch. The saved list is read from the stored
 * user. After the test the backend is reset as for a new process.
 */
package com.fd.mod.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import com.brimeto.android.Backend;
import com.brimeto.android.Screens;
import com.brimeto.uuid.sign.SignUtils;
import com.fd.mod.account.setting.PushNotificationsActivity;
import com.fd.mod.account.setting.SettingActivity;
import com.fd.mod.account.setting.SettingViewModel;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The settings' push notifications: the kinds that the user gets, each with its switch; a switch turned off is saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationSettingsTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    @Test
    public void theNotificationKindsShowWithTheirSwitchesAndATurnedOffOneIsSaved() throws Exception {
        Screens.processStart();
        // the process comes to the front: its start asks the server for the device's token, which the user signs in on
        Robolectric.buildActivity(Activity.class).setup();
        // uuidOf stays empty until the backend has the device's token, so sign-in waits for it.
        Backend.await(() -> !backend.server.store.uuidOf(SignUtils.INSTANCE.getToken()).isEmpty());
        Screens.signIn(backend, 10001);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, new Intent()).setup().get();
        Backend.await(() -> SettingViewModel.Companion.getConfig() != null);
        // The version row proves the settings page has filled in before Push notifications is
        // tapped.
        assertTrue(Screens.texts(settings).contains("V 1.0.0"));
        Screens.tap(settings, "Push notifications");
        Activity push = Screens.follow(shadowOf(settings).getNextStartedActivity());
        assertTrue(push instanceof PushNotificationsActivity);
        assertTrue(Screens.texts(push).containsAll(java.util.List.of("Order updates", "Offers and coupons",
                "Price drops on my wishlist", "New followers and likes")));

        // The switch is reached through the label's parent row, because each row has its own
        // switch_button and an id lookup on the page could find another row's switch.
        View row = (View) Screens.shown(push, "Offers and coupons").getParent();
        CompoundButton offers = row.findViewById(com.brimeto.android.R.id.switch_button);
        assertTrue(offers.isChecked());
        offers.performClick();
        // The stored user gets notificationTypes only once the change is saved, so the wait is on
        // that field.
        Backend.await(() -> backend.server.store.find("users", "id", 10001).has("notificationTypes"));
        // The expected value is the exact JSON text of the saved list, so its order and format
        // count too.
        assertEquals("[1,3,4]", backend.server.store.find("users", "id", 10001).get("notificationTypes").toString());
    }
}
