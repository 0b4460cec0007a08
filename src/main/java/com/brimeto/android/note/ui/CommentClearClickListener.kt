/*
 * Drops the pending image on click and hides its preview, with view unclickable for delay
 * milliseconds afterwards.
 */
package com.brimeto.android.note.ui

import android.view.View
import unnamed.ViewUtils3

internal class CommentClearClickListener(
    val view: View,
    val delay: Long,
    val dialog: NoteCommentListDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false

        dialog.noteCommentViewModel.setPendingImagePath(null)
        ViewUtils3.hide(dialog.binding.clSelectedImage)
        // Runs last, after the pending path is already null.
        dialog.updateSendButton()

        view.postDelayed(
            CommentClearEnableRunnable(view),
            delay
        )
    }

}
