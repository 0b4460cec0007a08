/*
 * Adds a 7dp gap on the leading side of every installment item except the first. This leaves gaps
 * only between items, and the leading side flips to the right in right-to-left layouts.
 */
package com.fd.mod.trade.views

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import unnamed.dpToPx
import unnamed.isRtl

class InstallmentSpacingDecoration : RecyclerView.ItemDecoration() {

    /**
     * The spacing is converted to pixels once, when the decoration is created, and reused for
     * every item.
     */
    val spacing = 7f.dpToPx()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)

        // The first adapter item gets zero offsets, so the row starts flush with the list edge.
        if (position == 0) {
            outRect.set(0, 0, 0, 0)
            return
        }

        if (view.context.isRtl()) {
            outRect.set(0, 0, spacing, 0)
        } else {
            outRect.set(spacing, 0, 0, 0)
        }
    }
}
