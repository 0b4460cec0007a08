/*
 * On click, disables the target view, records a trace event and has the fragment request location
 * permission, then posts a runnable that re-enables the view after the delay.
 */
package com.brimeto.android.note.ui

import android.view.View

class LocationButtonClickListener(
    private val targetView: View,
    private val delayMillis: Long,
    private val fragment:NoteDetailFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        targetView.setClickable(false)
        fragment.mActivity.addTraceEvent("note_detail_click_location_btn")
        fragment.requestLocationPermission()
        //防止重复点击，延迟后可以重新点击
        targetView.postDelayed(ClickableResetRunnable2(targetView), delayMillis)
    }

    private class ClickableResetRunnable2(private val targetView: View) : Runnable {
        override fun run() {
            targetView.setClickable(true)
        }
    }
}
