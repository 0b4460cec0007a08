/*
 * Adds side, top and bottom offsets only around rows whose holder is a
 * TaskStateAdapter.TaskViewHolder, leaving every other row of a shared RecyclerView unchanged.
 */
package com.brimeto.android.ui.me

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.TaskStateAdapter

class SpacingItemDecoration(
    private val sideSpacing: Int,
    private val topSpacing: Int,
    private val bottomSpacing: Int
) : RecyclerView.ItemDecoration() {
    
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Apply padding only to task items
        if (parent.getChildAdapterPosition(view) != RecyclerView.NO_POSITION) {
            val holder = parent.getChildViewHolder(view)

            if (holder is TaskStateAdapter.TaskViewHolder) {
                // The same side spacing goes on both left and right.
                outRect.set(sideSpacing, topSpacing, sideSpacing, bottomSpacing)
            }
        }
    }
}
