/*
 * Opens the location selection dialog on tap with an empty fragment tag, and blocks further taps
 * until the delayed re-enabler makes the view clickable again.
 */
package com.brimeto.android.postnote.ui

import android.view.View

internal class LocationClickListener(
    private val clickedView: View,
    private val delayMillis: Long,
    private val activity: NotePostActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        clickedView.isClickable = false
        NoteSelectLocationDialog.createInstance()
            .show(activity.supportFragmentManager, "")
        clickedView.postDelayed(LocationClickReEnabler(clickedView), delayMillis)
    }
}
