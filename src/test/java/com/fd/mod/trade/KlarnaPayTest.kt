package com.fd.mod.trade

import android.os.Looper
import android.view.View
import com.brimeto.android.Backend
import com.brimeto.android.Screens
import com.fd.mod.trade.TradeScreens.open
import com.fd.mod.trade.TradeScreens.texts
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * Klarna asks the payer's e-mail first (a malformed one is refused), then opens its form over the cashier; the
 * provider's stand-in answers unpaid, so the order stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KlarnaPayTest {
    companion object {
        @ClassRule
        @JvmField
        val backend = Backend()
    }

    @After
    fun asAfterTheProcessEnds() = Backend.asANewProcess()

    @Test
    fun klarnaOpensItsFormOnceTheEmailIsSavedAndLeavesTheOrderUnpaid() {
        val cashier = open(backend, CashPayActivity::class.java) { putExtra("ID", "SO9001") }
        Backend.await { texts(cashier).contains("Klarna") }
        Screens.tap(cashier, "Klarna")
        val dialog = { Screens.dialog()!!.window!!.decorView }
        Backend.await { Screens.dialog()?.findViewById<View>(R.id.email_input) != null }
        fun submit(email: String) {
            dialog().findViewById<android.widget.EditText>(R.id.email_input)!!.setText(email)
            dialog().findViewById<View>(R.id.submit_button)!!.performClick()
        }
        submit("ana@mail")
        Backend.await { ShadowToast.getTextOfLatestToast() == "Enter a valid e-mail" }
        submit("ana@mail.example")
        Backend.await { cashier.supportFragmentManager.fragments.any { it is KlarnaPayFragment && it.view?.isShown == true } }
        val form = cashier.supportFragmentManager.fragments.filterIsInstance<KlarnaPayFragment>().first()
        assertTrue(form.requireView().height > 0)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        form.requireView().findViewById<View>(R.id.pay_now)!!.performClick()
        Backend.await { ShadowToast.getTextOfLatestToast() == "Pay Failed" }
        val order = backend.server.store.find("orders", "orderNo", "SO9001")
        assertEquals("ana@mail.example", order["email"].asString)
        assertEquals("unpaid", order["status"].asString)
    }
}
