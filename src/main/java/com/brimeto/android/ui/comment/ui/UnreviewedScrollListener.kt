/*
 * Requests the unreviewed list's next page when a scroll-state change finds the last visible row
 * close to the end, with a smaller margin once scrolling is idle.
 */
package com.brimeto.android.ui.comment.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class UnreviewedScrollListener(private val fragment: OrderCommentListFragment) : RecyclerView.OnScrollListener(){
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        recyclerView.layoutManager?.let {
            if (it is LinearLayoutManager) {
                val visible = it.findLastVisibleItemPosition()
                val total = it.itemCount
                // Load the next page once the list is close to its end
                val threshold = if (newState == RecyclerView.SCROLL_STATE_IDLE) 5 else 10
                // Example: idle with 30 items and last visible 26 gives 4 < 5 and loads; while
                // settling, last visible 21 gives 9 < 10. A -1 position on an empty list gives 1 <
                // 5.
                if (total - visible < threshold) {
                    OrderCommentListFragment.getUnreviewedViewModelOf(fragment).loadMore()
                }
            }
        }
    }
}
