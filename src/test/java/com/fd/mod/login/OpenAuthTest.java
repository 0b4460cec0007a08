/*
 * Signed in as 10001, the test opens the open_auth link for client app stylenotes with an encoded
 * callback and state s1. It waits for the app's name and the user's name on the page, then taps
 * Allow. The intent started next must be the callback with a code and the same state. The user's
 * record at the server must list the app among its authorised apps.
 */
package com.fd.mod.login;

import static com.fd.mod.login.Screens.started;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.brimeto.android.Backend;
import com.brimeto.android.Screens;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The open-platform authorisation (open_auth): a client app of the data asks the signed-in user; Allow grants it and
 * hands its callback address back with a code and the request's state.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenAuthTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void allowHandsTheAppItsCode() throws Exception {
        Screens.processStart();
        Robolectric.buildActivity(Activity.class).setup();
        Screens.signIn(backend, 10001);
        Activity page = Screens.open("shopapp://open_auth?app_id=stylenotes"
                + "&redirect_uri=https%3A%2F%2Fstylenotes.example%2Fcallback&state=s1");
        Backend.await(() -> Screens.texts(page).contains("Style Notes") && Screens.texts(page).contains("Ana Lima"));
        assertTrue(Screens.texts(page).toString(), Screens.texts(page).contains("Style Notes"));
        Screens.tap(page, "Allow");
        String back = started(page).getDataString();
        // The pattern needs code to be oc- followed by one or more word characters and state to
        // come back unchanged as s1; the dots are escaped so they match only a literal dot.
        assertTrue(back, back.matches("https://stylenotes\\.example/callback\\?code=oc-\\w+&state=s1"));
        assertTrue(backend.server.store.find("users", "id", 10001).get("authorizedApps").toString().contains("stylenotes"));
    }
}
