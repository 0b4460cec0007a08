/*
 * Drives the risk captcha page against the Backend rule's server. It waits for the device token,
 * opens the page by its link, types a phone number and sends, follows the screen that the send
 * starts, and enters the newest code from the server's codes list. The stored ca_token must equal
 * the device token with a ca- prefix, so the token has to exist before the page is used.
 */
package com.fd.mod.login;

import static com.fd.mod.login.Screens.field;
import static com.fd.mod.login.Screens.started;
import static com.fd.mod.login.Screens.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import com.brimeto.android.Backend;
import com.brimeto.android.Screens;
import com.brimeto.uuid.sign.SignUtils;
import com.google.gson.JsonArray;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import unnamed.KeyValueStore;

/** The risk captcha (ca_captcha): a code sent to the phone typed, entered on the next page, gives the device its captcha token. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RiskCaptchaTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void thePhonesCodeGivesTheCaptchaToken() throws Exception {
        // Screens here is the imported shared class, since a single-type import hides this
        // package's Screens; only the static imports (field, started, type) reach the local
        // helpers.
        Screens.processStart();
        Robolectric.buildActivity(Activity.class).setup();
        Screens.online();
        Backend.await(() -> !SignUtils.INSTANCE.getToken().isEmpty());
        Activity send = Screens.open("shopapp://ca_captcha");
        type(send, R.id.et_phone, "612345678");
        send.findViewById(R.id.btn_send).performClick();
        Activity verify = Screens.follow(started(send));
        JsonArray codes = backend.server.store.list("codes");
        // The last element of the server's codes list is taken as the code this send produced;
        // field finds the text field inside the confirmation view.
        field(verify.findViewById(R.id.sms_confirmation_view)).setText(
                codes.get(codes.size() - 1).getAsJsonObject().get("code").getAsString());
        verify.findViewById(R.id.captcha_hint_view).performClick();
        Backend.await(verify::isFinishing);
        assertEquals("ca-" + SignUtils.INSTANCE.getToken(),
                KeyValueStore.INSTANCE.getString("ca_token", "", RuntimeEnvironment.getApplication()));
    }
}
