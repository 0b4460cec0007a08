/*
 * Backs a cart add-on page by keeping a list of price bands and a list of display rows, refreshing
 * them from background fetches and telling the UI what changed through pageResult. getPageData
 * fetches the first page on the IO dispatcher. By the returned typeCode it then replaces the price
 * bands, the rows or both, or clears both, and posts a NotifyData carrying the caller's
 * requestTag. convertData turns a CartAddData page into product rows, drops duplicates and numbers
 * each row's ctm string. The loading flag is raised before each request and lowered once
 * getPageData has applied its result.
 */
package com.fd.mod.trade.viewmodels

import com.alibaba.fastjson.JSON
import com.fd.mod.trade.model.cart.CartAddData
import com.fd.mod.trade.model.cart.Price
import com.brimeto.android.model.CommonItem
import com.brimeto.android.model.ItemInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AnalyticsService2
import unnamed.BridgeRegistry
import unnamed.Logger4
import androidx.lifecycle.MutableLiveData
import unnamed.NetWorkData
import com.brimeto.android.viewmodel.cart.NotifyData
import unnamed.Resource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.math.abs
import kotlin.math.min

class AddOneViewModel : ViewModel() {
    val pageResult = MutableLiveData<NotifyData>()
    val pageIndexLive = MutableLiveData<Int>()
    val refreshLive = MutableLiveData<Int>()
    val tagLive = MutableLiveData<Int>()
    var priceList = arrayListOf<Price>()
    var itemList = arrayListOf<CommonItem>()
    /**
     * Next page number to request: set to 1 for the first page and advanced only while the
     * returned data is not marked as the end.
     */
    var pageNo = 1
    var itemIds = ""
    var sortOrder = "0"
    var warehouseId: String? = ""
    var totalCount: Int = Int.MAX_VALUE
    var gap = 0.0
    /**
     * One shared row appended after the product rows whenever the loaded data is not marked as the
     * end.
     */
    val loadMoreItem = CommonItem(1, true)
    val emptyItem = CommonItem(7, null)
    val errorItem = CommonItem(8, null)
    var freeShipPid = 0
    val keywords = arrayListOf<String>()
    /**
     * Pending ctm strings for analytics; each reportTraceBatch call sends and empties them.
     */
    val traceList = arrayListOf<String>()
    var loading = false
    var hasMore = false
    /**
     * Paging value from the last page passed to applyPageMeta, kept for later searchGoods calls.
     */
    var mbook: String? = null

    fun reportTraceBatch(url: String?, customerTrace: String?, ctime: Long?) {
        if (traceList.size == 0) return
        // Copied before clearing so the batch handed to analytics keeps its entries while
        // traceList is emptied; a null ctime falls back to the current time.
        val result = ArrayList(traceList)
        traceList.clear()
        BridgeRegistry.get(AnalyticsService2::class.java).trackCtms(result, url, customerTrace, ctime ?: System.currentTimeMillis())
    }


    fun getPageData(requestTag: Int) {
        Logger4.d("cart", "start request init data")
        loading = true
        viewModelScope.launch {
            // Reset inside the coroutine so the first-page fetch always starts from page 1,
            // whatever paging happened before.
            pageNo = 1
            val result = fetchAllData(freeShipPid, gap, itemIds, warehouseId)
            Logger4.d("cart", "getted init type:${result.typeCode} data:${JSON.toJSONString(result)}")
            // 1：仅更新价格条；2：仅更新下方列表；3：先更新价格条，再更新下方列表；4：清空列表和价格条
            when (result.typeCode) {
                1 -> {

                    priceList.clear()
                    priceList.addAll(result.priceInfo!!.list)

                    // Codes 1 and 3, which change the price bar, also pass the result's
                    // positionIndex; codes 2 and 4 do not.
                    pageResult.postValue(NotifyData(result.typeCode, requestTag, msg = "", result.positionIndex))
                    loading = false
                }
                2 -> {

                    totalCount = itemList.size
                    if (!result.cartData!!.isEnd) {
                        // With more data left pageNo goes from 1 to 2, so the next page request
                        // follows the page just shown.
                        pageNo++
                    }
                    // Passing true restarts ctm numbering at 1 and skips the duplicate check
                    // against rows that are about to be replaced.
                    val data = convertData(result.cartData!!, true)
                    itemList.clear()
                    itemList.addAll(data)
                    if (!result.cartData.isEnd) {
                        itemList.add(loadMoreItem)
                    }
                    pageResult.postValue(NotifyData(result.typeCode, requestTag))
                    loading = false
                }
                3 -> {
                    priceList.clear()
                    priceList.addAll(result.priceInfo!!.list)
                    // 总的条目，
                    totalCount = itemList.size
                    if (!result.cartData!!.isEnd) {
                        pageNo++
                    }
                    val data = convertData(result.cartData!!, true)
                    itemList.clear()
                    itemList.addAll(data)
                    if (!result.cartData.isEnd) {
                        itemList.add(loadMoreItem)
                    }
                    pageResult.postValue(NotifyData(result.typeCode, requestTag, msg = "", result.positionIndex))
                    loading = false
                }
                4 -> {

                    itemList.clear()
                    priceList.clear()
                    pageResult.postValue(NotifyData(result.typeCode, requestTag))
                    loading = false

                }
                else -> {
                    // Unknown codes leave both lists untouched and post nothing; only the loading
                    // flag is cleared.
                    loading = false
                }
            }
        }

    }

    /**
     * minPrice 最小价格，
     * maxPrice 最大价格
     * */
    fun requestGoodsData(minPrice: Int, maxPrice: Int, requestTag: Int) {
        Logger4.log("requestGoodsData request tag:$requestTag ")

        loading = true
        viewModelScope.launch {
            requestGoodsDataCore(requestTag, minPrice, maxPrice)
        }
    }

    // 返回最低价或最高价离 gap 最近的档位
    internal fun findClosestPrice(list: List<Price>, gap: Int): Price? {
        // A band's distance is the smaller of its min and max price distances from gap, and only a
        // strictly smaller distance replaces the kept index, so ties keep the earliest band.
        // Example: gap 50 with bands 0–30, 40–60 and 70–100 gives distances 20, 10 and 20, so the
        // 40–60 band is returned.
        val closestIndex = list.foldIndexed(-1) { index, acc, number ->
            val diff1 = abs(number.minPriceNoCur - gap)
            val diff2 = abs(number.maxPriceNoCur - gap)
            val currentDiff = min(diff1, diff2)
            val accDiff = if (acc == -1) Int.MAX_VALUE else min(abs(list[acc].minPriceNoCur - gap), abs(list[acc].maxPriceNoCur - gap))
            if (currentDiff < accDiff) index else acc
        }
        // An empty list leaves the fold at -1, so null is returned.
        return if (closestIndex >= 0 && closestIndex < list.size) list[closestIndex] else null
    }

    suspend fun fetchAllData(
            freeShipPid: Int,
            gap: Double,
            itemIds: String,
            warehouseId: String?
    ): NetWorkData {
        return withContext(Dispatchers.IO) {
            // A null warehouseId is sent as an empty string, and gap moves to the last argument.
            fetchAllDataCore(freeShipPid, itemIds, warehouseId ?: "", gap)
        }
    }

    internal suspend fun searchGoods(
            minPrice: Int,
            maxPrice: Int,
            mbook: String?,
            page: Int,
            itemIds: String,
            warehouseId: String
    ): Resource<CartAddData> {
        return withContext(Dispatchers.IO) {
            searchGoodsCore(minPrice, maxPrice, mbook, page, itemIds, warehouseId)
        }
    }

    internal fun applyPageMeta(data: CartAddData) {
        // mbook and hasMore both come from the page just received, so calling this again
        // overwrites the earlier page's values.
        mbook = data.mbook
        hasMore = !data.isEnd
    }

    internal suspend fun convertData(res: CartAddData, isPageOne: Boolean): List<CommonItem> {
        return withContext(Dispatchers.Default) {
            // Numbering continues after the product rows (type 0) already in itemList. Example:
            // with 20 product rows shown and 3 new docs, the new rows get the suffixes .21, .22
            // and .23.
            var ctmIndex = itemList.count { it.type == 0 }
            Logger4.d("cart", "ctmIndex first = $ctmIndex, docs.size= ${res.docs?.size}")
            if (isPageOne) {
                ctmIndex = 0
            }
            // Null docs are dropped and repeated ids keep their first entry. On later pages, docs
            // whose id already appears among the product rows are also removed.
            val tempData = res.docs?.filterNotNull()?.distinctBy { it.id }
                    ?.filter {
                        if (isPageOne) true else {
                            itemList.all { currentItem ->
                                if (currentItem.type == 0) {
                                    (currentItem.`object` as ItemInfo).id != it.id
                                } else {
                                    true
                                }
                            }
                        }
                    }?.mapIndexed { _, itemInfo ->
                        ctmIndex += 1
                        // The suffix is appended to the ItemInfo object itself, so its ctm changes
                        // in place.
                        itemInfo.ctm += ".$ctmIndex"
                        CommonItem(0, itemInfo)
                    } ?: listOf()
            Logger4.d("cart", "tempData.size= ${tempData.size}")
            tempData
        }
    }
}
