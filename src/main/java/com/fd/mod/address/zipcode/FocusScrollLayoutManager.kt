/*
 * Extends LinearLayoutManager and overrides only the scroll-into-view request that a focused child
 * makes.
 */
package com.fd.mod.address.zipcode

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 聚焦的子View已在顶部（rect.top <= 0）时不自动滚动
 */
class FocusScrollLayoutManager(context: Context?) : LinearLayoutManager(context) {

    override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect, immediate: Boolean, focusedChildVisible: Boolean): Boolean {
        // Returning false means no scroll happens: a visible child with a top of 0 or -8 stays
        // put, while a top of 5 gets the default scroll.
        if(focusedChildVisible && rect.top <= 0){
            return false
        }
        return super.requestChildRectangleOnScreen(parent, child, rect, immediate, focusedChildVisible)
    }

}
