/*
 * Sends exposure events for wall items visible in a RecyclerView, but only while the lifecycle is
 * at least RESUMED. checkExposure refreshes the position helper and passes its first and last
 * visible positions to trackVisibleItems. trackVisibleItems then finds each WallViewHolder in that
 * range, skips items whose bottom is not far enough inside the list, and exposes the item's ctm
 * values.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

/**
 * 橱窗曝光追踪器
 * 根据列表滚动状态，追踪并发送曝光埋点
 */
class WallExposureTracker(
    val lifecycleOwner: LifecycleHolder,
    val ctmExposer: CtmExposer,
    val recyclerView: RecyclerView,
    val visibleItemPositionHelper: ScrollPositionTracker,
    val getWallItem: (Int) -> WallItem?
) {
    private val columnCount = WallLayoutHelper.getColumnCount()

    fun checkExposure() {
        visibleItemPositionHelper.updatePositions()
        trackVisibleItems(
            0,
            visibleItemPositionHelper.firstVisiblePosition,
            visibleItemPositionHelper.lastVisiblePosition
        )
    }

    fun trackVisibleItems(dy: Int, first: Int?, last: Int?) {
        // Nothing is exposed while the screen is paused or in the background.
        if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return
        }

        // A null or negative position means no range is available, so nothing is tracked.
        if (first == null || first < 0 || last == null || last < 0) {
            return
        }

        // Taking min and max lets a reversed first and last still loop over the whole range.
        val min = minOf(first, last)
        val max = maxOf(first, last)
        val recyclerViewBottom = recyclerView.bottom

        for (position in min..max) {
            val holder = recyclerView.findViewHolderForLayoutPosition(position)
            if (holder == null || holder !is WallViewHolder) {
                continue
            }

            holder.itemView.bottom.let {
                // An item counts only if its bottom is at least columnCount above the list's
                // bottom. For example, with a list bottom of 1000 and columnCount 2, an item
                // bottom of 999 is skipped and 998 counts.
                if (it > recyclerViewBottom || recyclerViewBottom - it < columnCount) {
                    return@let
                }
                // Looks items up by bindingAdapterPosition, not the layout position used to find
                // the holder; a null item or item info skips it.
                getWallItem(holder.bindingAdapterPosition)?.itemInfo?.let { wallItemData ->
                    ctmExposer.expose(wallItemData.ctm)
                    wallItemData.items?.forEach {
                        ctmExposer.expose(it?.ctm)
                    }
                    ctmExposer.expose(wallItemData.itemInfo?.ctm)
                }
            }
        }
    }
}
