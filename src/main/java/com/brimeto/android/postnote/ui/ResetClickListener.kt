package com.brimeto.android.postnote.ui

import android.view.View

/**
 * Ends editing through the activity on tap, holding the view unclickable until the delayed
 * re-enabler restores it.
 */
internal class ResetClickListener(
    private val clickedView: View,
    private val delayMillis: Long,
    private val activity: NotePostActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        clickedView.isClickable = false
        activity.finishEditing()
        clickedView.postDelayed(ResetClickReEnabler(clickedView), delayMillis)
    }
}
