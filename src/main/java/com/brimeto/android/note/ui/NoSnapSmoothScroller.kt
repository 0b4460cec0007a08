package com.brimeto.android.note.ui

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

internal class NoSnapSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    // align the target item with the top of the list
    override fun getVerticalSnapPreference(): Int {
        // -1 equals LinearSmoothScroller.SNAP_TO_START.
        return -1;
    }

}
