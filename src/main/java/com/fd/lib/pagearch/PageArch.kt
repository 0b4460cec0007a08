/*
 * Builds a Paging flow from the supplied source factory and feeds it into a list adapter, while
 * mirroring load states onto a cover view and an optional pull-to-refresh layout. bindAdapter sets
 * up the footer and listeners, then starts two coroutines in viewModelScope: one turns adapter
 * load states into cover and refresh updates, the other submits each page to the adapter.
 * loadMoreEnabled is shared by both paths; once finishLoadMore clears it, later refresh Loading
 * states leave the cover unchanged until the next bind.
 */
package com.fd.lib.pagearch

import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.model.CommonItem
import com.brimeto.android.view.RefreshLayout
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.CoverView
import unnamed.LoadMoreAdapter2
import androidx.paging.LoadState
import unnamed.PagingAdapter
import unnamed.ViewModelBase
import unnamed.attachTo

class PageArch(
    sourceCreator: () -> PagingSource<*, CommonItem>,
    val pageSize: Int = 20,
    val prefetchDistance: Int = 1
) : ViewModelBase() {

    /**
     * Lazy, so one Pager and flow exist per instance; the Pager calls sourceCreator again for
     * every new PagingSource it needs.
     */
    val pagingFlow: Flow<PagingData<CommonItem>> by lazy {
        Pager(PagingConfig(pageSize, prefetchDistance)) {
            sourceCreator()
        }.flow
    }

    var loadMoreEnabled = true

    private var stateJob: Job? = null
    private var loadJob: Job? = null

    fun bindAdapter(
        adapter: PagingAdapter,
        recyclerView: RecyclerView,
        refreshLayout: RefreshLayout?,
        loading: CoverView
    ) {

        // Reset on each bind so the first load covers the list with the loading view.
        loadMoreEnabled = true
        loading.showLoading()
        adapter.withFooter(LoadMoreAdapter2 {
            adapter.refreshAll()
        }).attachTo(recyclerView)
        collectState(adapter, refreshLayout, loading)
        refreshLayout?.setOnRefreshListener {
            finishLoadMore(adapter)
        }
        startLoad(adapter)
    }

    private fun collectState(
        adapter: PagingAdapter,
        refreshLayout: RefreshLayout?,
        loading: CoverView
    ) {
        // Cancels any earlier collector so a rebind never leaves two jobs updating views.
        stateJob?.cancel()
        stateJob = viewModelScope.launch {
            adapter.changes.collectLatest {
                val refresh = it.refresh
                val append = it.append
                val prepend = it.prepend
                Log.e("dbg", "refresh:$refresh,loadmore:$append,preappend:$prepend")
                when (it.refresh) {
                    is LoadState.NotLoading -> {
                        refreshLayout?.completeRefresh()
                        // Empty only when appending has reached the end and no rows exist, e.g. a
                        // first page with zero items; otherwise the content is shown.
                        if (it.append.endOfPaginationReached && adapter.itemCount < 1) {
                            loading.showEmpty()
                        } else {
                            loading.showContent()
                        }
                    }
                    is LoadState.Error -> {
                        // With no rows the cover shows the error; with rows they stay visible and
                        // only the message is toasted.
                        if (adapter.itemCount == 0) {
                            loading.showError()
                        } else {
                            Toaster.show((it.refresh as LoadState.Error).error.message)
                        }
                        refreshLayout?.completeRefresh()
                    }
                    is LoadState.Loading -> {
                        if (loadMoreEnabled)
                            loading.showLoading()
                    }
                }
            }
        }
    }

    fun finishLoadMore(archPagingAdapter: PagingAdapter) {
        loadMoreEnabled = false
        archPagingAdapter.retry()
    }

    private fun startLoad(archPagingAdapter: PagingAdapter) {
        // Cancels the previous collection so only one flow feeds the adapter.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            pagingFlow.collect {
                archPagingAdapter.submitData(it)
            }
        }
    }
}
