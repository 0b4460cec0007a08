package com.fd.mod.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import com.brimeto.android.Backend;
import com.brimeto.android.R;
import com.brimeto.android.Screens;
import com.brimeto.android.ui.MainActivity;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The home's pop-ups, which its start brings after the announced update (one path, so one test): the coupon pop-up with
 * the shop's coupons, then the home's pop-up, whose picture opens its link.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomePopTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void theCouponsThenThePopUpWhosePictureOpensItsLink() throws Exception {
        Screens.processStart();
        Screens.online();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Backend.await(() -> Screens.shown(main.get(), "For you") != null);
        Backend.await(() -> Screens.dialog() != null);
        Screens.dialog().findViewById(R.id.i2).performClick();
        // the coupon pop-up: the shop's coupons that the phone doesn't hold, then, closed, the home's pop-up
        Backend.await(() -> Screens.dialog() != null && Screens.dialog().findViewById(R.id.ll_coupons) != null);
        assertNotNull(Screens.shown(main.get(), "€15.00 off\non orders over €100.00"));
        Screens.dialog().findViewById(R.id.iv_close).performClick();
        Backend.await(() -> Screens.dialog() != null && Screens.dialog().findViewById(R.id.iv) != null);
        Dialog pop = Screens.dialog();
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
            // what the main screen opened before
        }
        pop.findViewById(R.id.iv).performClick();
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals("shopapp://category/11", opened.getDataString());
    }
}
