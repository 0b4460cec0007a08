package com.brimeto.android.note.ui

import android.view.View

/**
 * Toggles the like state of the note, with isLiked choosing the branch (the like button of the note detail's bottom bar).
 */
internal class ItemDetailClickListener(private val clickView: View, private val delayMillis: Long, private val fragment: NoteDetailFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // As with the collect button, nothing happens until the note's interact info has loaded.
        clickView.isClickable = false
        if (fragment.detailViewModel.interactInfo != null) {
            if (fragment.detailViewModel.isLiked()) {
                fragment.dislikeFeed()
            } else {
                fragment.feedLike()
            }
        }
        clickView.postDelayed(ClickableResetRunnable(clickView), delayMillis)
    }
}
