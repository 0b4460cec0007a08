package com.fd.mod.debugsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import com.brimeto.android.Backend;
import com.brimeto.android.Screens;
import com.brimeto.android.di.service.client.ServiceConfig;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import unnamed.PreferenceStore;

/**
 * The debug page: a gateway environment chosen in its host list becomes the app's gateway, and the Ocean pay test
 * account switch on the same page is kept.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DebugSettingsTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void theChosenGatewayAndThePayTestSwitchAreKept() throws Exception {
        Screens.processStart();
        Robolectric.buildActivity(Activity.class).setup();
        Activity page = Screens.open("shopapp://debug/main");
        assertTrue(page instanceof SwitchHostActivity);
        Context app = page.getApplicationContext();
        assertEquals("GW_PRODUCT", ServiceConfig.getGwType(app));
        Screens.tap(page, "Test");
        assertEquals("GW_TEST", ServiceConfig.getGwType(app));
        assertEquals((Object) 1, PreferenceStore.get(SwitchHostActivity.ENVIRONMENT_TYPE_KEY, 0));

        page.findViewById(page.getResources().getIdentifier("switch_pay_test", "id", page.getPackageName())).performClick();
        assertEquals((Object) true, PreferenceStore.get("USE_OCEAN_PAY_TEST_ACCOUNT", false));
    }
}
