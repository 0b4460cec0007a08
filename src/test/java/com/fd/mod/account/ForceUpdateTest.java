package com.fd.mod.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.brimeto.android.App;
import com.brimeto.android.Backend;
import com.brimeto.android.Screens;
import com.brimeto.android.model.ForceUpdateInfo;
import com.brimeto.android.ui.MainActivity;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import unnamed.KeyValueStore;

/** The forced update: a phone that the newest build is rolled out to is asked to update when the app comes to the front. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ForceUpdateTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void theRolledOutBuildAsksToUpdateAndOpensTheStore() throws Exception {
        // the phone was signed in as Hugo (data.json's appUpdate users) before the app started
        String token = backend.server.store.deviceToken("", "");
        backend.server.store.signIn(token, backend.server.store.find("users", "id", 10004));
        KeyValueStore.INSTANCE.putString("token", token, RuntimeEnvironment.getApplication());
        Screens.processStart();
        Screens.online();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Backend.await(() -> !App.getSharedBoxStore().boxFor(ForceUpdateInfo.class).isEmpty());
        // the app goes to the background, and its icon opens it again
        main.pause().stop();
        main.restart().resume();
        Backend.await(() -> Screens.dialog() != null);
        assertNotNull(Screens.shown(main.get(), "A new version is here"));
        Screens.shown(main.get(), "Update now").performClick();
        Intent store = shadowOf(main.get()).getNextStartedActivity();
        assertEquals("market://details?id=" + main.get().getPackageName(), store.getDataString());
    }
}
