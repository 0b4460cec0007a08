/*
 * Logs a "shop_billboard_slid" trace event whenever the list's first visible item advances. The
 * last seen position is kept on the header binding between callbacks.
 */
package com.brimeto.android.ui.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.ItemDetailShopHeader2Binding

class BillboardScrollListener(val billboard: ItemDetailShopHeader2Binding, val fragment: ItemDetailFragment2) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A layout manager that is not a LinearLayoutManager makes this callback do nothing.
        val gridLayoutManager = recyclerView.layoutManager as? LinearLayoutManager
        if (gridLayoutManager != null) {
            val firstVisiblePosition = gridLayoutManager.findFirstVisibleItemPosition()
            if (billboard.lastFirstVisiblePosition() != firstVisiblePosition) {
                // only forward scrolling is reported
                if (firstVisiblePosition > billboard.lastFirstVisiblePosition()) {
                    fragment.addTraceEvent("shop_billboard_slid", null)
                }
                // The position is stored after backward moves too, so positions 0, 3, 1, 2 log an
                // event at 3 and again at 2.
                billboard.updateLastFirstVisiblePosition(firstVisiblePosition)
            }
        }
    }
}
