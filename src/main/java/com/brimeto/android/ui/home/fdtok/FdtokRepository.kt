/*
 * Pages through one tab's video list. loadMore requests the next page and posts the response into
 * a private LiveData. A mediator appends each successful page's docs to the docs it already holds
 * and takes every other field from the newest response. The page counter and the loading flag
 * persist between calls. The cursor for the next request is read back from the merged data, so
 * each request depends on the previous response having been merged.
 */
package com.brimeto.android.ui.home.fdtok

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.drabebex.android.base.netclient.repository.Resource
import com.brimeto.android.di.service.client.requestAndPost
import com.brimeto.android.model.BaseItemDocsData
import com.brimeto.android.ui.home.fdtok.api.FdtokApi

class FdtokRepository(val config: ItemFdtokTabConfig,
                      private val netApi: FdtokApi) {
    /**
     * 当前最新page
     */
    private var page = 0

    /**
     * 注意：
     * [BaseItemDocsData]中的[BaseItemDocsData.cparam]每次必须更新.
     */
    private val resultLiveData =
        MutableLiveData<Resource<BaseItemDocsData<FdtokVideoItem>>>()

    /**
     * 外部消费数据重构[resultLiveData].
     * 1. 累加的docs;
     * 缺丢弃原有的displayStyle，isEnd等属性，只返回最新加载的.
     */
    val fdtokUiData: LiveData<BaseItemDocsData<FdtokVideoItem>> = MediatorLiveData<BaseItemDocsData<FdtokVideoItem>>().also { uiData ->
        uiData.addSource(resultLiveData) { h ->
            if (h?.isSuccess() == true) {
                val result = h.data
                val oldList = uiData.value?.docs?.toMutableList()
                // With no docs held yet, the response is used unchanged. Otherwise, holding 10
                // docs plus a 10-doc page gives 20 docs.
                uiData.value = if (oldList.isNullOrEmpty()) {
                    result
                } else {
                    oldList.addAll(result?.docs ?: listOf())
                    BaseItemDocsData(docs = oldList,
                        displayStyle = result?.displayStyle ?: "",
                        isEnd = result?.isEnd ?: false,
                        found = result?.found ?: false,
                        total = result?.total ?: 0,
                        cparam = result?.cparam ?: ""
                    )
                }
            }
        }
    }

    /**
     * 分页加载
     */
    private var loading = false
    suspend fun loadMore() {
        // Drops any call made while a request is still in flight.
        if (loading) return
        loading = true
        // Asks for page + 1 and advances page only on success, so a failed call retries the same
        // page; the cursor is empty when nothing has been merged yet.
        netApi.fdtokList(config.tabId, page + 1, fdtokUiData.value?.cparam ?: "").requestAndPost(resultLiveData)
            .apply {
                if (isSuccess()) {
                    page++
                }
                loading = false
            }
    }
}
