/*
 * Applies results from a wishlist ids flow to the fragment. An empty result dismisses the loading
 * dialog, and an error shows a toast. A success removes the listed items, clears the selection and
 * redraws the list. emit casts each value to WishlistIdsResult, so a value of any other type
 * throws ClassCastException.
 */
package com.fd.mod.wishlist.ui.list

import com.fd.mod.wishlist.ui.WishlistIdsResult
import com.fd.mod.wishlist.ui.WishlistIdsResult.WishlistEmpty
import com.fd.mod.wishlist.ui.WishlistIdsResult.WishlistError
import com.fd.mod.wishlist.ui.WishlistIdsResult.WishlistIdsSuccess
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ExhaustiveGuard

class WishListFragmentItemsCollector<T>(private val fragment: WishListFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        handleItems(result = value as WishlistIdsResult)
    }

    suspend fun handleItems(result: WishlistIdsResult) {
        when (result) {
            is WishlistEmpty -> fragment.dismissLoadingDialog()
            is WishlistError -> Toaster.showError(result.err)
            is WishlistIdsSuccess -> {
                fragment.model.pageSize = -1
                fragment.removeItemsByIds(result.ids)

                // The selection is cleared after the items are removed. The size-change callback
                // runs before the adapter redraws, so the fragment works from the now empty
                // selection.
                fragment.model.singleColumnItems.clear()
                fragment.onSelectedListOrItemListSizeChange()
                fragment.adapter.notifyDataSetChanged()
                // Nothing left to select: mark the list as all selected
                if (!fragment.model.adapterItems.any { it.viewType == 1 })
                    fragment.model.setAllSelected(true)
            }
            else -> ExhaustiveGuard.fail()
        }
    }
}
