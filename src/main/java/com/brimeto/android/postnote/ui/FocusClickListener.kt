/*
 * Moves input to the tag field on tap: it focuses and expands the field, asks for the keyboard and
 * scrolls to the end, and blocks repeat taps until the delay passes.
 */
package com.brimeto.android.postnote.ui

import android.view.View

internal class FocusClickListener(
    private val clickedView: View,
    private val delayMillis: Long,
    private val activity: NotePostActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        clickedView.isClickable = false
        activity.viewBinding.tagInput.requestFocus()
        activity.viewBinding.tagInput.expand()
        activity.viewBinding.tagInput.showKeyboard()
        activity.viewBinding.tagInput.scrollToEnd()
        // When the activity reports a keyboard height of 0, the activity's focusEditor runs as
        // well.
        if (activity.keyboardHeight == 0) {
            activity.focusEditor()
        }
        clickedView.postDelayed(FocusClickReEnabler(clickedView), delayMillis)
    }
}
