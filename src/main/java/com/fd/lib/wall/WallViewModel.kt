/*
 * Loads paged wall items from a WallDataSource and keeps them in the shared WallViewState. load
 * cancels any running job and resets paging on refresh through requestPage. It then fetches on the
 * IO dispatcher and, back on Main, hands the page to applyLoadedData, which wraps and binds the
 * items, appends them to state.items and advances the paging cursor. Each finished load publishes
 * its refresh flag and a DataState in resultState, and failures also set errorMessage.
 */
package com.fd.lib.wall

import com.fd.lib.common.CommonResources
import com.brimeto.android.model.InternalAddress
import com.brimeto.android.model.ItemDocsData
import com.brimeto.android.model.ItemInfo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.getViewType
import unnamed.GoodsInfoBundle
import unnamed.ItemInfoWrapper
import unnamed.Logger4
import androidx.lifecycle.MutableLiveData
import unnamed.Resource
import unnamed.SealedState
import androidx.lifecycle.ViewModel
import unnamed.ViewUtils2
import unnamed.WallDataBinder
import unnamed.WallDataSource
import unnamed.WallViewState
import unnamed.DataState
import androidx.lifecycle.viewModelScope

class WallViewModel(wallData: WallViewState,
                    val repository: WallDataSource): ViewModel() {
    /**
     * Holds the running load so that the next call to load can cancel it before launching another.
     */
    var loadJob: Job? = null

    val state = wallData
    private val dataBinder: WallDataBinder = WallDataBinder(wallData.tagSet)

    val errorMessage = MutableLiveData<String>()
    var address :InternalAddress?=null

    // Only a refreshed first page with few items (and not the last page) enables the refresh state
    private fun updateLoadMoreState(isRefrsh:Boolean,resData: ItemDocsData){
        if(!isRefrsh){
            state.refreshState.value = null
            return
        }
        if(resData.isEnd){
            state.refreshState.value = null
            return
        }
        // With refresh true and isEnd false, a page of 5 docs sets the refresh state to true,
        // while a page of 10 clears it.
        if(resData.docs.size>9){
            state.refreshState.value = null
            return
        }
        state.refreshState.value = true

    }


    private fun buildPageData(isRefrsh: Boolean, resData: ItemDocsData): GoodsInfoBundle {
        val list = ArrayList<ItemInfoWrapper>()
        resData.docs.forEachIndexed { index, it ->

            // A split feed item gets a local post tip in front of it when both address names are known
            if (it.type == "feed" && it.split_feed&&address?.homepageLocalDisplayAddressName?.isNotEmpty() == true&&address?.homeDefaultDisplayAddressName?.isNotEmpty() == true) {
                // The tip goes in before its feed item, so the list can be longer than docs: 3
                // docs with 2 qualifying split feeds give 5 entries.
                ItemInfo().apply {
                    type = "home_local_post_tip"
                    id = System.currentTimeMillis().toString()
                    list.add(
                        ItemInfoWrapper(
                            1009,
                            this,
                            ArrayList(),
                            internalAddress = address,

                        )
                    )
                }
            }
            list.add(wrapItem(it))

        }
        return GoodsInfoBundle(
            list,
            resData.displayStyle ,
            resData.cparam ,
            resData.isEnd
        )
    }

    private fun wrapItem(item: ItemInfo): ItemInfoWrapper {
        val f = getViewType(item)
        return ItemInfoWrapper(f, item
                , ArrayList())
    }

    fun clearAdapter() {
        dataBinder.clear()
    }

    /**
     * Returning dataState to Idle takes the view out of its loading state after the failure.
     */
    private fun showError(res: Resource<out ItemDocsData>) {
        errorMessage.value = res.message
        state.dataState.value = SealedState.Idle()
    }

    private fun applyLoadedData(isRefrsh: Boolean, resData: ItemDocsData) {

        repository.onDataLoaded(resData)

        val data = buildPageData(isRefrsh, resData)
        dataBinder.bind(state.wallParam, data)
        // refreshing copies isEnd, with null treated as false, and decides below whether dataState
        // becomes Success or Failure.
        state.refreshing = data.isEnd ?: false
        if (isRefrsh) {
            state.items.clear()
        }
        // Records the size before appending, which is the index of the first new item: 20 existing
        // items plus 10 new gives 20, and after a refresh it is 0.
        state.selectedIndex = state.items.size
        data.list?.takeIf { it.isNotEmpty() }?.let {
            state.items.addAll(it)
        }

        // After a refresh requests page 1, this makes it 2, and the returned cparam is carried
        // into the next request.
        state.wallParam.page += 1
        state.wallParam.cparam = resData.cparam
        state.loadingState.value = isRefrsh
        state.dataState.value = if (state.refreshing) SealedState.Success() else SealedState.Failure()
        updateLoadMoreState(isRefrsh,resData)
    }

    fun load(isRefrsh: Boolean, extParam: Map<String, Any>?) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            withContext(Dispatchers.Main) {
                // Starts as a generic error, so a cancelled load keeps this value, but finally
                // will not publish it.
                var dataState: DataState =
                    DataState.ErrorState(ViewUtils2.getString(CommonResources.string.data_error), null)
                try {
                    requestPage(isRefrsh, extParam)
                    val res = withContext(Dispatchers.IO) {
                        repository.requestItems(state.wallParam)
                    }
                    if (res.isSuccess) {
                        applyLoadedData(isRefrsh, res.data!!)
                        val d = res.data
                        dataState = d?.docs?.takeIf { it.isNotEmpty() }?.let {
                            DataState.SuccessState(it.size)
                        } ?: DataState.EmptyState()
                        if (isRefrsh) {
                            // Only a refresh updates pageIndex, using the response total, or 0
                            // when total is null.
                            state.pageIndex.value = d?.total?:0
                        }
                    } else {
                        dataState = DataState.ErrorState(res.message, null)
                        showError(res)
                    }
                } catch (e: Exception) {
                    Logger4.e("wall_tn", "wallLoad", e)
                    // A cancellation, such as a newer load cancelling this one, is only logged and
                    // leaves errorMessage and dataState untouched.
                    if (e !is CancellationException){
                        errorMessage.value = ViewUtils2.getString(CommonResources.string.data_error)
                        dataState = DataState.ErrorState(ViewUtils2.getString(CommonResources.string.data_error), e)
                        state.dataState.value = SealedState.Idle()
                    }

                } finally {
                    // A cancelled job is no longer active, so its result cannot overwrite the one
                    // from the load that replaced it.
                    if (isActive) {
                        state.resultState.value = Pair(isRefrsh, dataState)
                        state.firstPage = false
                    }
                }
            }
        }
    }

    private fun requestPage(isRefrsh: Boolean, extParam: Map<String, Any>?) {


        // The reset must happen before requestItems reads state.wallParam, or a refresh would
        // continue from the old page and cparam.
        if (isRefrsh) {
            state.wallParam.page = 1
            state.wallParam.cparam = null
            dataBinder.onRefresh()
        }
        state.dataState.value = SealedState.Loading()

        repository.onRequestStart(state.wallParam, extParam)

    }
    /**
     * Positions outside the list are ignored, and any removal sets loadingState to false.
     */
    fun removeItem(position: Int) {
        if (position > -1 && position < state.items.size) {
            state.items.removeAt(position)
            state.loadingState.value = false
        }
    }
}
