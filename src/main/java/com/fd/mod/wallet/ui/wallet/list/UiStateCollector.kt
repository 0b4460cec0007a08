/*
 * Collects banner results from the view model and splices the banner into the fragment's adapter
 * list, while errors are ignored.
 */
package com.fd.mod.wallet.ui.wallet.list

import com.brimeto.android.model.AdapterItem
import kotlinx.coroutines.flow.FlowCollector

class UiStateCollector (private val fragment: TransactionListFragment):FlowCollector<BannerResult>{
    override suspend fun emit(value: BannerResult) {
        handleState(value)
    }

    private fun handleState(state: BannerResult) {
        when (state) {
            is BannerResult.Error -> {}
            is BannerResult.Success -> {
                // view type 2 is the banner item; replace any existing one and insert the new banner at position 1
                val pos = fragment.viewModel.adapterItems.indexOfFirst { it.viewType == 2 }
                if (pos >= 0) {
                    fragment.viewModel.adapterItems.removeAt(pos)
                    fragment.adapter.notifyItemRemoved(pos)
                    fragment.adapter.notifyItemRangeChanged(pos, fragment.adapter.itemCount)
                }
                // Adding at index 1 needs at least one item already in adapterItems. For example,
                // with five items and a banner at 1, the removal leaves four and the new banner
                // goes back to 1.
                fragment.viewModel.adapterItems.add(1, AdapterItem(2, state.info))
                fragment.adapter.notifyItemInserted(1)
            }
        }
    }
}
