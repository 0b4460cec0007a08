package com.fd.mod.trade

import com.brimeto.android.Backend
import com.fd.mod.trade.TradeScreens.open
import com.fd.mod.trade.TradeScreens.texts
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The pay success page shows its row (the order list and continue shopping) over the recommendations: the items of
 * the latest order's categories first (the seed's latest order holds a linen dress, so other dresses lead).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2000dp")
class PaySuccessActivityTest {
    companion object {
        @ClassRule
        @JvmField
        val backend = Backend()
    }

    @After
    fun asAfterTheProcessEnds() = Backend.asANewProcess()

    @Test
    fun thePaySuccessPageShowsItsRowAndTheItemsThatGoWithTheOrder() {
        val page = open(backend, PaySuccessActivity::class.java) { putExtra("orderNo", "SO9002") }
        Backend.await { texts(page).contains("Floral summer dress") }
        val shown = texts(page)
        assertTrue(shown.toString(), shown.containsAll(listOf("Order list", "Continue shopping", "Floral summer dress")))
        assertTrue(shown.indexOf("Wrap midi dress") < shown.indexOf("Running sneakers"))
    }
}
