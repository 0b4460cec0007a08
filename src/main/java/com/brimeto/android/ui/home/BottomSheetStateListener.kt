package com.brimeto.android.ui.home

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import unnamed.ItemDetailBottomSheetBinding

/**
 * Follows the item detail's bottom sheet (the out-of-stock recommendations): once it is collapsed again its list goes
 * back to the top, so the next opening starts from the first items.
 */
class BottomSheetStateListener(
    private val behavior: BottomSheetBehavior<*>,
    private val sheet: ItemDetailBottomSheetBinding,
    private val fragment: ItemDetailFragment2
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED && fragment.isAdded) {
            sheet.skuList.scrollToPosition(0)
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
