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
 * Signing in by phone with the code that the server sends (a wrong one is refused); signed in, the server knows the
 * user by the token that the app keeps.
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
        // the start's token call (answered for the token that the earlier test signed in) arrives first
        Backend.await(() -> false);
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
}
