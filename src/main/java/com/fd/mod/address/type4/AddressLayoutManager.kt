package com.fd.mod.address.type4

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Only the case below is changed; every other rectangle request uses the default
 * LinearLayoutManager scrolling.
 */
internal class AddressLayoutManager(context:Context?) : LinearLayoutManager(context){
    override fun requestChildRectangleOnScreen(
        parent: RecyclerView,
        child: View,
        rect: Rect, immediate: Boolean, focusedChildVisible: Boolean
    ): Boolean {
        // Don't scroll when the focused child is visible and its rect starts at or above the top
        return if (focusedChildVisible && rect.top <= 0) false else super.requestChildRectangleOnScreen(
            parent,
            child,
            rect,
            immediate,
            focusedChildVisible
        )
    }
}
