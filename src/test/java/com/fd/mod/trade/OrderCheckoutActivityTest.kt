package com.fd.mod.trade

import android.os.Looper
import android.view.View
import com.brimeto.android.Backend
import com.fd.mod.trade.TradeScreens.open
import com.fd.mod.trade.TradeScreens.texts
import com.fd.mod.trade.dialogs.InputIdentifyDialog
import com.fd.mod.trade.model.pay.CheckoutItem
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * Checkout of two cart lines: the default address, one package a shop, the best coupon and the total; the address's
 * country asks the receiver's ID number first (a malformed one is refused), then the order is placed unpaid, the
 * lines leave the cart and the cashier opens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2000dp")
class OrderCheckoutActivityTest {
    companion object {
        @ClassRule
        @JvmField
        val backend = Backend()
    }

    @After
    fun asAfterTheProcessEnds() = Backend.asANewProcess()

    @Test
    fun theCheckoutPlacesAnUnpaidOrderOfTheLinesOnceTheReceiversIdIsGiven() {
        val items = arrayListOf(CheckoutItem(5001L, 100401L, 2, "shop-501"), CheckoutItem(5002L, 100501L, 1, "shop-502"))
        val checkout = open(backend, OrderCheckoutActivity::class.java) { putParcelableArrayListExtra(OrderCheckoutActivity.KEY_PARAMS, items) }
        // The total is awaited as the sign that loading is done: €113.99 less the coupon's €5.00
        // gives €108.99.
        Backend.await { texts(checkout).contains("€108.99") }
        for (text in listOf("Ana Lima", "Calle Mayor 5, 2A, Centro, 28013 Madrid", "€113.99", "Coupon: 5 off 30", "-€5.00")) {
            assertTrue(text, texts(checkout).contains(text))
        }

        // Advances the main looper two seconds before each tap, so delayed work from the previous
        // step has run. It is called once to reach the ID dialog and once more to place the order.
        fun placeOrder() {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            checkout.findViewById<View>(R.id.btn_checkout)!!.performClick()
        }
        placeOrder()
        Backend.await { checkout.supportFragmentManager.fragments.any { it is InputIdentifyDialog } }
        val dialog = checkout.supportFragmentManager.fragments.filterIsInstance<InputIdentifyDialog>().first()
        dialog.viewBinding.identifyInput.setText("1234")
        dialog.viewBinding.submitButton.performClick()
        Backend.await { ShadowToast.getTextOfLatestToast() == "Enter an ID number like 12345678Z" }
        dialog.viewBinding.identifyInput.setText("12345678Z")
        dialog.viewBinding.submitButton.performClick()
        Backend.await { checkout.supportFragmentManager.fragments.none { it is InputIdentifyDialog } }
        assertEquals("12345678Z", backend.server.store.find("addresses", "id", 701)["identify"].asString)

        placeOrder()
        Backend.await { shadowOf(checkout).peekNextStartedActivity() != null }
        val cashier = shadowOf(checkout).nextStartedActivity
        assertEquals(CashPayActivity::class.java.name, cashier.component!!.className)
        // The cashier's ID extra carries the new order number, which is the key used to find the
        // stored order.
        val order = backend.server.store.find("orders", "orderNo", cashier.getStringExtra("ID"))
        assertEquals("unpaid", order["status"].asString)
        assertEquals(listOf(100401L, 100501L), order.getAsJsonArray("lines").map { it.asJsonObject["skuId"].asLong })
        // The discount is stored as a number and read as a double, so it is compared within 0.001.
        assertEquals(5.0, order["discount"].asDouble, 0.001)
        val left = backend.server.store.find("carts", "owner", "10001").getAsJsonArray("lines").map { it.asJsonObject["id"].asLong }
        assertEquals(listOf(5003L, 5004L, 5005L), left)
    }
}
