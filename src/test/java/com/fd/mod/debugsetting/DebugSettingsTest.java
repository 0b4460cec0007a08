/*
 * Drives the debug settings screen through its deep link against the test server and checks what
 * it writes to the preference store and to the service config. Each test starts the process,
 * builds a plain Activity so there is a screen in front, then opens the debug link. The class
 * rule's backend supplies the server and the codes it stores. The After hook resets to a fresh
 * process, so one test's gateway, pay switch or uuid does not carry into the next. The helpers
 * view and inner find views by resource name and pull an EditText out of a compound widget.
 */
package com.fd.mod.debugsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import com.brimeto.android.Backend;
import com.brimeto.android.Screens;
import com.brimeto.android.di.service.client.ServiceConfig;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import unnamed.PreferenceStore;

/**
 * The debug page: a gateway environment chosen in its host list becomes the app's gateway, and the Ocean pay test
 * account switch on the same page is kept; Modify uuid, after a phone's code, sets the test uuid.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DebugSettingsTest {
    /**
     * Shared by both tests in the class; sent codes are read back from its server's store.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * Runs after each test so the kept gateway, pay switch and test uuid start over for the next
     * one.
     */
    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    @Test
    public void theChosenGatewayAndThePayTestSwitchAreKept() throws Exception {
        Screens.processStart();
        Robolectric.buildActivity(Activity.class).setup();
        Activity page = Screens.open("shopapp://debug/main");
        assertTrue(page instanceof SwitchHostActivity);
        Context app = page.getApplicationContext();
        // Before any tap the gateway is the production one; tapping Test switches it and stores
        // environment type 1 under the screen's key.
        assertEquals("GW_PRODUCT", ServiceConfig.getGwType(app));
        Screens.tap(page, "Test");
        assertEquals("GW_TEST", ServiceConfig.getGwType(app));
        assertEquals((Object) 1, PreferenceStore.get(SwitchHostActivity.ENVIRONMENT_TYPE_KEY, 0));

        // The switch is looked up by name rather than by an R field, so its id is resolved at run
        // time from the package's resources.
        page.findViewById(page.getResources().getIdentifier("switch_pay_test", "id", page.getPackageName())).performClick();
        assertEquals((Object) true, PreferenceStore.get("USE_OCEAN_PAY_TEST_ACCOUNT", false));
    }

    @Test
    public void modifyUuidSetsTheTestUuidAfterThePhonesCode() throws Exception {
        Screens.processStart();
        Robolectric.buildActivity(Activity.class).setup();
        Activity debug = Screens.open("shopapp://debug/main");
        Screens.tap(debug, "Modify uuid");
        // The debug page starts the uuid page, so the uuid page is taken from the shadow's queue
        // of started activities and brought up.
        Activity page = Screens.follow(shadowOf(debug).getNextStartedActivity());
        ((EditText) view(page, "et_phone")).setText("612345678");
        Screens.tap(page, "Send code");
        // The code exists only once the server has stored it for this number, so the test waits
        // before reading it.
        Backend.await(() -> backend.server.store.find("codes", "target", "612345678") != null);
        ((EditText) inner(view(page, "phone_code"))).setText(backend.server.store.find("codes", "target", "612345678").get("code").getAsString());
        view(page, "tv_submit").performClick();
        // The uuid input shows only after the code is accepted.
        Backend.await(() -> view(page, "et_uuid_input").isShown());
        ((EditText) view(page, "et_uuid_input")).setText("debug-uuid-7");
        Screens.tap(page, "Set");
        Backend.await(() -> "debug-uuid-7".equals(PreferenceStore.get("TEST_UUID", "")));
        assertEquals("debug-uuid-7", PreferenceStore.get("TEST_UUID", ""));
    }

    /**
     * Returns null when the page has no view with that name.
     */
    private static View view(Activity page, String id) {
        return page.findViewById(page.getResources().getIdentifier(id, "id", page.getPackageName()));
    }

    /**
     * Depth-first search: returns v itself if it is an EditText or not a ViewGroup, so a plain
     * leaf comes back as it is. Otherwise it returns the first EditText among the descendants, or
     * null when there is none.
     */
    private static View inner(View v) {
        if (v instanceof EditText || !(v instanceof ViewGroup)) return v;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = inner(((ViewGroup) v).getChildAt(i));
            if (found instanceof EditText) return found;
        }
        return null;
    }
}
