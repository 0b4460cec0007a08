/*
 * On click, disables the view and, only once interaction info has loaded, toggles the collected
 * state: uncollect when already collected, collect otherwise. After that it posts a
 * ClickableResetRunnable with delayMillis.
 */
package com.brimeto.android.note.ui

import android.view.View

internal class LikeClickListener(private val clickView: View, private val delayMillis: Long, private val fragment: NoteDetailFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        clickView.isClickable = false
        if (fragment.detailViewModel.interactInfo != null) {
            if (fragment.detailViewModel.isCollected()) {
                fragment.feedUncollect()
            } else {
                fragment.collectFeed()
            }
        }
        clickView.postDelayed(ClickableResetRunnable(clickView), delayMillis)
    }

}
