/*
 * Calls the dialog's onPickPhotoClick on click and blocks repeat clicks on view for delay
 * milliseconds.
 */
package com.brimeto.android.note.ui

import android.view.View

internal class CommentResetClickListener(
    val view: View,
    val delay: Long,
    val dialog: NoteCommentListDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false
        dialog.onPickPhotoClick()

        view.postDelayed(
            CommentResetEnableRunnable(view),
            delay
        )
    }

}
