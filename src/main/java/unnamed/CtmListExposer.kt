package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.brimeto.android.model.CtmItem

/**
 * Reports the item behind each on-screen row to exposer. Items are looked up in
 * adapter.currentList by binding position, not by layout position.
 */
class CtmListExposer<T : CtmItem, VH : RecyclerView.ViewHolder>(val exposer: CtmExposer, val adapter: ListAdapter<T, VH>) {
    /**
     * Scratch buffer shared by both staggered lookups, so the first-positions result is
     * overwritten by the last-positions call.
     */
    val positions: IntArray = intArrayOf(0, 0)

    fun exposeIfVisible(recycler: RecyclerView) {
        // A hidden, detached or fully clipped list exposes nothing.
        if (recycler.visibility != View.VISIBLE || !recycler.isShown || !recycler.getGlobalVisibleRect(Rect())) {
            return
        }
        // Any failure while exposing is printed and swallowed, so the caller never sees it.
        try {
            exposeVisibleRange(recycler)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun exposeVisibleRange(recycler: RecyclerView) {
        val layoutManager = recycler.layoutManager
        var firstVisible: Int
        var lastVisible: Int

        when (layoutManager) {
            is GridLayoutManager -> {
                firstVisible = layoutManager.findFirstVisibleItemPosition()
                lastVisible = layoutManager.findLastVisibleItemPosition()
            }
            is StaggeredGridLayoutManager -> {
                layoutManager.findFirstVisibleItemPositions(positions)
                // A null result becomes -1, which the range check below rejects.
                firstVisible = kotlin.collections.e.zo(positions) ?: -1
                layoutManager.findLastVisibleItemPositions(positions)
                lastVisible = kotlin.collections.e.am(positions) ?: -1
            }
            is LinearLayoutManager -> {
                firstVisible = layoutManager.findFirstVisibleItemPosition()
                lastVisible = layoutManager.findLastVisibleItemPosition()
            }
            else -> {
                firstVisible = -1
                lastVisible = -1
            }
        }

        // -1 means no visible rows or an unsupported layout manager. An inverted range is skipped
        // too.
        if (firstVisible < 0 || lastVisible < 0 || firstVisible > lastVisible) {
            return
        }

        for (position in firstVisible..lastVisible) {
            val viewHolder = recycler.findViewHolderForLayoutPosition(position)
            // Visible positions without an attached holder are skipped.
            if (viewHolder == null) continue
            val adapterPosition = viewHolder.bindingAdapterPosition
            val currentList = this.adapter.currentList
            // bindingAdapterPosition is -1 while an adapter update is pending, and getOrNull turns
            // that into a skip.
            val item = currentList.getOrNull(adapterPosition)
            if (item != null) {
                exposer.expose(item.itemCtm)
                DebugLog.log("wall_ctm", "nativeCtm:${item.itemCtm}")
            }
        }
    }
}
