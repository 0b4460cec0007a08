/*
 * Runs the search screen, switching one activity between three fragment states (history,
 * suggestions and results) in response to typing, the search button, the keyboard action and back
 * presses. onCreate sets the keyword provider, wires the views, gathers every non-empty launch-URI
 * parameter into resultViewModel.queryMap and rebuilds the intent URI from that map. It then opens
 * either results or history. The text watcher shows history for empty input and debounced
 * suggestions otherwise, while settingText mutes it during programmatic edits. pageState records
 * the visible state, and fragments are found by tag and reused rather than recreated.
 */
package com.brimeto.android.ui.category

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentTransaction
import com.fd.lib.eventcenter.EventCenter
import com.fd.mod.search.R
import com.fd.mod.search.utils.SearchPasteUrlHelper
import com.brimeto.android.model.search.SearchBox
import com.brimeto.android.model.search.SearchPlaceHolder
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.util.ViewUtils
import com.brimeto.android.viewmodel.search.SearchResultViewModel
import com.google.gson.JsonObject
import unnamed.ActivitySearchBinding
import unnamed.AppEnvironment
import unnamed.BackPressCallback
import unnamed.BridgeRegistry
import unnamed.DataBindingHelper
import unnamed.DefaultRouteInterceptor
import unnamed.Interceptor
import unnamed.RouteRegistry
import unnamed.KeyboardUtils2
import unnamed.Route
import unnamed.SearchRequests
import unnamed.SearchRoute
import unnamed.SearchSuggestFragment
import unnamed.SearchTracker
import unnamed.SearchUriRoute
import unnamed.SuggestViewModel
import unnamed.ViewUtils2
import unnamed.DeviceIdProvider

@Interceptor(DefaultRouteInterceptor::class)
@Route(value = ["search", "s", "shopSearch"])
class SearchActivity : BaseActivity() {
    /**
     * STATE_* values are stored in pageState. Its initial value of -1 matches none of them, so the
     * first showHistory or showSuggest call always builds a fragment transaction.
     */
    companion object {
        const val TRACE_PARAM = "customer_trace"
        const val SF_PARAM = "sf"
        /**
         * onCreate sets withTab only when this parameter equals "1" exactly.
         */
        const val WITH_TAB_PARAM = "with_tab"
        const val STATE_HISTORY = 0
        const val STATE_SUGGEST = 1
        const val STATE_RESULT = 2
    }

    /**
     * Set only in onCreate from the "keyword" parameter, where it picks the initial result
     * keyword. The button handler declares its own local with the same name.
     */
    private var keyword: String? = null

    /**
     * Non-empty only when there is a URI and the provider is a SearchUriRoute. For example,
     * ...?shopId=12 gives "12". Every other case gives "". The value scopes history saving and
     * loading and is copied into suggestViewModel.
     */
    private val shopId: String
        get() {
            val uri = intentData
            return if (uri != null && resultViewModel.keywordProvider is SearchUriRoute) {
                uri.getQueryParameter("shopId").orEmpty()
            } else {
                ""
            }
        }

    // ViewBinding
    private lateinit var bindding: ActivitySearchBinding

    /**
     * These views are looked up in onCreate and dereferenced with !! everywhere else, so no method
     * below may run before onCreate assigns them.
     */
    var searchInput: EditText? = null
    var cancelView: TextView? = null
    var rootLayout: ConstraintLayout? = null
    var clearButton: ImageView? = null

    /**
     * True only for the duration of setSearchText. The watcher then skips showHistory and
     * showSuggest, but it still updates keywordInput.
     */
    private var settingText = false
    /**
     * Once results have been shown, exitSearch returns to them instead of finishing the activity.
     */
    private var resultShown = false
    /**
     * Read by showResult only when it first creates the result fragment.
     */
    private var withTab = false

    val fragmentManager by lazy { supportFragmentManager }

    private var pageState = -1

    // 用于文字框输入联想词
    private val suggestViewModel: SuggestViewModel by viewModels()

    /**
     * pendingSuggest holds the last scheduled suggestion request so that showSuggest can cancel it
     * before posting a new one.
     */
    private val handler = Handler()
    private var pendingSuggest: Runnable = Runnable { }

    /**
     * Checks sources in order: a non-blank "placeholder" URI parameter, then a fixed, inactive
     * shop hint for SearchUriRoute, then the first stored placeholder when the provider
     * isLoggable. If none applies, it returns null. For example, ?placeholder=shoes yields
     * SearchPlaceHolder("shoes").
     */
    private fun getPlaceHolder(): SearchPlaceHolder? {
        var holder = intentData?.getQueryParameter("placeholder")
            ?.takeIf { it.isNotBlank() }?.let {
                SearchPlaceHolder(it)
            }
        if (holder == null && resultViewModel.keywordProvider is SearchUriRoute) {
            // active = false means the search button will not submit this hint as a keyword.
            holder = SearchPlaceHolder(getString(R.string.shop_search_word), active = false)
        }
        return holder ?: if (resultViewModel.keywordProvider.isLoggable()) {
            SearchBox.searchPlaceHolder(this)?.firstOrNull()
        } else {
            null
        }
    }

    // 用于搜索接口
    val resultViewModel: SearchResultViewModel by viewModels()

    /**
     * Needs resultViewModel.keywordProvider and the view fields to be set, which onCreate does
     * first.
     */
    private fun initView() {
        val placeholder = getPlaceHolder()
        resultViewModel.placeholderItems.value = placeholder
        if (placeholder != null) {
            if (!TextUtils.isEmpty(placeholder.placeholder))
                searchInput!!.hint = placeholder.placeholder
        }

        // 图片搜索
        val from = "searchResultEntrance"
        bindding.imageSearch.setOnClickListener {
            RouteRegistry.resolvePath("searchByImageMiddlePage?from=$from").open(this)
        }
        bindding.imageSearch.isVisible = true

        val extra = JsonObject()
        extra.addProperty("from", "searchResultEntrance")
        // The exposure event is logged once for each initView call, even if the user never taps
        // the image search entry.
        addTraceEvent("search_by_image_entrance_exposure", extra.toString())
        ViewUtils2.prepare(bindding.searchButton)
        bindding.searchButton.setOnClickListener {
            val input = searchInput?.text.toString().trim()
            var keyword: String? = input
            // The placeholder is consulted only when the trimmed input is empty.
            val holder = if (TextUtils.isEmpty(keyword)) {
                getPlaceHolder()
            } else {
                null
            }
            // 自动展示的placeholder而不是历史搜索的文案
            var sf: String? = "5"
            var sfUrl: String? = ""
            if (TextUtils.isEmpty(keyword) && holder != null) {
                // A link placeholder is tracked and opened, and the handler returns without
                // searching or saving history.
                if (holder.isLink == 1) {
                    SearchTracker.trackOutlinkClick(holder.link.orEmpty(), "placeholder", resultViewModel.getOrFetchSessionId())
                    RouteRegistry.resolvePath(holder.link).open(this)
                    return@setOnClickListener
                }
                // An inactive holder leaves the keyword empty. With the shop hint and an empty
                // box, tapping search therefore does nothing.
                if (holder.active) {
                    keyword = holder.placeholder
                }
                sf = if (!TextUtils.isEmpty(holder.sf)) holder.sf else "1"
                sfUrl = holder.link
            }
            if (!keyword.isNullOrEmpty()) {
                // Check if it's a URL first
                val pasteResult = SearchPasteUrlHelper.parse(this, keyword)
                // A pasted URL is tracked as an outlink and opened, and the box is reset to history
                // with the keyboard hidden. No search is submitted.
                if (pasteResult.isPasteUrl()) {
                    // Track outlink click
                    val linkUrl = pasteResult.linkUrl ?: ""
                    val sourceLabel = SearchPasteUrlHelper.getSourceLabel(pasteResult.sourceType)
                    val sessionId = resultViewModel.sessionId.takeIf { it.isNotBlank() }
                    SearchTracker.trackOutlinkClick(linkUrl, sourceLabel, sessionId)
                    RouteRegistry.resolvePath(linkUrl).open(this)
                    // Reset search input
                    resetSearch()
                } else {
                    // Normal keyword search

                    // 网页点击重写
                    val searchUrl = resultViewModel.rewriteSearchUrl(intentData, keyword, sf!!, sfUrl)
                    // A null rewritten URL is passed on as an empty clientUrl.
                    resultViewModel.onSearchRequested(ctm = "", keyword = keyword, sf = sf, clientUrl = searchUrl ?: "")

                    submitSearch(keyword)
                }
            }
        }

        // Every editor action, whatever its id, is routed through the search button. The listener
        // reports the click result as handled.
        searchInput!!.setOnEditorActionListener { _, _, _ ->
            bindding.searchButton.performClick()
        }
        searchInput!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    // Commas become spaces. The setText call re-enters this watcher, but the new
                    // text has no commas, so there is no loop. For example, "a,b" becomes "a b"
                    // with the cursor at the end.
                    val newKeyword = s.toString().replace(",", " ")
                    if (newKeyword != s.toString()) {
                        searchInput!!.setText(newKeyword)
                        searchInput!!.setSelection(newKeyword.length)
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
                if (TextUtils.isEmpty(s)) {
                    clearButton!!.isGone = true
                    if (!settingText) {
                        showHistory()
                    }
                } else {
                    clearButton!!.isVisible = true
                    if (!settingText) {
                        val keyword = s.toString().trim()
                        showSuggest(keyword)
                    }
                }

                // Runs on every change, including programmatic ones made through setSearchText.
                suggestViewModel.keywordInput.value = s.toString()
            }
        })
    }

    private val backCallback = object : BackPressCallback(true) {
        override fun handleOnBackPressed() {
            // A back press first closes an open serviceToggle. Only a second press reaches
            // handleBack.
            if (resultViewModel.serviceToggle.value == true) {
                resultViewModel.serviceToggle.value = false
            } else {
                handleBack()
            }
        }
    }

    //处理返回逻辑
    private fun handleBack() {
        // For non-trackable providers on the result page, back returns to editing with history
        // instead of leaving. The text is cleared silently, so showHistory is called explicitly.
        if (pageState == STATE_RESULT && !resultViewModel.keywordProvider.isTrackable()) {
            searchInput!!.isCursorVisible = true
            searchInput!!.setSelection(searchInput!!.text.length)
            ViewUtils.beginAutoTransition(rootLayout)
            KeyboardUtils2.show(searchInput!!)

            setSearchText("")
            showHistory()
        } else {
            // The callback is disabled around the dispatch so the press reaches the next handler
            // instead of this one again. It is re-enabled for later presses.
            backCallback.isEnabled = false
            onBackPressedDispatcher.onBackPressed()
            backCallback.isEnabled = true
        }
    }

    private fun clearInput() {
        searchInput!!.setText("")
    }

    /**
     * Only queues the hide operations. The caller must add or show one fragment and then commit.
     */
    private fun hideAllFragments(fragmentTransaction: FragmentTransaction) {
        fragmentManager.fragments.forEach { f ->
            if (f != null) {
                fragmentTransaction.hide(f)
            }
        }
    }

    /**
     * Runs when the box is tapped. It restores the clear button and the visible end cursor, both
     * of which submitSearch turned off.
     */
    private fun refreshSearchInput() {
        if (TextUtils.isEmpty(searchInput!!.text)) {
            clearButton!!.visibility = View.GONE
        } else {
            clearButton!!.visibility = View.VISIBLE
        }
        searchInput!!.isCursorVisible = true
        searchInput!!.setSelection(searchInput!!.text.length)
    }

    fun hideKeyboard() {
        KeyboardUtils2.hide(searchInput!!)
    }

    /**
     * The base URI is clientUrl, or the current page URL if clientUrl is empty or fails to parse.
     * The query is rebuilt with non-empty initQuery entries first, followed by the remaining
     * original parameters except fcid and cids. Those remaining parameters are also written back
     * into initQuery. For example, ?q=a&fcid=3&x=1 with {q=b} gives ?q=b&x=1, and initQuery gains
     * x=1. Exceptions are printed and swallowed.
     */
    fun applyQuery(clientUrl: String?, initQuery: MutableMap<String, String?>?) {
        try {
            EventCenter.getInstance().onPageHide(this)
            var uri = if (clientUrl.isNullOrEmpty()) {
                null
            } else {
                try {
                    Uri.parse(clientUrl)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            if (uri == null) {
                uri = getPageUrl().toUri()
            }

            if (initQuery != null && uri != null) {
                val builder = uri.buildUpon().clearQuery()
                for ((key, value) in initQuery) {
                    if (!TextUtils.isEmpty(value))
                        builder.appendQueryParameter(key, value)
                }

                val names = uri.queryParameterNames
                for (key in names) {
                    // Keys already in initQuery keep the initQuery value, and fcid and cids are
                    // always dropped.
                    if (initQuery.containsKey(key) || "fcid" == key || "cids" == key) {
                        continue
                    }

                    val valueParam = uri.getQueryParameter(key)
                    if (!valueParam.isNullOrEmpty()) {
                        builder.appendQueryParameter(key, valueParam)
                        initQuery[key] = valueParam
                    }
                }
                uri = builder.build()
            }

            if (uri != null) {
                // The merged URI replaces the intent's data.
                intent.data = uri
                intentData
            }

            EventCenter.getInstance().onPageShow(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Outside the history state, with results shown before, this returns to them using the current
     * text without a new search. In every other case the activity finishes.
     */
    private fun exitSearch() {
        if (pageState != STATE_HISTORY && resultShown) {
            val keyword = searchInput!!.text.toString().trim()
            showResult(keyword, false)
        } else {
            finish()
        }
    }

    /**
     * Null or empty input does nothing. The text is set silently first, so the watcher does not
     * switch to suggestions before showResult runs.
     */
    fun submitSearch(input: String?) {
        if (!input.isNullOrEmpty()) {
            setSearchText(input)
            clearButton!!.visibility = View.GONE
            ViewUtils.beginAutoTransition(rootLayout)
            KeyboardUtils2.hide(searchInput!!)
            searchInput!!.isCursorVisible = false

            val source = DeviceIdProvider.createSource()
            // History is keyed by the device source's uuid and the current shopId, which is empty
            // outside shop search.
            SearchBox.addOrReplaceHistory(this, source.getUuid(), input, shopId)

            showResult(input, true)
        }
    }

    /**
     * Used after a pasted URL is opened. It clears the box without triggering the watcher, then
     * shows history with the keyboard hidden.
     */
    private fun resetSearch() {
        setSearchText("")
        showHistory(showKeyboard = false)
    }

    /**
     * The flag is set before setText and cleared after it, because the watcher callbacks run
     * synchronously inside setText.
     */
    private fun setSearchText(text: String?) {
        settingText = true
        searchInput!!.setText(text)
        settingText = false
    }

    /**
     * 显示历史记录
     */
    private fun showHistory(showKeyboard: Boolean = true) {
        bindding.imageSearch.isVisible = true
        clearButton!!.isGone = true
        // The soft-input mode and the keyboard call below are applied on every call, even when
        // history is already showing.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or (if (showKeyboard) WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE else WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN))
        if (pageState != STATE_HISTORY) {
            val fragmentTransaction = fragmentManager.beginTransaction()
            hideAllFragments(fragmentTransaction)

            pageState = STATE_HISTORY
            searchInput!!.isEnabled = true
            searchInput!!.isVisible = true

            // The history fragment is added to fl_container once and only shown afterwards.
            val historyFragment = fragmentManager.findFragmentByTag("SearchHistoryFragment")
            if (historyFragment == null) {
                val fragment = SearchHistoryFragment()
                fragmentTransaction.add(R.id.fl_container, fragment, "SearchHistoryFragment")
            } else {
                fragmentTransaction.show(historyFragment)
            }
            fragmentTransaction.commit()
            pageState = STATE_HISTORY
        }
        if (showKeyboard) {
            KeyboardUtils2.show(searchInput!!)
        } else {
            hideKeyboard()
            searchInput!!.isCursorVisible = false
        }
        // History is reloaded on every call for the current shopId, even when the state does not
        // change.
        SearchRequests.loadSearchHistory(suggestViewModel.historyRequest, shopId)
    }

    /**
     * 显示结果
     */
    private fun showResult(keyword: String?, refresh: Boolean) {
        bindding.imageSearch.isGone = true
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        hideKeyboard()

        pageState = STATE_RESULT
        searchInput!!.isEnabled = false
        searchInput!!.isGone = true

        val fragmentTransaction = fragmentManager.beginTransaction()
        hideAllFragments(fragmentTransaction)

        // The keyword and withTab reach the fragment only on creation. Later keywords travel
        // through searchCats.
        var fragment = fragmentManager.findFragmentByTag("SearchResultCombineFragment")
        if (fragment == null) {
            fragment = SearchResultCombineFragment.newInstance(keyword, withTab)
            fragmentTransaction.add(R.id.cl_root, fragment, "SearchResultCombineFragment")
        } else {
            fragmentTransaction.show(fragment)
        }
        fragmentTransaction.commit()

        // A search is triggered only if the keyword differs from the joined current categories. If
        // they already join to "red shoes" and the keyword is "red shoes", nothing fires. An empty
        // keyword always triggers, and each triggered search clears filterCatPropFlow.
        if (refresh) {
            if (!keyword.isNullOrEmpty()) {
                val now: String = SuggestViewModel.joinKeywords(resultViewModel.searchCats.value).trim()
                if (keyword != now) {
                    val list = SuggestViewModel.toCats(keyword)
                    resultViewModel.searchCats.value = list
                    resultViewModel.searchEvent.trigger()
                    resultViewModel.filterCatPropFlow.value = null
                }
            } else {
                resultViewModel.searchEvent.trigger()
                resultViewModel.filterCatPropFlow.value = null
            }
        }
        resultShown = true
    }

    // 联想词
    private fun showSuggest(keyword: String) {
        bindding.imageSearch.isGone = true
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        if (pageState != STATE_SUGGEST) {
            val fragmentTransaction = fragmentManager.beginTransaction()
            hideAllFragments(fragmentTransaction)

            searchInput!!.isVisible = true
            searchInput!!.isEnabled = true
            KeyboardUtils2.show(searchInput!!)

            var suggestFrag = fragmentManager.findFragmentByTag("SearchSuggestFragment")

            if (suggestFrag == null) {
                suggestFrag = SearchSuggestFragment.newInstance(keyword)
                fragmentTransaction.add(R.id.fl_container, suggestFrag, "SearchSuggestFragment")
            } else {
                fragmentTransaction.show(suggestFrag)
            }
            fragmentTransaction.commit()

            pageState = STATE_SUGGEST
        }

        // Each call cancels the pending request and schedules a new one 250 ms later, so only the
        // last keystroke in a burst is sent. Null queryMap values are passed as "".
        if (isSearchPage) {
            handler.removeCallbacks(pendingSuggest)
            pendingSuggest = Runnable {
                // 根据输入联想助词
                SearchRequests.searchSuggest2(suggestViewModel.suggestRequest, keyword, resultViewModel.queryMap.mapValues { it.value.orEmpty() })
            }
            handler.postDelayed(pendingSuggest, 250)
        }
    }

    /**
     * Falls back to "search" when there is no URI. A URI without a host yields null, which makes
     * isSearchPage false.
     */
    private val searchHost: String?
        get() {
            val uri = intentData
            return if (uri != null) uri.host else "search"
        }

    // 是否是搜索的host
    private val isSearchPage: Boolean
        get() = "s" == searchHost || "search" == searchHost

    override fun getPageName(): String {
        return "search"
    }

    override fun getPageStaticUrl(): String {
        return BridgeRegistry.getInstance(AppEnvironment::class.java).getScheme() + "://search"
    }

    /**
     * Without a URI, this returns the static URL with one trailing slash removed.
     */
    override fun getPageUrl(): String {
        val uri = intentData
        return if (uri != null) {
            uri.toString()
        } else {
            getPageStaticUrl().replace("/$".toRegex(), "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered against this lifecycle owner, so the callback is active only while the
        // activity is started.
        onBackPressedDispatcher.addCallback(this, backCallback)
        bindding = DataBindingHelper.setContentView(this, R.layout.activity_search) as ActivitySearchBinding

        // 初始化provider
        resultViewModel.keywordProvider = SearchRoute.fromUri(intentData)

        searchInput = findViewById(R.id.et_search)
        cancelView = findViewById(R.id.tv_cancel)
        rootLayout = findViewById(R.id.cl_root)
        clearButton = findViewById(R.id.iv_clear)

        clearButton!!.setOnClickListener {
            clearInput()
        }

        cancelView!!.setOnClickListener {
            exitSearch()
        }
        bindding.backArrow.setOnClickListener {
            exitSearch()
        }
        searchInput!!.setOnClickListener {
            refreshSearchInput()
        }

        // 初始化一些路由参数
        suggestViewModel.shopId = shopId

        initView()
        // Each keywordInput change re-merges the view model's query and queryMap into the intent
        // URI.
        resultViewModel.keywordInput.observe(this) {
            applyQuery(resultViewModel.query, resultViewModel.queryMap)
        }

        // Replaces the box text silently and moves the cursor to the end. It then explicitly shows
        // suggestions for non-empty text or history for empty text, even when results were
        // visible.
        suggestViewModel.keywordsLive.observe(this) {
            val text = if (it.isNullOrEmpty()) "" else SuggestViewModel.joinKeywords(it)

            // searchview会滚动到头部，需要重新移到尾部
            setSearchText(text)
            searchInput!!.isCursorVisible = true
            searchInput!!.setSelection(searchInput!!.text.length)

            // 如果是结果页，需要更新clearbutton
            if (pageState == STATE_RESULT) {
                if (TextUtils.isEmpty(searchInput!!.text)) {
                    clearButton!!.isGone = true
                } else {
                    clearButton!!.isVisible = true
                }
                ViewUtils.beginAutoTransition(rootLayout)
            }
            if (!TextUtils.isEmpty(text)) {
                showSuggest(text)
            } else {
                showHistory()
            }
        }

        intentData?.let { action ->
            keyword = action.getQueryParameter("keyword")
            // Known sort values map to new names (score_20 to pop, score_25 to hot, onsale_at to
            // new). Any other value passes through unchanged.
            action.getQueryParameter("sort")?.let {
                val realSort = when(it) {
                    "score_20" -> "pop"
                    "score_25" -> "hot"
                    "onsale_at" -> "new"
                    else -> it
                }
                suggestViewModel.sortValue = realSort
            }
            val path = action.getQueryParameter("path")
            withTab = "1" == action.getQueryParameter(WITH_TAB_PARAM)

            // 其它参数全收集
            val names = action.queryParameterNames
            // Non-empty parameters overwrite same-named entries already in queryMap.
            if (names != null) {
                for (name in names) {
                    val paramValue = action.getQueryParameter(name)
                    if (!paramValue.isNullOrEmpty()) {
                        resultViewModel.queryMap[name] = paramValue
                    }
                }
            }

            // 用收集到的参数重建uri
            val builder = action.buildUpon().clearQuery()
            for ((key, value) in resultViewModel.queryMap) {
                builder.appendQueryParameter(key, value)
            }
            val newUri = builder.build()
            intent.data = newUri
            // Trackable providers open results directly, using the keyword or otherwise the path
            // parameter. Everything else, including a missing URI, opens history.
            if (resultViewModel.keywordProvider.isTrackable()) {
                resultViewModel.submitSearchEvent()
                showResult(if (!keyword.isNullOrEmpty()) keyword else path, true)
            } else {
                showHistory()
            }
        } ?: showHistory()
    }

    override fun onPause() {
        super.onPause()
        EventCenter.getInstance().onPageHide(this)
    }

    override fun onResume() {
        super.onResume()
        EventCenter.getInstance().onPageShow(this)
        // Each resume ends the current tracking and reports the return interval.
        resultViewModel.endTracking()
        resultViewModel.reportReturnInterval()
    }

    override fun needMonitor(): Boolean {
        // 屏蔽监控
        return false
    }

    override fun logPageEventSelf(): Boolean {
        return true
    }
}
