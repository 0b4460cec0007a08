/*
 * Starts signed out and routes the note_post_entry link through RouteActivity, which must hand it
 * to the main screen as goto_url. The main screen then starts sign-in, and the e-mail page signs
 * in. Its RESULT_OK is delivered to the sign-in page by hand, after which the sign-in page must
 * start the post creation page.
 */
package com.fd.mod.login;

import static com.fd.mod.login.Screens.open;
import static com.fd.mod.login.Screens.started;
import static com.fd.mod.login.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.brimeto.android.Backend;
import com.brimeto.android.postnote.ui.CreatePostActivity;
import com.brimeto.android.ui.MainActivity;
import com.brimeto.android.ui.RouteActivity;
import com.brimeto.uuid.sign.SignUtils;
import com.fd.mod.login.sign.MailSignActivity;
import com.fd.mod.login.sign.SignActivity;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The post entry, a link that needs a signed-in user: signed out, it signs in from the main screen, then opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostEntrySignInTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void thePostEntryLinkSignsInFromTheMainScreenThenOpens() throws Exception {
        com.brimeto.android.Screens.processStart();
        Intent link = com.brimeto.android.Screens.view("shopapp://note_post_entry");
        // The route activity is only created, not started or resumed; the intent to the main
        // screen is already issued by then.
        RouteActivity route = Robolectric.buildActivity(RouteActivity.class, link).create().get();
        Intent toMain = started(route);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // The link travels as an extra, so the main screen still has it after sign-in.
        assertEquals("shopapp://note_post_entry", toMain.getStringExtra("goto_url"));

        // Built from the routed intent, the main screen starts sign-in at once because no user is
        // signed in.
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
        // Waits until the server accepts the credentials and the app counts as signed in.
        Backend.await(SignUtils.INSTANCE::isLoggedIn);

        // the e-mail page's result closes the sign-in page, which resumes the link
        shadowOf(sign).receiveResult(toMail, Activity.RESULT_OK, null);
        // The intent started after the result is the post creation page, so the link is resumed
        // once signed in.
        assertEquals(CreatePostActivity.class.getName(), started(sign).getComponent().getClassName());
    }
}
