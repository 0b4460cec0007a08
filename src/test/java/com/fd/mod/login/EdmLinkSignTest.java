/*
 * Signed in as 10002, the test opens an fd_need_auth link whose encoded targetUrl is an order list
 * with an edm key. It checks that the page names the link's account holder. Confirm leads to a
 * verification page, where the code the server stored for that holder's phone is typed in. After
 * submit, the next started intent must lead to the order list, and the app's token must belong to
 * user 10001.
 */
package com.fd.mod.login;

import static com.fd.mod.login.Screens.field;
import static com.fd.mod.login.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.brimeto.android.Backend;
import com.brimeto.android.Screens;
import com.brimeto.uuid.sign.SignUtils;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The e-mail link sign-in (fd_need_auth): a link mailed to another account than the signed-in one tells whose it is,
 * and its phone's code switches the phone to that account, which then sees the link's target.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EdmLinkSignTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void theLinksAccountIsSwitchedToWithItsPhoneCode() throws Exception {
        Screens.processStart();
        Robolectric.buildActivity(Activity.class).setup();
        Screens.signIn(backend, 10002);
        Activity link = Screens.open("shopapp://fd_need_auth?targetUrl=shopapp%3A%2F%2Forder_list%3FedmKey%3Dedm-ana-1");
        Backend.await(() -> Screens.shown(link, "This link was sent to Ana Lima") != null);
        assertNotNull(Screens.shown(link, "This link was sent to Ana Lima"));
        Screens.shown(link, "Confirm").performClick();
        Activity verify = Screens.follow(started(link));
        Backend.await(() -> backend.server.store.find("codes", "target", "612345678") != null);
        field(verify.findViewById(R.id.phone_code)).setText(
                backend.server.store.find("codes", "target", "612345678").get("code").getAsString());
        verify.findViewById(R.id.tv_submit).performClick();
        // Only the started intent's data is checked; the order list itself is not brought up.
        assertTrue(started(verify).getDataString().contains("order_list"));
        // Asks the server whose token the app now holds: the switch shows as the id changing from
        // 10002 to 10001.
        assertEquals(10001, backend.server.store.userOf(SignUtils.INSTANCE.getToken()).get("id").getAsInt());
    }
}
