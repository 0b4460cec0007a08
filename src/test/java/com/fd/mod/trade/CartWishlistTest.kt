/*
 * Checks the cart's edit mode end to end. After entering it and toggling a row's select box, the
 * wishlist button must take the selected lines off the screen and out of the stored cart of owner
 * 10001. It must also add a wish for item 1005 under that user.
 */
package com.fd.mod.trade

import android.view.View
import com.brimeto.android.Backend
import com.fd.mod.trade.TradeScreens.cart
import com.fd.mod.trade.TradeScreens.row
import com.fd.mod.trade.TradeScreens.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** In the cart's edit mode the selected lines move to the wishlist: they leave the cart and join the user's wishes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CartWishlistTest {
    companion object {
        /**
         * Being a static field, one Backend serves every test of the class, and JUnit applies it
         * once around the whole class.
         */
        @ClassRule
        @JvmField
        val backend = Backend()
    }

    @After
    fun asAfterTheProcessEnds() = Backend.asANewProcess()

    @Test
    fun theSelectedLinesMoveToTheWishlist() {
        val cart = cart(backend)

        cart.findViewById<View>(R.id.edit_button)!!.performClick()
        row(cart, "Oxford cotton shirt").findViewById<View>(R.id.cart_select)!!.performClick()
        Backend.await { texts(cart).contains("Total: €64.99") }
        cart.findViewById<View>(R.id.wishlist_button)!!.performClick()
        Backend.await { !texts(cart).contains("Running sneakers") }

        val lines = backend.server.store.find("carts", "owner", "10001").getAsJsonArray("lines").map { it.asJsonObject["id"].asLong }
        // assertEquals on lists compares order too, so the remaining lines must keep their stored
        // order with only 5002 gone.
        assertEquals(listOf(5001L, 5003L, 5004L, 5005L), lines)
        assertTrue(backend.server.store.all("wishes") { it["userId"].asLong == 10001L }.any { it["itemId"].asLong == 1005L })
    }
}
