/*
 * Vertical linear layout manager for the logistics carousel whose smooth scrolls run through a
 * slowed scroller, so each automatic step to the next card animates gently.
 */
package com.fd.mod.account.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class OrderLogisticsLayoutManager : LinearLayoutManager {

    constructor(context: Context?) : super(context)

    constructor(
        context: Context?,
        orientation: Int,
        reverseLayout: Boolean
    ) : super(context, orientation, reverseLayout)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * RecyclerView.smoothScrollToPosition delegates here, so scrollToNext in the view gets the
     * slow animation; startSmoothScroll also stops any scroller that is already running.
     */
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        val contextFd = recyclerView.context
        val linearSmoothScroller: LinearSmoothScroller = SlowSmoothScroller(contextFd)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}
