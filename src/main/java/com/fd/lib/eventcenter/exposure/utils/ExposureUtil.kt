/*
 * Exposure helpers that wrap a RecyclerView in an ExposureTracker and mark a view for auto
 * exposure by storing its ExposureData under a view tag.
 */
package com.fd.lib.eventcenter.exposure.utils

import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import unnamed.ExposureData
import unnamed.ExposureTracker
import unnamed.R

@Keep
object ExposureUtil {
    fun createRecyclerViewListener(recyclerView: RecyclerView?): ExposureTracker {
        // A null recyclerView throws NullPointerException here.
        return ExposureTracker(recyclerView!!)
    }

    fun setViewAutoExposure(view: View, exposureData: ExposureData) {
        view.setTag(R.id.tag_auto_exposure, exposureData)
    }

}
