/*
 * Signs a phone in through the sign screen and the verify screen, first with a code that cannot be
 * the sent one, then with the sent one read from the server's codes store. A wrong code must leave
 * the device signed out and show the wrong-code toast; the right one must sign in, finish the
 * verify screen and make the server map the kept token to the expected user.
 */
package com.fd.mod.login;

import static com.fd.mod.login.Screens.field;
import static com.fd.mod.login.Screens.lastToast;
import static com.fd.mod.login.Screens.open;
import static com.fd.mod.login.Screens.started;
import static com.fd.mod.login.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.brimeto.android.Backend;
import com.brimeto.uuid.sign.SignUtils;
import com.fd.mod.login.sign.PhoneVerifyActivity;
import com.fd.mod.login.sign.SignActivity;
import com.google.gson.JsonObject;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Signing in by phone with the code that the server sends (a wrong one is refused); signed in, the server knows the
 * user by the token that the app keeps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignInTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        // Runs after each test of the class, so the next one does not start from the sign-in this
        // one left behind.
        Backend.asANewProcess();
    }

    private JsonObject signedInUser() {
        // The server resolves the user from the token that SignUtils holds, so this only works
        // after sign-in has stored it.
        return backend.server.store.userOf(SignUtils.INSTANCE.getToken());
    }

    @Test
    public void aPhoneSignsInWithTheCodeSentToItAndNotWithAnother() throws Exception {
        com.brimeto.android.Screens.processStart();
        SignActivity sign = open(SignActivity.class, new Intent());
        type(sign, R.id.phone_input, "698765432");
        sign.findViewById(R.id.continue_button).performClick();
        // The intent that the sign screen started is opened as PhoneVerifyActivity, and open then
        // waits for the token again.
        PhoneVerifyActivity verify = open(PhoneVerifyActivity.class, started(sign));
        Backend.await(() -> backend.server.store.find("codes", "target", "698765432") != null);
        String code = backend.server.store.find("codes", "target", "698765432").get("code").getAsString();

        // Picks a code that surely differs from the sent one. If the server sent 1111, the test
        // types 2222; otherwise it types 1111.
        field(verify.findViewById(R.id.phone_code)).setText(code.equals("1111") ? "2222" : "1111");
        verify.findViewById(R.id.tv_submit).performClick();
        Backend.await(() -> "The verification code is wrong".equals(lastToast()));
        assertFalse(SignUtils.INSTANCE.isLoggedIn());

        field(verify.findViewById(R.id.phone_code)).setText(code);
        verify.findViewById(R.id.tv_submit).performClick();
        Backend.await(SignUtils.INSTANCE::isLoggedIn);
        assertEquals("Ben Ortiz", signedInUser().get("name").getAsString());
        assertTrue(verify.isFinishing());
    }
}
