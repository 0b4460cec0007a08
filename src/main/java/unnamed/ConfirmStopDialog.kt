package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fd.mod.trade.R

/**
 * Asks whether to leave the cashier; confirming runs the listener (quit the cashier and close).
 */
class ConfirmStopDialog : DialogFragment() {

    private var onConfirm: (() -> Unit)? = null

    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirm = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.confirm_to_exit)
            .setPositiveButton(R.string.confirm) { _, _ -> onConfirm?.invoke() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    /** Shows the dialog unless the state is already saved. */
    fun showSafely(manager: FragmentManager, tag: String?) {
        if (!manager.isStateSaved) show(manager, tag)
    }
}
