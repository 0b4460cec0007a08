/*
 * Signs user 10002 in, opens the switch-account link and waits until that user's name appears
 * among the page's texts. The route must resolve to SwitchAccountActivity.
 */
package com.fd.mod.login;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.brimeto.android.Backend;
import com.brimeto.android.Screens;
import com.fd.mod.login.account.SwitchAccountActivity;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Switch account: a phone signed in as a user lists that user's account among those it can switch to. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SwitchAccountTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void theSignedInAccountIsListed() throws Exception {
        Screens.processStart();
        Robolectric.buildActivity(Activity.class).setup();
        Screens.signIn(backend, 10002);
        Activity page = Screens.open("shopapp://sign/switch_account");
        assertTrue(page instanceof SwitchAccountActivity);
        Backend.await(() -> Screens.texts(page).contains("Ben Ortiz"));
        // The list of texts is the failure message, so a miss shows what the page did list.
        assertTrue(Screens.texts(page).toString(), Screens.texts(page).contains("Ben Ortiz"));
    }
}
