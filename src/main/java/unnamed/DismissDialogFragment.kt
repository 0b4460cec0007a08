package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.fd.mod.login.R

/**
 * Asks to confirm switching to another account: confirm closes the dialog and runs [onConfirm],
 * cancel only closes it.
 */
class DismissDialogFragment(private val onConfirm: (() -> Unit)? = null) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.switch_account_confirm_tips)
            .setNegativeButton(R.string.Cancel, null)
            .setPositiveButton(R.string.confirm) { _, _ -> onConfirm?.invoke() }
            .create()
}
