/*
 * Applies wishlist item results from a flow to the fragment, casting each emitted value to
 * WishlistItemsResult. A success is handed to the fragment, an empty result ends the
 * pull-to-refresh state, and an error shows a toast.
 */
package com.fd.mod.wishlist.ui.list

import com.fd.mod.wishlist.ui.WishlistItemsResult
import com.fd.mod.wishlist.ui.WishlistItemsResult.WishlistItemsEmpty
import com.fd.mod.wishlist.ui.WishlistItemsResult.WishlistItemsError
import com.fd.mod.wishlist.ui.WishlistItemsResult.WishlistItemsSuccess
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ExhaustiveGuard

class WishListFragmentStateCollector<T>(private val fragment: WishListFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        handleState(result = value as WishlistItemsResult)
    }

    suspend fun handleState(result: WishlistItemsResult) {
        when (result) {
            is WishlistItemsSuccess -> {
                fragment.handleListResult(result)
            }
            is WishlistItemsEmpty -> {
                // Clears the model flag and stops the refresh layout together, so the two stay in
                // step.
                fragment.model.refreshing = false
                fragment.binding.refreshLayout.completeRefresh()
            }
            is WishlistItemsError -> {
                // The retry view appears only while the loading view is showing; otherwise the
                // toast alone reports the error.
                if (fragment.binding.loadingView.isShow) {
                    fragment.binding.loadingView.showRetry()
                }
                Toaster.showError(result.err)
            }
            else -> ExhaustiveGuard.fail()
        }
    }
}
