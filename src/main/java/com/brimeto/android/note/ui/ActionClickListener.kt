/*
 * Handles a click by disabling the view, asking the fragment to share, and then posting an
 * ActionClickResetRunnable to re-enable the view after delayMillis.
 */
package com.brimeto.android.note.ui

import android.view.View

internal class ActionClickListener(private val clickView: View, private val delayMillis: Long, private val fragment: NoteDetailFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        clickView.isClickable = false
        fragment.onShareClick()
        clickView.postDelayed(ActionClickResetRunnable(clickView), delayMillis)
    }

}
