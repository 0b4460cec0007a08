/*
 * Drives an add-on search screen that pairs a paged product search with a running price and
 * promotion calculation for a set of cart ids. loadSearchPage posts a loading state and then the
 * response into resultSource, and loadState, hasNoResult and priceRange are derived from
 * searchResults. calcPrice sends the query map plus cartIds and lands in pageResult, from which
 * priceInfo and listTypes derive. Typed min and max text feeds priceOptions as a pending choice;
 * applyPriceInput or clearPriceInput commits it to selectedPriceItem, which loadSearchPage adds to
 * each later query.
 */
package com.brimeto.android.ui.addon

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fd.lib.wall.model.WallParam
import com.brimeto.android.adapter.common.model.LoadState
import com.brimeto.android.di.service.client.awaitResource
import com.brimeto.android.model.category.PriceRangeDTO
import com.brimeto.android.model.category.PriceRangeParamItem
import com.brimeto.android.model.category.SearchResult
import com.brimeto.android.ui.trade.model.AddCartInfo
import com.brimeto.android.viewmodel.search.SearchViewModel
import kotlinx.coroutines.launch
import unnamed.AnalyticsEvent2
import unnamed.ApiResponse
import unnamed.CalcPriceAndPromotionInfo
import com.blankj.utilcode.util.KeyboardUtils
import unnamed.LoadStateMapper
import unnamed.TaggedLiveData
import unnamed.addTraceEventFromTag

class AddOnSearchViewModel2(
    initCartIds: List<String> = emptyList(),
    initMap: Map<String, String>
) : SearchViewModel(initMap.toMutableMap()) {

    val filterExpanded = MutableLiveData(false)

    val isListView = MutableLiveData<Boolean>()

    /**
     * Ids collected here are sent on each calcPrice; being a set, adding an id already present
     * leaves it unchanged.
     */
    val cartIds = initCartIds.toMutableSet()

    val loader = TaggedLiveData()

    var keyword = ""

    val loadState = searchResults.map { it.toLoadState() }
    val pageResult: MutableLiveData<ApiResponse<CalcPriceAndPromotionInfo>> = MutableLiveData()

    val priceInfo = MediatorLiveData<CalcPriceAndPromotionInfo>().apply {
        // Null and failed responses are skipped, so the last successful price info stays after a
        // failed recalculation.
        addSource(pageResult) { p1 ->
            val result = p1 ?: return@addSource
            if (!result.isSuccess) return@addSource
            value = result.data
        }
    }

    val listTypes = priceInfo.map {
        it?.addOnPromotionInfo?.itemImages
    }
    /**
     * A load-more page never reports no results; the value is true only for a successful response
     * whose docs are null or empty, and false while nothing has loaded.
     */
    val hasNoResult = searchResults.map { result ->
        if (result?.tag == "tag_load_more") return@map false
        result?.isStatusSuccess() == true && result.data?.docs.isNullOrEmpty()
    }

    // Keeps the current price choice in place of the matching option of a fresh result
    val priceRange: LiveData<PriceRangeDTO> = MediatorLiveData<PriceRangeDTO>().apply {
        addSource(searchResults) { p1 ->
            if (p1?.isSuccess() != true || p1.tag == "tag_load_more") return@addSource
            val newPriceRange = p1.data?.priceRange ?: return@addSource
            if (newPriceRange.options.isNullOrEmpty()) {
                return@addSource
            }
            value = newPriceRange.run {
                // Finds where the pending priceOptions value sits among the fresh options; when it
                // is absent the new range is used unchanged.
                val optionPos = options?.indexOf(priceOptions.value) ?: -1
                if (optionPos >= 0) {
                    val newOptions = options?.toMutableList()
                    if (newOptions!=null) {
                        priceOptions.value?.let {
                            newOptions.set(optionPos, it)
                        }
                    }
                    this.copy(options = newOptions)
                } else {
                    this
                }
            }
        }
    }
    val minPriceInput = MutableLiveData("")

    val maxPriceInput = MutableLiveData("")

    val selectedPriceItem = MutableLiveData<PriceRangeParamItem>()

    /**
     * Emits null when both bounds are null or blank, so an empty committed choice reads as no
     * price filter.
     */
    val selectedPriceLive = selectedPriceItem.map { it.validPriceItem() }
    /**
     * Rebuilt on every edit of either input, this is the pending price choice, separate from
     * selectedPriceItem, which changes only on apply or clear.
     */
    val priceOptions = MediatorLiveData<PriceRangeParamItem>().apply {
        addSource(minPriceInput) { value = buildSelectedPriceItem() }
        addSource(maxPriceInput) { value = buildSelectedPriceItem() }
    }

    /**
     * Reports showType 1 while isListView is false or not yet set, and 0 when it is true.
     */
    val itemListSwitchAction = AnalyticsEvent2("make_order_itemlistuiswitch_clicked") {
        mapOf("showType" to if (isListView.value != true) 1 else 0)
    }

    /**
     * Same event name as priceSelectTrackAction; the two differ only in the from value, 2 here and
     * 1 there.
     */
    val priceSelectMopAction = AnalyticsEvent2("make_order_priceselectmop_clicked") {
        val params = mapOf(
            "cur" to priceRange.value?.cur,
            "minPirce" to priceOptions.value?.minPrice,
            "maxPrice" to priceOptions.value?.maxPrice,
            "from" to 2
        )
        params
    }
    val priceSelectTrackAction = AnalyticsEvent2("make_order_priceselectmop_clicked") {
        val params = mapOf(
            "cur" to priceRange.value?.cur,
            "minPirce" to priceOptions.value?.minPrice,
            "maxPrice" to priceOptions.value?.maxPrice,
            "from" to 1
        )
        params
    }
    val sortAction = AnalyticsEvent2("make_order_sort_clicked", null)

    val priceSelectAction = AnalyticsEvent2("make_order_priceselect_clicked", null)


    private fun PriceRangeParamItem.validPriceItem(): PriceRangeParamItem? {
        if (minPrice.isNullOrBlank() && maxPrice.isNullOrBlank()) {
            return null
        }
        return this
    }


    private fun ApiResponse<SearchResult>.toLoadState(): LoadState {
        return LoadStateMapper.fromResource(this)
    }

    /**
     * Closes both panels and, when the pending choice differs from the committed one, puts the
     * committed bounds back into the inputs so abandoned edits are discarded.
     */
    fun resetPriceFilter(view: View?) {

        sortPanelOpenLive.value = false
        filterExpanded.value = false
        if (selectedPriceItem.value != priceOptions.value) {
            minPriceInput.value = selectedPriceItem.value?.minPrice
            maxPriceInput.value = selectedPriceItem.value?.maxPrice
        }
        if (view != null) {
            KeyboardUtils.hideSoftInput(view)
        }
    }

    /**
     * A null word searches with an empty keyword; the category property filter is cleared on each
     * keyword search.
     */
    fun searchByKeyword(searchWord: String?) {
        updateQueryMap("tag_keyword", "keyword", searchWord ?: "")
        keywordTag.refresh()
        filterCatPropFlow.value = null
    }


    /**
     * Runs the search call in line and uses postValue for both the loading state and the result,
     * so it can be called off the main thread.
     */
    fun loadSearchPage(tag: String, param: WallParam): ApiResponse<SearchResult> {
        resultSource.postValue(ApiResponse.loading(null, "", tag))
        // The first page refreshes the query map for the tag; later pages add the cparam value
        // from the paging parameter.
        var paramMap = if (param.page == 1) {
            updateQueryMap(tag = tag)
        } else {
            updateQueryMap(
                tag,
                "cparam",
                param.cparam ?: ""
            )
        }
        // A committed price choice overrides any maxPrice and minPrice in the query; null bounds
        // are then dropped by the filter before the request.
        selectedPriceItem.value?.let {
            paramMap = paramMap.toMutableMap().apply {
                this["maxPrice"] = it.maxPrice
                this["minPrice"] = it.minPrice
            }
        }

        val response =
            searchApi.search(param.page, paramMap.filterValues { it != null } as Map<String, String>)

        val result = response.also { it.tag = tag }
        // isListView is set once, from the first successful non-load-more result: a listType of
        // "0" or a missing one selects the list view, and later results never override a value
        // already there.
        if (result.isSuccess() && tag != "tag_load_more") {
            result.data?.listType.let { type ->
                val listType: String = type ?: "0"
                if (isListView.value == null) {
                    isListView.postValue(listType == "0")
                }
            }
        }
        resultSource.postValue(result)
        return result
    }


    override fun toggleSortPanel(view: View) {
        super.toggleSortPanel(view)
        filterExpanded.value = false
    }

    /**
     * Each added item triggers a new price calculation over the whole id set.
     */
    fun addCartItem(addCartInfo: AddCartInfo) {
        cartIds.add(addCartInfo.userCartId.toString())
        calcPrice()
    }

    fun addCartItems(addCartIds: Iterable<String>) {
        cartIds.addAll(addCartIds)
        calcPrice()
    }


    /**
     * Clearing both inputs rebuilds the pending choice as an empty item or an equal predefined
     * option, which is then committed and the filter refreshed.
     */
    fun clearPriceInput(view: View) {
        maxPriceInput.value = ""
        minPriceInput.value = ""
        view.addTraceEventFromTag()
        selectedPriceItem.value = priceOptions.value ?: PriceRangeParamItem()
        applyFilterTag.refresh()
    }

    /**
     * Re-runs the keyword search unless the last result succeeded, and retries the price
     * calculation only when the latest price response came from the initial calculation and
     * failed.
     */
    fun refreshIfNeeded() {
        val result = searchResults.value
        if (result?.isSuccess() != true) {
            keywordTag.refresh()
        }
        if (pageResult.value?.tag == "init") {
            if (pageResult.value?.isSuccess == true) {
                return
            }
            calcPrice(true)
        }
    }

    fun createSearchBarAction() = AnalyticsEvent2("make_order_searchbar_clicked", null)

    /**
     * Opening or closing the filter also closes the sort panel, just as toggleSortPanel closes the
     * filter.
     */
    fun toggleFilterExpanded(view: View) {
        filterExpanded.value = filterExpanded.value?.not()
        sortPanelOpenLive.value = false
        view.addTraceEventFromTag()
    }

    fun confirmPriceInput(view: View) {
        applyPriceInput(view)
        view.addTraceEventFromTag()
    }

    /**
     * When both inputs hold text and the minimum parses larger, the texts are swapped: min "80",
     * max "20" becomes min "20", max "80". Unparsable text counts as 0 here.
     */
    fun applyPriceInput(view: View?) {
        if (!minPriceInput.value.isNullOrBlank() && !maxPriceInput.value.isNullOrBlank()
        ) {
            val minPrice = minPriceInput.value?.toIntOrNull() ?: 0
            val maxPrice = maxPriceInput.value?.toIntOrNull() ?: 0
            if (minPrice > maxPrice) {
                val minValue = minPriceInput.value
                minPriceInput.value = maxPriceInput.value
                maxPriceInput.value = minValue
            }
        }
        // Falls back to an empty item when no pending choice exists yet.
        selectedPriceItem.value = priceOptions.value ?: PriceRangeParamItem()
        applyFilterTag.refresh()
        // Runs after committing, so the pending and committed choices already match and the inputs
        // are not reverted; only the panels close and the keyboard hides.
        resetPriceFilter(view)
    }


    /**
     * Starts from a copy of the current query map and adds success "1" when the latest price data
     * has a promotion, "0" otherwise, including before any price result.
     */
    fun createGoToCartAction() = AnalyticsEvent2("go_to_cart") {
        val params = queryMap.toMutableMap()
        val success = pageResult.value?.data?.hasPromotion() == true
        params["success"] = if (success) "1" else "0"
        params
    }

    /**
     * initCalc tags the response "init", which refreshIfNeeded checks to decide whether to retry.
     */
    fun calcPrice(initCalc: Boolean = false) {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            // Null query values are left out since the parameter map holds only non-null values.
            queryMap.forEach { (key, value) -> if (value != null) params[key] = value }
            val queryCartIds = cartIds
            params["cartIdList"] = queryCartIds
            searchApi.calcPriceNew(params).awaitResource(pageResult, if (initCalc) "init" else "")
        }
    }


    /**
     * Turns the two text inputs into a price item, treating blank or unparsable text as 0, then
     * returns an equal predefined option of the current price range instead when one exists.
     */
    fun buildSelectedPriceItem(): PriceRangeParamItem {
        val minPriceInt = minPriceInput.value?.toIntOrNull() ?: 0
        val maxPriceInt = maxPriceInput.value?.toIntOrNull() ?: 0
        val minPrice: String
        val maxPrice: String

        val item = when {
            minPriceInt == 0 && maxPriceInt == 0 -> PriceRangeParamItem("", "")
            // Only a minimum typed, e.g. 30: minPrice "", maxPrice "30", label ">30" followed by
            // the currency.
            maxPriceInt == 0 -> {
                minPrice = ""
                maxPrice = minPriceInt.toString()
                PriceRangeParamItem(
                    minPrice,
                    maxPrice,
                    ">$minPriceInt ${priceRange.value?.cur}"
                )
            }
            // Only a maximum typed, e.g. 50: minPrice "50", maxPrice "0", label "<50" followed by
            // the currency.
            minPriceInt == 0 -> {
                minPrice = maxPriceInt.toString()
                maxPrice = "0"
                PriceRangeParamItem(
                    "$minPrice",
                    "$maxPrice",
                    "<$maxPriceInt ${priceRange.value?.cur}"
                )
            }
            else -> {
                // Both typed, e.g. 10 and 50 in either order: minPrice takes the larger, "50",
                // maxPrice the smaller, "10", and the label reads "10-50" followed by the
                // currency.
                minPrice = minPriceInt.coerceAtLeast(
                    maxPriceInt
                ).toString()
                maxPrice = minPriceInt.coerceAtMost(
                    maxPriceInt
                ).toString()
                PriceRangeParamItem(
                    "$minPrice",
                    "$maxPrice",
                    "$maxPrice-$minPrice ${priceRange.value?.cur}"
                )
            }
        }

        // Prefer the equal predefined option of the current price range
        priceRange.value?.options?.firstOrNull {
            it == item
        }?.let {
            return it
        }
        return item
    }
}
