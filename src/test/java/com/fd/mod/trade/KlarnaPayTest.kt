/*
 * Two cashier flows for order SO9001 in which the provider's answer leaves the order unpaid. In
 * the first, the e-mail-first method's dialog refuses a malformed address with a toast. A valid
 * address is saved on the order, and the provider's form fragment is shown over the cashier, where
 * paying ends in a failure toast. In the second, an instalment method's plans page keeps its
 * confirm from recording a payment while the e-mail field is malformed. A valid address then
 * records a payment for the chosen plan.
 */
package com.fd.mod.trade

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.brimeto.android.Backend
import com.brimeto.android.Screens
import com.fd.mod.trade.TradeScreens.open
import com.fd.mod.trade.TradeScreens.texts
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * Klarna asks the payer's e-mail first (a malformed one is refused), then opens its form over the cashier; Oney's
 * plans page pays the chosen plan once the payer's details hold; the providers' stand-ins answer unpaid, so the
 * order stays unpaid.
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
        // A lambda, so each call reads whichever dialog is shown at that moment rather than one
        // captured now.
        val dialog = { Screens.dialog()!!.window!!.decorView }
        Backend.await { Screens.dialog()?.findViewById<View>(R.id.email_input) != null }
        fun submit(email: String) {
            dialog().findViewById<android.widget.EditText>(R.id.email_input)!!.setText(email)
            dialog().findViewById<View>(R.id.submit_button)!!.performClick()
        }
        // There is no dot after the @, so the dialog refuses it and only a toast follows.
        submit("ana@mail")
        Backend.await { ShadowToast.getTextOfLatestToast() == "Enter a valid e-mail" }
        submit("ana@mail.example")
        // The form counts as open only once its fragment is added to the cashier and its view is
        // shown.
        Backend.await { cashier.supportFragmentManager.fragments.any { it is KlarnaPayFragment && it.view?.isShown == true } }
        val form = cashier.supportFragmentManager.fragments.filterIsInstance<KlarnaPayFragment>().first()
        // A positive height means the form was laid out with room rather than collapsed.
        assertTrue(form.requireView().height > 0)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        form.requireView().findViewById<View>(R.id.pay_now)!!.performClick()
        Backend.await { ShadowToast.getTextOfLatestToast() == "Pay Failed" }
        val order = backend.server.store.find("orders", "orderNo", "SO9001")
        assertEquals("ana@mail.example", order["email"].asString)
        assertEquals("unpaid", order["status"].asString)
    }

    @Test
    fun oneysConfirmPaysTheChosenPlanOnceThePayersDetailsHold() {
        val cashier = open(backend, CashPayActivity::class.java) { putExtra("ID", "SO9001") }
        Backend.await { texts(cashier).contains("Oney: pay in 3 or 4") }
        Screens.tap(cashier, "Oney: pay in 3 or 4")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        cashier.findViewById<View>(R.id.tv_pay)!!.performClick()
        // the plans page, with the payer's details of the order's address
        Backend.await { texts(cashier).contains("4 x") && texts(cashier).contains("Ana Lima") }
        // Whatever its id says, this field holds the payer's e-mail on the plans page.
        val email = cashier.findViewById<EditText>(R.id.tv_num)!!
        val payments = backend.server.store.list("payments")
        email.setText("ana@mail")
        // Chooses the four-instalment plan, which the recorded payment's installments field must
        // later echo as 4.
        Screens.tap(cashier, "4 x")
        cashier.findViewById<View>(R.id.tv_confirm)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNotNull(email.error)
        // With the malformed e-mail the field carries an error and no payment is recorded at all.
        assertEquals(0, payments.size())

        email.setText("ana@mail.example")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        cashier.findViewById<View>(R.id.tv_confirm)!!.performClick()
        Backend.await { ShadowToast.getTextOfLatestToast() == "Pay Failed" }
        val payment = payments.last().asJsonObject
        assertEquals(21, payment["code"].asInt)
        assertEquals(4, payment["installments"].asInt)
        assertEquals("unpaid", backend.server.store.find("orders", "orderNo", "SO9001")["status"].asString)
    }
}
