package com.brimeto.android.note.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import unnamed.ApiEntry

class SelectableNoteTextView @JvmOverloads @ApiEntry constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0): AppCompatTextView(context, attrs, defStyleAttr) {

    // Never asks the parents to scroll this view's rectangle into sight
    override fun requestRectangleOnScreen(rectangle: Rect, immediate: Boolean): Boolean {
        // Returning false tells the caller that no scrolling took place.
        return false
    }
}
