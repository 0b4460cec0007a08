/*
 * Opens the cashier of SO9001 for signed-in user 10001, then resolves a provider's return link
 * through the route registry against it. Of the activities this starts, the last must be an intent
 * back to the cashier with clear-top and single-top set. Delivering that intent to the running
 * cashier must make it start a result page and finish.
 */
package com.fd.mod.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.brimeto.android.Backend;
import com.brimeto.android.Screens;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import unnamed.RouteRegistry;

/** A payment provider's return link hands its result to the open cashier, which opens the result page and closes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayResultRouteTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    @Test
    public void aProvidersReturnLinkHandsItsResultToTheOpenCashier() throws Exception {
        Screens.signIn(backend, 10001);
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), CashPayActivity.class).putExtra("ID", "SO9001");
        ActivityController<CashPayActivity> controller = Robolectric.buildActivity(CashPayActivity.class, opened).setup();
        CashPayActivity cashier = controller.get();
        Backend.await(() -> Screens.texts(cashier).contains("Cash on delivery"));

        // The link carries type=pending. Opening it starts activities from the cashier rather than
        // returning a value.
        RouteRegistry.resolvePath("shopapp://pay/cashier/paypal/result?type=pending").open(cashier);
        Intent back = null;
        // getNextStartedActivity removes the intent it returns, so the loop drains the queue and
        // keeps the last one started.
        for (Intent next = shadowOf(cashier).getNextStartedActivity(); next != null; next = shadowOf(cashier).getNextStartedActivity()) {
            back = next;
        }
        assertEquals(CashPayActivity.class.getName(), back.getComponent().getClassName());
        // Android hands an intent with these flags to the open cashier as a new intent, instead of a new cashier
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && (back.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        // Delivers the intent to the same running cashier through onNewIntent rather than building
        // a second cashier.
        controller.newIntent(back);
        Activity result = Screens.follow(shadowOf(cashier).getNextStartedActivity());
        // Either result page is accepted; the actual class name serves as the failure message.
        assertTrue(result.getClass().getName(), result instanceof PayConfirmResultActivity || result instanceof PaySuccessActivity);
        assertTrue(cashier.isFinishing());
    }
}
