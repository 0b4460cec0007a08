/*
 * On click, disables the target view and finishes the note detail fragment's activity, then posts
 * a runnable that makes the view clickable again after the delay.
 */
package com.brimeto.android.note.ui

import android.view.View

class CloseButtonClickListener(
    private val targetView: View,
    private val delayMillis: Long,
    private val fragment:NoteDetailFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Disabling first blocks repeat clicks until the runnable fires.
        targetView.setClickable(false)
        fragment.mActivity.finish()
        targetView.postDelayed(CloseButtonReenableRunnable(targetView), delayMillis)
    }

    private class CloseButtonReenableRunnable(private val targetView: View) : Runnable {
        override fun run() {
            targetView.isClickable = true
        }
    }
}
