/*
 * Stops the automatic scroll RecyclerView makes to show a focused child when that child is already
 * visible and the requested rectangle's top is at or above zero. Otherwise the default behaviour
 * runs.
 */
package com.fd.mod.address.v3

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class TopAwareLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun requestChildRectangleOnScreen(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean,
        focusedChildVisible: Boolean
    ): Boolean {
        // Prevent scrolling the RecyclerView if the child is already visible at the top
        if (focusedChildVisible && rect.top <= 0) {
            // For example, rect.top = -10 returns false and nothing scrolls, while rect.top = 5
            // falls through to the default.
            return false
        }
        return super.requestChildRectangleOnScreen(parent, child, rect, immediate, focusedChildVisible)
    }
}
