/*
 * Runs an add-on search page with three connected flows. In init, the sort, keyword, load-more,
 * refresh and filter triggers are each tied to a function that builds a search request tagged with
 * its origin, and that tag later decides empty-state and paging behaviour. Header info from
 * fetchHeaderInfo is placed first in uiLiveData as a type-0 item and also feeds priceInfo, while
 * calcPrice posts into priceResult, which priceInfo turns into display totals. selectedCartIds is
 * shared by the add methods and calcPrice; initData loads the header and the "init" price, and
 * retryInitPrice reruns whichever of those did not succeed.
 */
package com.brimeto.android.ui.addon

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.brimeto.android.adapter.common.model.LoadState
import com.brimeto.android.di.service.client.awaitResource
import com.brimeto.android.model.category.SearchResult
import com.brimeto.android.ui.trade.model.AddCartInfo
import com.brimeto.android.viewmodel.search.SearchViewModel
import com.brimeto.android.viewmodel.search.SortParamType
import kotlinx.coroutines.launch
import unnamed.AnalyticsEvent2
import unnamed.DataItem
import unnamed.MarketingInfo
import unnamed.LoadStateMapper
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import unnamed.NullableLiveData
import unnamed.PriceInfo
import unnamed.CalcPriceInfo
import unnamed.Resource
import unnamed.Signal
import unnamed.TaggedLiveData
import unnamed.map
import unnamed.addSwitchSource
import unnamed.cancelOnSignal
import unnamed.setTag
import com.drabebex.android.base.netclient.TriggerParam

class AddOnSearchViewModel(
    initCartIds: List<String> = emptyList(),
    initMap: Map<String, String>,
) : SearchViewModel(queryMap = initMap.toMutableMap()) {
    /**
     * A set, so repeated IDs from addCartItem or addCartIds are kept once, and each price
     * calculation sends the whole set.
     */
    val selectedCartIds: MutableSet<String> = initCartIds.toMutableSet()

    val searchTrigger: TaggedLiveData = TaggedLiveData()

    companion object {
        const val LIBRARY_VERSION: Int = 0
    }

    /**
     * Sent as "cparam" only with load-more requests (see search); the other tags do not add it.
     */
    var cParam: String = ""

    val loadMoreTrigger: TaggedLiveData = TaggedLiveData()

    val loadState: LiveData<LoadState> = searchResults.map { LoadStateMapper.fromResource(it) }

    private val headerInfo = MutableLiveData<Resource<MarketingInfo>>()

    val priceResult: MutableLiveData<Resource<CalcPriceInfo>> = MutableLiveData()

    /**
     * A successful calculation always overwrites priceInfo, but the header price is written only
     * while priceInfo is still null, so it never replaces a calculated price.
     */
    val priceInfo = MediatorLiveData<PriceInfo>().apply {
        //失败原因暂时不处理
        addSource(priceResult) {
            updatePriceInfo(this, it)
        }
        //失败原因暂时不处理
        addSource(headerInfo) {
            fillPriceFromHeader(this, it)
        }
    }

    /**
     * 非加载更多的请求成功且 docs 为空时为 true
     */
    val isEmptyResult: LiveData<Boolean> = searchResults.map { it.isEmptyResult() }

    init {
        // Each trigger is registered with the function that builds its request, and that
        // function's tag marks the Resource it produces.
        resultSource.apply {
            addSwitchSource(sortTag, ::sortSource)
            addSwitchSource(keywordTag, ::keywordSource)
            addSwitchSource(loadMoreTrigger, ::loadMoreSource)
            addSwitchSource(refreshTag, ::refreshSource)
            addSwitchSource(applyFilterTag, ::applyFilterSource)
        }
        // 头部信息作为类型 0 的占位项,替换已有的类型 0 项或插入到首位
        uiLiveData.addSource(headerInfo) { resource ->
            resource?.data?.let { header ->
                header.prepare()
                val item = DataItem(0, header) { _, _ -> false }
                // For example, [A(type 1), B(type 0)] becomes [A, header], [A] becomes [header,
                // A], and a null or empty list becomes [header].
                uiLiveData.value = uiLiveData.value
                    ?.takeIf { it.isNotEmpty() }
                    ?.toMutableList()
                    ?.let { items ->
                        val index = items.indexOfFirst { it.viewType == 0 }
                        if (index > -1) {
                            items[index] = item
                        } else {
                            items.add(0, item)
                        }
                        items.toList()
                    } ?: listOf(item)
            }
        }
    }

    private fun sortSource(it: TriggerParam?) = search("tag_sort")


    private fun refreshSource(it: TriggerParam?) = search("tag_refresh")


    private fun applyFilterSource(it: TriggerParam?): LiveData<Resource<SearchResult>> {
        // A null param produces an empty LiveData from NullableLiveData.create and sends no
        // request.
        return if (it != null) {
            search("tag_apply_filter")
        } else {
            NullableLiveData.create()
        }
    }


    private fun keywordSource(it: TriggerParam?): LiveData<Resource<SearchResult>> {
        // Only the "new_search" tag resets sorting to NONE, but every keyword trigger resets the
        // search and requests page 1.
        if (it?.tag == "new_search") {
            sortTypeLive.value = SortParamType.NONE
        }
        resetSearch()
        return search("tag_keyword")
    }


    override val dataItems: List<DataItem<*>>?
        get() = headerInfo.value?.data?.let { listOf(DataItem(0, it)) }


    /**
     * Returns null while autoLoad is false; otherwise it takes the page number from pageNum.
     */
    private fun loadMoreSource(it: Signal?): LiveData<Resource<SearchResult>>? {
        // Until setAutoLoad(true) the next pages are not asked for.
        return if (autoLoad) search("tag_load_more", pageNum.get()) else null
    }

    private var autoLoad = false

    /** Whether a load-more signal asks for the next page. */
    fun setAutoLoad(autoLoad: Boolean) {
        this.autoLoad = autoLoad
    }

    /** The page's first data: the header's marketing info and the price of the chosen cart items (the "init" calculation). */
    fun initData() {
        fetchHeaderInfo()
        calcPrice(true)
    }

    /** The filter drawer has closed: the add-on search keeps no state per opening of the drawer, so nothing changes. */
    fun onFilterClosed() {
    }

    private fun Resource<SearchResult>?.isEmptyResult(): Boolean {
        // "tag_load_more" results are excluded, so an empty later page does not show the empty
        // state.
        return this != null && tag != "tag_load_more" && isStatusSuccess && data?.docs.isNullOrEmpty()
    }

    fun searchByKeyword(searchWord: String?) {
        // A null word is stored as an empty string, and filterCatPropFlow is cleared after the
        // search has been triggered.
        updateQueryMap("tag_keyword", "keyword", searchWord.orEmpty())
        keywordTag.trigger()
        filterCatPropFlow.value = null
    }

    fun go2CartAction() = AnalyticsEvent2("go_to_cart") { buildCartPayload() }

    fun createSearchClickAction(): AnalyticsEvent2 {
        return AnalyticsEvent2("search_click", queryMap)
    }

    private fun buildCartPayload() = queryMap.toMutableMap().apply {
        // "1" only when hasDiscount is true; otherwise "0", which also covers a null priceInfo.
        this["success"] = if (priceInfo.value?.hasDiscount == true) "1" else "0"
    }

    fun calcPrice(initCalc: Boolean = false) {
        // With no selected carts, no request is sent and priceResult keeps its last value.
        if (selectedCartIds.isNotEmpty()) {
            viewModelScope.launch {
                val map = HashMap<String, Any>()
                // Null query values are dropped, and "cartIdList" is added afterwards, so it
                // overrides any query key with that name.
                queryMap.forEach { (key, value) -> if (value != null) map[key] = value }
                map["cartIdList"] = selectedCartIds
                val result = searchApi.calcPrice(map)
                // 初始化时的计算带上 "init" 标记,供 retryInitPrice 判断
                result.awaitResource(priceResult, if (initCalc) "init" else "")
            }
        }

    }

    private fun updatePriceInfo(
        it: MediatorLiveData<PriceInfo>,
        price: Resource<CalcPriceInfo>?,
    ) {
        // Results that are not successful are ignored, so priceInfo keeps its previous value.
        if (price?.isSuccess == true) {
            val priceData = price?.data
            it.value = if (priceData == null) {
                null
            } else {
                // For example, with discountPrice "" and originalPrice "99" this gives
                // discountPrice "99" and hasDiscount false, and a null totalPrice becomes "0.00".
                PriceInfo(
                    totalPrice = priceData.totalPrice ?: "0.00",
                    discountPrice = priceData.discountPrice?.takeIf { it.isNotBlank() } ?: priceData.originalPrice,
                    hasDiscount = !priceData.discountPrice.isNullOrBlank()
                )
            }
        }

    }

    private fun fillPriceFromHeader(
        it: MediatorLiveData<PriceInfo>,
        price: Resource<MarketingInfo>?,
    ) {
        if (price?.isSuccess == true && it.value == null) {
            it.value = PriceInfo(discountPrice = price?.data?.price)
        }

    }


    fun fetchHeaderInfo() {
        viewModelScope.launch {
            // Null query values are filtered out before the map is cast to String values.
            val data = searchApi.marketingActInfo(queryMap.filterValues { it != null } as Map<String, String>)
            data.awaitResource(headerInfo)
        }
    }


    fun search(tag: String, page: Int = 1): LiveData<Resource<SearchResult>> {
        // Only load-more requests add cParam under "cparam"; every other tag passes just the tag
        // to updateQueryMap.
        val params = if (tag == "tag_load_more") updateQueryMap(tag, "cparam", cParam) else updateQueryMap(tag)
        return searchApi.searchLiveData(page, params as Map<String, String>, "1").setTag(tag).cancelOnSignal(searchTrigger)
    }

    fun addCartItem(addCartInfo: AddCartInfo) {
        selectedCartIds.add(addCartInfo.userCartId.toString())
        calcPrice()
    }

    fun addCartIds(addCartIds: Iterable<String>) {
        selectedCartIds.addAll(addCartIds)
        calcPrice()

    }

    /**
     * 重试时预处理
     */
    fun retryInitPrice() {
        // The keyword search is triggered again when the last search result did not succeed.
        if (this.searchResults.value?.isSuccess != true) {
            keywordTag.trigger()
        }
        // A later calcPrice without initCalc tags its result "", so after that the retry no longer
        // reruns the init calculation.
        if (this.priceResult.value?.tag == "init") {
            //初始计算
            if (priceResult.value?.isSuccess != true) {
                //没有请求成功
                calcPrice(true)
            }
        }
    }

}
