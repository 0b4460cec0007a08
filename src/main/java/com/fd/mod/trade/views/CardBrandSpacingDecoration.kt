/*
 * Adds a 2dp gap on each item's trailing side. In right-to-left layouts that gap goes on the left,
 * otherwise on the right.
 */
package com.fd.mod.trade.views

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import unnamed.dpToPx
import unnamed.isRtl

class CardBrandSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The gap is applied to every item, including the last one.
        if (view.context.isRtl()) {
            outRect.set(2f.dpToPx(), 0, 0, 0)
        } else {
            outRect.set(0, 0, 2f.dpToPx(), 0)
        }
    }
}
