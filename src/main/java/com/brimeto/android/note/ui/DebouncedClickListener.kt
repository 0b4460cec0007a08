/*
 * Ignores repeat taps on a view: each click disables it, hides the dialog's input, and re-enables
 * it after delayMillis.
 */
package com.brimeto.android.note.ui

import android.view.View

class DebouncedClickListener(
    private val view: View,
    private val delayMillis: Long,
    private val dialog: NoteCommentListDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.isClickable = false
        dialog.hideInput()
        view.postDelayed(ClickableResetRunnable(view), delayMillis)
    }
}
