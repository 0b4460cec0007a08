/*
 * Opens the cashier for unpaid order SO9001, checks the listed methods and total, then pays cash
 * on delivery. Tapping Pay must make the server store a code on the order and show the
 * verification dialog. A wrong code leaves the order unpaid. The stored code enables Verify and
 * places the order as unshipped with pay method cod, and the next page is the confirm result page.
 */
package com.fd.mod.trade

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.brimeto.android.Backend
import com.brimeto.android.Screens
import com.fd.mod.trade.TradeScreens.open
import com.fd.mod.trade.TradeScreens.texts
import com.fd.mod.trade.dialogs.PaymentVerifyDialog
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The cashier of an unpaid order lists the server's methods; cash on delivery places it once the phone is verified. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CashPayActivityTest {
    companion object {
        @ClassRule
        @JvmField
        val backend = Backend()
    }

    @After
    fun asAfterTheProcessEnds() = Backend.asANewProcess()

    @Test
    fun cashOnDeliveryPlacesTheOrderOnceThePhonesCodeIsRight() {
        val cashier = open(backend, CashPayActivity::class.java) { putExtra("ID", "SO9001") }
        Backend.await { texts(cashier).contains("Cash on delivery") }
        assertTrue(texts(cashier).containsAll(listOf("€33.89", "Credit or debit card", "Bizum")))

        // Moves the main looper's clock two seconds ahead, so work the cashier posts with a delay
        // has run before Pay is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        cashier.findViewById<View>(R.id.tv_pay)!!.performClick()
        val order = backend.server.store.find("orders", "orderNo", "SO9001")
        // Both conditions are needed: the dialog is later filled from the code the server stored
        // on the order.
        Backend.await { order.has("codCode") && ShadowDialog.getShownDialogs().any { it is PaymentVerifyDialog } }
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<PaymentVerifyDialog>().last()
        val code = order["codCode"].asString
        // Picks a value that differs from the stored code whatever that code is, so the first try
        // is always a wrong code.
        dialog.findViewById<EditText>(R.id.et_code)!!.setText(if (code == "000000") "111111" else "000000")
        dialog.findViewById<View>(R.id.tv_confirm)!!.performClick()
        Backend.await { ShadowToast.getTextOfLatestToast() == "The code is wrong" }
        // The wrong code only raises the toast; the order keeps its unpaid status.
        assertEquals("unpaid", order["status"].asString)

        dialog.findViewById<EditText>(R.id.et_code)!!.setText(code)
        // the code that the server sends is one that the dialog's Verify takes
        assertTrue(dialog.findViewById<View>(R.id.tv_confirm)!!.isEnabled)
        dialog.findViewById<View>(R.id.tv_confirm)!!.performClick()
        Backend.await { shadowOf(cashier).peekNextStartedActivity() != null }
        val result = Screens.follow(shadowOf(cashier).nextStartedActivity)
        assertEquals(PayConfirmResultActivity::class.java.name, result.javaClass.name)
        // the result page's rows lie on the screen, under the status
        val track = result.findViewById<View>(R.id.tv_track_order)!!
        assertTrue(track.isShown && track.bottom <= result.window.decorView.height)
        assertEquals("unshipped", order["status"].asString)
        assertEquals("cod", order["payMethod"].asString)
    }
}
