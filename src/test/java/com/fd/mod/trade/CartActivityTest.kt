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
        Backend.await { texts(cart).contains("Total: €133.89") }
        assertTrue(texts(cart).contains("Checkout(4)"))
        val lines = backend.server.store.find("carts", "owner", "10001").getAsJsonArray("lines")
        assertTrue(lines.all { it.asJsonObject["id"].asLong != 5003L || it.asJsonObject["selected"].asBoolean })
        assertEquals(5, lines.size())
    }
}
