package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fd.mod.orders.R

/**
 * Shown on the order detail when the payment page comes back with from=payBack: the amount saved.
 */
class PayBackDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.order_pay_back_saved, requireArguments().getString(KEY_SAVED_AMOUNT)))
            .setPositiveButton(android.R.string.ok, null)
            .create()

    /** Shows the dialog unless the state is already saved. */
    fun showSafely(manager: FragmentManager, tag: String?) {
        if (!manager.isStateSaved) show(manager, tag)
    }

    companion object {
        private const val KEY_SAVED_AMOUNT = "savedAmount"

        @JvmStatic
        fun newInstance(savedAmount: String) = PayBackDialog().apply {
            arguments = Bundle().apply { putString(KEY_SAVED_AMOUNT, savedAmount) }
        }
    }
}
