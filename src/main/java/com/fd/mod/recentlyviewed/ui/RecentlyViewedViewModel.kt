/*
 * Keeps screen state for a recently viewed list and runs its page loads and record deletions or
 * edits through a repository. getUserTraceList and editUserTrace each launch a coroutine in
 * viewModelScope, cancelling the previous one of its kind. Each reports through a channel exposed
 * as a flow: Success or Error where they apply, then Idle. Pop-up flags live in LiveData, while
 * paging fields are plain public vars.
 */
package com.fd.mod.recentlyviewed.ui

import androidx.lifecycle.LiveData
import com.fd.mod.recentlyviewed.data.RecentlyViewedRepository
import com.fd.mod.recentlyviewed.model.RecentlyViewedPageDTO
import com.brimeto.android.model.AdapterItem
import com.brimeto.android.ui.item.ItemCommonSingleColumnInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class RecentlyViewedViewModel : ViewModel() {
    var primaryPopInfo = false
        private set
    val primaryPopState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    private val dialogPop = MutableLiveData<Boolean>()
    val floatPops: LiveData<Boolean> get() = dialogPop

    /**
     * Flips the flag and copies it into primaryPopState, which stays null until the first call.
     */
    fun togglePrimaryPop() {
        primaryPopInfo = !primaryPopInfo
        primaryPopState.value = primaryPopInfo
    }

    fun updateDialogPop(newValue: Boolean) {
        // Skips the write when the value is unchanged, so observers get no repeat; as the LiveData
        // starts null, the first call always writes, even with false.
        if (floatPops.value != newValue) {
            dialogPop.value = newValue
        }
    }

    var pageNum = 1
    val traceList = arrayListOf<ItemCommonSingleColumnInfo>()
    val adapterItems = arrayListOf<AdapterItem>()
    var hasRequested = false
    var endReached = false
    var currentPage = 1
    var listOffset = 0
    var lastClickIndex = -1
    var editMode = false
    /** The list's footer shows once the list is scrolled down. */
    var footerVisible = false
    /** 1 while more pages may come, 0 once a page came back empty. */
    var loadMoreState = 1
    private val repository = RecentlyViewedRepository()

    private var getTraceJob: Job? = null
    /**
     * Channel() has no buffer, so each send suspends until a collector of listFlow takes it;
     * receiveAsFlow hands each element to one collector only.
     */
    private val listChannel = Channel<RecentlyViewedListResult>()
    val listFlow = listChannel.receiveAsFlow()


    /**
     * 获取浏览记录列表
     */
    fun getUserTraceList(isRefresh: Boolean) {
        hasRequested = true
        getTraceJob?.cancel()
        // A refresh restarts at page 1; otherwise pageNum is sent as it stands, and nothing here
        // advances it.
        if (isRefresh) {
            pageNum = 1
            endReached = false
            listOffset = 0
        }
        getTraceJob = viewModelScope.launch {
            try {
                val response = repository.getUserTraceList(pageNum)
                if (response.isStatusSuccess) {
                    // A successful response with null data or null userTraceVOS sends no Success,
                    // only the Idle below.
                    response.data?.userTraceVOS?.let {
                        listChannel.send(
                            RecentlyViewedListResult.Success(
                                isRefresh,
                                it
                            )
                        )
                    }
                } else {
                    listChannel.send(RecentlyViewedListResult.Error(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                listChannel.send(RecentlyViewedListResult.Error(e))
            } finally {
                // Idle follows every completed outcome, so a collector can end its loading state
                // there.
                listChannel.send(RecentlyViewedListResult.Idle)
            }
        }
    }

    private var editJob: Job? = null
    private val idsChannel = Channel<RecentlyViewedIdsResult>()
    val idsFlow = idsChannel.receiveAsFlow()

    fun editUserTrace(ids: List<Long>) {
        editJob?.cancel()
        editJob = viewModelScope.launch {
            try {
                val response = repository.editUserTrace(ids = ids)
                if (response.isStatusSuccess) {
                    // Success is sent only when data is true; false or null goes straight to Idle.
                    response.data?.apply {
                        if (this) {
                            idsChannel.send(RecentlyViewedIdsResult.Success(ids))
                        }
                    }
                } else {
                    idsChannel.send(RecentlyViewedIdsResult.Error(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                idsChannel.send(RecentlyViewedIdsResult.Error(e))
            } finally {
                idsChannel.send(RecentlyViewedIdsResult.Idle)
            }
        }
    }
}
