/*
 * Shows a confirm dialog for removing a post from its collections and waits for the answer through
 * the fragment result API. The answer arrives under the same tag the dialog is shown with. show
 * registers the result listener before showing, and onPositiveClick runs only for the right
 * button. showConfirmDialog is the same call under another name.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.brimeto.android.R
import com.brimeto.android.dialog.CommonAlertDialogParams

/**
 * Asks to confirm taking a post out of the collections it is saved in; onPositiveClick runs on the right button.
 */
object ConfirmDialogHelper {
    private const val TAG = "uncollect_confirm"

    fun show(fm: FragmentManager, owner: LifecycleOwner, context: Context, onPositiveClick: () -> Unit) {
        // Registering under the same key replaces any earlier listener. Because it is bound to
        // owner, the listener is removed when owner is destroyed.
        fm.setFragmentResultListener(TAG, owner) { _, bundle ->
            if (bundle.getString(CommonAlertDialogFragment.RESULT_KEY) == CommonAlertDialogFragment.ON_CLICK_RIGHT_BTN_KEY) {
                // Runs only when the result equals ON_CLICK_RIGHT_BTN_KEY. A left-button result,
                // or any other result, does nothing.
                onPositiveClick()
            }
        }
        CommonAlertDialogFragment.show(
            fm, TAG, CommonAlertDialogParams(
                msg = context.getString(R.string.note_uncollect_confirm),
                leftBtnText = context.getString(R.string.Cancel),
                rightBtnText = context.getString(R.string.confirm)
            )
        )
    }

    /**
     * Delegates unchanged to show.
     */
    fun showConfirmDialog(fm: FragmentManager, owner: LifecycleOwner, context: Context, onPositiveClick: () -> Unit) =
        show(fm, owner, context, onPositiveClick)
}
