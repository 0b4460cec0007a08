package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Tells the user that stock ran short while paying (showContent) with one button (backContent);
 * the button closes the dialog and runs [onConfirmClick] (the caller leaves the checkout/cashier).
 */
class ReduceInventoryDialog : DialogFragment() {

    var onConfirmClick: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setMessage(args.getString(KEY_SHOW_CONTENT))
            .setPositiveButton(args.getString(KEY_BACK_CONTENT)) { _, _ -> onConfirmClick?.invoke() }
            .create()
    }

    /** Shows the dialog unless the state is already saved. */
    fun showSafely(manager: FragmentManager, tag: String?) {
        if (!manager.isStateSaved) show(manager, tag)
    }

    companion object {
        private const val KEY_SHOW_CONTENT = "showContent"
        private const val KEY_BACK_CONTENT = "backContent"

        @JvmStatic
        fun newInstance(showContent: String, backContent: String): ReduceInventoryDialog =
            ReduceInventoryDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_SHOW_CONTENT, showContent)
                    putString(KEY_BACK_CONTENT, backContent)
                }
            }
    }
}
