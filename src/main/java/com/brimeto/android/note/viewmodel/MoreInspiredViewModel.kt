/*
 * Loads pages of items for one feed on the IO dispatcher and publishes them through LiveData.
 * load() sends fetchInspiredPage the current wallParam; on success it advances wallParam.page and
 * keeps the returned cparam for the next request. reset() swaps in a fresh WallParam and clears
 * both LiveData values.
 */
package com.brimeto.android.note.viewmodel

import com.fd.lib.wall.model.WallParam
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.note.model.InspiredDetailReleaseItems
import com.brimeto.android.note.net.NoteNetApi
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import unnamed.Resource
import unnamed.SealedState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class MoreInspiredViewModel : ViewModel() {
    /** 是否完成填充 */
    var endOfList = false

    /**
     * Set true when load starts and false on both exit paths; load itself never checks it.
     */
    var loading = false

    //feed id
    var feedId: String= ""
    var customerTrace: String? = ""

    //其他情况下的附加参数
    val extraParams = mutableMapOf<String, String>()

    var wallParam = WallParam()
    var page: Int = 1

    // 底部状态
    val listState = MutableLiveData<SealedState>()

    // 是否正在加载
    val loadingState = MutableLiveData<Boolean>()

    //详情数据
    val itemsLiveData = MutableLiveData<InspiredDetailReleaseItems?>()


    fun load() {
        loading=true
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                fetchInspiredPage(wallParam)
            }

            // On failure, wallParam keeps its page and cparam, so calling load again requests the
            // same page.
            if (!result.isSuccess()) {
                loadingState.value = false
                Toaster.show(result.message)
                loading = false
                return@launch
            }
            // For example, if wallParam.page is 1, page becomes 1 and the next request asks for
            // page 2.
            page = wallParam.page
            if (wallParam.page == 1) {
                // Only the first page waits 1.5 seconds before loadingState turns true.
                delay(1500)
                loadingState.value=true
            }
            itemsLiveData.value = result.data
            endOfList = result.data?.isEnd ?: false
            wallParam.page = page + 1
            wallParam.cparam = result.data?.cparam

            // The end of the list posts Success, and any remaining pages post Failure.
            if (endOfList) {
                listState.value = SealedState.Success()
            } else {
                listState.value = SealedState.Failure()
            }

            loading=false
        }
    }



    fun fetchInspiredPage(wallParam: WallParam): Resource<InspiredDetailReleaseItems> {
        val params = mutableMapOf<String, String>()
        params.putAll(extraParams)
        params["code"] = "feed_find_more_items"
        // extraParams are copied first, so these fixed keys override any entries with the same
        // names.
        params["page"]= "${wallParam.page}"
        params["feed_id"]= feedId
        params["cparam"]=wallParam.cparam?:""
        params["customer_trace"] = customerTrace ?: ""
        return ServiceProvider.getService(NoteNetApi::class.java).fetchMoreInspiredProducts(params)
    }


    /**
     * page and endOfList are left unchanged until the next successful load.
     */
    fun reset() {
        wallParam = WallParam()
        itemsLiveData.value = null
        loadingState.value = null
    }
}
