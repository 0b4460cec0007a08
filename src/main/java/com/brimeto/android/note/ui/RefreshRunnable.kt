/*
 * Opens the comment list dialog for the pending comment source id, then clears the id so a later
 * run does not reuse it.
 */
package com.brimeto.android.note.ui

import android.view.View

class RefreshRunnable(
    private val view: View,
    private val fragment: VideoNoteDetailFragment
) : Runnable {
    override fun run() {
        val model = fragment.detailViewModel
        fragment.showCommentListDialog(model.commentSourceId, false)
        fragment.detailViewModel.commentSourceId = null
    }
}
