/*
 * On click, either toasts that commenting is unavailable when the detail view model reports it
 * downgraded, or clears the dialog's reply target; view stays unclickable for delay milliseconds.
 */
package com.brimeto.android.note.ui

import android.view.View
import com.brimeto.android.view.Toaster
import com.fd.mod.itemdetail.ItemDetailResources

internal class ReplyResetClickListener(
    val view: View,
    val delay: Long,
    val dialog: NoteCommentListDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false
        if (dialog.detailViewModel.isCommentDowngraded()) {
            Toaster.show(
                dialog.hostActivity.resources.getString(ItemDetailResources.string.unable_to_comment)
            )
        } else {
            dialog.setReplyTarget(null, -1)
        }
        // Posted in both branches so view is re-enabled.
        view.postDelayed(
            ReplyResetEnableRunnable(view),
            delay
        )
    }

}
