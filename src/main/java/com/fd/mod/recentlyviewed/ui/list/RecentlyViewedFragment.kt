package com.fd.mod.recentlyviewed.ui.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.fd.mod.recentlyviewed.ui.RecentlyViewedIdsResult
import com.fd.mod.recentlyviewed.ui.RecentlyViewedListResult
import com.fd.mod.recentlyviewed.ui.RecentlyViewedViewModel
import com.brimeto.android.ui.item.ItemCommonSingleColumnInfo
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.FragmentRecentlyViewedListBinding
import unnamed.RecentlyViewedAdapter

class RecentlyViewedFragment : Fragment() {

    private lateinit var binding: FragmentRecentlyViewedListBinding

    private lateinit var model: RecentlyViewedViewModel

    private val adapter by lazy { RecentlyViewedAdapter() }

    /**
     * Both collectors run in lifecycleScope, so they stay active until the fragment's lifecycle is
     * destroyed, not just until its view is.
     */
    private fun handleResult() {
        lifecycleScope.launch {
            model.listResult.collect { result ->
                when (result) {
                    is RecentlyViewedListResult.Error -> {
                        // Retry is offered only while the empty view is showing. If a list is
                        // already on screen, the error is only toasted.
                        if (binding.emptyView.isShow()) {
                            binding.emptyView.showRetry()
                        }
                        Toaster.showError(result.message)
                    }
                    is RecentlyViewedListResult.Success -> onListLoaded(result)
                    is RecentlyViewedListResult.Finished -> {
                        // Finished arrives after Success or Error, so the refresh indicator stops
                        // on either outcome.
                        model.setRefreshing(false)
                        binding.refreshLayout.completeRefresh()
                    }
                }
            }
        }
        lifecycleScope.launch {
            model.deleteResult.collect { result ->
                when (result) {
                    is RecentlyViewedIdsResult.Error -> Toaster.showError(result.message)
                    is RecentlyViewedIdsResult.Success -> {
                        // The selection is reset and cleared before the select-all state is
                        // recomputed, so the icon reflects an empty selection.
                        model.setSelectedIndex(-1)
                        removeDeletedItems(result.items)
                        model.selectedList.clear()
                        onSelectedListOrItemListSizeChange()
                        // After a deletion, if no view type 1 items remain, all() over an empty
                        // list is true, so the select-all icon ends up selected.
                        adapter.notifyDataSetChanged()
                        // nothing left of view type 1 means no products remain
                        if (model.itemList.none { it.viewType == 1 }) {
                            model.setShowEmpty(true)
                        }
                    }
                    is RecentlyViewedIdsResult.Loading -> showLoading()
                }
            }
        }
    }

    private fun onListLoaded(result: RecentlyViewedListResult.Success) {
        adapter.notifyDataSetChanged()
        onSelectedListOrItemListSizeChange()
    }

    private fun onSelectedListOrItemListSizeChange() {
        lifecycleScope.launch {
            val allSelected = withContext(Dispatchers.Default) {
                // items of view type 1 carry an ItemCommonSingleColumnInfo
                model.itemList.filter { it.viewType == 1 }
                    .map { it.viewData as ItemCommonSingleColumnInfo }
                    .all { model.selectedList.contains(it) }
            }
            binding.ivSelectAll.isSelected = allSelected
        }
    }

    private fun removeDeletedItems(deletedItems: List<ItemCommonSingleColumnInfo>) {
        // Items are matched by equality of viewData against the deleted list.
        model.itemList.removeAll { it.viewData in deletedItems }
    }

    private fun showLoading() {
        binding.emptyView.showLoading()
    }
}
