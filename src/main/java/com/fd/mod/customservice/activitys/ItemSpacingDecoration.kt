/*
 * Sets spacing around each RecyclerView item from its adapter view type, never adding a bottom
 * offset.
 */
package com.fd.mod.customservice.activitys

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.util.DimensUtil

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.adapter
        val position = parent.getChildAdapterPosition(view)
        // With no adapter the type is null and falls through to the default offset.
        val type = adapter?.getItemViewType(position)
        // Type 1 gets 24 dp above, type 100 gets 12 dp above plus 32 dp on both sides, and any
        // other type gets 16 dp above.
        if (type == 1) {
            outRect.set(0, DimensUtil.dp(24f), 0, 0)
        } else if (type == 100) {
            outRect.set(DimensUtil.dp(32f), DimensUtil.dp(12f), DimensUtil.dp(32f), 0)
        } else {
            outRect.set(0, DimensUtil.dp(16f), 0, 0)
        }
    }
}
