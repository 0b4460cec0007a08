/*
 * Adds a fixed 10 dp gap below each item of a RecyclerView and leaves the other three sides
 * without an offset.
 */
package com.fd.mod.address.cart

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import unnamed.DensityUtils

class AddressItemSpacingDecoration : RecyclerView.ItemDecoration() {

    private val spacing: Int = DensityUtils.dpToPx(10f)

    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        outRect.set(0, 0, 0, spacing)
    }
}
