/*
 * Holds the state behind a search screen: the query map sent with each search, the sort bar, a
 * filter panel of categories, properties and an express service toggle, and the keyword input. A
 * search starts in onSearchRequested, which rebuilds queryMap from the keyword, trace id, shop id
 * and an optional query url. updateQueryMap later merges the applied filters and the chosen sort
 * into that map and returns its non-blank entries. Results arrive through resultSource, from which
 * several MediatorLiveData and map derivations feed the list, the sort options, the express
 * buttons and the result state. Filter edits stay as selections on the loaded category and
 * property data until applyFilter copies them into catId, selectedProps and foldedFlow, and it
 * fires applyFilterTag only when one of them changed.
 */
package com.brimeto.android.viewmodel.search

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.drabebex.android.base.netclient.TagTrigger
import com.drabebex.android.base.netclient.TriggerParam
import com.drabebex.android.base.netclient.extrend.NetLiveData
import unnamed.Resource
import com.drabebex.android.base.netclient.repository.Status
import com.drabebex.android.base.netclient.util.FdGson
import com.fd.lib.utils.AldabexUtils
import com.fd.mod.search.net.SearchNetApi
import com.brimeto.android.R
import unnamed.DataItem
import unnamed.FoldCatMenu
import unnamed.AnalyticsEvent2 as DotConfig
import unnamed.addTraceEventFromTag
import com.brimeto.android.model.category.ExpressButton
import com.brimeto.android.model.category.FetchSearchCount
import com.brimeto.android.model.category.FilterCat
import com.brimeto.android.model.category.FilterCatProp
import com.brimeto.android.model.category.FilterProp
import com.brimeto.android.model.category.SearchCat
import com.brimeto.android.model.category.SearchResult
import com.brimeto.android.model.category.SearchSortParam
import com.brimeto.android.model.category.SearchSortParamUIPosition
import com.brimeto.android.model.search.SearchPlaceHolder
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.util.CollectionUtils as ListUtils
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Defines general data and processes for search view models.
 *
 */
open class BaseSearchViewModel(
    /**
     * Actual query string map used for search.
     */
    @JvmField val queryMap: MutableMap<String, String?> = LinkedHashMap()
) : ViewModel(), FoldCatMenu {
    /**
     * The query url passed to the last search.
     */
    @JvmField var query: String? = null

    @JvmField val placeholderItems: MutableLiveData<SearchPlaceHolder> = MutableLiveData()

    /**
     * Indicates whether the filters are expanded.
     */
    final override val expandedFlow: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Label resource of the expand button, follows [expandedFlow].
     */
    override val countLive: LiveData<Int> =
        expandedFlow.map(ViewMoreLabelMapper()::apply).apply {
            // The label is seeded with R.id.view_more only when the mapped LiveData is mutable.
            // This gives it a value before expandedFlow's own value passes through the mapper.
            if (this is MutableLiveData<Int>) {
                value = R.id.view_more
            }
        }

    /**
     * Main search result request.
     */
    val resultSource: NetLiveData<Resource<SearchResult>> = NetLiveData()
    /**
     * This trigger is fired from onCleared.
     */
    private val requestTag = TagTrigger()
    var pageNum = AtomicInteger(1)

    /**
     * Each resultSource emission goes to UiLiveDataFunction. That function is handed both this
     * mediator and the view model.
     */
    val uiLiveData: MediatorLiveData<List<DataItem<*>>> = MediatorLiveData<List<DataItem<*>>>().apply {
        addSource(resultSource, UiLiveDataFunction(this, this@BaseSearchViewModel))
    }
    open val dataItems: List<DataItem<*>>? = emptyList()

    /**
     * The service is created on first access and then reused for the life of this view model.
     */
    val searchApi: SearchNetApi by lazy { ServiceProvider.createService(SearchNetApi::class.java) }

    // Categories.
    protected var catId: MutableLiveData<String?> = MutableLiveData()

    /**
     * Holds the applied express state. applyFilter copies serviceToggle into it, and
     * updateQueryMap sends it as serviceButton "1" or "0".
     */
    override val foldedFlow: MutableLiveData<Boolean?> = MutableLiveData(false)

    /**
     * The tag name matches the check in updateQueryMap. Passing "tag_keyword" there blanks
     * postCatId, selectProps and serviceButton, so they drop out of the returned map.
     */
    @JvmField val keywordTag = TagTrigger("tag_keyword")

    @JvmField val refreshing: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Keys removed from [queryMap] when a search starts without a query url.
     */
    open val queryKeysToRemove: List<String> = emptyList()

    @JvmField val keywordInput: TagTrigger = TagTrigger()
    /**
     * Used by sortParamChoice as the second choice when no sort param is marked selected.
     */
    private var keyword: String? = null

    internal fun setKeyword(value: String?) {
        keyword = value
    }
    /**
     * Applied property ids, in the format built by selectedPropParam, e.g. "1,2_5".
     */
    protected var selectedProps: MutableLiveData<String> = MutableLiveData()

    val refreshTag = TagTrigger("tag_refresh")

    /**
     * sortParamList, frontSortParamLive and defaultSort are all derived from this one source.
     */
    private val fetchSortParamLiveData: LiveData<Resource<List<List<SearchSortParam>>>> =
        MediatorLiveData<Resource<List<List<SearchSortParam>>>>().apply {
            addSource(resultSource, FetchSortParamObserver(this, this@BaseSearchViewModel))
        }
    /**
     * Typed as LiveData, so callers outside this class cannot change the initial false.
     */
    val sortEnabled: LiveData<Boolean> = MutableLiveData(false)
    val sortParamList: LiveData<Resource<List<SearchSortParam>>> =
        fetchSortParamLiveData.map(SortParamListMapper()::apply)
    /** The sort bar shows once a result has given sort params. */
    val filterEnabledLive: LiveData<Boolean> = sortParamList.map { !it?.data.isNullOrEmpty() }
    /**
     * onSortClearClick selects this param.
     */
    val frontSortParamLive: LiveData<SearchSortParam?> =
        fetchSortParamLiveData.map(MidSortParamFinder()::apply)
    val defaultSort: LiveData<SearchSortParam?> =
        fetchSortParamLiveData.map(FirstVisibleSortParamMapper()::apply)
    /**
     * Picks, in order: the item marked selected, then the item whose param equals keyword, then
     * the first item. It is null for an empty or missing list. The cast lets selectSort set the
     * choice directly; the next list emission replaces it again.
     */
    val sortParamChoice: MutableLiveData<SearchSortParam?> = sortParamList.map {
        it?.data?.firstOrNull { inner -> inner.selected }
            ?: it?.data?.firstOrNull { inner -> inner.param == keyword }
            ?: ListUtils.safeGet(it?.data, 0)
    } as MutableLiveData<SearchSortParam?>

    /**
     * Trigger for sorting param.
     */
    val sortTag: TagTrigger = TagTrigger("tag_sort")
    /**
     * A null value counts as closed, so the first toggleSortPanel sets it to true.
     */
    val sortPanelOpenLive: MutableLiveData<Boolean?> = MutableLiveData()

    override val expressButtons: MediatorLiveData<ExpressButton> =
        MediatorLiveData<ExpressButton>().apply {
            addSource(resultSource, LocalExpressFunction(this))
        }
    /**
     * Pending express state in the filter panel, also exposed as visibleFlow. A null value counts
     * as off everywhere in this class.
     */
    val serviceToggle: MutableLiveData<Boolean?> = MutableLiveData()
    override val visibleFlow: MutableLiveData<Boolean?>
        get() = serviceToggle

    /**
     * Has no initial value. updateQueryMap writes "sort" only while this is FIELD or FRONT_FIELD,
     * so until a sort is picked, any "sort" already in queryMap (e.g. from a query url) stays as
     * it is.
     */
    val sortTypeLive: MediatorLiveData<SortParamType> = MediatorLiveData()

    /** The results of a search, a refresh or a new keyword; null for a sort's, a filter's or a next page's. */
    val searchResults: LiveData<Resource<SearchResult>> =
        resultSource.map(NonActionResultFilter()::apply) as LiveData<Resource<SearchResult>>
    /**
     * Passes resultSource values through ResultStateMapper.
     */
    val resultState: LiveData<Resource<SearchResult>?> =
        resultSource.map(ResultStateMapper())

    /**
     * Recomputed whenever the applied category, the applied props or the pending express toggle
     * change.
     */
    val filterReadyLive: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(catId, ApplyFilterFlagOnString1(this, this@BaseSearchViewModel))
        addSource(selectedProps, ApplyFilterFlagOnString2(this, this@BaseSearchViewModel))
        addSource(serviceToggle, ApplyFilterFlagOnBoolean(this, this@BaseSearchViewModel))
    }

    /**
     * Trigger for filter attributes.
     */
    val applyFilterTag = TagTrigger("tag_apply_filter")

    /**
     * Trigger for fetching the result count of the current filters.
     */
    val fetchCountTag = TagTrigger()

    /**
     * applyFilter reads this last count and refuses to apply when a finished result reports zero.
     */
    override val searchCountLive: LiveData<Resource<FetchSearchCount>> =
        MediatorLiveData<Resource<FetchSearchCount>>().apply {
            addSource(fetchCountTag, FetchCountObserver(this, this@BaseSearchViewModel))
        }

    /**
     * The category picked in the panel. clearCat sets it to null, and applyFilter turns null into
     * catId "".
     */
    val selectedCat: MutableLiveData<FilterCat?> = MutableLiveData()
    /**
     * Each category pick is routed through FilterCatPropObserver to load that category's data.
     */
    override val filterCatPropLive: LiveData<Resource<FilterCatProp>> =
        MediatorLiveData<Resource<FilterCatProp>>().apply {
            addSource(selectedCat, FilterCatPropObserver(this, this@BaseSearchViewModel))
        }
    /**
     * Fired by refresh when the last filter data did not load successfully.
     */
    private val filterPropTag: TagTrigger = TagTrigger()
    /**
     * Declared mutable so that resetSelection can republish the same object after clearing its
     * selections.
     */
    override val filterCatPropFlow: MutableLiveData<Resource<FilterCatProp>> = MediatorLiveData<Resource<FilterCatProp>>().apply {
        addSource(filterPropTag, FilterCatPropObserver(this, this@BaseSearchViewModel))
    }
    val filterCats: LiveData<List<FilterCat>> =
        filterCatPropFlow.map(FilterCatsMapper())

    /**
     * Recomputed both when the menu is folded or unfolded and when a new category list arrives.
     */
    val filterCatLiveData: MediatorLiveData<List<FilterCat>?> = MediatorLiveData<List<FilterCat>?>().apply {
        addSource(expandedFlow, FilterCatBooleanObserver(this, this@BaseSearchViewModel))
        addSource(filterCats, FilterCatListObserver(this, this@BaseSearchViewModel))
    }

    val filterPropLiveData: MediatorLiveData<List<FilterProp>?> =
        MediatorLiveData<List<FilterProp>?>().apply {
            // On each full filter data load, this clears the picked category and unselects every
            // property value in place. The same objects are shared with filterCatPropFlow, so they
            // also lose their selections. Null props publish null.
            addSource(filterCatPropFlow) {
                clearCat()
                val props = it?.data?.props
                props?.forEach { prop ->
                    prop.propsValue.forEach { inner ->
                        inner.selected = false
                    }
                }
                value = props
            }
            // Property data loaded for a picked category arrives here through FilterPropObserver.
            addSource(filterCatPropLive, FilterPropObserver(this, this@BaseSearchViewModel))
        }

    /**
     * A null resource maps to false, not to an error.
     */
    override val errorLive: LiveData<Boolean> = filterCatPropFlow.map { it?.status == Status.ERROR }
    /**
     * True only for a successful load where cats and props are both null or empty.
     */
    override val emptyLive: LiveData<Boolean> =
        filterCatPropFlow.map { it?.isStatusSuccess == true && it.data?.cats.isNullOrEmpty() && it.data?.props.isNullOrEmpty() }

    val showCats: LiveData<Boolean> = filterCats.map(ShowCatsMapper())
    val showProps: LiveData<Boolean> = filterPropLiveData.map(HasSelectedPropsMapper()::apply)
    val showCatsHint: LiveData<Boolean> = filterCats.map(MultiChildCatCountMapper()::apply)

    override val filterPropFlow: MutableLiveData<FilterProp?> = MutableLiveData()

    override val loadingLive: MutableLiveData<Boolean> = MutableLiveData()
    fun hideLoading() {
        loadingLive.value = false
    }

    /**
     * When true, onFilterClick only refreshes the count instead of applying. collapseMenu flips
     * it, and null counts as false.
     */
    @JvmField val moreExpanded: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField val searchCats: MutableLiveData<List<SearchCat>> = MutableLiveData()

    val keywordFromQuery: String?
        get() = queryMap["keyword"]

    /**
     * The block reads serviceToggle each time it runs, not once at construction.
     */
    override val filterState: DotConfig =
        DotConfig("filter_attr_detail_click") { buildServiceParams() }

    /**
     * A null expandedFlow counts as expanded, so the first toggle collapses. The trace is sent
     * only for clicks, and it uses the value after the flip: unfolding gives action "less".
     */
    override fun toggleFoldCatMenu(context: Context?, fromClick: Boolean) {
        expandedFlow.value = !(expandedFlow.value ?: true)
        if (!fromClick) return
        (context as? BaseActivity)?.addTraceEvent("filter_attr_click", FdGson.get().toJson(expandLabel()))
    }

    /**
     * For example, expanded true gives {type=category, action=less, id=""}.
     */
    private fun expandLabel() =
        buildCategoryParams(if (expandedFlow.value == true) "less" else "more", "")

    /**
     * The toggle flips first. With the more panel closed, the change is applied at once; with it
     * open, only the count is re-fetched and applying is left to a later applyFilter.
     */
    override fun onFilterClick(view: View) {
        serviceToggle.value = !(serviceToggle.value ?: false)
        if (moreExpanded.value != true) {
            applyFilter()
        } else {
            fetchCountTag.refresh()
        }
        view.addTraceEventFromTag()
    }

    /** The express service button of the filter panel: the same toggle as the sort bar's. */
    override fun onItemClick(v: View) = onFilterClick(v)

    /**
     * Reloads the filter data and the count when there is no value yet or the last load did not
     * succeed; a successful load is kept.
     */
    override fun refresh() {
        if (filterCatPropFlow.value?.isSuccess() != true) {
            filterPropTag.trigger()
            fetchCountTag.trigger()
        }
    }

    /**
     * Does nothing without loaded filter data. Republishing the same object also runs
     * filterPropLiveData's source, which clears the category and unselects props again. After
     * that, resetFilters clears the pending express toggle and the count is fetched anew.
     */
    override fun resetSelection() {
        val catProp = filterCatPropFlow.value
        if (catProp != null) {
            val data = catProp.data
            if (data != null) {
                data.cats.forEach { inner ->
                    inner.children.forEach { child -> child.selected = false }
                }
                data.props.forEach {
                    it.propsValue.forEach { inner ->
                        inner.selected = false
                    }
                }
                filterCatPropFlow.value = catProp
            }
            resetFilters()
            fetchCountTag.trigger()
        }
    }

    override fun collapseMenu() {
        moreExpanded.value = !(moreExpanded.value ?: false)
    }

    /**
     * Order matters: tracking, the refreshing flag, trace and shop ids, then the keyword or the
     * parsed url. Finally the keyword input is emptied.
     */
    open fun onSearchRequested(traceId: String?, keyword: String?, shopId: String?, query: String?) {
        if (!TextUtils.isEmpty(keyword)) {
            AldabexUtils.trackSearch(keyword!!)
        }
        refreshing.value = true
        // Blank or null ids remove the key, so values from an earlier search do not carry over.
        if (!traceId.isNullOrEmpty()) queryMap["customer_trace"] = traceId else queryMap.remove("customer_trace")
        if (!shopId.isNullOrEmpty()) queryMap["sf"] = shopId else queryMap.remove("sf")
        // Without a url, the subclass keys are dropped and keyword is set even when null;
        // updateQueryMap later filters a null keyword out.
        if (query.isNullOrBlank()) {
            queryKeysToRemove.forEach { queryMap.remove(it) }
            queryMap["keyword"] = keyword
        } else {
            // parseQueryUrl clears the map first, so customer_trace and sf from above survive only
            // if the url carries them.
            parseQueryUrl(query)
            // The keyword argument is a fallback used only when the url gives no keyword.
            if (TextUtils.isEmpty(queryMap["keyword"])) {
                queryMap["keyword"] = keyword
            }
        }
        this.query = query
        keywordInput.update("")
    }

    fun buildCategoryParams(action: String, id: String) = mapOf(
        "type" to "category",
        "action" to action,
        "id" to id
    )

    fun buildPropertyParams(action: String, id: String) = mapOf(
        "type" to "property",
        "action" to action,
        "id" to id
    )

    /**
     * For example, with serviceToggle true this gives {type=services, action=select, id=express}.
     */
    fun buildServiceParams() = mapOf(
        "type" to "services",
        "action" to if (serviceToggle.value == true) "select" else "unselect",
        "id" to "express"
    )

    /**
     * Stores the selected filters and triggers a new search when they changed.
     */
    fun applyFilter() {
        // A finished count of zero blocks applying. A missing or still-loading count lets it
        // proceed.
        val countResult = searchCountLive.value
        if (countResult != null && countResult.isFinished() && countResult.data?.count == 0) return
        val newPropParam = selectedPropParam()
        val newCatId = selectedCat.value?.catId ?: ""
        val express = serviceToggle.value ?: false
        // Null and "" differ here, so the first apply after start reports a change even with
        // nothing selected. A null foldedFlow against false does the same.
        val changed = selectedProps.value != newPropParam || catId.value != newCatId || express != foldedFlow.value
        selectedProps.value = newPropParam
        catId.value = newCatId
        foldedFlow.value = express
        if (changed) {
            applyFilterTag.trigger()
        }
    }

    /**
     * Props with no selected value are skipped. For example, values 1 and 2 of one prop plus value
     * 5 of another give "1,2_5"; no selection gives "".
     */
    fun selectedPropParam(): String = filterPropLiveData.value
        ?.filter { prop -> prop.propsValue.any { it.selected } }
        ?.joinToString("_") { prop ->
            prop.propsValue.filter { it.selected }.joinToString(",") { it.id }
        }
        ?: ""

    /**
     * No-op when the item is already selected or no list has loaded. Otherwise only the equal item
     * stays selected, and its position decides FIELD or FRONT_FIELD.
     */
    fun selectSort(item: SearchSortParam) {
        if (item.selected) return
        val list = sortParamList.value?.data ?: return
        list.forEach { it.selected = it == item }
        sortTypeLive.value =
            if (item.position == SearchSortParamUIPosition.LIST) SortParamType.FIELD else SortParamType.FRONT_FIELD
        sortParamChoice.value = item
        sortTag.refresh()
    }

    fun onSortClick(view: View) {
        sortTag.refresh()
        view.addTraceEventFromTag()
    }

    /**
     * If the front param is already selected, selectSort returns early, but the type is still set
     * to FRONT_FIELD.
     */
    fun onSortClearClick(view: View) {
        frontSortParamLive.value?.let { selectSort(it) }
        sortTypeLive.value = SortParamType.FRONT_FIELD
        view.addTraceEventFromTag()
    }

    open fun toggleSortPanel(view: View) {
        sortPanelOpenLive.value = !(sortPanelOpenLive.value ?: false)
        view.addTraceEventFromTag()
    }

    /**
     * Clears both the pending and the applied filters, but foldedFlow keeps its last applied
     * value.
     */
    fun resetSearch() {
        resetFilters()
        catId.value = ""
        selectedProps.value = ""
    }

    /**
     * Sets fetchCountTag to a new TriggerParam directly instead of calling trigger or refresh.
     */
    fun resetFilters() {
        clearCat()
        serviceToggle.value = false
        fetchCountTag.value = TriggerParam.create()
    }

    /**
     * Only non-blank urls are parsed. The map is cleared, then keys and values that are both
     * non-blank are copied, taking the first value of a repeated key. An opaque uri such as
     * "mailto:x" makes queryParameterNames throw, which leaves the map empty.
     */
    open fun parseQueryUrl(query: String?) {
        try {
            if (!query.isNullOrBlank()) {
                queryMap.clear()
                val uri = Uri.parse(query)
                for (item in uri.queryParameterNames) {
                    if (item.isNullOrBlank()) continue
                    val value = uri.getQueryParameter(item)
                    if (!value.isNullOrBlank()) {
                        queryMap[item] = value
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onClearKeyword(view: View) {
        keywordTag.refresh()
        view.addTraceEventFromTag()
    }

    /**
     * Checks the applied category and props but the pending serviceToggle, not foldedFlow.
     */
    fun hasSearchCondition() = !catId.value.isNullOrBlank() || !selectedProps.value.isNullOrBlank() || serviceToggle.value == true

    /**
     * Mutates queryMap, so the values written here persist into later calls. For example, with tag
     * "tag_sort", catId "12", selectedProps "" and foldedFlow true, the result holds postCatId=12
     * and serviceButton=1, and selectProps is dropped.
     */
    fun updateQueryMap(tag: String, key: String = "", value: String = ""): Map<String, String?> {
        if (key.isNotBlank()) {
            queryMap[key] = value
        }
        val keywordOrCatProp = tag == "tag_keyword" || tag == "tag_cat_prop"
        queryMap["postCatId"] = if (keywordOrCatProp) "" else catId.value
        queryMap["selectProps"] = if (keywordOrCatProp) "" else selectedProps.value
        queryMap["serviceButton"] = if (tag == "tag_keyword") "" else if (foldedFlow.value == true) "1" else "0"
        val current = if (sortTypeLive.value == SortParamType.FIELD ||
            sortTypeLive.value == SortParamType.FRONT_FIELD) sortParamChoice.value else null
        current?.param?.let { queryMap["sort"] = it }
        return queryMap.filter { it.key.isNotBlank() && !it.value.isNullOrBlank() }
    }

    private fun clearCat() {
        selectedCat.value = null
    }

    /**
     * 用新的关键词重建店铺搜索URL
     */
    fun rewriteSearchUrl(uri: Uri?, input: String, sfHot: String, rawUrl: String?): String? =
        if (sfHot == "5" || sfHot == "4") {
            // The url is rebuilt only for sfHot "5" or "4" with host shopSearch; every other case
            // returns rawUrl. keyword and shopCategoryPath are dropped and the new keyword is
            // appended last. For example, sid=9&keyword=a&shopCategoryPath=x with input "b" gives
            // sid=9&keyword=b.
            if (uri != null && uri.host == "shopSearch") {
                try {
                    val builder = uri.buildUpon()
                    builder.clearQuery()
                    uri.queryParameterNames.forEach {
                        if (it != "keyword" && it != "shopCategoryPath") {
                            builder.appendQueryParameter(it, uri.getQueryParameter(it))
                        }
                    }
                    builder.appendQueryParameter("keyword", input)
                    builder.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                    rawUrl
                }
            } else {
                rawUrl
            }
        } else {
            rawUrl
        }

    /**
     * requestTag is fired after the base cleanup.
     */
    override fun onCleared() {
        super.onCleared()
        requestTag.trigger()
    }
}
