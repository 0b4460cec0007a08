/*
 * Opens the main screen at tab position 4, taps its sign-in control and follows to the e-mail
 * sign-in page. A wrong password must show an error toast and leave the app signed out, with no
 * user behind the token. The right one signs in and finishes the page with RESULT_OK, and the
 * token then maps to the account's user. The settings page signs out after its confirmation
 * dialog, found through question(). The After hook makes the next test a fresh process, so sign-in
 * state does not carry over.
 */
package com.fd.mod.login;

import static com.fd.mod.login.Screens.lastToast;
import static com.fd.mod.login.Screens.open;
import static com.fd.mod.login.Screens.started;
import static com.fd.mod.login.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import com.brimeto.android.Backend;
import com.brimeto.android.ui.MainActivity;
import com.brimeto.uuid.sign.SignUtils;
import com.fd.mod.account.setting.SettingActivity;
import com.fd.mod.login.sign.MailSignActivity;
import com.fd.mod.login.sign.SignActivity;
import com.google.gson.JsonObject;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Me tab's sign-in control signs in by e-mail and password (a wrong password is refused); signed in, the server
 * knows the user by the app's token, and forgets it when the user signs out from the settings.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MailSignInTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    /**
     * Asks the server which user the app's current token belongs to; null means the token stands
     * for no signed-in user.
     */
    private JsonObject signedInUser() {
        return backend.server.store.userOf(SignUtils.INSTANCE.getToken());
    }

    /** The question on screen (the sign-out's confirmation), or null. */
    private static AlertDialog question() {
        // Takes the first AlertDialog among those shown; the isShowing check skips any that are no
        // longer on screen.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) return (AlertDialog) d;
        }
        return null;
    }

    @Test
    public void theMeTabSignsInByEMailRefusingAWrongPasswordAndTheSettingsSignOut() throws Exception {
        com.brimeto.android.Screens.processStart();
        // POSITION 4 opens the main screen on the tab that holds tv_login.
        MainActivity main = open(MainActivity.class, new Intent().putExtra("POSITION", 4));
        Backend.await(() -> main.findViewById(com.brimeto.android.R.id.tv_login) != null);
        main.findViewById(com.brimeto.android.R.id.tv_login).performClick();
        Intent toSign = started(main);
        assertEquals(SignActivity.class.getName(), toSign.getComponent().getClassName());
        SignActivity sign = open(SignActivity.class, toSign);
        sign.findViewById(R.id.email_button).performClick();
        MailSignActivity mail = open(MailSignActivity.class, started(sign));

        type(mail, R.id.edt_email, "ana@mail.example");
        type(mail, R.id.edt_password, "secret9");
        mail.findViewById(R.id.tv_submit).performClick();
        // The refusal comes after the server answers, so the test waits for its toast.
        Backend.await(() -> "The e-mail or the password is wrong".equals(lastToast()));
        assertEquals("The e-mail or the password is wrong", lastToast());
        assertFalse(SignUtils.INSTANCE.isLoggedIn());
        assertNull(signedInUser());

        // The same page is reused: only the password is typed again and submitted.
        type(mail, R.id.edt_password, "secret1");
        mail.findViewById(R.id.tv_submit).performClick();
        Backend.await(SignUtils.INSTANCE::isLoggedIn);
        assertEquals("Ana Lima", signedInUser().get("name").getAsString());
        // Success finishes the e-mail page and sets RESULT_OK.
        assertTrue(mail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(mail).getResultCode());

        // and signs out from the settings, once the question is answered
        SettingActivity settings = open(SettingActivity.class, new Intent());
        // When signed in, the same control signs out, but it asks first; nothing changes until the
        // positive button is pressed.
        settings.findViewById(com.brimeto.android.R.id.tv_sign_switch).performClick();
        Backend.await(() -> question() != null);
        question().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(() -> !SignUtils.INSTANCE.isLoggedIn());
        assertFalse(SignUtils.INSTANCE.isLoggedIn());
        // After sign-out the token maps to no user at the server.
        assertNull(signedInUser());
    }
}
