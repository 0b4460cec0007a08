package com.fd.mod.login;

import static com.fd.mod.login.Screens.field;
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
import android.net.Uri;
import com.brimeto.android.Backend;
import com.brimeto.android.postnote.ui.CreatePostActivity;
import com.brimeto.android.ui.MainActivity;
import com.brimeto.android.ui.RouteActivity;
import androidx.appcompat.app.AlertDialog;
import com.brimeto.uuid.sign.SignUtils;
import com.fd.mod.account.setting.SettingActivity;
import com.fd.mod.login.sign.MailSignActivity;
import com.fd.mod.login.sign.PhoneVerifyActivity;
import com.fd.mod.login.sign.SignActivity;
import com.google.gson.JsonObject;
import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import unnamed.PreferenceStore;

/**
 * Signing in from the places that ask for it: the Me tab's sign-in control, by e-mail and password (a wrong one is
 * refused), or by phone and the code that the server sends (a wrong one is refused); and the post entry, a link that
 * needs a signed-in user, which signs in from the main screen and then opens. Signed in, the server knows the user by
 * the token that the app keeps, and forgets it when the user signs out from the settings.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignInTest {
    @ClassRule
    public static final Backend backend = new Backend();

    /** Each test starts on a phone that no one is signed in on (the class's tests share the phone's stored state). */
    @Before
    public void start() throws Exception {
        Screens.processStart();
        backend.server.store.signOut(SignUtils.INSTANCE.getToken());
        PreferenceStore.put("loginTag", false);
    }

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    private JsonObject signedInUser() {
        return backend.server.store.userOf(SignUtils.INSTANCE.getToken());
    }

    @Test
    public void theMeTabSignsInByEMailAndRefusesAWrongPassword() throws Exception {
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
        Backend.await(() -> "The e-mail or the password is wrong".equals(lastToast()));
        assertEquals("The e-mail or the password is wrong", lastToast());
        assertFalse(SignUtils.INSTANCE.isLoggedIn());
        assertNull(signedInUser());

        type(mail, R.id.edt_password, "secret1");
        mail.findViewById(R.id.tv_submit).performClick();
        Backend.await(SignUtils.INSTANCE::isLoggedIn);
        assertEquals("Ana Lima", signedInUser().get("name").getAsString());
        assertTrue(mail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(mail).getResultCode());

        // and signs out from the settings, once the question is answered
        SettingActivity settings = open(SettingActivity.class, new Intent());
        settings.findViewById(com.brimeto.android.R.id.tv_sign_switch).performClick();
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(() -> !SignUtils.INSTANCE.isLoggedIn());
        assertFalse(SignUtils.INSTANCE.isLoggedIn());
        assertNull(signedInUser());
    }

    @Test
    public void aPhoneSignsInWithTheCodeSentToItAndNotWithAnother() throws Exception {
        SignActivity sign = open(SignActivity.class, new Intent());
        type(sign, R.id.phone_input, "698765432");
        sign.findViewById(R.id.continue_button).performClick();
        PhoneVerifyActivity verify = open(PhoneVerifyActivity.class, started(sign));
        Backend.await(() -> backend.server.store.find("codes", "target", "698765432") != null);
        String code = backend.server.store.find("codes", "target", "698765432").get("code").getAsString();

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

    @Test
    public void thePostEntryLinkSignsInFromTheMainScreenThenOpens() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://note_post_entry"));
        RouteActivity route = Robolectric.buildActivity(RouteActivity.class, link).create().get();
        Intent toMain = started(route);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertEquals("shopapp://note_post_entry", toMain.getStringExtra("goto_url"));

        MainActivity main = open(MainActivity.class, toMain);
        Intent toSign = started(main);
        assertEquals(SignActivity.class.getName(), toSign.getComponent().getClassName());
        SignActivity sign = open(SignActivity.class, toSign);
        sign.findViewById(R.id.email_button).performClick();
        Intent toMail = started(sign);
        MailSignActivity mail = open(MailSignActivity.class, toMail);
        type(mail, R.id.edt_email, "carla@mail.example");
        type(mail, R.id.edt_password, "secret3");
        mail.findViewById(R.id.tv_submit).performClick();
        Backend.await(SignUtils.INSTANCE::isLoggedIn);

        // the e-mail page's result closes the sign-in page, which resumes the link
        shadowOf(sign).receiveResult(toMail, Activity.RESULT_OK, null);
        assertEquals(CreatePostActivity.class.getName(), started(sign).getComponent().getClassName());
    }
}
