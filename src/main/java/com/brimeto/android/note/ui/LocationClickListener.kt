/*
 * On a tap it disables the view, logs a trace event and asks the fragment for location. After
 * delay ms it makes the view clickable again, so repeated taps are ignored.
 */
package com.brimeto.android.note.ui

import android.view.View

class LocationClickListener(private val view: View, private val delay: Long, private val fragment: VideoNoteDetailPlayerFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        view.isClickable = false
        fragment.fordealActivity.addTraceEvent("note_detail_click_location_btn")
        fragment.onLocationRequest()
        view.postDelayed(ReenableClickRunnable(view), delay)
    }
}
