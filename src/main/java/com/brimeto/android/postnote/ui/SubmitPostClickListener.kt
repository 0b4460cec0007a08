/*
 * On tap, this logs a post-click tracking event carrying the page source and draft id, then starts
 * posting through the activity. The view stays unclickable until the delay passes, so one tap
 * cannot start several posts within it.
 */
package com.brimeto.android.postnote.ui

import android.view.View
import unnamed.ReviewTrackHelper

internal class SubmitPostClickListener(
    private val clickedView: View,
    private val delayMillis: Long,
    private val activity: NotePostActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        clickedView.isClickable = false
        ReviewTrackHelper.trackEvent(
            activity,
            "note_post_click",
            ReviewTrackHelper.buildFromSourceCommentJson(activity.pageFrom, activity.viewModel.draftId)
        )
        activity.doPost()
        clickedView.postDelayed(SubmitPostClickReEnabler(clickedView), delayMillis)
    }
}
