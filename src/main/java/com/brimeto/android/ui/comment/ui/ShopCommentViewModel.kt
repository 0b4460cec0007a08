/*
 * Drives the review page of a shop or of one item. Repository flows post into three result
 * LiveData: initial load, next page and tag change. MediatorLiveData merge these results into a
 * row list (items), a paging state (loadState) and page-level events (pages). Each finished result
 * also overwrites the shared paging fields offset, totalCount and defaultCount, which loadMore
 * sends back along with the id of the last review row. fetchInitData and updateTag cancel the
 * running job before starting a new one, so an earlier request stops posting.
 */
package com.brimeto.android.ui.comment.ui

import com.drabebex.android.base.netclient.repository.Status
import com.brimeto.android.adapter.common.model.LoadState
import com.brimeto.android.model.comment.CommentDetailInfo
import com.brimeto.android.model.item.CommentListResp
import com.brimeto.android.model.item.ShopCommentDetail
import com.brimeto.android.model.item.ShopRecommend
import com.brimeto.android.model.item.ShopTagAndGoodRate
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.DataItem
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import unnamed.Resource
import unnamed.ShopCommentInfo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class ShopCommentViewModel(val shopId: String,
                           val itemId: String,
                           val initTagId: String = "") : ViewModel() {

    /**
     * Row type codes for DataItem: MODE_0 is the rating and tag header row, and MODE_1 is one
     * review row.
     */
    companion object {
        const val MODE_0 = 0
        const val MODE_1 = 1
        const val MODE_2 = 2
        const val MODE_3 = 3
    }

    var sortType = ""
        private set

    /** Whether the shop-rating header's tags are folded to three lines. */
    var fold = true

    /** Opened with a shop alone (no item): the page lists the shop's reviews. */
    val isShopReview: Boolean get() = itemId.isBlank()

    /** The reviews that are not folded away as default ones: the total less defaultCount. */
    val realCount: Int? get() = totalCount?.minus(defaultCount.toIntOrNull() ?: 0)

    /**
     * Kept as text from the server; realCount reads it as 0 when it is not a number, e.g.
     * totalCount 20 with "5" gives 15, and with "" gives 20.
     */
    var defaultCount = ""

    val pages = MediatorLiveData<Resource<*>>()       //如果是Empty或Error会发送事件到Activity
    val repository = ShopCommentRepository()
    /**
     * Starts at initTagId. It is replaced by a non-blank tag from the initial result and read by
     * every later request.
     */
    val tagId = MutableLiveData<String>().apply {
        value = initTagId
    }
    val initResult = MutableLiveData<Resource<ShopCommentInfo>>()
    val moreResult = MutableLiveData<Resource<CommentListResp<ShopCommentDetail>>>()
    val tagResult = MutableLiveData<Resource<CommentListResp<ShopCommentDetail>>>()
    val items = MediatorLiveData<List<DataItem<*>>>().apply {
        // Rebuilds the list from scratch on each finished initial result: the header row if
        // present, then one MODE_1 row per non-null review. A result without data leaves an empty
        // list.
        addSource(initResult, ChangeListenerAdapter {
            if (it.status != Status.LOADING) {
                var shopTagAndItemRate: ShopTagAndGoodRate? = null
                var itemCommentLayerData: CommentListResp<ShopCommentDetail>? = null
                val result = mutableListOf<DataItem<*>>()
                it.data?.run {
                    shopTagAndItemRate = shopTagAndGoodRate()
                    itemCommentLayerData = commentList()
                }
                //商品评论
                val shopTagAndItemRateVO = shopTagAndItemRate
                if (shopTagAndItemRateVO != null) {
                    result.add(DataItem(MODE_0, shopTagAndItemRateVO))
                }
                //商品评论列表
                var itemComments = itemCommentLayerData
                val itemCommentDetailInfoList = itemComments?.details
                if (itemComments != null && itemCommentDetailInfoList != null) {

                    itemCommentDetailInfoList.forEach { data ->
                        data?.let {
                            result.add(DataItem(MODE_1, it))
                        }
                    }

                    // Paging fields change only when both the comment list and its details are
                    // present, so a failed reload keeps the previous offset.
                    this@ShopCommentViewModel.offset = itemComments.offset
                    this@ShopCommentViewModel.totalCount = itemComments.totalCount
                    this@ShopCommentViewModel.defaultCount = itemComments.defaultCount
                    if (!itemComments.tagId.isNullOrBlank()) {
                        tagId.value = itemComments.tagId
                    }
                }
                value = result
            }
        })
        // Appends the next page to the current rows. On any finished result, the paging fields
        // take that page's values; they become null (or "" for defaultCount) when it carries no
        // data.
        addSource(moreResult, ChangeListenerAdapter {
            val data = it.data
            val commentList = data?.details
            if (it.status != Status.LOADING) {
                val newList = (value?.toMutableList() ?: mutableListOf()).apply {
                    commentList?.forEach {
                        it?.let { add(DataItem(MODE_1, it)) }
                    }
                }
                offset = data?.offset
                totalCount = data?.totalCount
                defaultCount = data?.defaultCount ?: ""
                value = newList
            }
        })
        addSource(tagResult, ChangeListenerAdapter {
            val data = it.data
            val commentList = data?.details
            // Drops review rows (codes 1 and 2) but keeps the header, so the old tag's reviews
            // vanish while the new tag loads.
            val originList: List<DataItem<*>>? =
                value?.filter { it.typeCode != 1 && it.typeCode != 2 }
            if (it.status == Status.LOADING) {
                value = originList
            } else {
                if (it.status != Status.LOADING) {
                    offset = data?.offset
                    totalCount = data?.totalCount
                    defaultCount = data?.defaultCount ?: ""
                    // New rows are appended to the header-only list. If the result has no details,
                    // the list stays as it was during loading.
                    commentList?.mapNotNull { detail ->
                        detail?.let { DataItem<CommentDetailInfo>(MODE_1, it) }
                    }?.run {
                        value = originList?.toMutableList()?.apply {
                            addAll(this@run)
                        }
                    }
                }
            }
        })
    }

    val loadState = MediatorLiveData<LoadState>().apply {
        // A successful first page whose offset has reached totalCount, e.g. offset 20 of 20,
        // becomes NO_MORE so loadMore stops. Otherwise the mapped state is used, and null when the
        // mapper gives none.
        addSource(initResult, ChangeListenerAdapter {
            var loadError: LoadState? = null
            val commentList = it.data?.commentList()
            val loadErrorTmp = unnamed.LoadStateMapper.fromResource(it)
            if (loadErrorTmp != null) {
                loadError =
                    if (it.isStatusSuccess() && commentList != null && commentList!!.offset >= commentList!!.totalCount) {
                        LoadState.NO_MORE
                    } else {
                        loadErrorTmp
                    }
            }
            value = loadError
        })
        addSource(moreResult, ChangeListenerAdapter {
            value = loadStateOf(it)
        })
        addSource(tagResult, ChangeListenerAdapter {
            value = loadStateOf(it)
        })
    }

    val shopRecommend = MutableLiveData<ShopRecommend>()

    /**
     * Cleared by the first emission of the first fetchInitData and never set again, so only that
     * emission can be forwarded to pages here.
     */
    var initialLoad = true

    init {
        // Forward the initial result to pages only while no items are shown
        pages.addSource(initResult, ChangeListenerAdapter {
            if (items.value.isNullOrEmpty()) {
                pages.value = it
            }
        })
    }

    private var currentJob: Job? = null
    /**
     * Paging position from the latest result, passed to loadComment by loadMore. updateTag clears
     * it so the new tag starts over.
     */
    var offset: Int? = null
    var totalCount: Int? = null
    var filterEnabled: Boolean = false

    fun fetchInitData() {

        // Cancelling stops an earlier collection from posting an older result over this one.
        currentJob?.cancel()

        currentJob = viewModelScope.launch {
            repository.fetchInitData(shopId, itemId, "", tagId.value ?: "",filterEnabled)
            .collect { resource ->
                    initResult.postValue(resource)
                    if (initialLoad) {
                        initialLoad = false
                        // Only the first emitted resource is checked. If it is not a success, it
                        // goes to pages at once, in addition to the forwarding set up in init.
                        if (resource.isStatusSuccess()) {
                        } else {
                            //转发到Activity的事件
                            pages.value = resource as Resource<Any>
                        }
                    }
                }
        }
    }

    fun loadMore() {
            // Skips the request while a page is loading or after the last page, which prevents
            // duplicate or useless requests.
            if (loadState.value != LoadState.LOADING && loadState.value != LoadState.NO_MORE) {
                currentJob = viewModelScope.launch {
                    currentJob?.cancel()

                    // itemCommentId of the last review row; it is null when no review row exists
                    // or the last one is not a ShopCommentDetail.
                    val lastItemId = items.value?.findLast { it.typeCode == MODE_1 }
                            ?.run {
                                (dataValue as? ShopCommentDetail)?.itemCommentId
                            }
                    repository.loadComment(shopId, itemId, tagId.value ?: "", offset, sortType, lastItemId,filterEnabled)
                        .collect {
                            moreResult.postValue(it)
                        }
                }

            }
    }

    private fun loadStateOf(it: Resource<CommentListResp<ShopCommentDetail>>): LoadState? {
        val commentList = it.data
        // Same end-of-list rule as for the initial result, applied to a next page or tag page.
        return if (it.status == Status.SUCCESS && commentList != null
                && commentList.offset >= commentList.totalCount
        ) {
            LoadState.NO_MORE
        } else {
            unnamed.LoadStateMapper.fromResource(it)
        }
    }

    fun requestShopRecommend() {
        viewModelScope.launch {
            val shopRecommend = repository.getShopRecommend(shopId)
            // A failed request leaves the previous recommendation in place.
            if(shopRecommend.isSuccess()){
                this@ShopCommentViewModel.shopRecommend.postValue(shopRecommend.data?.shopRecommend)
            }
        }
    }

    fun updateTag(tagId: String) {
        // Set synchronously, so a following loadMore or fetchInitData already uses the new tag.
        this.tagId.value = tagId
        offset = null
        totalCount = null
        currentJob?.cancel()
        currentJob = viewModelScope.launch {
            // Results go to tagResult, whose mediator first clears the old reviews and then adds
            // the new ones.
            repository.loadComment(shopId, itemId, tagId, originItemTag = filterEnabled)
            .collect {
                tagResult.postValue(it)
            }
        }

    }
}
