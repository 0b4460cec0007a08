/*
 * Releasing a long enough drag scrolls the fragment to its details and logs a trace event that
 * carries the header's picture count.
 */
package com.brimeto.android.ui.home

import com.drabebex.android.base.netclient.util.GsonHolder
import com.brimeto.android.view.DragEndTipLayout
import kotlin.math.abs
import unnamed.ItemItemDetailHeaderBinding
import unnamed.PairFactory

class DragReleaseListener(private val fragment: ItemDetailFragment2, private val detail: ItemItemDetailHeaderBinding) : DragEndTipLayout.DragReleaseCallBack {
    override fun onRelease(currentLeftDrag: Int, leftEdge: Int, rightEdge: Int) {
        // The drag must reach two thirds of leftEdge in either direction. With leftEdge 300, a
        // drag of -200 gives 0.667 and passes. A leftEdge of zero or below never triggers.
        if (leftEdge > 0 && abs(currentLeftDrag.toFloat()/leftEdge) >= 0.66f) {
            fragment.scrollToDetails()
            fragment.addTraceEvent("slide_to_detail",
                GsonHolder.getGson().toJson(
                    mapOf(PairFactory.of("from", "detail"),
                        PairFactory.of("pic_num", detail.headerView.dataSize().toString()))))
        }
    }
}
