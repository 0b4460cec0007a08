/*
 * Records an on-screen rectangle for every adapter position of a RecyclerView or ListView, so a
 * later caller can look up where item N was drawn. collectViewPositions collects the attached
 * children and pads the list with nulls for positions before the first visible item and after the
 * last one. It then stores one ViewPosition per entry: zeros for nulls, and screen coordinates
 * minus the status bar height for real views. The list is singleton state that each collect
 * replaces; getViewPosition reads it and clearViewPositions empties it.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object ViewPositionTracker {
    private val viewPositions = ArrayList<ViewPosition>()

    /**
     * 根据AdapterView中数据的数量来计算各个View的位置
     */
    fun collectViewPositions(viewGroup: ViewGroup, statusBarHeight: Int) {
        val viewList = ArrayList<View?>()

        var count: Int

        // Only RecyclerView and ListView are accepted; any other ViewGroup throws
        // IllegalArgumentException.
        count = if (viewGroup is RecyclerView) {
            viewGroup.childCount
        } else {
            if (viewGroup is ListView) {
                viewGroup.childCount
            } else {
                throw IllegalArgumentException(
                        (viewGroup.javaClass.canonicalName
                                + " Must be "
                                + RecyclerView::class.java.toString()) + " or "
                                + ListView::class.java.toString())
            }
        }

        for (i in 0 until count) {
            viewGroup.getChildAt(i)?.also { view -> viewList.add(view) }
        }


        count = if (viewGroup is RecyclerView) {
            // The layout manager must be a LinearLayoutManager or a subclass. A null manager here,
            // or a null ListView adapter below, returns early and leaves the previously stored
            // positions untouched.
            val layoutManager = viewGroup.layoutManager as LinearLayoutManager? ?: return
            layoutManager.itemCount
        } else {
            val listView = viewGroup as ListView
            (listView.adapter ?: return).count
        }

        var start: Int
        var end: Int
        if (viewGroup is RecyclerView) {
            val recyclerView = viewGroup as RecyclerView?
            val layoutManager = recyclerView!!.layoutManager as LinearLayoutManager?
            start = layoutManager!!.findFirstVisibleItemPosition()
            end = layoutManager.findLastVisibleItemPosition()
        } else {
            val listView = viewGroup as ListView?
            start = listView!!.firstVisiblePosition
            end = listView.lastVisiblePosition
        }
        // Clamps end to the last index when the reported last visible position is beyond the item
        // count.
        if (end > count) {
            end = count - 1
        }

        // Example: 10 items with positions 3 to 6 visible and four children give 3 leading and 3
        // trailing nulls, 10 entries in all, so list index equals adapter position.
        padImageList(viewList, count, start, end)

        viewPositions.clear()
        for (i in viewList.indices) {
            val view = viewList[i]
            val viewPosition = ViewPosition().apply {


                if (view == null) {
                    setViewX(0)
                    setViewY(0)
                    setViewW(0)
                    setViewH(0)
                } else {
                    val location = IntArray(2)
                    view.getLocationOnScreen(location)
                    setViewX(location[0])
                    // Y is measured from below the status bar, not from the top of the screen.
                    setViewY(location[1] - statusBarHeight)
                    setViewW(view.width)
                    setViewH(view.height)
                }
            }

            viewPositions.add(viewPosition)
        }

    }

    fun clearViewPositions() {
        if (viewPositions.isNotEmpty()) {
            viewPositions.clear()
        }
    }


    /**
     * Indexes line up with adapter positions only when the number of children equals lastPos -
     * firstPos + 1. Trailing padding is totalCount - 1 - lastPos entries.
     */
    private fun padImageList(originImageList: MutableList<View?>, totalCount: Int, firstPos: Int, lastPos: Int) {
        if (firstPos > 0) {
            for (i in 0 until firstPos) {
                originImageList.add(i, null)
            }
        }

        if (lastPos < totalCount) {
            for (i in 0 until totalCount - 1 - lastPos) {
                originImageList.add(null)
            }
        }
    }

    fun getViewPosition(position: Int): ViewPosition? {
        // Returns null for a position at or past the number of stored entries.
        return if (viewPositions.size > position) {
            viewPositions[position]
        } else null
    }
}
