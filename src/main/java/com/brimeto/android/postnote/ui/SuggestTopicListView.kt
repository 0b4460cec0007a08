/*
 * A ListView that, for every touch event it receives, asks its parent chain to stop intercepting
 * before normal dispatch, so an enclosing scrolling container does not take the list's scroll
 * gestures.
 */
package com.brimeto.android.postnote.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ListView

internal class SuggestTopicListView : ListView {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }
}
