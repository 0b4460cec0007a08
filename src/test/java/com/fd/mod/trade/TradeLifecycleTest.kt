/*
 * Checks that after TradeLifecycle().onInit() the CartNavigator taken from BridgeRegistry starts
 * OrderCheckoutActivity with the given checkout items under OrderCheckoutActivity.KEY_PARAMS. The
 * registry is only queried after onInit has run.
 */
package com.fd.mod.trade

import android.app.Activity
import com.fd.mod.trade.model.pay.CheckoutItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.BridgeRegistry
import unnamed.CartNavigator

/** Once the trade module has started, other modules open the checkout of the chosen cart items through its service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TradeLifecycleTest {

    @Test
    fun registeredServiceOpensCheckoutWithTheChosenItems() {
        TradeLifecycle().onInit()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val items = arrayListOf(CheckoutItem(cartId = 7L, skuId = 42L, num = 2, freeShipGroupCode = "g1"))

        BridgeRegistry.getInstance(CartNavigator::class.java).openOrderCheckout(activity, items)

        // Robolectric records started intents on the activity's shadow instead of launching them.
        // So nextStartedActivity is the intent that openOrderCheckout sent, and the list read back
        // from it must equal the one passed in.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(OrderCheckoutActivity::class.java.name, intent.component?.className)
        assertEquals(items, intent.getParcelableArrayListExtra<CheckoutItem>(OrderCheckoutActivity.KEY_PARAMS))
    }
}
