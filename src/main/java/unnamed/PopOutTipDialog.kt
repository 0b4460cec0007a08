/*
 * show stores the tip in the fragment's arguments, and onCreateDialog reads it back from there.
 * This way the tip is still there when the system recreates the fragment. The button closes the
 * dialog with dismissAllowingStateLoss, which does not throw after the state has been saved.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fd.mod.address.model.PopOutTip

/** The explanation a form field carries (title, text and a button that closes it), shown as a dialog. */
class PopOutTipDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing argument, or one of another type, gives a null tip. The dialog then opens with
        // no title or message.
        val tip = arguments?.getSerializable(ARG_TIP) as? PopOutTip
        return AlertDialog.Builder(requireContext())
            .setTitle(tip?.title)
            .setMessage(tip?.content)
            .setPositiveButton(tip?.button) { _, _ -> dismissAllowingStateLoss() }
            .create()
    }

    companion object helper {
        private const val ARG_TIP = "pop_out_tip"

        fun show(fm: FragmentManager, tip: PopOutTip) {
            PopOutTipDialog().apply {
                // A Bundle is used rather than constructor arguments, because a DialogFragment is
                // recreated through its empty constructor.
                arguments = Bundle().apply { putSerializable(ARG_TIP, tip) }
            }.show(fm, "PopOutTipDialog")
        }
    }
}
