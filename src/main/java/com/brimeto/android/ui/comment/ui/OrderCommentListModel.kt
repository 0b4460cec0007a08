/*
 * Keeps a paged list of comments for one order and comment type, fed by two request streams.
 * Initial and later pages land in pageResult, which the comments mediator appends from and which
 * loadState is mapped from. Page-1 refreshes land in refreshResult, and their unseen items are put
 * at the front. Items are matched by skuId against what is already shown. The page counter is set
 * to 2 by initFetchOrderComment and then advanced by each loadMore, inside the blocks handed to
 * await.
 */
package com.brimeto.android.ui.comment.ui

import androidx.lifecycle.LiveData
import com.drabebex.android.base.netclient.repository.Status
import com.brimeto.android.adapter.common.model.LoadState
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.di.service.client.await
import com.brimeto.android.di.service.client.awaitResource
import com.brimeto.ordercomment.model.OrderCommentDetail
import com.brimeto.ordercomment.net.GwApi
import kotlinx.coroutines.launch
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import unnamed.OrderCommentList
import unnamed.Resource
import androidx.lifecycle.ViewModel
import unnamed.map
import androidx.lifecycle.viewModelScope

/**
 * orderId and commentType are passed unchanged to every fetchOrderComment call.
 */
abstract class OrderCommentListModel(
        private val orderId: String,
        private val commentType: Int,
) : ViewModel() {

    /**
     * Holds the latest initial or loadMore page result and drives both comments and loadState.
     */
    val pageResult = MutableLiveData<Resource<OrderCommentList>>()

    /**
     * Holds the latest page-1 refresh and is read only by the comments mediator, so refreshes
     * never change loadState, page or loadedCount.
     */
    private val refreshResult = MutableLiveData<Resource<OrderCommentList>>()

    val comments = MediatorLiveData<List<OrderCommentDetail>>()

    val loadState = pageResult.map { toLoadState(it) };

    /**
     * Next page that loadMore will request.
     */
    private var page = 1

    // Number of comments received so far, compared with the reported total
    private var loadedCount = 0

    init {
        comments.addSource(pageResult) { appendComments(it) };
        comments.addSource(refreshResult) { mergeRefreshedComments(it) }
    }

    /**
     * A reported total of zero clears the list, and a null or empty detailList leaves it
     * unchanged. Otherwise items with unseen skuIds are appended, so shown [A,B] plus page [B,C]
     * gives [A,B,C].
     */
    private fun appendComments(response: Resource<OrderCommentList>?) {
        if ((response?.data?.total == 0)) {
            comments.value = listOf()
            return
        }
        if ((response?.data?.detailList.isNullOrEmpty())) {
            return
        }
        val result = ArrayList<OrderCommentDetail>()
        val old = comments.value ?: ArrayList()
        // New items are checked by skuId only against items already shown, not against each
        // other.
        result.addAll(
                response?.data?.detailList.orEmpty().filter { detail ->
                    old.none { it.skuId == detail.skuId }
                }
        )
        // Assigns only when something new arrived, so a page of duplicates does not notify
        // observers.
        if (result.isNotEmpty()) {
            val newList = old.toMutableList()
            newList.addAll(result)
            comments.value = newList
        }
    }

    /**
     * A null value reads as LOADING. On SUCCESS the page size is added to loadedCount and compared
     * with total: with a total of 25 and pages of 10, 10 and 20 give SUCCESS and 25 gives NO_MORE.
     * SUCCESS with null data returns SUCCESS without counting anything.
     */
    private fun toLoadState(response: Resource<OrderCommentList>?): LoadState? {
        if (response == null) return LoadState.LOADING;

        return when (response.status) {
            Status.SUCCESS -> {
                val result = response.data
                if (result == null) return LoadState.SUCCESS;
                loadedCount += result.detailList.size
                if (loadedCount >= result.total) LoadState.NO_MORE else LoadState.SUCCESS
            }
            Status.ERROR -> LoadState.ERROR
            Status.LOADING -> LoadState.LOADING
        }
    }

    /**
     * Unlike appendComments, a total of zero does not clear the list, and an empty refresh changes
     * nothing. Unseen skuIds go to the front in response order, so shown [B,C] plus refresh [A,B]
     * gives [A,B,C].
     */
    private fun mergeRefreshedComments(response: Resource<OrderCommentList>?) {
        if (response?.data?.detailList.isNullOrEmpty()) return
        val result = ArrayList<OrderCommentDetail>()
        val old = comments.value ?: ArrayList()
        result.addAll(
                response?.data?.detailList.orEmpty().filter { detail ->
                    old.none { it.skuId == detail.skuId }
                }
        )
        if (result.isNotEmpty()) {
            // Refreshed comments that are not shown yet go to the front
            val newList = old.toMutableList()
            if (newList.isEmpty()) {
                newList.addAll(result)
            } else {
                newList.addAll(0, result)
            }
            comments.value = newList
        }
    }

    fun createItemApi(): GwApi.ItemApi {
        return ServiceProvider.getService(GwApi.ItemApi::class.java)
    }

    fun getCommentsLiveData(): LiveData<List<OrderCommentDetail>> {
        return comments;
    }

    /**
     * Fetches only while the list is still unset and no page request is loading, so repeated calls
     * do not refetch.
     */
    fun initFetchOrderComment() {
        if (comments.value != null) return
        if (pageResult.value?.status == Status.LOADING) {
            return
        }
        viewModelScope.launch {
            val call = createItemApi().fetchOrderComment(commentType, orderId, page)
            call.await(pageResult) {
                page = 2;
                this
            }
        }
    }

    /**
     * Skips while a page is loading or after NO_MORE has been reached.
     */
    fun loadMore() {
        if (LoadState.LOADING == loadState.value) return
        if (LoadState.NO_MORE == loadState.value) return
        (loadState as? MutableLiveData<LoadState?>)?.value = LoadState.LOADING
        viewModelScope.launch {
            val call = createItemApi().fetchOrderComment(commentType, orderId, page)
            call.await(pageResult) {
                page++
                this
            }
        }
    }

    /**
     * Always requests page 1 regardless of page, and skips only while a refresh is already
     * loading.
     */
    fun refreshData() {
        if (refreshResult.value?.status == Status.LOADING) return
        viewModelScope.launch {
            val call = createItemApi().fetchOrderComment(commentType, orderId, 1)
            call.awaitResource(refreshResult)
        }
    }

}
