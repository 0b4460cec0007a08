/*
 * Opens the comment input for the pending sourceCode with focus request off, then clears
 * sourceCode so the value is used once.
 */
package com.brimeto.android.note.ui

import android.view.View

internal class ModelRefreshRunnable(private val view: View, private val fragment: NoteDetailFragment) : Runnable {
    override fun run() {
        fragment.openCommentInputDefaults(fragment.detailViewModel.sourceCode, false)
        fragment.detailViewModel.sourceCode = null
    }
}
