/*
 * Loads goods for an add-on list opened from the cart, picks a price band and keeps the shown rows
 * in `data`: item rows, a loading footer, a retry row or a waiting row. `getPageData` runs
 * `fetchAllData` on the IO dispatcher to get price tags and the first goods page, turns the result
 * type (1 to 4) into list changes and posts it on `initNotifer`. `requestGoodsData` then loads a
 * chosen price range, either as a refresh (tag 2) or as the next page (tag 3), driven by the
 * shared `page` and `mbook` cursor. `convertData` drops duplicates and numbers each item's ctm,
 * and `mDataLoading` is true while a request runs. `exposureCtmData` drains `ctmList` into one
 * exposure report.
 */
package com.brimeto.android.viewmodel.cart

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import unnamed.Resource
import com.brimeto.android.Config
import unnamed.Logger4 as Logger
import com.brimeto.android.di.ServiceFactory
import com.brimeto.android.model.CommonItem
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.model.cart.CartAddData
import com.brimeto.android.model.cart.Price
import com.brimeto.android.trace.ExposureTracker
import com.brimeto.android.util.DataException
import com.brimeto.android.view.Toaster
import com.brimeto.android.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

class AddOneViewModel : BaseViewModel() {

    // 货币
    var cur: String = Config.getCurrency()
    // 当前页
    var page: Int = 1
    // 用于匹配价格区间的差额
    var priceGap = 0.toDouble()
    //是否能继续加载分页数据
    var canLoadMore = false
    // 是否正在请求数据
    var mDataLoading = false
    /**
     * Sent to `getPriceTags` as the id whose price tags are fetched.
     */
    var freeShipPid: Int = 0
    /**
     * Set to `data.size` just before new rows go in, so it is the index where the newest batch
     * starts; it is `Int.MAX_VALUE` until the first load.
     */
    var lastPageStartPosition = Int.MAX_VALUE
    /**
     * Paging cursor taken from the last goods response and sent back with the next page request; a
     * refresh resets it to null.
     */
    var mbook: String? = null
    /**
     * Passed unchanged to every `fetchShoppingCart` call.
     */
    var itemIds: String = ""
    var totalPrice: String = "0"

    var priceData =  ArrayList<Price>()
    /**
     * Rows of type 0 hold an `ItemInfo`, and `convertData` casts them to match ids; types 1, 7 and
     * 8 are the footer, retry and waiting rows below.
     */
    var data = ArrayList<CommonItem>()

    val initNotifer = MutableLiveData<NotifyData>()
    val adapterNotifier = MutableLiveData<Int>()
    val refreshNotifier = MutableLiveData<Int>()
    val firstPageDone = MutableLiveData<Int>()

    // 底部Loading Item
    val footerItem = CommonItem(1, true)

    // 失败时刷新Item
    val retryItem = CommonItem(7, null)

    // 等待态继续凑单
    val waitingItem = CommonItem(8, null)

    //防重复曝光队列，每次刷新时清空
    val exposuredCtmList = ArrayList<String>()
    //待上报曝光的ctm队列
    val ctmList = ArrayList<String>()


    /**
     * 获取初始化数据
     * @param requestTag 请求标记
     */
    fun getPageData(requestTag:Int){

        Logger.log("cart", "start request init data")
        // Set before launching so the flag is already true while the coroutine waits on the
        // network.
        mDataLoading = true
        viewModelScope.launch {
            //重置页码
            page = 1
            val res = fetchAllData(freeShipPid, priceGap, itemIds)
            Logger.log("cart", "getted init type:${res.type} data:${JSON.toJSONString(res)}")
            // Type 1 means tags but no goods, 2 means goods without tags, 3 means both and 4 means
            // failure. The `!!` on priceData holds because `fetchAllData` returns types 1 and 3
            // only with a non-empty tag list.
            val initData = when(res.type){
                1 -> {
                    priceData.clear()
                    priceData.addAll(res.priceData!!.list)
                    cur = res.priceData.list[0].cur
                    NotifyData(res.type, requestTag, "",res.index)
                }
                2 -> {
                    // Taken before `data.clear()`, so it holds the size of the old list.
                    lastPageStartPosition = data.size
                    // The page counter advances only when more pages remain, so a last page is
                    // never requested twice.
                    if(!res.cartData!!.isEnd)
                        page ++

                    val temp = convertData(res.cartData, true)
                    data.clear()
                    data.addAll(temp)
                    if(!res.cartData.isEnd)
                        // The footer goes last so that a later page load can remove it and append
                        // after the items.
                        data.add(footerItem)

                    // Uses the first item's currency and falls back to the configured currency
                    // when docs is null or empty.
                    cur = res.cartData.docs?.get(0)?.cur ?: Config.getCurrency()
                    NotifyData(res.type, requestTag)
                }
                3 -> {
                    priceData.clear()
                    priceData.addAll(res.priceData!!.list)
                    lastPageStartPosition = data.size
                    if(!res.cartData!!.isEnd)
                        page ++
                    val temp = convertData(res.cartData, true)
                    data.clear()
                    data.addAll(temp)
                    if(!res.cartData.isEnd)
                        data.add(footerItem)

                    cur = res.priceData.list[0].cur
                    NotifyData(res.type, requestTag, "",res.index)
                }
                4 -> {
                    //网络请求失败，清空旧数据
                    data.clear()
                    priceData.clear()
                    NotifyData(res.type, requestTag)
                }
                else -> {
                    // Any other type posts nothing and only clears the loading flag.
                    mDataLoading = false
                    return@launch
                }
            }

            //刷新界面
            initNotifer.value = initData
            mDataLoading = false
        }

    }

    /**
     * Runs on the IO dispatcher but reads the shared `data` list. When it is not page one,
     * numbering continues after the existing item rows. For example, with 20 item rows already
     * shown and 10 new docs, the ctm suffixes run from .21 to .30. For page one the count
     * restarts, giving .1, .2 and so on.
     */
    private suspend fun convertData(res: CartAddData, isPageOne: Boolean): List<CommonItem> {
        return withContext(Dispatchers.IO) {
            //需要重新计算index，因为分页有可能有重复的内容
            val size = data.filter { it.type == 0 }.size

            Logger.log("cart", "ctmIndex first = $size, docs.size= ${res.docs?.size}")

            var ctmIndex = if (isPageOne) 0 else size
            val tempData = ArrayList<CommonItem>()

            /** 去重逻辑：
             *     1、请求第一页时，直接展示当前页数据
             *     2、如果请求的为分页数据，则需要判断该item是否已经在前边添加进去
             */
            res.docs?.filterNotNull()?.distinctBy { it.id }?.filter {
                // Page one keeps every doc after `distinctBy`. Later pages also drop any doc whose
                // id is already in an item row of `data`.
                isPageOne || data.find { ct ->  ct.type == 0 && (ct.`object` as ItemInfo).id == it.id } == null
            }?.forEach {
                val ctm = it
                ctmIndex++
                val index = ctmIndex
                val i = CommonItem(0, ctm)
                // Changes the doc itself, appending the position to its ctm string.
                it.ctm = "${it.ctm}.$index"
                tempData.add(i)
            }


            Logger.log("cart", "tempData.size= ${tempData.size}")
            tempData
        }

    }

    /**
     * Picks the tag whose min or max bound is nearest to `gap`. For gap 30 with tags [0,20] and
     * [50,100], the distances are 10 and 20, so the first tag wins. Ties keep the earlier tag, and
     * an empty list leaves the index at -1, so it returns null.
     */
    private fun findOtherPriceTag(list: List<Price>, gap: Int): Price? {
        val index: Int = list.foldIndexed(Pair(-1, Int.MAX_VALUE))  { index: Int, acc: Pair<Int, Int>, price: Price ->
            val diff = minOf(abs(price.minPriceNoCur - gap), abs(price.maxPriceNoCur - gap))
            if (diff < acc.second) Pair(index, diff) else acc
        }.first
        return list.getOrNull(index)
    }

     /**
      * Returns a `NetWorkData` whose type drives `getPageData`, and always asks for goods page 1.
      */
     suspend fun fetchAllData(freeShipPid:Int, gap:Double, itemIds: String):NetWorkData {

        return withContext(Dispatchers.IO) {

            val priceTagRes =
                ServiceFactory.getModuleLazy().getPriceTags(freeShipPid)
            if (priceTagRes.code == 1001 && priceTagRes.data != null && (priceTagRes.data.list != null && priceTagRes.data.list.size != 0)) {
                priceTagRes.data?.list?.let { list ->
                    if (list.size > 1) {
                        // Tags are sorted by `sort` first, so the index reported later is a
                        // position in the sorted list.
                        list.sortBy { it.sort }
                    }
                }

                val price = priceTagRes.data?.let {
                    // The lower bound is inclusive and the upper is exclusive. A gap of 30 matches
                    // [30,60), not [0,30).
                    it.list?.firstOrNull { p -> gap >= p.minPriceNoCur && gap < p.maxPriceNoCur }
                }
                if (price != null) {
                    price.checked = true
                    // This position is passed on in `NetWorkData` as the index of the selected
                    // tag.
                    val index = priceTagRes.data?.list?.indexOf(price)
                    val cartRes = ServiceFactory.getGwApi().fetchShoppingCart( price.minPriceNoCur, price.maxPriceNoCur,
                        "", 1, itemIds)
                    if(cartRes.code == 1001 &&!cartRes.data?.docs.isNullOrEmpty()) {
                        cartRes.data?.let { initGoodsSuccess(it) }
                        return@withContext NetWorkData(3, priceTagRes.data, cartRes.data, "", index ?: 0)
                    } else
                        priceTagRes.data?.list?.remove(price)
                }

                //单次接口查询无数据时二次策略筛选
                val priceTag = priceTagRes.data?.let {
                    // The gap is truncated before comparing, so 35.9 is treated as 35.
                    findOtherPriceTag(it.list, gap.toInt())
                }
                if (priceTag != null) {
                    priceTag.checked = true
                    val index = priceTagRes.data?.list?.indexOf(priceTag);
                    val cartRes = ServiceFactory.getGwApi().fetchShoppingCart(
                        priceTag.minPriceNoCur, priceTag.maxPriceNoCur,
                        "", 1, itemIds)

                    if (cartRes.code == 1001) {
                        if (cartRes.data?.docs.isNullOrEmpty())
                            // A tag was found but it has no goods, so type 1 still returns the
                            // tags for display.
                            NetWorkData(1, priceTagRes.data, null, cartRes.msg?:"",index ?: 0)
                        else {
                            initGoodsSuccess(cartRes.data!!)
                            NetWorkData(3, priceTagRes.data, cartRes.data, "", index?:0)
                        }
                    } else {
                        NetWorkData(1, priceTagRes.data, null, cartRes.msg ?: "",index ?: 0)
                    }
                } else {
                    // Reached when no tag is left after the removal.
                    NetWorkData(4, null, null, "net error")
                }
            } else if (priceTagRes.code == 1001) {
                // The tag call succeeded with no tags, so goods are fetched over the whole range
                // from 0 to `Int.MAX_VALUE`.
                val cartRes = ServiceFactory.getGwApi().fetchShoppingCart(0, Int.MAX_VALUE, "", 1, itemIds)
                if (cartRes.code == 1001) {
                    if (cartRes.data?.docs.isNullOrEmpty())
                        NetWorkData(4, null, null, cartRes.msg ?: "")
                    else {
                        cartRes.data?.let { initGoodsSuccess(it) }
                        NetWorkData(2, null, cartRes.data, "")
                    }
                } else
                    NetWorkData(4, null, null, cartRes.msg ?: "")
            } else {
                NetWorkData(4, null, null, "net error")
            }

        }

    }

    /**
     * Stores only the cursor and the more-pages flag. The page counter is advanced by
     * `getPageData`.
     */
    private fun initGoodsSuccess(data: CartAddData) {
        mbook = data.mbook
        canLoadMore = !data.isEnd
    }

    /**
     * @param requestTag 判断分页加载和刷新
     */
    fun requestGoodsData(minPrice: Int, maxPrice: Int, requestTag: Int) {

        Logger.log("requestGoodsData request tag:$requestTag ")

        // Cleared in `finally` whether the request succeeds or fails.
        mDataLoading = true

        viewModelScope.launch {
            try {
                // A refresh restarts from page 1 without a cursor; tag 3 continues from the
                // current page and cursor.
                if (requestTag == 2) {
                    page = 1
                    mbook = null
                }
                // The page number is taken once, so the request, the page-one checks and
                // `convertData` all use the same value even though `page` is incremented below.
                val cPage = page
                Logger.log("cart", "page:$page cpage:$cPage")
                val res = searchGoods(minPrice, maxPrice, mbook, cPage, itemIds)

                if (res.error != null)
                    throw res.error!!

                val body = res.data
                if (res.code != 1001 || body == null) {
                    throw Exception(res.msg)
                }

                if (body.docs == null) {
                    throw DataException()
                }

                // An empty first page is treated as an error, while an empty later page is
                // accepted and ends paging through `isEnd`.
                if (cPage == 1 && body.docs.isEmpty())
                    throw DataException()


                if (requestTag == 2)
                    // The exposure list is cleared only after a refresh succeeds, so a failed
                    // refresh keeps the old entries.
                    exposuredCtmList.clear()

                canLoadMore = !body.isEnd
                if (canLoadMore)
                    page++

                val tempData = convertData(body, cPage == 1)

                when(requestTag){
                    2 -> data.clear()
                    // For a next-page load the footer is removed before appending, so it ends up
                    // last again.
                    3 -> data.remove(footerItem)
                }

                Logger.log("cart", "start add page:${cPage}")

                //每页数据请求完毕，在叠加到原有数据尾部
                mbook = body.mbook
                lastPageStartPosition = data.size
                data.addAll(tempData)
                if (canLoadMore)
                    data.add(footerItem)
                //刷新界面
                refreshNotifier.value = 1

                if(requestTag == 2)
                    firstPageDone.value = 1

            } catch (e: Throwable) {
                // Every failure shows the exception message as a toast, including the thrown
                // `DataException`.
                Toaster.show(e.message)
                if (requestTag == 2) {
                    // A failed refresh replaces the list with the waiting row only when nothing
                    // real is shown; otherwise the old rows stay.
                    if (data.isEmpty() || data[0] == retryItem) {
                        data.clear()
                        data.add(waitingItem)
                        //刷新界面
                        refreshNotifier.value = 1
                    }
                } else if (requestTag == 3) {
                    // A failed page load drops a trailing footer so the spinner does not stay
                    // after the error.
                    if (data[data.size - 1] == footerItem) {
                        //刷新数据
                        data.remove(footerItem)
                        //刷新界面
                        refreshNotifier.value = 1
                    }
                }
            } finally {
                mDataLoading = false
                // Posted on every outcome so the adapter updates once the request ends.
                adapterNotifier.value = 1
            }
        }

    }

    private suspend fun searchGoods(
        minPrice:Int, maxPrice: Int, mbook: String?, page:Int, itemIds: String?): Resource<CartAddData> {
        // Runs the goods request on the IO dispatcher and returns the raw `Resource` for the
        // caller to check.
        return withContext(Dispatchers.IO){
            ServiceFactory.getGwApi().fetchShoppingCart(minPrice, maxPrice, mbook, page, itemIds)
        }
    }

    fun exposureCtmData(url: String?, customer_trace: String?, ctime: Long?) {
        if (ctmList.size == 0)
            return
        // The queue is copied and then cleared, so ctms added after this call go into the next
        // report.
        val cList = ArrayList<String>(ctmList)
        ctmList.clear()
        // A null `ctime` falls back to the current time in milliseconds.
        ExposureTracker.report(cList, url, customer_trace, ctime?: System.currentTimeMillis())
    }
}
