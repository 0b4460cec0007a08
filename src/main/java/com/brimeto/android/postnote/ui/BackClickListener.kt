/*
 * Routes a tap to the activity's back handling and keeps the view unclickable until the delayed
 * re-enabler runs, so rapid taps act once.
 */
package com.brimeto.android.postnote.ui

import android.view.View

internal class BackClickListener(
    private val clickedView: View,
    private val delayMillis: Long,
    private val activity: NotePostActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        clickedView.isClickable = false
        activity.onBackPressed()
        clickedView.postDelayed(BackClickReEnabler(clickedView), delayMillis)
    }
}
