/*
 * Walks the phone rebinding flow screen by screen. The profile's phone row opens the current
 * binding, whose verify button leads to a code page for the old number, then to an input page for
 * the new number and a second code page. Each next screen is built from the intent the one before
 * started. Codes are read from the backend's store, and the last check reads the user record at
 * the server.
 */
package com.fd.mod.login;

import static com.fd.mod.login.Screens.field;
import static com.fd.mod.login.Screens.lastToast;
import static com.fd.mod.login.Screens.open;
import static com.fd.mod.login.Screens.started;
import static com.fd.mod.login.Screens.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import com.brimeto.android.Backend;
import com.fd.mod.login.bind.BindPhoneInputActivity;
import com.fd.mod.login.bind.BindPhoneResultActivity;
import com.fd.mod.login.bind.BindPhoneVerifyCodeActivity;
import com.google.gson.JsonObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Rebinding the phone from the profile: the current number's code, then a new number and its code (a wrong one is
 * refused); the account has the new number at the server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BindPhoneTest {
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * Waits until the server has stored a code record for target that carries a code field, then
     * returns that code as text. The lookup uses the full target string, so the new number is
     * asked for with its 34 prefix.
     */
    private String codeFor(String target) throws InterruptedException {
        Backend.await(() -> backend.server.store.find("codes", "target", target) != null
                && backend.server.store.find("codes", "target", target).has("code"));
        return backend.server.store.find("codes", "target", target).get("code").getAsString();
    }

    @Test
    public void theProfilePhoneIsRebound() throws Exception {
        com.brimeto.android.Screens.processStart();
        Robolectric.buildActivity(Activity.class).setup();
        com.brimeto.android.Screens.signIn(backend, 10001);
        Activity profile = com.brimeto.android.Screens.open("shopapp://my_account/my_profile");
        Backend.await(() -> com.brimeto.android.Screens.texts(profile).contains("612345678"));
        com.brimeto.android.Screens.tap(profile, "612345678");
        BindPhoneResultActivity current = open(BindPhoneResultActivity.class, started(profile));
        current.findViewById(R.id.verify_button).performClick();
        BindPhoneVerifyCodeActivity oldCode = open(BindPhoneVerifyCodeActivity.class, started(current));
        // Filling the confirmation view with the right code is what moves on to the new-number
        // page; no button is pressed.
        field(oldCode.findViewById(R.id.sms_confirmation_view)).setText(codeFor("612345678"));

        BindPhoneInputActivity input = open(BindPhoneInputActivity.class, started(oldCode));
        type(input, R.id.phone_input, "611222333");
        input.findViewById(R.id.next_button).performClick();
        BindPhoneVerifyCodeActivity newCode = open(BindPhoneVerifyCodeActivity.class, started(input));
        // The new number's code is stored under 34611222333: country code 34 in front of the typed
        // number.
        String code = codeFor("34611222333");
        // The wrong code is any value other than the real one: 2222 if the code happens to be
        // 1111, and 1111 otherwise.
        field(newCode.findViewById(R.id.sms_confirmation_view)).setText(code.equals("1111") ? "2222" : "1111");
        Backend.await(() -> "The verification code is wrong".equals(lastToast()));
        field(newCode.findViewById(R.id.sms_confirmation_view)).setText(code);
        JsonObject user = backend.server.store.find("users", "id", 10001);
        // The rebinding counts only once the server's user record holds the new number.
        Backend.await(() -> "611222333".equals(user.get("phone").getAsString()));
        assertEquals("611222333", user.get("phone").getAsString());
    }
}
