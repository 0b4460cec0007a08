/*
 * Signed in as 10001, the test opens the profile, taps its E-mail row, follows to the verify page,
 * types a new address and continues. It checks that the page's text mentions the typed address. It
 * also checks that the server's mailLinks record for that user holds the typed address, not the
 * profile's.
 */
package com.fd.mod.login;

import static com.fd.mod.login.Screens.started;
import static com.fd.mod.login.Screens.type;
import static org.junit.Assert.assertEquals;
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

/** Verifying the e-mail from the profile: a link is mailed to the address typed, and the page says where to look. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmailVerifyTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void aLinkIsMailedToTheAddress() throws Exception {
        Screens.processStart();
        Robolectric.buildActivity(Activity.class).setup();
        Screens.signIn(backend, 10001);
        Activity profile = Screens.open("shopapp://my_account/my_profile");
        // The profile's current address on screen means its data has loaded, so the E-mail row is
        // there to tap.
        Backend.await(() -> Screens.texts(profile).contains("ana@mail.example"));
        Screens.tap(profile, "E-mail");
        Activity verify = Screens.follow(started(profile));
        // The input field can appear after the page starts, so the test waits for it before
        // typing.
        Backend.await(() -> verify.findViewById(R.id.email_input) != null);
        type(verify, R.id.email_input, "ana.work@mail.example");
        verify.findViewById(R.id.continue_button).performClick();
        Backend.await(() -> Screens.texts(verify).contains("Check your mailbox"));
        // The page's texts are the failure message, so a failure shows what was on screen.
        assertTrue(Screens.texts(verify).toString(), Screens.texts(verify).contains("ana.work@mail.example"));
        assertEquals("ana.work@mail.example", backend.server.store.find("mailLinks", "userId", 10001).get("email").getAsString());
    }
}
