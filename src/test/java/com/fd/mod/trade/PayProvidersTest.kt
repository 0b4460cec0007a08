/*
 * Each test opens the cashier of unpaid order SO9001 through payWith, picks one provider method,
 * taps Pay and follows the page or dialog that the method opens. Malformed input (card number, tax
 * number, phone, account) must be refused with the payment count unchanged from paymentsBefore.
 * Valid input must record a payment and reach the method's page or the result page while the order
 * stays unpaid. Pages started for a result are built by hand from the asked intent, and their
 * result is handed back to the cashier with receiveResult.
 */
package com.fd.mod.trade

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.brimeto.android.Backend
import com.brimeto.android.Screens
import com.fd.mod.trade.TradeScreens.open
import com.fd.mod.trade.TradeScreens.texts
import com.fd.mod.trade.views.MaterialInput
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The cashier's provider methods open their pages (card, PIX, Bizum, Capitec, BLIK, Tabby); what their code checks
 * is refused before anything is paid, and the providers' stand-ins answer unpaid, so the order stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayProvidersTest {
    companion object {
        @ClassRule
        @JvmField
        val backend = Backend()
    }

    @After
    fun asAfterTheProcessEnds() = Backend.asANewProcess()

    /**
     * This is a getter, so each read queries the store again instead of holding the list fetched
     * when the test started; the order getter below works the same way.
     */
    private val payments get() = backend.server.store.list("payments")
    private val order get() = backend.server.store.find("orders", "orderNo", "SO9001")
    /**
     * Set by payWith, so each test compares the payment count against the count just before its
     * own cashier opened.
     */
    private var paymentsBefore = 0

    /** The cashier of SO9001 with the method chosen and "Pay now" tapped. */
    private fun payWith(method: String): CashPayActivity {
        // Read before anything opens; a test that records one payment then sees paymentsBefore
        // plus one.
        paymentsBefore = payments.size()
        val cashier = open(backend, CashPayActivity::class.java) { putExtra("ID", "SO9001") }
        Backend.await { texts(cashier).contains(method) }
        Screens.tap(cashier, method)
        // Moves the main looper's clock two seconds, so delayed work after choosing the method
        // runs before Pay is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        cashier.findViewById<View>(R.id.tv_pay)!!.performClick()
        return cashier
    }

    /** The shown view with the id (a method's row holds the same views as every other row). */
    private fun <T : View> shown(v: View, id: Int): T? = when {
        // isShown is false when the view or any ancestor is hidden, so the search stops here and
        // rows that are not shown are skipped.
        !v.isShown -> null
        // The cast is unchecked: a view of another type only fails where the caller uses it as T.
        v.id == id -> @Suppress("UNCHECKED_CAST") (v as T)
        // The search is depth first in child order, so the first shown match wins. findViewById
        // would instead return the first match, shown or not.
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { shown<T>(v.getChildAt(it), id) }
        else -> null
    }

    @Test
    fun aMalformedCardNumberIsRefusedAndNothingIsPaid() {
        val cashier = payWith("Credit or debit card")
        Backend.await { shadowOf(cashier).peekNextStartedActivity() != null }
        val card = Screens.follow(shadowOf(cashier).nextStartedActivity)
        assertTrue(card is AddCreditCardActivity)
        // A four-digit number fails the card page's number check, so its error text shows and no
        // payment is recorded.
        card.findViewById<EditText>(R.id.et_number)!!.setText("1234")
        card.findViewById<android.widget.TextView>(R.id.et_date)!!.setText("12/29")
        card.findViewById<EditText>(R.id.et_code)!!.setText("123")
        card.findViewById<View>(R.id.pay_now)!!.performClick()
        // One second of idling lets the check's result reach the screen before the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(texts(card).contains("Invalid card number"))
        assertEquals(paymentsBefore, payments.size())
        assertEquals("unpaid", order["status"].asString)
    }

    @Test
    fun pixAsksTheCpfThenOpensItsCodeAndTheResultSaysTheOrderIsUnpaid() {
        val cashier = payWith("PIX")
        // As in the other flows, a lambda re-reads the dialog shown at the moment of each call.
        val dialog = { Screens.dialog()!!.window!!.decorView }
        Backend.await { Screens.dialog()?.findViewById<View>(R.id.input) != null }
        assertTrue(texts(dialog()).containsAll(listOf("Enter your information", "PIX asks for the CPF of the payer")))
        fun submit(cpf: String) {
            dialog().findViewById<MaterialInput>(R.id.input)!!.inputView.setText(cpf)
            dialog().findViewById<View>(R.id.submit_button)!!.performClick()
        }
        // Three digits are refused with a toast before any payment is recorded.
        submit("123")
        Backend.await { ShadowToast.getTextOfLatestToast() == "Enter the 11 digits of your CPF" }
        assertEquals(paymentsBefore, payments.size())

        // Eleven digits pass: the number is saved on the order as taxNumber, a payment is recorded
        // and the code page opens.
        submit("52998224725")
        Backend.await { shadowOf(cashier).peekNextStartedActivity() != null }
        val pix = Screens.follow(shadowOf(cashier).nextStartedActivity)
        assertTrue(pix is PixCodeActivity)
        Backend.await { texts(pix).contains("Pay within 30 minutes") }
        assertEquals("52998224725", order["taxNumber"].asString)
        // The latest recorded payment must carry code 89 for this method.
        assertEquals(89, payments.last().asJsonObject["code"].asInt)
        assertEquals("unpaid", order["status"].asString)
        // "I've paid" asks the server, whose PIX stand-in answers unpaid
        pix.findViewById<View>(R.id.tv_already_paid)!!.performClick()
        Backend.await { shadowOf(pix).peekNextStartedActivity() != null }
        val result = Screens.follow(shadowOf(pix).nextStartedActivity)
        Backend.await { texts(result).contains("The payment was not completed, so the order is still unpaid") }
    }

    @Test
    fun bizumRefusesAnEmptyPhoneAndOpensItsPageForAValidOne() {
        val cashier = payWith("Bizum")
        // Pay with the field empty keeps the cashier and shows this hint instead of recording a
        // payment.
        Backend.await { texts(cashier).contains("Enter the 9 digits of your Bizum phone number") }
        assertEquals(paymentsBefore, payments.size())

        // Only the shown row's field is filled. The recorded phone gains the +34 prefix, as
        // asserted below.
        shown<EditText>(cashier.window.decorView, R.id.amount_input)!!.setText("600111222")
        cashier.findViewById<View>(R.id.tv_pay)!!.performClick()
        Backend.await { shadowOf(cashier).peekNextStartedActivity() != null }
        val bizum = Screens.follow(shadowOf(cashier).nextStartedActivity)
        assertTrue(bizum is BizumPayActivity)
        assertEquals("+34600111222", payments.last().asJsonObject["phone"].asString)
        assertEquals("unpaid", order["status"].asString)
    }

    @Test
    fun bizumsExitDialogConfirmLeavesThePageForTheOrderList() {
        val cashier = payWith("Bizum")
        shown<EditText>(cashier.window.decorView, R.id.amount_input)!!.setText("600111222")
        cashier.findViewById<View>(R.id.tv_pay)!!.performClick()
        Backend.await { shadowOf(cashier).peekNextStartedActivity() != null }
        val bizum = Screens.follow(shadowOf(cashier).nextStartedActivity) as BizumPayActivity
        // The back press opens an exit dialog instead of leaving. Idling lets the dialog show
        // before its confirm view is looked up.
        bizum.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        Screens.dialog()!!.findViewById<View>(R.id.confirm_text)!!.performClick()
        // Confirm must both finish the page and start another activity.
        assertTrue(bizum.isFinishing)
        assertTrue(shadowOf(bizum).nextStartedActivity != null)
    }

    @Test
    fun capitecRefusesAMalformedAccountAndOpensItsPageForAValidOne() {
        val cashier = payWith("Capitec Pay")
        val account = shown<EditText>(cashier.window.decorView, R.id.note_input)!!
        // Five digits are refused: after a second of idling, still no payment is recorded.
        account.setText("12345")
        cashier.findViewById<View>(R.id.tv_pay)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(paymentsBefore, payments.size())

        // Ten digits pass and are stored on the payment as account, exactly as typed.
        account.setText("0821234567")
        cashier.findViewById<View>(R.id.tv_pay)!!.performClick()
        Backend.await { shadowOf(cashier).peekNextStartedActivity() != null }
        val capitec = Screens.follow(shadowOf(cashier).nextStartedActivity)
        assertTrue(capitec is CapitecPayActivity)
        assertEquals("0821234567", payments.last().asJsonObject["account"].asString)
        assertEquals("unpaid", order["status"].asString)
    }

    @Test
    fun leavingCapitecsPageFromItsExitDialogOpensTheOrders() {
        val cashier = payWith("Capitec Pay")
        shown<EditText>(cashier.window.decorView, R.id.note_input)!!.setText("0821234567")
        cashier.findViewById<View>(R.id.tv_pay)!!.performClick()
        Backend.await { shadowOf(cashier).peekNextStartedActivity() != null }
        val capitec = Screens.follow(shadowOf(cashier).nextStartedActivity) as CapitecPayActivity
        // Back opens the exit dialog; its exit button must finish the page and start an activity
        // whose class name ends in OrderActivity.
        capitec.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Screens.dialog()!!.findViewById<View>(R.id.tv_exit)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(capitec.isFinishing)
        assertTrue(shadowOf(capitec).nextStartedActivity.component!!.className.endsWith("OrderActivity"))
    }

    @Test
    fun bliksCodeIsSentAndTheResultSaysTheOrderIsUnpaid() {
        val cashier = payWith("BLIK")
        // This method starts its page for a result, which Robolectric records but does not run, so
        // the page is built below from the asked intent.
        Backend.await { shadowOf(cashier).peekNextStartedActivityForResult() != null }
        val asked = shadowOf(cashier).nextStartedActivityForResult
        val blik = Robolectric.buildActivity(BlikCodeActivity::class.java, asked.intent).setup().get()
        blik.findViewById<EditText>(R.id.code_input)!!.setText("123456")
        // Two seconds of idling let the page's delayed work run before the six-digit code is
        // confirmed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        blik.findViewById<View>(R.id.tv_confirm)!!.performClick()
        // Confirm finishes the code page. Its result code and intent are then handed to the
        // cashier's onActivityResult through receiveResult.
        assertTrue(blik.isFinishing)
        shadowOf(cashier).receiveResult(asked.intent, shadowOf(blik).resultCode, shadowOf(blik).resultIntent)
        Backend.await { shadowOf(cashier).peekNextStartedActivity() != null }
        val result = Screens.follow(shadowOf(cashier).nextStartedActivity)
        Backend.await { texts(result).contains("The payment was not completed, so the order is still unpaid") }
        // The latest recorded payment must carry code 88 for this method.
        assertEquals(88, payments.last().asJsonObject["code"].asInt)
        assertEquals("unpaid", order["status"].asString)
    }

    @Test
    fun tabbysPageClosedLeavesTheOrderUnpaid() {
        val cashier = payWith("Tabby: 4 interest-free payments")
        Backend.await { shadowOf(cashier).peekNextStartedActivityForResult() != null }
        val asked = shadowOf(cashier).nextStartedActivityForResult
        // The page must host its fragment. Back finishes it, and whatever result it set is handed
        // back to the cashier.
        val tabby = Robolectric.buildActivity(TabbyPayActivity::class.java, asked.intent).setup().get()
        assertTrue(tabby.supportFragmentManager.fragments.any { it is TabbyFragment })
        tabby.onBackPressedDispatcher.onBackPressed()
        assertTrue(tabby.isFinishing)
        shadowOf(cashier).receiveResult(asked.intent, shadowOf(tabby).resultCode, shadowOf(tabby).resultIntent)
        Backend.await { shadowOf(cashier).peekNextStartedActivity() != null }
        val result = Screens.follow(shadowOf(cashier).nextStartedActivity)
        Backend.await { texts(result).contains("The payment was not completed, so the order is still unpaid") }
        // The latest recorded payment must carry code 17 for this method.
        assertEquals(17, payments.last().asJsonObject["code"].asInt)
        assertEquals("unpaid", order["status"].asString)
    }
}
