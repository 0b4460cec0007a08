/*
 * Dismisses the dialog on click, then re-enables view through CloseEnableRunnable after delay
 * milliseconds, blocking repeat taps meanwhile.
 */
package com.brimeto.android.note.ui

import android.view.View

internal class CloseClickListener(
    val view: View,
    val delay: Long,
    val dialog: NoteCommentListDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false
        dialog.dismissAllowingStateLoss()
        view.postDelayed(
            CloseEnableRunnable(view),
            delay
        )
    }

}
