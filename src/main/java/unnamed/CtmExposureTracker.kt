/*
 * Reports which list rows have been seen. checkExposure takes the RecyclerView and finds the
 * visible positions for a grid or staggered grid layout. For each row whose bottom lies inside the
 * list with enough room to spare, it sends the item's ctm and its sub-items' ctm values to the
 * CtmExposer and the item id to the optional PendingBatchCollector. lastPositions is reused
 * between calls as scratch space for the staggered layout's per-span positions.
 */
package unnamed

import android.graphics.Rect
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fd.lib.widget.StaggeredGridLayoutManager

class CtmExposureTracker(
        val mCtmExposer: CtmExposer,
        val mAdapter: ListAdapter<ItemInfoWrapper, BaseViewHolder2<ItemInfoWrapper>>
) {
    /**
     * Used only as the out-parameter of getGlobalVisibleRect.
     */
    private val visibleRect = Rect()

    //是否要曝光,2个item之间的可见部分距离(如果小于该值,则不曝光)
    val lastPositions = intArrayOf(0, 0)
    /**
     * Compared as a pixel distance in exposeItems: a row counts only if its bottom sits at least
     * this far above the list's bottom.
     */
    private val minGap = WallLayoutHelper.columnCount
    /**
     * When null, ctm exposure still happens and item ids are simply not collected.
     */
    var exposureListener: PendingBatchCollector? = null

    /**
     * Returns early when no part of the list is on screen. Any exception from exposeItems is
     * printed and swallowed.
     */
    fun checkExposure(recycler: RecyclerView) {
        //曝光相关逻辑
        if (!recycler.getGlobalVisibleRect(visibleRect)) return

        try {
            exposeItems(recycler)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun exposeItems(recycler: RecyclerView) {
        val layoutManager = recycler.layoutManager
        var firstPos: Int = -1
        var lastPos: Int = -1
        if (layoutManager is GridLayoutManager) {
            firstPos = layoutManager.findFirstVisibleItemPosition()
            lastPos = layoutManager.findLastVisibleItemPosition()
        } else if (layoutManager is StaggeredGridLayoutManager) {
            layoutManager.findFirstVisibleItemPositions(lastPositions)
            firstPos = lastPositions.zo() ?: -1
            layoutManager.findLastVisibleItemPositions(lastPositions)
            lastPos = lastPositions.am() ?: -1
        }
        // Stops when neither layout manager type matched or no position is visible. An empty list
        // reports -1 (NO_POSITION).
        if (firstPos < 0 || lastPos < 0 || firstPos > lastPos) return

        val exposeOffset = recycler.bottom
        for (pos in firstPos..lastPos) {
            val holder: RecyclerView.ViewHolder? = recycler.findViewHolderForLayoutPosition(pos)
            if (holder !is BaseViewHolder2<*>) continue

            //holder bottom和、exposeOffset差多少, 小于给定值的item. 不要曝光
            val itemBottom = holder.itemView.bottom
            if (itemBottom > exposeOffset) continue
            // Example: with exposeOffset 1000 and minGap 2, a row ending at 999 is skipped and one
            // ending at 998 is exposed. A row ending past 1000 was already skipped above.
            if (exposeOffset - itemBottom < minGap) continue
            // The layout position finds the holder, but currentList is indexed by adapter
            // position. A stale or -1 position gets null from getOrNull and the row is skipped.
            val curPos=holder.bindingAdapterPosition
            val currentList = mAdapter.currentList
            val itemWrapper = currentList.getOrNull(curPos)
            val itemInfo = itemWrapper?.itemInfoValue ?: continue

            //曝光主卡
            mCtmExposer.expose(itemInfo.ctm)
            Logger5.debug("wall_ctm", "nativeCtm:${itemInfo.ctm}")
            //曝光子卡
            itemInfo.items?.forEach { mCtmExposer.expose(it?.ctm) }

            // Runs for every qualifying row on every check, so the same id can be added many
            // times; no de-duplication happens here.
            reportExposure(itemInfo.item_id)
        }
    }

    fun reportExposure(id: String?) {
        exposureListener?.add(id)
    }
}
