/*
 * Builds a single-choice dialog over the banks stored in newInstance's arguments. The list and the
 * chosen bank are read back from those arguments each time the dialog is created, including after
 * the fragment is re-created. A tap reports the bank on that row through onBankInfoSelected and
 * then dismisses the dialog.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fd.mod.trade.TradeResIds
import com.fd.mod.trade.model.pay.BankInfo

/**
 * The cashier's bank picker (iDEAL issuers): one row per bank, the chosen one checked; a tap hands
 * the bank to [onBankInfoSelected] and closes the dialog.
 */
class BankSelectDialog : DialogFragment() {

    /**
     * This is not stored in the arguments, so it is null after the fragment is re-created until it
     * is set again; a tap then only dismisses.
     */
    var onBankInfoSelected: ((BankInfo) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val banks = BundleCompat.getParcelableArrayList(args, KEY_BANKS, BankInfo::class.java) ?: arrayListOf()
        val selected = BundleCompat.getParcelable(args, KEY_SELECTED, BankInfo::class.java)
        // The checked row is the first bank whose id equals the selected bank's id, or -1 when no
        // bank matches, which leaves no row checked.
        return AlertDialog.Builder(requireContext())
            .setTitle(TradeResIds.StringRes.pay_cashier_ideal_sel_bank)
            .setSingleChoiceItems(banks.map { it.name ?: "" }.toTypedArray(), banks.indexOfFirst { it.id == selected?.id }) { dialog, which ->
                onBankInfoSelected?.invoke(banks[which])
                dialog.dismiss()
            }
            .create()
    }

    /** Shows the dialog unless the state is already saved. */
    fun showSafely(manager: FragmentManager, tag: String?) {
        // Calling show after the state is saved would throw IllegalStateException, so the call is
        // skipped in that case.
        if (!manager.isStateSaved) show(manager, tag)
    }

    companion object {
        private const val KEY_BANKS = "banks"
        private const val KEY_SELECTED = "selected"

        @JvmStatic
        fun newInstance(banks: ArrayList<BankInfo>, selected: BankInfo?): BankSelectDialog =
            BankSelectDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(KEY_BANKS, banks)
                    putParcelable(KEY_SELECTED, selected)
                }
            }
    }
}
