/*
 * Shows the in-stock search results page: a feed wall in the first recycler view, strips of
 * related and child categories, nav filter chips, a filter drawer, a sort popup, and optional
 * banner, coupon, contact entrance and no-result blocks. Everything reads from the activity-scoped
 * SearchResultViewModel. The observer registered in onCreate on searchResults switches on each
 * result's request tag (tag_keyword, new_search, tag_nav_filter, tag_refresh, tag_sort,
 * tag_apply_filter) to toggle the loading UI and then rebuild the category lists and exposure
 * reports. Pull refresh, nav filter clicks, search events and address switches all go through
 * refreshWithTag, which stores the tag on mViewModel.tagHolder (the same object WallHelper gets as
 * its repository) before asking the wall view model to refresh. binding is assigned in
 * onCreateView, and onViewCreated, onActivityCreated and every observer depend on it.
 */
package com.brimeto.android.ui.category

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import com.brimeto.android.model.category.SearchCat
import kotlin.jvm.internal.FunctionAdapter
import androidx.lifecycle.viewmodel.CreationExtras
import com.drabebex.android.base.netclient.TriggerParam
import unnamed.ValueObserver
import androidx.lifecycle.ViewModelStore
import android.animation.ValueAnimator
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.common.wall.WallHelper
import com.fd.common.wall.WallState
import com.fd.lib.utils.AldabexUtils
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fd.mod.search.R
import com.brimeto.android.model.Banner
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.model.NewUserCouponUIData
import com.brimeto.android.model.NoResultData
import com.brimeto.android.model.category.ConEntrance
import com.brimeto.android.model.category.FetchSearchCount
import com.brimeto.android.model.category.NavFilter
import com.brimeto.android.model.category.SearchResult
import com.brimeto.android.model.category.SearchSortParam
import com.brimeto.android.model.category.SearchSortParamUIPosition
import com.brimeto.android.model.category.flattenNav
import com.brimeto.android.model.category.toNavApar
import com.brimeto.android.model.item.LevelItem
import com.brimeto.android.view.AppBarStateChangeListener
import com.brimeto.android.view.Toaster
import com.brimeto.android.viewmodel.search.SearchResultViewModel
import com.brimeto.android.viewmodel.search.SortParamType
import com.aldabex.mobile.fortersdk.models.NavigationType
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Headers
import unnamed.AnalyticsService
import unnamed.BaseFragment
import unnamed.DataBindingHelper
import unnamed.BridgeRegistry
import unnamed.CategoryUtils
import unnamed.isSearchUrl
import unnamed.CountDownController
import unnamed.CtmTracker2
import unnamed.DataBoundListAdapter
import unnamed.newFragmentBinding
import unnamed.DensityUtils
import com.brimeto.android.view.decorations.DividerDecoration
import unnamed.FeedLayoutUtils
import unnamed.LoadingDialog
import unnamed.NavFilterAdapter
import unnamed.NewUserCouponBinding
import unnamed.ItemNoResultBinding
import unnamed.OrderInfoReporter
import unnamed.SearchCatBinding
import unnamed.Resource
import unnamed.ResourceObserver
import unnamed.RouteRegistry
import unnamed.SearchCatAdapter2
import unnamed.SonCatListAdapter
import unnamed.SearchChildAdapter
import unnamed.FragmentSearchResultBinding
import unnamed.SearchNoResultPresenter
import unnamed.SearchPageService
import unnamed.SearchReport
import unnamed.Signal
import unnamed.SearchSortPopup
import unnamed.SearchTracker
import unnamed.ShareTargetChecker
import unnamed.WhatsAppTipState
import unnamed.SpacingItemDecoration
import unnamed.SpeedMonitor
import unnamed.UserExtraAdapter
import unnamed.applyFullSpan
import unnamed.bindFilterCats
import unnamed.bindFilterProps
import unnamed.LevelBrandBinder
import unnamed.gone
import unnamed.isRtlLayout
import unnamed.visible
import java.lang.ref.WeakReference
import kotlin.math.absoluteValue

/**
 * Also acts as the app bar offset listener and forwards each offset to appBarListener, which
 * tracks whether the bar is fully expanded.
 */
class SearchResultInStockFragment : BaseFragment(), AppBarLayout.OnOffsetChangedListener {

    /**
     * Items match when they are equal, so an equal-valued copy counts as the same row.
     */
    internal class SearchCatDiffCallback : DiffUtil.ItemCallback<SearchCat>() {
        override fun areItemsTheSame(
            oldItem: SearchCat,
            newItem: SearchCat
        ): Boolean {
            return oldItem == newItem
        }

        /**
         * Contents count as unchanged only when the new title is non-empty and equal to the old
         * one, so a row with an empty or null title is always rebound.
         */
        override fun areContentsTheSame(
            oldItem: SearchCat,
            newItem: SearchCat
        ): Boolean {
            //是否显示新数据,Diff库自动刷新界面
            return !TextUtils.isEmpty(newItem.title) && newItem.title == oldItem.title
        }
    }

    /**
     * Passes the signal's tag straight to refreshWithTag, so it follows the same refresh path as a
     * pull refresh.
     */
    private fun refreshOnSignal(tag: Signal) {
        refreshWithTag(tag.tag)
    }

    /**
     * Adapts a function to a [ValueObserver].
     */
    internal class FunctionObserverAdapter<T>(val function: Function1<@ParameterName(name = "t") T, Unit>) :
        ValueObserver<T>, FunctionAdapter {

        override fun onChanged(t: T) {
            function(t)
        }

        /**
         * Two adapters are equal whenever their function delegates are equal, whichever adapter
         * instances wrap them; hashCode uses the same delegate so the two stay consistent in
         * hash-based collections.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is ValueObserver<*> || other !is FunctionAdapter) {
                return false
            }
            return functionDelegate == other.functionDelegate
        }

        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }
    }

    /**
     * Supplies the hosting activity's ViewModelStore, so a view model obtained through it is
     * shared at activity scope rather than owned by this fragment.
     */
    private class ActivityViewModelStoreProvider(val fragment: Fragment) :
        Function0<ViewModelStore> {

        override fun invoke(): ViewModelStore {
            return fragment.requireActivity().viewModelStore
        }
    }

    private class ActivityViewModelFactoryProvider(val fragment: Fragment) :
        Function0<ViewModelProvider.Factory> {

        override fun invoke(): ViewModelProvider.Factory {
            return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
    /**
     * Uses the producer's extras when a producer is given and returns non-null; otherwise it falls
     * back to the activity's default creation extras.
     */
    private class ActivityViewModelExtrasProvider(
        private val extrasProducer: Function0<CreationExtras?>?,
        private val fragment: Fragment
    ) :
        Function0<CreationExtras> {
        override fun invoke(): CreationExtras {
            return extrasProducer?.invoke()
                ?: fragment.requireActivity().defaultViewModelCreationExtras
        }

    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_search_result
    }

    /**
     * Highest first-visible wall position reached so far; onScrolled only ever raises it, and
     * onStop reports it as search_max_view_position.
     */
    var mScrollPosition: Int = 0

    /**
     * Starts at Int.MAX_VALUE and is set to 0 when a tag_refresh result finishes and each time a
     * search result is applied.
     */
    var recordedPosition: Int = Int.MAX_VALUE

    /**
     * Set to true in onLoading and back to false in onFinished for every tag.
     */
    var mLoading: Boolean = false

    fun scrollToTop() {
        binding.firstRecyclerView.scrollToPosition(0)
    }

    /**
     * Counts drawer openings for the filter_button_click event; it is reset to 0 when a
     * tag_keyword result succeeds, so the count starts again for each keyword.
     */
    private var mFilterAlreadyOpen = 0

    @Volatile
    private var dataPending = false

    /**
     * True only while the app bar is fully expanded; onRefreshEnabledRequest combines it with
     * refreshEnabled so that pull refresh works only at the top of the page.
     */
    private var mAppBarChangedFlag = true

    private val exposureTool: CtmTracker2 by lazy {
        CtmTracker2(this)
    }

    override fun logPageEventSelf(): Boolean = true

    /**
     * The dialog is dismissed only if its lazy was already created, which avoids building a dialog
     * just to close it. The layout manager is detached because gridLayoutManager and
     * linearLayoutManager are fragment-scoped lazies that the next view reuses, and a
     * LayoutManager cannot be attached to two RecyclerViews at once.
     */
    override fun onDestroyView() {
        if (loadingDialog.isInitialized()) {
            loadingDialog.value.dismiss()
        }

        noResultHelper?.cancelSearch()
        binding.secondRecyclerView.layoutManager = null
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // Runs each time the fragment stops, so the maximum position may be reported several times
        // during one fragment's life.
        addTraceEvent("search_max_view_position", GsonHolder.gson().toJson(
            mapOf("position" to mScrollPosition)
        ))
    }

    override fun getPageName(): String {
        return "search_result_In_stock"
    }

    override fun getPageUrl(): String? {
        return "zenvolia://search_result_In_stock"
    }

    /**
     * Kept as a Lazy object rather than a delegate so callers can check isInitialized() before
     * touching the dialog.
     */
    private val loadingDialog = lazy { LoadingDialog(requireActivity()) }

    lateinit var binding: FragmentSearchResultBinding

    /**
     * Four-column vertical grid used for child categories when the result's navStyle is "0".
     */
    private val gridLayoutManager: GridLayoutManager by lazy {
        GridLayoutManager(requireContext(), 4, GridLayoutManager.VERTICAL, false)
    }

    /**
     * Horizontal single row used for child categories for any other navStyle.
     */
    private val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL,
            false
        )
    }

    /**
     * One SearchCatDiffCallback instance, passed as the second constructor argument to the
     * related-category adapter and both child-category adapters.
     */
    private val clickHandler = SearchCatDiffCallback()

    private var noResultHelper: SearchNoResultPresenter? = null

    /**
     * Rows shown above the wall when there are no results or when fallback results apply;
     * WallHelper gets it as its top adapter. Each row spans every column, and a row is bound only
     * when both noResultHelper and the holder's data are present.
     */
    private val noResultAdapter: DataBoundListAdapter<NoResultData, ItemNoResultBinding> =
        newFragmentBinding(
            this,
            layoutId = R.layout.item_no_result,
            diffCallback = SearchNoResultPresenter.getDiffCallback(),
            handlersFactory = null,
            variables = null,
            buildExtraFunc = {
                it.itemView.applyFullSpan()
            },
            renderExtraFunc = { holder ->
                noResultHelper?.let { helper ->
                    holder.data?.let { data ->
                        helper.bindItem(holder, data)
                    }
                }
            }
        )

    /**
     * Selecting a sort item tracks it, hands it to the view model, sends the item's click trace if
     * it has one, then refreshes the popup list. Dismissing the popup writes false to
     * sortPanelOpenLive so the view model sees the panel as closed.
     */
    private val sortPopupWindow: SearchSortPopup by lazy {
        SearchSortPopup(requireNotNull(requireContext())) {
            AldabexUtils.trackSort(listOf(it.text))
            mViewModel.selectSort(it)
            it.clickDot?.let { dot ->
                addTraceEvent(dot.aid, GsonHolder.gson().toJson(dot.aparFunc?.invoke()))
            }
            sortPopupWindow.refreshSortList()
        }.apply {
            setOnDismissListener {
                mViewModel.sortPanelOpenLive.value = false
            }
        }
    }

    /**
     * The adapters get these exact list instances through submitList; onSuccess then clears and
     * refills them in place and calls notifyDataSetChanged instead of submitting new lists.
     */
    val sonCats: MutableList<SearchCat> = mutableListOf()

    val relatedCats: MutableList<SearchCat> = mutableListOf()

    private lateinit var mRelativeCatAdapter: SearchCatAdapter2

    /**
     * Grid adapter for child categories. It shares sonCats with sonCatLinearAdapter, and clicks go
     * to onSonCatClick.
     */
    private val sonCatGridAdapter: SearchChildAdapter by lazy {
        SearchChildAdapter(
            this,
            clickHandler,
            mViewModel.inputChanged
        ) { v, cat ->
            onSonCatClick(v, cat)
        }
    }

    private val sonCatLinearAdapter: SonCatListAdapter by lazy {
        SonCatListAdapter(
            this,
            clickHandler,
            mViewModel.inputChanged
        ) { v, cat ->
            onSonCatClick(v, cat)
        }
    }

    private var currentKeyword: String? = ""

    /**
     * Five percent of the screen width, set in onActivityCreated. Toasts shift sideways by this
     * much while the filter drawer is open; for example, a 1080 px screen gives 54 px.
     */
    private var edgeMargin: Int = 0

    /**
     * Resolved from the activity's store, so every fragment of the same activity that asks for
     * SearchResultViewModel gets this instance.
     */
    private val mViewModel: SearchResultViewModel by activityViewModels()

    /**
     * Writes true to the flag only for State.EXPANDED; collapsed and intermediate states both turn
     * pull refresh off through onRefreshEnabledRequest.
     */
    private val appBarListener = object : AppBarStateChangeListener() {
        override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State) {
            this@SearchResultInStockFragment.mAppBarChangedFlag =
                state == AppBarStateChangeListener.State.EXPANDED
            onRefreshEnabledRequest()
        }
    }

    /**
     * Chip strip adapter; clicks go to onNavFilterClick and first showings go to onNavFilterShown.
     */
    private val navFilterAdapter: NavFilterAdapter by lazy {
        NavFilterAdapter(::onNavFilterClick, ::onNavFilterShown)
    }

    /**
     * The countdown that currently hides the tip layer; startTipTimer pauses any earlier one
     * before replacing it.
     */
    private var tipTimer: CountDownController? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.apply {
            setLifecycleOwner(viewLifecycleOwner)
            setMoreResultsLiveData(mViewModel.resultState)
            // Results pass through filterOutSearchTags, so the binding sees null instead of
            // tag_keyword and new_search resources.
            setResultsLiveData(mViewModel.searchResults.map { it: Resource<SearchResult>? ->
                filterOutSearchTags(it)
            })

            // Both load-more and refresh from the binding fire the same searchEvent, which
            // onTopSignal turns into a wall refresh.
            setLoadMoreListener {
                mViewModel.searchEvent.trigger()
            }

            setRefreshListener {
                mViewModel.searchEvent.trigger()
            }
        }

        // Locked closed so a swipe cannot open the drawer; it opens only when serviceToggle
        // becomes true and onPanelStateChanged runs.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            // Writes true to serviceToggle when the drawer opens, so the view model's state
            // matches the drawer, then counts the opening for tracking.
            override fun onDrawerOpened(drawerView: View) {
                mViewModel.serviceToggle.value = true
                mViewModel.collapseMenu()
                mFilterAlreadyOpen += 1
                mActivity?.addTraceEvent("filter_button_click", "{\"times\":$mFilterAlreadyOpen}")
            }

            override fun onDrawerClosed(drawerView: View) {
                // Closing writes false back and starts a new search session id.
                mViewModel.serviceToggle.value = false
                mViewModel.refreshSessionId()
            }

            override fun onDrawerStateChanged(newState: Int) {}
        })
        // The filter menu takes 90% of the screen width and the toast margin is the remaining 5%
        // on one side; for example, 1080 px gives a 972 px menu and a 54 px margin.
        val screenWidth = DensityUtils.screenWidth()
        edgeMargin = (screenWidth * 0.05).toInt()
        val filterMenuRealWidth = (screenWidth * 0.9f).toInt()
        (binding.navigationView.layoutParams).width =
            filterMenuRealWidth
        // These observers use viewLifecycleOwner, so they are removed with the view, unlike the
        // ones registered in onCreate.
        mViewModel.searchEvent.observe(viewLifecycleOwner, Observer { onTopSignal(it) })
        mViewModel.refreshEnabled.observe(viewLifecycleOwner, Observer { onRefreshEnabledRequest() })
        mViewModel.navFilters.observe(viewLifecycleOwner, Observer { list ->
            navFilterAdapter.submitFilters(list)
            // The chip strip is hidden when the filter list is null or empty.
            binding.scrollableHost.visibility = if (!list.isNullOrEmpty()) View.VISIBLE else View.GONE
        })
        mViewModel.couponInfoLiveData.observe(viewLifecycleOwner, Observer {
            onNewUserCouponChanged(it)
        })
        mViewModel.newUserCouponInfoLiveData.observe(viewLifecycleOwner, Observer {
            onCouponClickTrack(it)
        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // wallHelper is created in initView, so the configuration change is forwarded only while a
        // view exists.
        val root = view
        if (root != null) {
            this.wallHelper?.onConfigChanged(newConfig)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before the arguments check, so the no-result rows keep a presenter even when the
        // fragment has no arguments.
        noResultHelper = SearchNoResultPresenter(
            this,
            noResultAdapter,
            mViewModel,
            "best_selling"
        )
        // Without arguments none of the observers below are registered; newInstance always sets
        // arguments, so fragments it builds register them.
        if (arguments == null) return
        // Registered with the fragment as owner, so it lives across view recreation. It uses
        // binding, which is assigned in onCreateView before LiveData delivers to a started owner.
        mViewModel.searchResults.observe(this, object : ResourceObserver<SearchResult>() {
            override fun onFinished(tag: String, success: Boolean, resource: Resource<SearchResult>?) {
                mLoading = false
                // Only these three tags can show the loading dialog in onLoading, so only they
                // dismiss it here.
                if ((tag == "tag_keyword" || tag == "new_search" || tag == "tag_nav_filter")
                    && loadingDialog.isInitialized()
                ) {
                    loadingDialog.value.dismiss()
                }
                // A failed nav filter request clears the nav filter loading flag; a successful one
                // leaves it to the code that applies the result.
                if (!success && tag == "tag_nav_filter") {
                    mViewModel.setNavFilterLoading(false)
                }
                // A null resource ends handling after the dialog and loading flags are reset, so
                // the refresh spinner and empty views are left as they are.
                if (resource == null) return
                if (tag == "tag_refresh") {
                    recordedPosition = 0
                    binding.refreshLayout.completeRefresh()
                }
                mLoading = false
                binding.secondEmptyView.hide()
                binding.firstEmptyView.hide()
                // Restores the back-to-top button that onLoading disabled and made invisible.
                binding.thirdImageView.isEnabled = true
                binding.thirdImageView.alpha = 1F
                binding.firstEmptyView.hide()
                binding.secondEmptyView.hide()
                // A failed keyword or new search shows the retry state only when the wall has
                // nothing to show; otherwise the old items stay.
                if (!success && (tag == "tag_keyword" || tag == "new_search")) {
                    if (wallHelper?.wallAdapter?.currentList.isNullOrEmpty()) {
                        binding.firstEmptyView.showRetry()
                    }
                }
                if (success) {
                    // A non-empty redirect URL on success sends the user to that route and
                    // finishes the activity instead of showing results.
                    resource.data?.redirectUrl?.let { redirectUrl ->
                        if (!TextUtils.isEmpty(redirectUrl)) {
                            SearchTracker.track(
                                "search_redirect_url_open", mapOf(
                                    "url" to redirectUrl,
                                    "keyword" to (mViewModel.keywordFromQuery ?: ""),
                                    "session_id" to mViewModel.getOrFetchSessionId()
                                )
                            )
                            RouteRegistry.resolvePath(redirectUrl).open(requireContext())
                            activity?.finish()
                        }
                    }
                }
            }

            override fun onLoading(tag: String) {
                mLoading = true
                // Tags outside this list only set mLoading and leave the rest of the UI untouched.
                when (tag) {
                    "tag_apply_filter",
                    "tag_sort",
                    "tag_keyword",
                    "new_search",
                    "tag_nav_filter",
                    "tag_refresh"
                    -> {

                        binding.thirdImageView.isEnabled = false
                        binding.thirdImageView.alpha = 0F
                        // Sort, filter and nav filter loads first stretch the loading mask to fill
                        // the screen below the refresh layout.
                        if (tag == "tag_apply_filter" || tag == "tag_sort" || tag == "tag_nav_filter") {
                            adjustLoadingMaskHeight()
                        }
                        if (tag == "tag_nav_filter") {
                            loadingDialog.value.show()
                        }
                        // A keyword or new search on an empty wall shows the waiting state in the
                        // empty view; on a wall that already has items it shows the dialog over
                        // them.
                        if (tag == "tag_keyword" || tag == "new_search") {
                            if (wallHelper?.wallAdapter?.currentList.isNullOrEmpty()) {
                                binding.firstEmptyView.showWaiting()
                            } else {
                                loadingDialog.value.show()
                            }
                        }
                    }
                    else -> {

                    }
                }
            }

            override fun onSuccess(
                tag: String,
                url: String,
                headers: Headers?,
                searchResult: SearchResult?
            ) {
                // Results for tags not listed below return before any category list, layout
                // manager or block on the page is changed.
                if (searchResult == null) return
                val feeds: List<ItemInfo> = searchResult.docs
                when (tag) {
                    "tag_apply_filter",
                    "tag_sort",
                    "tag_keyword",
                    "new_search",
                    "tag_nav_filter",
                    "tag_refresh"
                    -> {
                        // A non-blank category path from the server replaces the current category
                        // breadcrumbs.
                        if (!searchResult.path.isNullOrBlank()) {
                            mViewModel.searchCats.value = CategoryUtils.parseCatPath(searchResult.path)
                        }

                        // Aldabex navigation tracking and the search report run only for "sf"
                        // values 5, 4 and 3.
                        if (listOf("5", "4", "3").contains(mViewModel.queryMap["sf"])) {
                            AldabexUtils.trackNavigation(
                                NavigationType.SEARCH,
                                this@SearchResultInStockFragment.javaClass.simpleName,
                                mViewModel.keywordFromQuery
                            )
                            val analyticsService = BridgeRegistry.getInstance(
                                AnalyticsService::class.java)
                            val traceId: String? = headers?.get("gw-trace-id")
                            val keyword: String = mViewModel.keywordFromQuery ?: ""
                            // Sends up to the first ten doc ids; for example, 25 docs give ids 0
                            // to 9 and 3 docs give all three.
                            val searchIds = (feeds.subList(0, minOf(feeds.size, 10))).map { it.id }
                            analyticsService.logEvent(traceId, SearchReport(keyword, searchIds))

                        }
                        onSearchResultApplied(searchResult)
                        // A keyword or new search replaces the nav filters with the flattened nav
                        // from the result and clears their exposure records; every other tag turns
                        // refresh back on instead.
                        if (tag == "tag_keyword" || tag == "new_search") {
                            navFilterAdapter.clearExposed()
                            mViewModel.setNavFilters(
                                true,
                                searchResult.nav.flattenNav()
                            )
                        } else {

                            mViewModel.refreshEnabled.value = true
                        }

                        addTraceEvent("search_fetch_result", GsonHolder.gson().toJson(mapOf(
                            "found" to searchResult.found
                        )))
                    }
                    else -> return
                }

                // Related categories are replaced with the result's list, or emptied when the
                // result has none.
                searchResult.relatedCats?.let {
                    relatedCats.clear()
                    relatedCats.addAll(it)
                } ?: relatedCats.clear()

                mRelativeCatAdapter.notifyDataSetChanged()
                binding.fourthRecyclerView.visibility = if (relatedCats.size > 0) View.VISIBLE else View.GONE
                binding.secondRecyclerView.visibility = if (sonCats.size > 0) View.VISIBLE else View.GONE

                var grid = true
                // navStyle "0" selects the grid; any other value, including null, selects the
                // single row.
                if ("0" == searchResult.navStyle) {
                    // grid
                    grid = true
                } else {
                    // linear
                    grid = false
                }

                binding.secondRecyclerView.layoutManager = if (grid) {
                    gridLayoutManager
                } else {
                    linearLayoutManager
                }
                with(binding.secondRecyclerView) {
                    val params = layoutParams
                    // The grid wraps its content, while the single row gets a fixed 90 dp height.
                    params.height = if (grid) {
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    } else {
                        DensityUtils.dp2px(90f);
                    }
                    layoutParams = params
                }
                // sonCats is refilled only after the layout manager is chosen, so both adapters
                // see the new items at the notify below.
                sonCats.clear()
                searchResult.sons?.let {
                    sonCats.addAll(it)
                }

                searchResult.expressButton?.ctm?.let { ctm ->
                    if (mActivity != null) {
                        exposureTool.reportCtms(ctm)
                    }
                }

                val nextMode: RecyclerView.Adapter<*> = if (grid) sonCatGridAdapter else sonCatLinearAdapter
                // The adapter is swapped only when the style changed; swapAdapter with true
                // removes and recycles the views of the old adapter.
                if (binding.secondRecyclerView.adapter != nextMode) {
                    binding.secondRecyclerView.swapAdapter(nextMode, true)
                }
                // Called even when no swap happened, because sonCats was changed in place and the
                // adapter would not see the change otherwise.
                nextMode.notifyDataSetChanged()
                binding.secondRecyclerView.visibility = if (sonCats.size > 0) View.VISIBLE else View.GONE

                // Only tag_keyword clears the filter category and property selection, resets the
                // drawer counter and expands the app bar.
                if (tag == "tag_keyword") {
                    mViewModel.filterCatPropFlow.value = null
                    mFilterAlreadyOpen = 0
                    binding.appBarLayout.setExpanded(true)
                }
                onConEntranceApplied(searchResult)
                // The recommendation block is hidden when the result has none; otherwise it is
                // shown and bound.
                if (searchResult.recommendItems == null) {
                    this@SearchResultInStockFragment.binding.multiLevelGoodsBinding.root.gone()
                }
                searchResult.recommendItems?.let { levelBrandGoodsData ->
                    this@SearchResultInStockFragment.binding.multiLevelGoodsBinding.root.visible()
                    LevelBrandBinder.bind(this@SearchResultInStockFragment.binding.multiLevelGoodsBinding, levelBrandGoodsData)
                    // Impression ctms are the ctms of each item followed by the block's own ctm.
                    val impressionCtms = levelBrandGoodsData.items?.map<LevelItem, String?> {
                        it.ctm
                    }?.toMutableList()
                    impressionCtms?.add(levelBrandGoodsData.ctm)

                    exposureTool.reportCtms(impressionCtms.toString())
                }
            }
        })

        mViewModel.sortParamList.observe(this, Observer {
            onSearchResultChanged(it)
        })
        mViewModel.sortTypeLive.observe(this, Observer {
            onSortTypeChanged(it)
        })
        // A null category or property list is ignored, so the drawer keeps what was bound last.
        mViewModel.filterCatLiveData.observe(this, Observer {
            it ?: return@Observer
            binding.filterMenuBinding.bindFilterCats(this, mViewModel, it)
        })
        mViewModel.filterPropLiveData.observe(this, Observer {
            it ?: return@Observer
            binding.filterMenuBinding.bindFilterProps(this, mViewModel, it)
        })

        mViewModel.searchCountLive.observe(this, Observer {
            onFilterCountChanged(it)
        })

        mViewModel.serviceToggle.observe(this, Observer {
            onPanelStateChanged(it)
        })

    }

    private lateinit var headerExtraHelper: UserExtraAdapter

    private var wallHelper: WallHelper? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The returned root is wrapped by SpeedMonitor, while binding.root stays the inflated
        // layout that every other method uses.
        binding = DataBindingHelper.inflate(inflater, getLayoutResId(), container, false) as FragmentSearchResultBinding
        binding.setViewModel(mViewModel)

        return SpeedMonitor.getInstance().wrap(this, getPageName(), getPageUrl(), binding.root, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first: it creates wallHelper and headerExtraHelper before the category
        // lists are set up.
        initView()
        initRelatedCatList()
        initSonCatList()
    }

    private fun initView() {

        binding.apply {

            // The wall starts in the waiting state; a retry fires searchEvent again.
            firstEmptyView.showWaiting()
            firstEmptyView.setOnRetryListener {
                onRetryClick()

            }

            binding.firstRecyclerView.setHasFixedSize(true)
            binding.firstRecyclerView.itemAnimator = null

            headerExtraHelper = UserExtraAdapter(
                mViewModel.userInfoLiveData,
                mViewModel.feedSummaryLiveData,
                mViewModel.promotedCouponLiveData,
                viewLifecycleOwner, lifecycleScope,
                { openSearchExtraPage(false) },
                { openSearchExtraPage(true) }
            )

            // WallHelper takes over firstRecyclerView and places noResultAdapter above the wall
            // items; refreshWithTag reaches the feed through its wall view model.
            wallHelper = WallHelper(
                eventPage = this@SearchResultInStockFragment,
                lifecycleOwner = viewLifecycleOwner,
                viewModelStoreOwner = this@SearchResultInStockFragment,
                wallData = WallState(),
                wallRepository = mViewModel.tagHolder,
                ctmExposer = exposureTool,
                recyclerView = binding.firstRecyclerView,
                topAdapterList = listOf(noResultAdapter),
                onGoodsInfoClickTrack = this@SearchResultInStockFragment::onWallGoodsClick,
                onCardClickTrack = this@SearchResultInStockFragment::onWallNoteClick
            )

            // Prefetch is turned off only if the wall uses a staggered grid; with any other layout
            // manager this call does nothing.
            staggeredLayoutManager()?.isItemPrefetchEnabled = false

            binding.firstRecyclerView.addItemDecoration(DividerDecoration())
            binding.firstRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // One flag per listener, so the keyword survey check runs at most once for each
                // created view.
                var reported = false;

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager: StaggeredGridLayoutManager? =
                        this@SearchResultInStockFragment.staggeredLayoutManager()

                    // Takes the largest first-visible position across all spans; for example, two
                    // spans at [8, 11] give 11, and a missing staggered manager gives 0.
                    val maxFirstVisible = layoutManager?.let { manager ->
                        val positions = IntArray(manager.spanCount)
                        manager.findFirstVisibleItemPositions(positions)
                        positions.maxOrNull() ?: 0
                    } ?: 0

                    this@SearchResultInStockFragment.mScrollPosition = maxFirstVisible.coerceAtLeast(mScrollPosition)

                    // The back-to-top button appears once the first visible row reaches position
                    // 9.
                    binding.thirdImageView.visibility = if (maxFirstVisible >= 9) View.VISIBLE else View.GONE
                    binding.stubProxy.binding?.root?.let {
                        // The coupon view slides by a fifth of the scroll plus its current offset,
                        // clamped to 0 to 45 dp. For example, scrolling down 50 px from 0 moves it
                        // 10 px, and scrolling up 100 px from 10 px gives -10, which clamps to 0.
                        // The sign flips in right-to-left layouts.
                        val offset = (dy / 5 + it.translationX.absoluteValue)
                            .coerceAtMost(DensityUtils.dp2px(45F).toFloat())
                            .coerceAtLeast(0F)
                        it.translationX = if (mActivity.isRtlLayout()) -offset else offset
                    }

                    // The tip fades in at most once: animateOnScroll is cleared before the 500 ms
                    // animation starts, and startTipTimer marks the tip as shown.
                    if (maxFirstVisible > 9 && animateOnScroll && !WhatsAppTipState.isShown()) {
                        animateOnScroll = false
                        val valueAnimator = ValueAnimator.ofFloat(0F, 1F)
                        valueAnimator.addUpdateListener {
                            val animatedValue = it.animatedValue as Float
                            binding.secondView.alpha = animatedValue
                            binding.textView.alpha = animatedValue
                            binding.secondImageView.alpha = animatedValue
                            binding.layer.visibility =
                                if (animatedValue > 0) View.VISIBLE else View.GONE

                        }
                        valueAnimator.duration = 500
                        valueAnimator.start()
                        startTipTimer()
                    }

                    // The survey threshold comes from OrderInfoReporter; the check runs once the
                    // largest first-visible position reaches it.
                    if (!reported && maxFirstVisible >= BridgeRegistry.getInstance(OrderInfoReporter::class.java).getSearchTqCount()) {
                        reported = true;
                        BridgeRegistry.getInstance(
                            OrderInfoReporter::class.java
                        ).checkKeywordSurvey(WeakReference(this@SearchResultInStockFragment.requireActivity()), mViewModel, mViewModel.keywordFromQuery)

                    }
                }
            })

            binding.thirdRecyclerView.adapter = navFilterAdapter
            binding.thirdRecyclerView.itemAnimator = null
            binding.thirdRecyclerView.addItemDecoration(
                SpacingItemDecoration(
                    isRtl = requireContext().isRtlLayout(),
                    spacingDp = 4f,
                    padding = Rect(12, 6, 12, 6)
                )
            )

            // A pull refresh reloads the wall with the default tag_refresh.
            binding.refreshLayout.setOnRefreshListener {
                onPullRefresh()
            }
            binding.appBarLayout.addOnOffsetChangedListener(this@SearchResultInStockFragment)

            binding.thirdImageView.setOnClickListener {
                scrollToTop()
            }
        }
    }

    private fun initRelatedCatList() {
        // Built here rather than lazily because onSuccess calls notifyDataSetChanged on it; it
        // must exist before any result arrives.
        mRelativeCatAdapter = SearchCatAdapter2(
            this,
            clickHandler,
            mViewModel.inputChanged
        ) { v, itemBinding ->
            onRelatedCatClick(v, itemBinding)
        }
        binding.fourthRecyclerView.adapter = mRelativeCatAdapter
        binding.fourthRecyclerView.addItemDecoration(
            SpacingItemDecoration(
                isRtl = requireContext().isRtlLayout(),
                spacingDp = 4f,
                padding = Rect(12, 0, 12, 0)
            )
        )
        // Hands over the relatedCats instance itself, which onSuccess later changes in place.
        mRelativeCatAdapter.submitList(relatedCats)
    }

    private fun initSonCatList() {
        // Both adapters hold the same sonCats list; only the one attached in onSuccess is shown.
        sonCatLinearAdapter.submitList(sonCats)
        sonCatGridAdapter.submitList(sonCats)
    }

    private fun openSearchExtraPage(flag: Boolean) {
        // The header passes false from its first callback and true from its second, along with the
        // latest extra info value.
        BridgeRegistry.getInstance(SearchPageService::class.java)
            .openExtraPage(mActivity, mViewModel.searchExtraInfoLiveData.value, flag)
    }

    private fun setAnimateOnScroll(animate: Boolean) {
        animateOnScroll = animate

    }

    // Stretches the loading mask from the refresh layout's top down to the bottom of the screen.
    private fun adjustLoadingMaskHeight() {
        // The mask grows only when the refresh layout's top is below the screen top; for example,
        // a 2400 px screen with the top at 600 gives a 1800 px mask.
        val location = IntArray(2)
        binding.refreshLayout.getLocationOnScreen(location)
        val top = location[1]
        if (top > 0) {
            val params = binding.secondEmptyView.layoutParams
            params.height = DensityUtils.screenHeight() - top
            binding.secondEmptyView.layoutParams = params
        }
    }

    private fun startTipTimer() {
        // The tip is marked as shown first, so neither the scroll animation nor
        // onConEntranceApplied arms it again.
        WhatsAppTipState.setShown(true)
        tipTimer?.run {
            pause()
        }
        // A six-second countdown bound to the fragment lifecycle that hides the tip layer when it
        // ends.
        val block = CountDownController(6000L, requireNotNull(lifecycle))
        val countDownController = block.apply {
            isActive = true
            isResumeOnStart = true
        }
        countDownController.startTimer {
            hideTipView(null)
        }

        tipTimer = countDownController
    }

    private fun hideTipView(view: View?) {
        // The view argument is ignored; it always hides the tip layer.
        binding.layer.visibility = View.GONE
    }

    private fun showToastRes(messageRes: Int) {
        // While the end-side drawer is open the toast shifts by edgeMargin, otherwise it stays
        // centred.
        val xOffset = if (binding.drawerLayout.isDrawerOpen(Gravity.END)) edgeMargin else 0
        Toaster.show(messageRes, xOffset, 0)
    }

    private fun showToastText(message: String) {
        val xOffset = if (binding.drawerLayout.isDrawerOpen(Gravity.END)) edgeMargin else 0
        Toaster.show(message, xOffset, 0)
    }

    private fun staggeredLayoutManager(): StaggeredGridLayoutManager? {
        return binding.firstRecyclerView.layoutManager as? StaggeredGridLayoutManager
    }

    private fun onTopSignal(signal: TriggerParam?) {

        // A null signal is ignored. The refresh waits until the fragment is resumed, and a signal
        // without a tag falls back to tag_refresh.
        signal?.let {
            lifecycleScope.launchWhenResumed {
                refreshWithTag(it.tag ?: "tag_refresh")
            }
        }
    }

    private fun onPanelStateChanged(panelOpen: Boolean?) {

        // Null leaves the drawer alone; false closes it and true opens it, each only when it is
        // not already in that state.
        if (panelOpen == false) {
            // filter sidebar
            if (binding.drawerLayout.isDrawerOpen(Gravity.END)) {
                binding.drawerLayout.closeDrawer(Gravity.END)
            }
        }

        if (panelOpen == true) {
            // filter sidebar
            if (!binding.drawerLayout.isDrawerOpen(Gravity.END)) {
                binding.drawerLayout.openDrawer(Gravity.END)
            }
        }
    }

    private fun onSearchResultChanged(result: Resource<List<SearchSortParam>>) {
        if (result.isStatusSuccess) {
            // Only sort params placed in the list position reach the popup, and only from a
            // successful resource.
            sortPopupWindow.sortAdapter.submitList(result.data?.filter { it.position == SearchSortParamUIPosition.LIST })
        }
    }

    private fun onFilterCountChanged(result: Resource<FetchSearchCount>?) {

        result ?: return

        if (result.isStatusSuccess) {

            result.data?.let {

                // A successful count of zero shows the no-match toast; the count trace below is
                // sent for every successful result, with null when there is no data.
                if (it.count == 0) {
                    showToastRes(R.string.search_no_item_fit)
                }
            }

        }

        if (result.isStatusSuccess) {
            addTraceEvent("filter_count_num", GsonHolder.gson().toJson(mapOf(
                "count" to result.data?.count
            )))
        }

    }

    private fun <T> filterOutSearchTags(data: Resource<T>?): Resource<T>? {
        // For example, a tag_keyword or new_search resource becomes null here, while a tag_sort
        // resource passes through unchanged.
        if (data?.tag == "tag_keyword" || data?.tag == "new_search") {
            return null
        }
        return data
    }

    private fun onSearchResultApplied(data: SearchResult?) {
        val fcid = data?.fcid
        val found = data?.found == true

        binding.secondEmptyView.visibility = View.GONE

        // The fcid from the result overwrites the query only when the query already has an fcid
        // key.
        if (!TextUtils.isEmpty(fcid) && mViewModel.queryMap.containsKey("fcid")) {
            mViewModel.queryMap["fcid"] = fcid!!
        }

        if (found) {
            val keyword = mViewModel.keywordFromQuery
            // When results were found, fallback guess items are tried; if the keyword is empty or
            // the fallback is not accepted, the no-result rows are cancelled and cleared.
            if (keyword.isNullOrEmpty() || noResultHelper?.submitFallbackResult(
                    keyword,
                    hasGuessItem = true,
                    hasRecommend = false,
                    showHeader = false,
                    hasUserCard = false
                ) != true
            ) {
                noResultHelper?.cancelSearch()
                noResultAdapter.submitList(null)
            }

        } else {
            // A null result counts as not found. With a keyword, the fallback is tried first,
            // marking recommendations when any docs came back; if it is not accepted, the
            // keyword-based no-result rows are requested instead.
            val keyword = mViewModel.keywordFromQuery
            val list = data?.docs
            val count = list?.size ?: 0
            if (!keyword.isNullOrEmpty()) {
                val fallback = noResultHelper?.submitFallbackResult(
                    keyword,
                    hasGuessItem = false,
                    hasRecommend = count > 0,
                    showHeader = true,
                    hasUserCard = false
                )
                if (fallback != true) {
                    noResultHelper?.submitKeyword(keyword, count > 0, showHeader = true)
                }

                SearchTracker.trackNoResultShow(
                    keyword, "best_selling",
                    mViewModel.getOrFetchSessionId(), count > 0, count, false
                )
            }
        }

        // A banner is shown only with a non-blank image and positive width and height; otherwise
        // the banner binding is left as it was.
        data?.banner
            ?.takeIf { it.img?.isBlank() == false && it.width > 0 && it.height > 0 }
            ?.let { banner ->
                binding.bannerBinding.setBanner(banner)
                binding.bannerBinding.bannerImage.setOnClickListener {
                    onTopBannerClick(banner, this@SearchResultInStockFragment)
                }
                exposureTool.reportCtms(banner.ctm)
                addTraceEvent("top_banner_show", "")
            }

        recordedPosition = 0

        // After 100 ms the wall scrolls to the top and recomputes span assignments and
        // decorations; any exception is printed and ignored.
        lifecycleScope.launch {
            delay(100)
            try {
                val staggeredGridLayoutManager = staggeredLayoutManager()
                staggeredGridLayoutManager?.let {
                    it.scrollToPositionWithOffset(0, 0)
                    it.invalidateSpanAssignments()
                }
                binding.firstRecyclerView.invalidateItemDecorations()
            } catch (ignore: Exception) {
                ignore.printStackTrace()
            }
        }

    }

    private fun onWallGoodsClick(itemInfo: ItemInfo, position: Int) {
        addTraceEvent(
            "search_wall_goods_click",
            GsonHolder.gson().toJson(buildWallGoodsTrackParams(itemInfo, position))
        )
        // markReturnStart runs only for items with a non-blank client URL.
        itemInfo.client_url?.takeIf { it.isNotBlank() }?.let { mViewModel.markReturnStart() }
    }

    private fun onWallNoteClick(itemInfo: ItemInfo, position: Int) {
        val wallItem = wallHelper?.wallAdapter?.currentList?.getOrNull(position)
        val feedType = wallItem?.viewType
        // Only items whose wall view type is a note type send the note click event.
        if (feedType != null && FeedLayoutUtils.isNoteType(feedType)) {
            addTraceEvent(
                "search_wall_note_click",
                GsonHolder.gson().toJson(buildWallNoteTrackParams(itemInfo, position))
            )
        }
        itemInfo.client_url?.takeIf { it.isNotBlank() }?.let { mViewModel.markReturnStart() }
    }

    private fun onConEntranceApplied(data: SearchResult) {
        val con = data.conEntrance
        // When neither URL is present the entrance is hidden and no tip logic runs.
        if (con?.externalUrl == null && con?.innerUrl == null) {
            binding.firstConstraintLayout.visibility = View.GONE
            return
        }
        addTraceEvent("search_result_whatsapp_view", "")
        binding.firstConstraintLayout.visibility = View.VISIBLE
        binding.textView.text = con.text
        Glide.with(binding.firstImageView).load(con.img).into(binding.firstImageView)
        binding.firstConstraintLayout.setOnClickListener {
            onWhatsappClick(con, this@SearchResultInStockFragment, it)
        }

        binding.secondImageView.setOnClickListener {
            hideTipView(it)
        }

        // If the tip was never shown and there is text, fewer than ten docs show the tip at once,
        // because the scroll listener fires only past position 9. Otherwise it waits for that
        // scroll.
        if (!WhatsAppTipState.isShown()
            && !con.text.isNullOrEmpty()
        ) {

            if (data.docs.size < 10) {
                setAnimateOnScroll(false)
                binding.layer.visibility = View.VISIBLE
                startTipTimer()
            } else {
                setAnimateOnScroll(true)
                binding.layer.visibility = View.GONE
            }

        } else {
            setAnimateOnScroll(false)
            binding.layer.visibility = View.GONE
        }
    }

    private fun onNewUserCouponChanged(result: Resource<NewUserCouponUIData>?) {
        if (result != null && result.isSuccess) {
            val bindCoupon: (NewUserCouponBinding) -> Unit = { couponBinding ->
                bindNewUserCoupon(result, couponBinding)
            }
            // The coupon stub is inflated on the first successful result and bound in its inflate
            // listener; later results bind the inflated view directly.
            if (!binding.stubProxy.isInflated) {
                binding.stubProxy.setOnInflateListener { _, _ ->
                    (binding.stubProxy.binding as? NewUserCouponBinding)?.let(bindCoupon)
                }
                binding.stubProxy.viewStub?.inflate()
            } else {
                (binding.stubProxy.binding as? NewUserCouponBinding)?.let(bindCoupon)
            }
        }
    }

    private fun bindNewUserCoupon(result: Resource<NewUserCouponUIData>, couponBinding: NewUserCouponBinding) {
        couponBinding.setData(result.data)
        // Any running countdown is stopped before it restarts from the coupon's current expiry
        // time; when it ends, the whole coupon view is hidden.
        couponBinding.countdownView.stop()
        couponBinding.data?.info?.getCurrentExpireTime()?.let {
            couponBinding.countdownView.start(it.toLong())
        }
        viewLifecycleOwner.lifecycle.addObserver(couponBinding.countdownView)
        couponBinding.claimButton.setOnClickListener {
            // A coupon with no id sends an empty id.
            mViewModel.requestCoupon(couponBinding.data?.config?.couponId ?: "")
        }
        couponBinding.countdownView.setInterface {
            couponBinding.root.visibility = View.GONE
        }
        CtmTracker2(this).reportCtms(result.data?.config?.ctm)
    }

    private fun onCouponClickTrack(result: Resource<*>?) {
        addTraceEvent("coupon_click", GsonHolder.gson().toJson(mapOf(
            "get" to if (result != null && result.isSuccess) 1 else 0
        )))

    }

    private fun onRetryClick() {
        mViewModel.searchEvent.trigger()
    }

    private fun onSortTypeChanged(type: SortParamType) {

        if (type == SortParamType.FRONT_FIELD) {
            sortPopupWindow.refreshSortList()
        }
    }

    private fun onRefreshEnabledRequest() {
        // Null counts as enabled. For example, an expanded bar with a null value turns refresh on,
        // and a collapsed bar turns it off whatever the value.
        val refreshDisabled = mViewModel.refreshEnabled.value == false
        val enabled = mAppBarChangedFlag && !refreshDisabled
        binding.refreshLayout.setRefreshEnabled(enabled)
    }

    private fun onPullRefresh() {
        refreshWithTag()
    }

    private fun onNavFilterClick(item: NavFilter, position: Int) {
        // The selection is applied before the refresh so the nav filter request uses it. The trace
        // sends selected as the opposite of item.selected, read after selectNavFilter.
        mViewModel.selectNavFilter(true, item)
        refreshWithTag("tag_nav_filter")
        val params = buildNavTrackParams(item, position)
        addTraceEvent("search_nav_click",
            GsonHolder.gson().toJson(params + mapOf("selected" to !item.selected)))
    }

    private fun onNavFilterShown(item: NavFilter, position: Int) {
        addTraceEvent("search_nav_show", GsonHolder.gson().toJson(buildNavTrackParams(item, position)))
        exposureTool.reportCtms(item.ctm)
    }

    private fun buildWallGoodsTrackParams(itemInfo: ItemInfo, position: Int): Map<String, Any?> {
        val goods = itemInfo.itemInfo
        return mapOf(
            "feed_id" to itemInfo.id,
            "item_id" to goods?.item_id,
            "position" to position,
            "tab" to "best_selling",
            "keyword" to mViewModel.keywordFromQuery,
            "ctm" to goods?.ctm,
            "session_id" to mViewModel.getOrFetchSessionId()
        )
    }

    private fun buildWallNoteTrackParams(itemInfo: ItemInfo, position: Int): Map<String, Any?> {
        return mapOf(
            "feed_id" to itemInfo.id,
            "position" to position,
            "tab" to "best_selling",
            "keyword" to mViewModel.keywordFromQuery,
            "session_id" to mViewModel.getOrFetchSessionId()
        )
    }

    private fun buildNavTrackParams(item: NavFilter, position: Int): Map<String, Any?> {
        // Kotlin's map plus keeps the right-hand value on a key clash, so these four entries
        // override any of the same name from the item.
        return item.toNavApar() + mapOf(
            "index" to position,
            "tab" to "best_selling",
            "keyword" to mViewModel.keywordFromQuery,
            "session_id" to mViewModel.getOrFetchSessionId()
        )
    }

    private fun refreshWithTag(tag: String = "tag_refresh") {
        // The tag must be stored before refresh() so the request is made with it; before initView
        // creates wallHelper, only the tag is stored.
        mViewModel.tagHolder.sourceTag = tag
        wallHelper?.getWallViewModel()?.refresh()
    }

    private fun onSonCatClick(v: View, sonCat: SearchCat?) {

        sonCat?.let {
            if (it.client_url.isSearchUrl()) {

                // A search URL starts an in-page search and falls back to sf "11" when the
                // category has no sf; any other URL is tracked and opened as a route.
                mViewModel.onSearchRequested(it.ctm, it.path, if (!TextUtils.isEmpty(it.sf)) {
                    it.sf
                } else {
                    "11"
                }, it.client_url ?: "")
                mViewModel.searchCats.value = CategoryUtils.parseCatPath(it.path)
                mViewModel.searchEvent.trigger()
                mViewModel.filterCatPropFlow.value = null
            } else {
                SearchTracker.trackOutlinkClick(
                    it.client_url ?: "",
                    "suggest_or_category",
                    mViewModel.getOrFetchSessionId()
                )
                RouteRegistry.resolvePath(it.client_url).open(mActivity)
            }

        }

    }

    private fun onRelatedCatClick(v: View, itemBinding: SearchCatBinding) {

        itemBinding.cat?.let {
            if (it.client_url.isSearchUrl()) {

                // Same flow as onSonCatClick, but the sf fallback for related categories is "10".
                mViewModel.onSearchRequested(it.ctm, it.path, if (!TextUtils.isEmpty(it.sf)) {
                    it.sf
                } else {
                    "10"
                }, it.client_url ?: "")
                mViewModel.searchCats.value = CategoryUtils.parseCatPath(it.path)
                mViewModel.searchEvent.trigger()
                mViewModel.filterCatPropFlow.value = null
            } else {
                SearchTracker.trackOutlinkClick(
                    it.client_url ?: "",
                    "suggest_or_category",
                    mViewModel.getOrFetchSessionId()
                )
                RouteRegistry.resolvePath(it.client_url).open(mActivity)
            }

        }

    }

    private fun onTopBannerClick(it: Banner, fragment: SearchResultInStockFragment) {
        RouteRegistry.resolvePath(it.url).open(fragment.mActivity)
        fragment.addTraceEvent("search_top_banner_click", "")
    }

    private fun onWhatsappClick(it: ConEntrance, fragment: SearchResultInStockFragment, view: View) {
        // The external URL is used when the checker says it can be handled; otherwise the inner
        // URL is opened.
        val url = if (ShareTargetChecker.canHandleUrl(
                view.context,
                it.externalUrl ?: ""
            )
        ) it.externalUrl else it.innerUrl
        val routeBuilder = RouteRegistry.resolvePath(url)

        routeBuilder.open(fragment.mActivity)
        fragment.addTraceEvent("search_result_whatsapp_click", "")
    }

    override fun receiveSwitchAddress() {
        // Reloads with the default tag_refresh.
        refreshWithTag()
    }

    /**
     * Starts true only when the tip has never been shown; the value is read once, when the
     * fragment is constructed.
     */
    private var animateOnScroll = !WhatsAppTipState.isShown()

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        appBarListener.onOffsetChanged(appBarLayout, verticalOffset)
    }

    companion object {
        const val TAG = "SearchResultInStockFragment"

        fun newInstance(title: String?, withTab: Boolean?): SearchResultInStockFragment {
            return SearchResultInStockFragment().apply {
                arguments = Bundle().apply {
                    putString("TITLE", title)
                    // A null withTab is stored as false.
                    putBoolean("WITH_TAB", withTab == true)
                }
            }
        }
    }

}
