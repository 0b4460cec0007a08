package com.fd.mod.trade

import android.content.Intent
import com.brimeto.android.Backend
import com.fd.mod.trade.CartActivityTest.Companion.texts
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The top-up success page shows its row (the order list and continue shopping) over the recommendations. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaySuccessActivityTest {
    companion object {
        @ClassRule
        @JvmField
        val backend = Backend()
    }

    @After
    fun asAfterTheProcessEnds() = Backend.asANewProcess()

    @Test
    fun theTopUpSuccessPageShowsItsRow() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PaySuccessActivity::class.java).putExtra("orderNo", "SO9002")
        val page = Robolectric.buildActivity(PaySuccessActivity::class.java, intent).setup().get()
        Backend.await { texts(page).contains("Continue shopping") }
        assertTrue(texts(page).containsAll(listOf("Order list", "Continue shopping")))
    }
}
