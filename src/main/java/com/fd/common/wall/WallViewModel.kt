/*
 * Runs the like, dislike, collect and uncollect requests for single feed items through the
 * ShareApi from BridgeRegistry, and posts each outcome to its own LiveData. It also pages wall
 * items into the shared WallState. refresh and loadMore post a LoadingState and then call load.
 * load fetches a page on the IO dispatcher and builds the items on Default. It then writes the
 * items, page, cursor, selected ids and load state back into wallData, which carries the paging
 * position from one load to the next. onScrolled calls loadMore once the last visible position
 * reaches wallData.currentPage.
 */
package com.fd.common.wall

import com.brimeto.android.model.InternalAddress
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import unnamed.BridgeRegistry
import unnamed.FeedPageLoader
import unnamed.ShareApi
import unnamed.WallLayoutHelper

class WallViewModel(val wallData: WallState, val wallRepository: FeedPageLoader) : ViewModel() {

    /**
     * Holds the latest load coroutine. load cancels it before starting a new one, and the catch
     * block compares its own Job against it.
     */
    var loadJob: Job? = null

    /**
     * Passed to WallLayoutHelper.buildWallItems on every load; it stays null until set from
     * outside.
     */
    var address: InternalAddress? = null

    val likeResult = MutableLiveData<ItemResult>()

    val dislikeResult = MutableLiveData<ItemResult>()

    /**
     * Shared by collect and uncollect. CollectData carries the item's new collected flag, and
     * CollectError carries the flag the item had before the failed call.
     */
    val collectResult = MutableLiveData<CollectState>()

    fun feedDislike(feedId: String?) {
        // A null or empty id returns at once and posts nothing.
        if (feedId.isNullOrEmpty()) return
        viewModelScope.launch {
            try {
                val resource = withContext(Dispatchers.IO) {
                    BridgeRegistry.getInstance(ShareApi::class.java).feedDislike(feedId)
                }
                // A response that comes back without success status posts an error carrying the
                // server message.
                if (!resource.isStatusSuccess) {
                    dislikeResult.postValue(ItemResult.ItemError(feedId, resource.message))
                } else {
                    dislikeResult.postValue(ItemResult.ItemData(feedId))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A cancelled coroutine also lands here, because CancellationException is an
                // Exception; checking isActive keeps it from posting an error.
                if (isActive) {
                    dislikeResult.postValue(ItemResult.ItemError(feedId, e))
                }
            }
        }
    }

    fun feedLike(feedId: String?) {
        if (feedId.isNullOrEmpty()) return
        viewModelScope.launch {
            try {
                val resource = withContext(Dispatchers.IO) {
                    BridgeRegistry.getInstance(ShareApi::class.java).feedLike(feedId)
                }
                if (!resource.isStatusSuccess) {
                    likeResult.postValue(ItemResult.ItemError(feedId, resource.message))
                } else {
                    likeResult.postValue(ItemResult.ItemData(feedId))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (isActive) {
                    likeResult.postValue(ItemResult.ItemError(feedId, e))
                }
            }
        }
    }

    fun feedCollect(feedId: String?) {
        if (feedId.isNullOrEmpty()) return
        viewModelScope.launch {
            try {
                val resource = withContext(Dispatchers.IO) {
                    BridgeRegistry.getInstance(ShareApi::class.java).feedCollect(feedId)
                }
                if (!resource.isStatusSuccess) {
                    // False means the item stays uncollected after a failed collect.
                    collectResult.postValue(CollectState.CollectError(feedId, false, resource.message))
                } else {
                    collectResult.postValue(CollectState.CollectData(feedId, true))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (isActive) {
                    collectResult.postValue(CollectState.CollectError(feedId, false, e))
                }
            }
        }
    }

    fun feedUncollect(feedId: String?) {
        if (feedId.isNullOrEmpty()) return
        viewModelScope.launch {
            try {
                val resource = withContext(Dispatchers.IO) {
                    BridgeRegistry.getInstance(ShareApi::class.java).feedUncollect(feedId)
                }
                if (!resource.isStatusSuccess) {
                    // True means the item stays collected after a failed uncollect.
                    collectResult.postValue(CollectState.CollectError(feedId, true, resource.message))
                } else {
                    collectResult.postValue(CollectState.CollectData(feedId, false))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (isActive) {
                    collectResult.postValue(CollectState.CollectError(feedId, true, e))
                }
            }
        }
    }

    /**
     * 加载数据
     */
    fun load(isRefresh: Boolean) {
        // Cancelling first means only one load writes into wallData at a time, so a refresh
        // supersedes a load more that is still running.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                // A refresh restarts at page 1 with no cursor and an empty id set. A load more
                // continues from the firstPage and cursor saved by the last successful load.
                val page = if (isRefresh) 1 else wallData.firstPage
                val cparam = if (isRefresh) null else wallData.cursor
                // This is a copy, so any change buildWallItems makes to idSet reaches wallData
                // only when it is stored after success.
                val idSet = if (isRefresh) mutableSetOf() else wallData.selectedIds.toMutableSet()

                wallRepository.reset(page, cparam)

                val resource = withContext(Dispatchers.IO) {
                    wallRepository.loadPage(page, cparam)
                }

                if (!resource.isStatusSuccess) {
                    wallData.loadState.postValue(LoadState2.ErrorState(isRefresh))
                    showErrorToast(resource.message)
                    return@launch
                }

                val data = resource.data
                // A successful status with null data still counts as an error, but shows no toast.
                if (data == null) {
                    wallData.loadState.postValue(LoadState2.ErrorState(isRefresh))
                    return@launch
                }

                // 获取当前列表作为基础
                val oldList = wallData.items.value ?: mutableListOf()
                val newItemList = withContext(Dispatchers.Default) {
                    // 使用公共Layout助手构建新数据
                    WallLayoutHelper.buildWallItems(
                        isRefresh,
                        address,
                        idSet,
                        data.docs,
                        data.showCollectedBtn ?: false
                    )
                }
                // Records how many items came before this page. With 20 old items and 10 new ones
                // it becomes 20, so scrolling to position 20 triggers the next load. A refresh
                // sets it to 0.
                wallData.currentPage = if (isRefresh) 0 else oldList.size
                wallData.items.postValue(if (isRefresh) newItemList else (oldList + newItemList))
                // After a refresh of page 1 this becomes 2, the page the next load more asks for.
                wallData.firstPage = page + 1
                wallData.cursor = data.cparam
                wallData.selectedIds = idSet

                wallData.loadState.postValue(
                    if (data.isEnd)
                        LoadState2.EndState(isRefresh, data.total)
                    else
                        LoadState2.IdleState(isRefresh, data.total)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // If cancelled, only the job still stored in loadJob resets the state to idle. A
                // job cancelled by a newer load sees a different loadJob and leaves the state to
                // that newer job.
                val active = isActive
                if (active) {
                    wallData.loadState.postValue(LoadState2.ErrorState(isRefresh))
                    showErrorToast(e)
                } else if (loadJob === coroutineContext[Job]) {
                    // 协程被取消，不显示错误提示
                    wallData.loadState.postValue(LoadState2.IdleState(false))
                }
            }
        }
    }

    /**
     * 刷新
     */
    fun refresh() {
        // Marks loading first so that loadMore and onScrolled skip while the refresh runs;
        // postValue applies it later on the main thread.
        wallData.loadState.postValue(LoadState2.LoadingState(true))
        load(true)
    }

    /**
     * 加载更多
     */
    fun loadMore() {
        val loadState = wallData.loadState.value
        // Skips if a load is running or the end has been reached.
        if (loadState is LoadState2.LoadingState || loadState is LoadState2.EndState) {
            return
        }
        wallData.loadState.postValue(LoadState2.LoadingState(false))
        load(false)
    }

    /**
     * 处理滚动事件
     */
    fun onScrolled(dy: Int, lastVisibleItemPosition: Int?) {
        // A null position becomes -1, which the check below rejects, as does an upward or zero
        // scroll.
        val lastVisible = lastVisibleItemPosition ?: -1
        if (dy > 0 && lastVisible >= 0) {
            val loadState = wallData.loadState.value
            if (loadState !is LoadState2.LoadingState && loadState !is LoadState2.EndState) {
                // Loads more once the last visible position reaches the start of the newest page.
                if (lastVisible >= wallData.currentPage) {
                    loadMore()
                }
            }
        }
    }

    /**
     * Shows the toast from a new coroutine; any exception Toaster throws is printed and dropped.
     */
    private fun showErrorToast(obj: Any?) {
        viewModelScope.launch {
            try {
                Toaster.showError(obj)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
