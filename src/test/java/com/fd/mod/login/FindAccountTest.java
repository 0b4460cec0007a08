/*
 * From the switch account page, the test opens find account, types a phone, asks for a code,
 * enters the code the server stored and submits. The two activities are built separately, so the
 * find screen's result is handed back to the switch account page by hand through its shadow. The
 * page must then list the other account's holder. Static imports bring the login package's own
 * Screens helpers, while the app-wide ones are written out in full.
 */
package com.fd.mod.login;

import static com.fd.mod.login.Screens.field;
import static com.fd.mod.login.Screens.open;
import static com.fd.mod.login.Screens.started;
import static com.fd.mod.login.Screens.type;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.brimeto.android.Backend;
import com.fd.mod.login.account.SwitchAccountActivity;
import com.fd.mod.login.account.find.FindAccountActivity;
import com.google.gson.JsonObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Find account by phone: from switch account, a phone's code verified lists that phone's account to switch to. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FindAccountTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void aVerifiedPhoneListsItsAccount() throws Exception {
        com.brimeto.android.Screens.processStart();
        Robolectric.buildActivity(Activity.class).setup();
        com.brimeto.android.Screens.signIn(backend, 10001);
        Activity page = com.brimeto.android.Screens.open("shopapp://sign/switch_account");
        assertTrue(page instanceof SwitchAccountActivity);
        Backend.await(() -> com.brimeto.android.Screens.texts(page).contains("Ana Lima"));
        com.brimeto.android.Screens.tap(page, "Find your account");
        // The intent is kept because receiveResult needs the same intent the page started, so the
        // result matches its request.
        Intent find = started(page);
        FindAccountActivity screen = open(FindAccountActivity.class, find);
        type(screen, R.id.et_phone, "698765432");
        // Resend is what asks for the code here; the stored target carries the 34 prefix in front
        // of the typed number.
        com.brimeto.android.Screens.tap(screen, "Resend");
        Backend.await(() -> backend.server.store.find("codes", "target", "34698765432") != null);
        JsonObject sent = backend.server.store.find("codes", "target", "34698765432");
        field(screen.findViewById(R.id.phone_code_view)).setText(sent.get("code").getAsString());
        com.brimeto.android.Screens.tap(screen, "Submit");
        // The result code and intent are read only once the screen is finishing after the code was
        // accepted.
        Backend.await(screen::isFinishing);
        shadowOf(page).receiveResult(find, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        Backend.await(() -> com.brimeto.android.Screens.texts(page).contains("Ben Ortiz"));
        // The page's texts are the failure message.
        assertTrue(com.brimeto.android.Screens.texts(page).toString(), com.brimeto.android.Screens.texts(page).contains("Ben Ortiz"));
    }
}
