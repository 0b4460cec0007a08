/*
 * When run, asks the dialog to show the input if needed and then scroll to the target comment.
 */
package com.brimeto.android.note.ui

import android.view.View

internal class LayoutRefreshRunnable(
    val view: View,
    val dialog: NoteCommentListDialog
) : Runnable {
    override fun run() {
        dialog.showInputIfNeed()
        dialog.scrollToTargetComment()
    }

}
