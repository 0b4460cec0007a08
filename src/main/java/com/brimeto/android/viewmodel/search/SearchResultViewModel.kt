package com.brimeto.android.viewmodel.search

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.drabebex.android.base.netclient.TagTrigger
import com.drabebex.android.base.netclient.repository.Status
import com.brimeto.android.di.service.client.awaitDefaultResource
import com.brimeto.android.di.service.client.awaitResource
import com.brimeto.android.model.NewUserCouponInfo
import com.brimeto.android.model.NewUserCouponUIData
import com.brimeto.android.model.SearchExtraInfo
import com.brimeto.android.model.UserFeedSummaryStatistic
import com.brimeto.android.model.UserPromotedCoupon
import com.brimeto.android.model.category.NavFilter
import com.brimeto.android.model.category.SearchResult
import com.brimeto.android.note.model.UserInfo
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DefaultUriRoute
import unnamed.LocalBroadcaster
import unnamed.Resource
import unnamed.SearchResultActionHandler
import unnamed.SearchResultEventHandler
import unnamed.SearchResultDataSource
import unnamed.SearchRoute
import unnamed.SearchTracker

class SearchResultViewModel : SearchViewModel() {

    val newUserCouponInfoLiveData = MutableLiveData<Resource<NewUserCouponInfo>>()
    val couponInfoLiveData: MediatorLiveData<Resource<NewUserCouponUIData>?>

    /**
     * 用户信息
     */
    val userInfoLiveData = MutableLiveData<UserInfo?>()

    /**
     * 用户发帖信息
     */
    val feedSummaryLiveData = MutableLiveData<UserFeedSummaryStatistic?>()

    /**
     * 优惠券信息
     */
    val promotedCouponLiveData = MutableLiveData<UserPromotedCoupon?>()

    /**
     * 搜索附加信息
     */
    val searchExtraInfoLiveData = MutableLiveData<SearchExtraInfo?>()

    var searchJob: Job? = null

    var lastKeyword: String? = null

    var keywordProvider: SearchRoute = DefaultUriRoute(null)

    private val receiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            when(intent.action) {
                "PERSON_GOT_COUPON_SUCCESS" -> {
                    val couponId = intent.getStringExtra("ID")
                    // Clears the banner only when the claimed coupon is the one being promoted.
                    // postValue may be called from any thread.
                    if (promotedCouponLiveData.value!=null && promotedCouponLiveData.value?.couponId == couponId) {
                        promotedCouponLiveData.postValue(null)
                    }
                }
            }
        }

    }

    init {
        // Paired with the unregister in onCleared, so the receiver lives exactly as long as the
        // view model.
        LocalBroadcaster.getInstance().register(receiver, "PERSON_GOT_COUPON_SUCCESS")

        // searchResults comes from the superclass and already exists here. The source is observed
        // only while couponInfoLiveData has active observers.
        couponInfoLiveData = MediatorLiveData<Resource<NewUserCouponUIData>?>().apply {
            addSource(
                searchResults, Observer<Resource<SearchResult>?> { resource ->
                    loadCouponInfo(this, this@SearchResultViewModel, resource)
                }
            )
        }
    }

    val actionHandler = SearchResultActionHandler(this)

    /**
     * The search session that the search events report, blank until one is asked for.
     */
    var sessionId: String = ""
        private set

    /** Fires once for each submitted search: the result tabs load the new keyword's results. */
    val searchEvent = TagTrigger("new_search")

    /** The result wall's loader: each page's request carries the tag of the search that asked for it. */
    val tagHolder = SearchResultDataSource(this)

    /** Set on each new search: the category rows then report their ctm again. */
    val inputChanged = MutableLiveData<Boolean>()

    /** Whether the result page's app bar is fully expanded. */
    val appBarExpanded = MutableLiveData<Boolean>()

    /** Pull to refresh of the result lists; null or true lets them refresh. */
    val refreshEnabled = MutableLiveData<Boolean>()

    /** When a result last opened its page (elapsed realtime), 0 when none is open. */
    private var returnStart = 0L

    /** When the no-result page's deal web was opened, 0 when none is open. */
    private var dealWebStart = 0L

    /**
     * The nav filter row of the result tabs (the all tab passes inStock = false, the in-stock tab
     * true): the filters of the current search, each with its selection.
     */
    val navFilters = MutableLiveData<List<NavFilter>?>()

    /** The row before the last tap, put back when that tap's search fails. */
    private var navFiltersBefore: List<NavFilter>? = null

    /** Set when a new search replaced the row; a later search of the same keyword clears it. */
    var isNewSearch = false
        private set

    fun setNewSearch(newSearch: Boolean) {
        isNewSearch = newSearch
    }

    /** A new search's nav filters: none selected, and no earlier filter's value stays in the query. */
    fun setNavFilters(inStock: Boolean, filters: List<NavFilter>?) {
        navFilters.value?.forEach { it.paramName?.let { name -> queryMap.remove(name) } }
        navFiltersBefore = null
        isNewSearch = true
        navFilters.value = filters
    }

    /**
     * A tap on a nav filter flips its selection and writes the selected values into the query
     * (one parameter per paramName, values joined by commas); the caller then searches.
     */
    fun selectNavFilter(inStock: Boolean, filter: NavFilter) {
        val current = navFilters.value ?: return
        navFiltersBefore = current
        val updated = current.map { if (it == filter) it.copy(selected = !it.selected) else it }
        writeNavParams(current, updated)
        navFilters.value = updated
    }

    /** The nav filter search ended: a failed one (loading false before a result) puts the row and its query back. */
    fun setNavFilterLoading(loading: Boolean) {
        if (loading) return
        val before = navFiltersBefore ?: return
        navFiltersBefore = null
        writeNavParams(navFilters.value.orEmpty(), before)
        navFilters.value = before
    }

    private fun writeNavParams(old: List<NavFilter>, new: List<NavFilter>) {
        old.forEach { it.paramName?.let { name -> queryMap.remove(name) } }
        new.filter { it.selected && !it.paramName.isNullOrEmpty() }
            .groupBy { it.paramName!! }
            .forEach { (name, selected) -> queryMap[name] = selected.mapNotNull { it.paramValue }.joinToString(",") }
    }

    fun getOrFetchSessionId(): String {
        if (sessionId.isBlank()) refreshSessionId()
        return sessionId
    }

    fun refreshSessionId() {
        sessionId = SearchTracker.newSessionId()
    }

    /** A new search is a new session; the result tabs reload on [searchEvent]. */
    fun submitSearchEvent() {
        refreshSessionId()
        searchEvent.trigger()
    }

    /** A result opened its page: the time until the user comes back is reported. */
    fun markReturnStart() {
        returnStart = SystemClock.elapsedRealtime()
    }

    /** Reports how long the opened result kept the user away, once per opened result. */
    fun reportReturnInterval() {
        if (returnStart <= 0L) return
        SearchTracker.track(
            SearchTracker.RESULT_RETURN_INTERVAL_EVENT,
            SearchTracker.buildCommonParams(keywordFromQuery, sessionId, mapOf("interval_ms" to SystemClock.elapsedRealtime() - returnStart))
        )
        returnStart = 0L
    }

    /** The deal web of the no-result page was opened. */
    fun beginTracking() {
        dealWebStart = SystemClock.elapsedRealtime()
    }

    /** Back from the deal web: reports the time spent there, once. */
    fun endTracking() {
        if (dealWebStart <= 0L) return
        SearchTracker.trackDealWebReturn(keywordFromQuery.orEmpty(), sessionId, SystemClock.elapsedRealtime() - dealWebStart)
        dealWebStart = 0L
    }

    /**
     * 搜索结果需要展示新人券, 且当前没有数据或上次加载失败时, 加载新人券信息
     */
    private fun loadCouponInfo(couponInfo: MediatorLiveData<Resource<NewUserCouponUIData>?>, viewModel: SearchResultViewModel, resource: Resource<SearchResult>?) {
        val current = couponInfo.value
        val requestCoupon = resource?.data?.showNewerCoupon == true
        // Loads only when the result asks for the coupon and nothing is shown yet or the last load
        // failed. Repeated emissions during loading or after success do not start another request.
        if (requestCoupon && (current == null || current.status == Status.ERROR)) {
            viewModel.viewModelScope.launch {
                val data = current?.data
                // Set to loading before the first suspension, so a searchResults emission arriving
                // meanwhile sees a non-error value and does not launch a second load. Earlier data
                // is kept as a copy.
                couponInfo.value = Resource.FACTORY
                    .loading(data?.copy(), "")
                // A retry after an error reuses the earlier config and skips the config request.
                var config = data?.config
                if (config == null) {
                    config = awaitDefaultResource(viewModel.searchApi.newUserCouponConfig()).data?.list?.firstOrNull()
                }
                // Clearing to null instead of an error lets the next searchResults emission try
                // again.
                if (config == null) {
                    couponInfo.value = null
                    return@launch
                }
                val couponId = config.couponId.takeUnless { it.isNullOrBlank() }
                if (couponId == null) {
                    couponInfo.value = null
                    return@launch
                }
                val couponData = awaitDefaultResource(viewModel.searchApi.newUserCouponData(couponId))
                val couponStatus = couponData.data?.status
                // Status 0 is shown as returned. Status 1 is shown only while time is left. Any
                // other status, or no data, hides the coupon.
                couponInfo.value = when (couponStatus) {
                    0 -> Resource(
                        couponData.status,
                        couponData.url,
                        couponData.headers,
                        NewUserCouponUIData(config, couponData.data),
                        couponData.error,
                        couponData.code,
                        couponData.message,
                        couponData.tag
                    )
                    // 状态为 1 时, 只有剩余时间大于 0 才展示
                    1 -> {
                        // A missing left time counts as 0, so the coupon is hidden.
                        val leftTimeSec = couponData.data?.leftTimeSec ?: 0L
                        when {
                            leftTimeSec > 0 ->
                                Resource(
                                    couponData.status,
                                    couponData.url,
                                    couponData.headers,
                                    NewUserCouponUIData(config, couponData.data, NewUserCouponInfo(toEndTime = couponData.data?.leftTimeSec).apply { updateExpireTime() }),
                                    couponData.error,
                                    couponData.code,
                                    couponData.message,
                                    couponData.tag
                                )
                            else -> null
                        }
                    }
                    else -> null
                }
            }
        }
    }

    fun clearLiveData() {
        userInfoLiveData.value = null
        feedSummaryLiveData.value = null
        promotedCouponLiveData.value = null
        searchExtraInfoLiveData.value = null
    }

    fun requestCoupon(couponId: String) {
        viewModelScope.launch {
            val couponInfoResourceLiveData = searchApi.getNewUserCoupon(couponId)
            val result = awaitResource(
                call = couponInfoResourceLiveData,
                liveData = newUserCouponInfoLiveData
            )
            // Read after the await, because the shown coupon may have changed meanwhile. Without
            // shown data only the message is toasted.
            val curCouponData = couponInfoLiveData.value
            val curInfoData = curCouponData?.data
            if (result.isSuccess() && curInfoData != null) {
                // mapData keeps the result's status and metadata. Only the info part of the shown
                // coupon is replaced.
                couponInfoLiveData.value = result.mapData { _ ->
                    val info = result.data
                    info?.updateExpireTime()
                    curInfoData.copy(info = info)
                }
                Toaster.show(result.data?.successText)
            } else {
                Toaster.show(result.message)
            }
        }
    }

    fun searchExtraInfo() {
        val keyword =  keywordFromQuery?.trim()?.toString() ?: ""
        // A blank query makes no request and leaves existing data untouched.
        if (keyword.isEmpty()) return
        // Cancelling keeps an earlier, slower request from writing its result after this one.
        searchJob?.cancel()
        // Clears only on a new keyword. Repeating the same keyword keeps the old panels visible
        // until the response arrives.
        if (lastKeyword != keyword) {
            lastKeyword = keyword
            clearLiveData()
        }
        searchJob = viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                searchApi.searchExtraInfo(
                    keyword = keyword
                )
            }
            // The query may have changed while the request ran. A response for an older keyword is
            // dropped instead of overwriting newer state.
            val nowKeyword = keywordFromQuery?.trim()?.toString() ?: ""
            if (nowKeyword != keyword) {
                return@launch
            }
            if (response.isStatusSuccess()) {
                val info = response.data?.docs?.firstOrNull()
                userInfoLiveData.value = info?.userInfo
                feedSummaryLiveData.value = info?.feedSummaryStatistic
                promotedCouponLiveData.value = info?.coupon
                searchExtraInfoLiveData.value = info
            } else {
                Toaster.show(response.message)
            }
        }
    }

    override val queryKeysToRemove: List<String>
        get() = keywordProvider.excludedParams

    override fun onSearchRequested(
        ctm: String?,
        keyword: String?,
        sf: String?,
        clientUrl: String?
    ) {
        // Pending extra-info work for the previous query must not fill the panels after the new
        // search starts.
        searchJob?.cancel()
        searchJob = null
        super.onSearchRequested(ctm, keyword, sf, clientUrl)
        inputChanged.value = true
        // Read after super, so it reflects the newly requested query.
        lastKeyword = keywordFromQuery?.trim()?.toString()
        clearLiveData()
    }

    override fun onCleared() {
        super.onCleared()
        LocalBroadcaster.getInstance().unregister(receiver)

    }
}
