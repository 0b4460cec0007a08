/*
 * Records the lowest and highest visible adapter positions of a RecyclerView each time
 * updatePositions is called. For a staggered grid, the per-span results are reduced with min and
 * max. Other layout managers leave both fields unchanged, so they stay null until a supported one
 * has been seen.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.recyclerview.widget.StaggeredGridLayoutManager

class ScrollPositionTracker(val recyclerView: RecyclerView) {
    var firstVisiblePosition: Int? = null
    var lastVisiblePosition: Int? = null

    fun updatePositions() {
        when (val layoutManager = recyclerView.layoutManager) {
            is GridLayoutManager -> {
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            }

            is StaggeredGridLayoutManager -> {
                // one array per span, reused for the first and the last positions
                val visibleItems = IntArray(layoutManager.spanCount)
                layoutManager.findFirstVisibleItemPositions(visibleItems)
                firstVisiblePosition = visibleItems.min()

                layoutManager.findLastVisibleItemPositions(visibleItems)
                lastVisiblePosition = visibleItems.max()
            }
        }
    }
}
