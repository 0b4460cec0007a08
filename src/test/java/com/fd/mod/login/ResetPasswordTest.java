/*
 * Signed out but online, the test waits until the app has a token, opens the reset link, types the
 * account's address and submits. The code the server stored for that address is typed one digit
 * per box, which brings up the new-password fields. The same new password is typed twice and
 * submitted, and the page must then finish. The user record at the server must then hold the new
 * password.
 */
package com.fd.mod.login;

import static com.fd.mod.login.Screens.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import com.brimeto.android.Backend;
import com.brimeto.android.Screens;
import com.brimeto.uuid.sign.SignUtils;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Reset password: the code mailed to the account's address opens the new-password page, whose password is then the account's. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResetPasswordTest {
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * Six boxes in order; the code is split across them by position, and a code shorter than six
     * characters would make substring throw.
     */
    private static final int[] DIGITS = {R.id.code_digit_1, R.id.code_digit_2, R.id.code_digit_3, R.id.code_digit_4,
            R.id.code_digit_5, R.id.code_digit_6};

    @Test
    public void theMailedCodeSetsANewPassword() throws Exception {
        Screens.processStart();
        Robolectric.buildActivity(Activity.class).setup();
        Screens.online();
        // The test waits until the app holds a non-empty token before opening the page.
        Backend.await(() -> !SignUtils.INSTANCE.getToken().isEmpty());
        Activity reset = Screens.open("shopapp://reset_email_login_password");
        type(reset, R.id.edt_email, "ana@mail.example");
        reset.findViewById(R.id.tv_submit).performClick();
        // The digit boxes appear only once the code has been sent.
        Backend.await(() -> reset.findViewById(R.id.code_digit_1) != null);
        String code = backend.server.store.find("codes", "target", "ana@mail.example").get("code").getAsString();
        // Box i gets character i of the code: for 123456, the first box gets 1 and the sixth gets
        // 6.
        for (int i = 0; i < DIGITS.length; i++) ((EditText) reset.findViewById(DIGITS[i])).setText(code.substring(i, i + 1));
        Backend.await(() -> reset.findViewById(R.id.et_password) != null);
        type(reset, R.id.et_password, "newpass7");
        type(reset, R.id.et_confirm_password, "newpass7");
        reset.findViewById(R.id.btn_submit).performClick();
        Backend.await(reset::isFinishing);
        // The new password counts only once the server's user record holds it after the page has
        // finished.
        assertEquals("newpass7", backend.server.store.find("users", "id", 10001).get("password").getAsString());
    }
}
