/*
 * This view model runs a paged search keyed on a URL-like keyword and keeps a search history per
 * device. The repository's fetchPage reads keywordData and builds a JSON request with the page and
 * cursor. It adds extra query parameters parsed from url, calls the search API on the IO
 * dispatcher and turns the response into a PageResult. cparamData is shared with the repository
 * and receives the returned cursor. On a refresh, a single-item result goes to resultData and a
 * non-empty item link is saved to history, which loadSearchHistory and clearSearchHistory read and
 * wipe.
 */
package com.fd.mod.search

import android.content.Context
import android.net.Uri
import com.fd.lib.paging.PageResult
import com.fd.lib.paging.PagingRepository
import com.fd.lib.wall.model.WallParam
import com.fd.mod.search.net.SearchNetApiYep
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.search.SearchBox
import com.brimeto.android.model.search.SearchHistory
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppContext
import unnamed.DeviceIdProvider
import unnamed.GoodsInfoBundle
import unnamed.ItemInfoWrapper
import unnamed.LiveValue
import unnamed.PagingState2
import unnamed.ViewModelBase
import unnamed.ViewModelScopeUtils
import unnamed.WallDuplicateFilter

class SearchViewModelYep : ViewModelBase() {
    val searchHistory = LiveValue<List<SearchHistory>>()
    var keywordData = LiveValue<String?>()
    var resultData = LiveValue<ItemInfoWrapper>()
    val cparamData: PagingState2<ItemInfoWrapper> = PagingState2()
    val resultRepository: PagingRepository<ItemInfoWrapper> =
        object : PagingRepository<ItemInfoWrapper>(
            ViewModelScopeUtils.getScope(this@SearchViewModelYep),
            cparamData
        ) {
            override suspend fun fetchPage(refresh: Boolean): PageResult<ItemInfoWrapper> {
                // keywordData must be set before a load, because its value is copied here on every
                // page; a null value reaches Gson as a JSON null.
                currentKeyword = keywordData.value
                val params = JsonObject()
                params.addProperty("code", "ext_item_search")
                params.addProperty("ext_item_url", currentKeyword)
                params.addProperty("page", pagingData.page)
                params.addProperty("cparam", pagingData.cursor)

                //扩展自定义参数，只用到url
                val queryParams = queryParams()
                // These are added after the fixed keys, so a query parameter named code, page or
                // cparam overwrites that fixed value in the JsonObject.
                for (it in queryParams) {
                    params.addProperty(it.key, it.value)
                }

                val result = withContext(Dispatchers.IO) {
                    ServiceProvider.createService(SearchNetApiYep::class.java)
                        .searchUrl(params)
                }
                // total 0 and isEnd false report the error without marking paging as finished.
                if (!result.isStatusSuccess) {
                    return PageResult(
                        isError = true,
                        err = result.message,
                        refresh = refresh,
                        total = 0,
                        isEnd = false,
                    )
                }
                val searchResult = result.data
                // A successful status with no data is still an error, but one with no message.
                if (searchResult == null) {
                    return PageResult(
                        isError = true,
                        refresh = refresh,
                        total = 0,
                        isEnd = false,
                    )
                }
                // The cursor is stored before the list is built, so the next page request sends it
                // as cparam.
                cparamData.cursor = searchResult.cparam
                val list = searchResult.docs.map {
                    ItemInfoWrapper(0, it, null)
                }.toMutableList()
                WallDuplicateFilter(cparamData.loadedIds).onWallData(WallParam(), GoodsInfoBundle(list))
                // Only a refresh that returns exactly one item publishes it; later pages never do.
                if (refresh && list.size == 1) {
                    resultData.value = list.first()
                }
                if (refresh && !searchResult.itemLink.isNullOrEmpty()) {
                    // The entry is saved under the device UUID and includes the returned item link
                    // and the current url.
                    SearchBox.addOrReplaceHistory(
                        AppContext.context,
                        DeviceIdProvider.createSource().getUuid(),
                        searchResult.itemLink,
                        "",
                        url
                    )
                }
                return PageResult(
                    isError = false,
                    refresh = refresh,
                    total = searchResult.total,
                    isEnd = searchResult.isEnd,
                    list = list,
                )
            }
        }

    /**
     * This is read both for extra request parameters and when history is saved, so it must be set
     * before a fetch.
     */
    var url: String? = null
    var currentKeyword: String? = null

    /**
     * For a url whose query is keyword=a&sort=new, this returns only sort=new. A null or empty
     * url, or a parse failure, gives an empty map.
     */
    private fun queryParams(): MutableMap<String, String> {
        val map: MutableMap<String, String> = mutableMapOf()
        val sourceUrl = url
        if(sourceUrl.isNullOrEmpty())
            return map
        val uri = try { Uri.parse(sourceUrl) }catch (e: Exception){ null}
        uri?.queryParameterNames?.forEach {
            if(it != "keyword"){
                // getQueryParameter returns the first value when a name repeats.
                val value = uri.getQueryParameter(it)
                if(!value.isNullOrEmpty() && value.isNotEmpty()){
                    map[it] = value
                }
            }
        }
        return map
    }

    fun loadSearchHistory(context: Context) {
        // postValue is used because this runs off the main thread; on an exception, searchHistory
        // keeps its old value.
        ViewModelScopeUtils.getScope(this).launch(Dispatchers.IO) {
            try {
                searchHistory.postValue(SearchBox.allHistory(
                    context,
                    DeviceIdProvider.createSource().getUuid(),
                    ""
                ))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun clearSearchHistory(context: Context) {
        ViewModelScopeUtils.getScope(this).launch(Dispatchers.IO) {
            try {
                SearchBox.clearHistory(
                    context,
                    DeviceIdProvider.createSource().getUuid(),
                    ""
                )
                // The empty list is posted only if clearHistory returned without throwing.
                searchHistory.postValue(emptyList())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
