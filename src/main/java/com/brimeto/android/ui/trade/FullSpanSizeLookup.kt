package com.brimeto.android.ui.trade

import androidx.recyclerview.widget.GridLayoutManager

// Every checkout item spans both grid columns.
class FullSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    /**
     * Returning 2, the span count set on the grid, makes the two-column grid behave as a
     * single-column list.
     */
    override fun getSpanSize(position: Int): Int {
        return 2
    }
}
