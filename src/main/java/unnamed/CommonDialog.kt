/*
 * Builds the parameter objects for two alert dialogs, and shows or dismisses one shared waiting
 * dialog. Show and dismiss find that dialog through the same fragment tag, so both literals must
 * stay identical.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.fd.lib.common.CommonResources
import com.brimeto.android.dialog.CommonAlertDialogParams

/**
 * One OK button and no right button; neither back nor an outside tap closes it, so OK is the only
 * way out.
 */
fun createMessageParams(msg: String): CommonAlertDialogParams {
    return CommonAlertDialogParams(
        msg = msg,
        leftBtnText = ColorResolver.getString(CommonResources.string.OK),
        hideRightBtn = true,
        cancelable = false,
        canceledOnTouchOutside = false,
    )
}

fun createDeleteAccountParams(): CommonAlertDialogParams {
    return CommonAlertDialogParams(
        msg = ColorResolver.getString(CommonResources.string.delete_account_confirm_tips),
        leftBtnText = ColorResolver.getString(CommonResources.string.Cancel),
        rightBtnText = ColorResolver.getString(CommonResources.string.confirm)
    )
}

fun dismissWaitingDialog(fm: FragmentManager) {
    val fragment = fm.findFragmentByTag("GifWaittingDialog") as? GifWaitingDialog ?: return
    if (!fragment.isAdded) return
    try {
        // Allowing state loss lets this run after the host has saved its state; any exception is
        // printed and swallowed.
        fragment.dismissAllowingStateLoss()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun showWaitingDialog(fm: FragmentManager) {
    showWaitingDialogWithOptions(fm, false, true)
}

fun showWaitingDialogWithOptions(
    fm: FragmentManager,
    notFocusable: Boolean = false,
    cancelable: Boolean = true
) {
    val tag = "GifWaittingDialog"
    var fragment = fm.findFragmentByTag(tag) as? GifWaitingDialog
    // An attached dialog is left alone, so repeated calls never stack a second one. A detached
    // dialog found by the tag is reused with its first arguments, and the new options are ignored.
    if (fragment?.isAdded == true) return

    if (fragment == null) {
        val args = Bundle().apply {
            putInt("dialog_style", CommonResources.style.CommonDialogNoDim)
            putBoolean("not_focusable", notFocusable)
            putBoolean("cancelable", cancelable)
        }
        fragment = GifWaitingDialog().apply { arguments = args }
    }

    try {
        fragment.show(fm, tag)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
