package com.fd.mod.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.brimeto.android.Backend;
import com.brimeto.android.Screens;
import com.brimeto.uuid.sign.SignUtils;
import com.fd.mod.account.setting.PrivacyActivity;
import com.fd.mod.account.setting.SettingActivity;
import com.fd.mod.account.setting.SettingViewModel;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The privacy settings: who may message the user, chosen from the listed choices, is saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrivacyMessageTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    @Test
    public void theChosenMessagePermissionIsSaved() throws Exception {
        Screens.processStart();
        Robolectric.buildActivity(Activity.class).setup();
        // Sign-in waits until the backend holds a uuid for the device's token, since uuidOf is
        // empty before that.
        Backend.await(() -> !backend.server.store.uuidOf(SignUtils.INSTANCE.getToken()).isEmpty());
        Screens.signIn(backend, 10001);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, new Intent()).setup().get();
        Backend.await(() -> SettingViewModel.Companion.getConfig() != null);
        Screens.tap(settings, "Privacy");
        Activity privacy = Screens.follow(shadowOf(settings).getNextStartedActivity());
        assertEquals(PrivacyActivity.class, privacy.getClass());
        Screens.tap(privacy, "Who can message me");
        // The choices open on their own activity, which is followed from privacy's started intent.
        Activity choices = Screens.follow(shadowOf(privacy).getNextStartedActivity());
        Screens.tap(choices, "People I follow");
        // The stored user has no messagePermission until the choice is saved, so the wait is on
        // the field itself.
        Backend.await(() -> backend.server.store.find("users", "id", 10001).has("messagePermission"));
        // The tapped entry must be saved as the number 2.
        assertEquals(2, backend.server.store.find("users", "id", 10001).get("messagePermission").getAsInt());
    }
}
