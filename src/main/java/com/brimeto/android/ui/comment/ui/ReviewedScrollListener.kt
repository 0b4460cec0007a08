/*
 * Requests the reviewed list's next page when a scroll-state change finds the last visible row
 * near the end, using a tighter margin once scrolling stops.
 */
package com.brimeto.android.ui.comment.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ReviewedScrollListener(private val fragment: OrderCommentListFragment) : RecyclerView.OnScrollListener(){
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        recyclerView.layoutManager?.let {
            if (it is LinearLayoutManager) {
                val visible = it.findLastVisibleItemPosition()
                val total = it.itemCount
                // Load the next page once the list is close to its end
                val threshold = if (newState == RecyclerView.SCROLL_STATE_IDLE) 5 else 10
                // Example: idle with 50 items and last visible 46 gives 4 < 5 and loads; dragging
                // with last visible 41 gives 9 < 10. No visible row (-1) on an empty list gives 1
                // < 5.
                if (total - visible < threshold) {
                    OrderCommentListFragment.getReviewedViewModelOf(fragment).loadMore()
                }
            }
        }
    }

}
