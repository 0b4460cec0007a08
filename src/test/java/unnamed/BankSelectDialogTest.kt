/*
 * Hosts the bank dialog in a FragmentActivity with an AppCompat theme and opens it with two banks,
 * the second one chosen. The test reads the AlertDialog's list to check the row count and which
 * row is checked. It then clicks the first row and checks that the callback got that bank and the
 * dialog closed.
 */
package unnamed

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.fd.mod.trade.model.pay.BankInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The cashier's bank picker: the chosen bank is checked, a tap hands the bank on and closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BankSelectDialogTest {

    /**
     * setTheme comes before super.onCreate so the window, and the AppCompat alert dialog shown in
     * it, start with the AppCompat theme they require.
     */
    class HostActivity : FragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun checksTheChosenBankAndHandsOnThePickedOne() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val banks = arrayListOf(BankInfo("ing", "ING", null), BankInfo("abn", "ABN AMRO", null))
        var picked: BankInfo? = null
        // Passing banks[1] as the chosen bank is why the check below expects position 1.
        val dialog = BankSelectDialog.newInstance(banks, banks[1]).apply { onBankInfoSelected = { picked = it } }
        dialog.showSafely(activity.supportFragmentManager, "banks")
        // showSafely commits a fragment transaction, and idling the looper runs it, so
        // dialog.dialog exists before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        val list = (dialog.dialog as AlertDialog).listView
        assertEquals(2, list.count)
        assertEquals(1, list.checkedItemPosition)

        // A click on row 0 with id 0 should hand on ING, the first bank.
        list.performItemClick(list.getChildAt(0), 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(banks[0], picked)
        // A null dialog counts as not showing.
        assertFalse(dialog.dialog?.isShowing ?: false)
    }
}
