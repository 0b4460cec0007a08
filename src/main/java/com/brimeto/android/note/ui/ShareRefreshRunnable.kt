/*
 * Opens the comment input for the pending commentSourceId with requestFocus false, then clears the
 * id so it is used only once.
 */
package com.brimeto.android.note.ui

import android.view.View

internal class ShareRefreshRunnable(private val view: View, private val fragment: NoteDetailFragment) : Runnable {
    override fun run() {
        fragment.openCommentInputDefaults(fragment.detailViewModel.commentSourceId, requestFocus = false)
        fragment.detailViewModel.commentSourceId = null
    }
}
