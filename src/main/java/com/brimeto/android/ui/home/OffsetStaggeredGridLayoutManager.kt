package com.brimeto.android.ui.home

import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * A staggered grid whose jumps to a position leave the offset that its host gives for that
 * position above the item (the detail pages keep the row below their header in view).
 */
class OffsetStaggeredGridLayoutManager(
    spanCount: Int,
    orientation: Int,
    private val offsetOf: (position: Int) -> Int
) : StaggeredGridLayoutManager(spanCount, orientation) {

    override fun scrollToPosition(position: Int) {
        scrollToPositionWithOffset(position, offsetOf(position))
    }
}
