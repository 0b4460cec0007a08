/*
 * Runs once when the window gains focus: it unregisters itself and, if the dialog is still added
 * with its input visible, adjusts the input margin and opens the keyboard.
 */
package com.brimeto.android.note.ui

import android.view.View
import android.view.ViewTreeObserver
import androidx.emoji.widget.EmojiEditText
import unnamed.showSoftInput

class WindowFocusListener(
    private val text: EmojiEditText,
    private val dialog: NoteCommentListDialog
) : ViewTreeObserver.OnWindowFocusChangeListener {
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) return
        text.viewTreeObserver.removeOnWindowFocusChangeListener(this)
        dialog.setWindowFocusListener(null)
        if (dialog.isAdded && dialog.binding.inputLayout.visibility == View.VISIBLE) {
            dialog.adjustInputBottomMargin()
            showSoftInput(text)
        }
    }
}
