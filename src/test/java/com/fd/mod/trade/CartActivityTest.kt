/*
 * UI tests of the signed-in cart. They use the TradeScreens helpers: cart opens the cart page,
 * texts collects the texts on screen, and row finds a line's view by its title. One test selects a
 * line and checks the new total, the new count and the stored selected flag. The other follows a
 * shop's free-shipping tip into the add-on search.
 */
package com.fd.mod.trade

import android.view.View
import com.brimeto.android.Backend
import com.brimeto.android.Screens
import com.brimeto.android.ui.addon.AddOnSearchActivity
import com.fd.mod.trade.TradeScreens.cart
import com.fd.mod.trade.TradeScreens.row
import com.fd.mod.trade.TradeScreens.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The cart of a signed-in user: the lines by shop, the gift, the sold-out lines, and the selected lines' total. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2000dp")
class CartActivityTest {
    companion object {
        @ClassRule
        @JvmField
        val backend = Backend()
    }

    @After
    fun asAfterTheProcessEnds() = Backend.asANewProcess()

    @Test
    fun theCartShowsTheLinesAndTotalsTheSelectedOnes() {
        val cart = cart(backend)

        val shown = texts(cart)
        for (text in listOf("Oxford cotton shirt", "Running sneakers", "Ceramic coffee mugs (set of 4)", "Gift",
                "Checkout(3)", "Floral summer dress", "This size is sold out: choose another", "Sold out")) {
            assertTrue(text, shown.contains(text))
        }
        // selecting the mugs adds them to the total and to the count
        row(cart, "Ceramic coffee mugs (set of 4)").findViewById<View>(R.id.cart_select)!!.performClick()
        // Selecting the mugs raises the total to €133.89 and the checkout count from 3 to 4.
        Backend.await { texts(cart).contains("Total: €133.89") }
        assertTrue(texts(cart).contains("Checkout(4)"))
        val lines = backend.server.store.find("carts", "owner", "10001").getAsJsonArray("lines")
        assertTrue(lines.all { it.asJsonObject["id"].asLong != 5003L || it.asJsonObject["selected"].asBoolean })
        assertEquals(5, lines.size())
    }

    @Test
    fun aShopsFreeShippingTipListsThatShopsItemsToAdd() {
        val cart = cart(backend)
        Screens.tap(cart, "Add [€49.00] more for free shipping")
        // The tap starts AddOnSearchActivity, which the test follows.
        val addOn = Screens.follow(shadowOf(cart).nextStartedActivity)
        assertEquals(AddOnSearchActivity::class.java.name, addOn.javaClass.name)
        Backend.await { texts(addOn).contains("Cast iron skillet") }
        // the group is Casa Bonita's: none of the other shops' items
        assertFalse(texts(addOn).any { it in listOf("Running sneakers", "Oxford cotton shirt", "Linen maxi dress") })
    }
}
