/*
 * Shows a cancelable yes/no alert asking whether to cancel taking a photo. Choosing yes dismisses
 * the dialog and finishes the hosting activity, while choosing no only dismisses it. The
 * companion's show looks up the fragment tag first so that repeat calls don't stack a second copy.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class ConfirmExitDialog : DialogFragment() {
    companion object {
        const val TAG = "ConfirmExitDialog"

        fun show(fm: FragmentManager) {
            val existing = fm.findFragmentByTag(TAG)
            // If a ConfirmExitDialog is already attached under TAG, a repeat call returns here, so
            // only one instance is shown.
            if (existing is ConfirmExitDialog) {
                return
            }

            // Any exception thrown while showing is printed and then swallowed, so a failed show
            // leaves the caller running with no dialog.
            try {
                ConfirmExitDialog()
                    .show(
                        fm,
                        TAG
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setCancelable(true)
            .setTitle(getString(R.string.confirm_cancel_taking_photo))
            .setPositiveButton(
                getString(R.string.yes),
                { dialog, which -> onYesClicked(dialog, which) }
            )
            .setNegativeButton(
                getString(R.string.no),
                { dialog, which -> onNoClicked(dialog, which) }
            )
            .create()
    }

    private fun onNoClicked(
        dialog: DialogInterface,
        i: Int
    ) {
        dismissAllowingStateLoss()
    }

    private fun onYesClicked(
        dialog: DialogInterface,
        which: Int
    ) {
        dismissAllowingStateLoss()
        // The dialog is dismissed before the activity is finished, with state loss allowed so
        // dismissal works even after state is saved.
        requireActivity().finish()
    }
}
