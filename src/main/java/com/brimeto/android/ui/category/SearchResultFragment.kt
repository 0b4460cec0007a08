/*
 * Shows search results as a staggered product wall driven by WallHelper. Above the wall it shows
 * nav filter chips, related and child category strips, a sort popup, a filter drawer, a new-user
 * coupon stub and a WhatsApp entrance. Every search trigger in SearchResultViewModel ends in
 * applySearchTag, which sets viewModel.tagHolder.sourceTag and refreshes the wall view model.
 * Outcomes observed on viewModel.searchResults are then handled by their tag string, which decides
 * the loading UI and which panels are rebuilt. Observers tied to the fragment lifecycle are
 * registered in onCreate and observers tied to the view lifecycle in onActivityCreated.
 * onViewCreated must run initView before setupRelatedCats, because the result handler uses the
 * lateinit adapters these set up. The relatedCats and sons lists are shared with the category
 * adapters and refilled in place.
 */
package com.brimeto.android.ui.category

import android.animation.ValueAnimator
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.annotation.StringRes
import androidx.core.view.GravityCompat
import androidx.core.view.updateLayoutParams
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drabebex.android.base.netclient.util.FdGson
import com.fd.common.wall.WallHelper
import com.fd.common.wall.WallState
import com.fd.lib.utils.AldabexUtils
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fd.mod.search.R
import com.brimeto.android.model.Banner
import com.brimeto.android.view.decorations.DividerDecoration
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.model.NewUserCouponUIData
import com.brimeto.android.model.NoResultData
import com.brimeto.android.model.SearchExtraInfo
import com.brimeto.android.model.category.ConEntrance
import com.brimeto.android.model.category.FetchSearchCount
import com.brimeto.android.model.category.FilterCat
import com.brimeto.android.model.category.NavFilter
import com.brimeto.android.model.category.SearchCat
import com.brimeto.android.model.category.SearchResult
import com.brimeto.android.model.category.SearchSortParam
import com.brimeto.android.model.category.SearchSortParamUIPosition
import com.brimeto.android.model.category.flattenNav
import com.brimeto.android.model.category.toNavApar
import com.brimeto.android.view.AppBarStateChangeListener
import com.brimeto.android.view.Toaster
import com.brimeto.android.viewmodel.search.SearchResultViewModel
import com.brimeto.android.viewmodel.search.SortParamType
import com.aldabex.mobile.fortersdk.models.NavigationType
import com.google.android.material.appbar.AppBarLayout
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Headers
import unnamed.BaseFragment
import unnamed.BridgeRegistry
import unnamed.DataBoundListAdapter
import unnamed.CountDownController
import unnamed.CtmTracker2
import unnamed.DataBindingHelper
import unnamed.DensityUtils
import unnamed.DensityUtils2
import unnamed.ShareTargetChecker
import unnamed.FeedLayoutUtils
import unnamed.bindFilterCats
import unnamed.bindFilterProps
import unnamed.FragmentSearchResultBinding
import unnamed.ItemNoResultBinding
import unnamed.NewUserCouponBinding
import unnamed.LoadingDialog
import unnamed.NavFilterAdapter
import unnamed.SearchNoResultPresenter
import unnamed.SpeedMonitor
import unnamed.LevelBrandBinder
import unnamed.SearchCatAdapter2
import unnamed.SearchCatBinding
import unnamed.Resource
import unnamed.ResourceObserver
import unnamed.Router
import unnamed.SearchKeywordChecker
import unnamed.SearchPageService
import unnamed.OrderInfoReporter
import unnamed.SearchReport
import unnamed.AnalyticsService
import unnamed.CategoryUtils
import com.drabebex.android.base.netclient.TriggerParam
import unnamed.SearchTracker
import unnamed.SearchChildAdapter
import unnamed.SonCatListAdapter
import unnamed.SearchSortPopup
import unnamed.SpacingItemDecoration
import unnamed.UserExtraAdapter
import unnamed.WallItem
import unnamed.WhatsAppTipState
import unnamed.gone
import unnamed.isRtl
import unnamed.isSearchUrl
import unnamed.setFullSpan
import unnamed.show

/**
 * The fragment is its own AppBarLayout offset listener and passes each offset to
 * appBarStateListener, which tracks whether the app bar is fully expanded.
 */
class SearchResultFragment : BaseFragment(), AppBarLayout.OnOffsetChangedListener {

    companion object {
        const val TAG = "SearchResultFragment"
        /**
         * A null withTab is stored as false. onCreate registers no observers when arguments is
         * null, so instances need arguments such as the ones set here.
         */
        fun newInstance(title: String?, withTab: Boolean?): SearchResultFragment {
            val fragment = SearchResultFragment()
            val bundle = Bundle()
            bundle.putString("TITLE", title)
            bundle.putBoolean("WITH_TAB", withTab == true)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * A single instance, diffCallback, is shared by mRelativeCatAdapter, sonListAdapter and
     * sonGridAdapter.
     */
    private class SearchCatDiffCallback : DiffUtil.ItemCallback<SearchCat>() {
        /**
         * Items count as the same when they are equal, so a freshly parsed list of equal
         * categories keeps its rows; areContentsTheSame relies on SearchCat equality.
         */
        override fun areItemsTheSame(oldItem: SearchCat, newItem: SearchCat): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: SearchCat, newItem: SearchCat): Boolean = oldItem == newItem
    }

    /**
     * Horizontal toast offset, set to 5% of the screen width in onActivityCreated; a 1080 px
     * screen gives 54. It is applied only while the filter drawer is open.
     */
    private var toastOffset = 0
    /**
     * The highest first-visible wall position reached while scrolling, reported as a trace event
     * in onStop.
     */
    private var maxViewPosition = 0
    /**
     * Set to true by onLoading and false by onFinished for every tag.
     */
    private var isLoading = false
    /**
     * Counts how often the filter drawer opens and is logged as "times". It is reset to 0 when a
     * tag_keyword search succeeds.
     */
    private var filterOpenCount = 0
    /**
     * The countdown that hides the WhatsApp tip layer. restartCountdown pauses the previous one
     * before replacing it.
     */
    private var countdownTimer: CountDownController? = null
    private var wallHelper: WallHelper? = null
    private var noResultHelper: SearchNoResultPresenter? = null
    private lateinit var userCardApter: UserExtraAdapter
    private lateinit var mRelativeCatAdapter: SearchCatAdapter2
    private lateinit var binding: FragmentSearchResultBinding

    @Volatile
    private var isRequesting = false

    /** 滑动到一定位置后是否展示 WhatsApp 提示 */
    private var showWhatsAppOnScroll = !WhatsAppTipState.isShown()

    /**
     * Starts at Int.MAX_VALUE and is set to 0 when a tag_refresh resource finishes and on every
     * resetData call.
     */
    var fetchPage = Int.MAX_VALUE

    /**
     * The horizontal manager for the child category strip, used when navStyle is not "0". It is
     * lazy because requireContext needs an attached fragment. It outlives the view, so
     * onDestroyView detaches it from secondRecyclerView, since a RecyclerView layout manager can
     * belong to only one RecyclerView.
     */
    val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL, false
        )
    }

    /**
     * A 4-column vertical grid for the child category strip, chosen when result.navStyle is "0".
     */
    val gridLayoutManager: GridLayoutManager by lazy {
        GridLayoutManager(
                requireContext(),
                4,
                RecyclerView.VERTICAL,
                false
        )
    }
    private val diffCallback = SearchCatDiffCallback()
    private var searchKeyword: String? = ""
    /**
     * Created at construction so it can go to WallHelper as a top adapter next to userCardApter.
     * Each row takes the full span of the staggered wall, and rendering goes to
     * noResultHelper.bindItem through onNoResultAction.
     */
    private val noResultAdapter: DataBoundListAdapter<NoResultData, ItemNoResultBinding> = DataBoundListAdapter(
            R.layout.item_no_result,
            SearchNoResultPresenter.getDiffCallback(),
            buildExtraFunc = { holder -> holder.setFullSpan() },
            renderExtraFunc = { itemBinding -> onNoResultAction(itemBinding) })

    /**
     * Picking an entry goes to onSortParamSelected. Any dismissal writes false to
     * sortPanelOpenLive, which keeps the view model's panel flag in step with the popup.
     */
    private val sortPopup: SearchSortPopup by lazy {
        SearchSortPopup(requireContext()) { onSortParamSelected(it) }.apply {
            setOnDismissListener { onSortPopupDismiss() }
        }
    }
    private val ctmReporter: CtmTracker2 by lazy { CtmTracker2(this) }

    /**
     * The same list instances are handed to the category adapters in setupRelatedCats and
     * submitCatLists. onSuccess clears and refills them, then calls notifyDataSetChanged.
     */
    val relatedCats: MutableList<SearchCat> = ArrayList()
    val sons: MutableList<SearchCat> = ArrayList()

    /**
     * One click handler shared by both child adapters. It ends in openCat with default sf "11".
     */
    private val onSonClick: (View, SearchCat?) -> Unit = { v, cat -> onSonCatClick(v, cat) }

    /**
     * Both adapters receive the sons list, but only the one matching navStyle is attached to
     * secondRecyclerView.
     */
    val sonListAdapter: SonCatListAdapter by lazy { SonCatListAdapter(this, diffCallback, viewModel.inputChanged, onSonClick) }
    val sonGridAdapter: SearchChildAdapter by lazy { SearchChildAdapter(this, diffCallback, viewModel.inputChanged, onSonClick) }

    /**
     * Scoped to the host activity, so every fragment of that activity that uses activityViewModels
     * for this type shares the state.
     */
    val viewModel: SearchResultViewModel by activityViewModels()

    /**
     * A chip click selects the filter and refreshes with tag_nav_filter; a chip shown on screen is
     * traced and its ctm is reported.
     */
    val filterAdapter: NavFilterAdapter by lazy {
        NavFilterAdapter(
                { filter, position -> onNavFilterClick(filter, position) },
                { filter, position -> onNavFilterShow(filter, position) }
        )
    }
    /**
     * Kept as a Lazy so callers can check isInitialized before dismissing, without creating a
     * dialog that was never shown.
     */
    private val loadingDialogLazy: Lazy<LoadingDialog> = lazy { LoadingDialog(requireActivity()) }

    /** AppBar 是否处于完全展开状态 */
    private var appBarExpanded = true

    /**
     * Never registered on the AppBarLayout itself. It only receives offsets forwarded by
     * onOffsetChanged.
     */
    private val appBarStateListener = object : AppBarStateChangeListener() {
        override fun onStateChanged(appBarLayout: AppBarLayout,
                                    state: State) {
            appBarExpanded = state == State.EXPANDED
            updateRefreshEnabled()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_search_result
    }

    override fun getPageName(): String {
        return "search_result"
    }

    override fun getPageUrl(): String? {
        return "exampleapp://search_result"
    }

    override fun logPageEventSelf(): Boolean {
        return true
    }

    /** 当屏幕旋转后，需要更新WallHelper，以通知adapter */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A configuration change that arrives while no view exists is not passed to the wall.
        if (view != null) {
            wallHelper?.onConfigChanged(newConfig)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The binding gets the activity-scoped view model before anything observes it through the
        // layout.
        binding = DataBindingHelper.inflate(inflater, getLayoutResId(), container, false) as FragmentSearchResultBinding
        binding.setViewModel(viewModel)
        // The returned view is SpeedMonitor's wrapper around binding.root, so the rest of the
        // class reaches its views through binding rather than the returned root.
        return SpeedMonitor.getInstance().wrap(this, getPageName(), getPageUrl(), binding.root, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built before the arguments check, so it exists even when the observers below are
        // skipped.
        noResultHelper = SearchNoResultPresenter(
                this, noResultAdapter, viewModel, "all"
        )
        // Without arguments, none of the observers below are registered. onActivityCreated still
        // wires the view-lifecycle observers.
        if (arguments == null) {
            return
        }

        // These observers follow the fragment lifecycle, not the view lifecycle. They stay
        // registered across view recreation and reach the current views through the lateinit
        // binding that onCreateView reassigns.
        viewModel.sortPanelOpenLive.observe(this) { onDrawerVisibilityChanged(it) }

        viewModel.searchExtraInfoLiveData.observe(this) { onSearchExtraInfo(it) }

        //处理搜索结果回调
        viewModel.searchResults.observe(this, object : ResourceObserver<SearchResult>() {
            // Runs for every tag, whether the request succeeded or failed. The loading dialog is
            // dismissed only for the tags that can show it and only if it was ever created.
            override fun onFinished(tag: String, success: Boolean, resource: Resource<SearchResult>?) {
                isLoading = false
                when (tag) {
                    "tag_keyword", "new_search", "tag_nav_filter" -> {
                        if (loadingDialogLazy.isInitialized()) loadingDialogLazy.value.dismiss()
                    }
                }
                // A failed nav filter request clears the view model's nav filter loading flag; a
                // successful one leaves that flag to the success path.
                if (!success && "tag_nav_filter" == tag) {
                    viewModel.setNavFilterLoading(false)
                }
                resource?.let {
                    // A pull refresh that returns a resource resets fetchPage to 0 and stops the
                    // refresh indicator.
                    if ("tag_refresh" == tag) {
                        fetchPage = 0
                        binding.refreshLayout.completeRefresh()
                    }
                    isLoading = false
                    binding.secondEmptyView.hide()
                    binding.firstEmptyView.hide()

                    // Re-enables the scroll-to-top button that onLoading made transparent. Whether
                    // it is visible is still decided by the wall scroll listener.
                    binding.thirdImageView.isEnabled = true
                    binding.thirdImageView.alpha = 1f

                    binding.firstEmptyView.hide()
                    binding.secondEmptyView.hide()

                    // Retry appears only when a keyword or new search fails on an empty wall. A
                    // failed search over existing items leaves them on screen.
                    if (!success
                            && ("tag_keyword" == tag || "new_search" == tag)
                            && (wallHelper?.wallAdapter?.currentList.isNullOrEmpty())
                    ) {
                        binding.firstEmptyView.showRetry()
                    }

                    //有重定向链接时跳转，并关闭当前页
                    if (success) {
                        // A non-empty redirectUrl in a successful result is tracked with keyword
                        // and session, opened through Router, and then the host activity is
                        // finished.
                        it.data?.redirectUrl?.let { url ->
                            if (TextUtils.isEmpty(url).not()) {
                                SearchTracker.track(
                                        "search_redirect_url_open",
                                        mapOf(
                                                "url" to url,
                                                "keyword" to (viewModel.keywordFromQuery ?: ""),
                                                "session_id" to viewModel.sessionId
                                        )
                                )
                                Router.build(url).navigate(requireContext())
                                activity?.finish()
                            }
                        }
                    }
                }
            }

            // The listed tags hide and disable the scroll-to-top button until onFinished restores
            // it. Sort, filter and nav filter loads first stretch secondEmptyView down to the
            // screen bottom, and nav filter loads also show the loading dialog.
            override fun onLoading(tag: String) {
                isLoading = true
                when (tag) {
                    "tag_keyword", "new_search", "tag_nav_filter", "tag_sort", "tag_apply_filter", "tag_refresh" -> {
                        binding.thirdImageView.isEnabled = false
                        binding.thirdImageView.alpha = 0f
                        if ("tag_sort" == tag ||
                                ("tag_apply_filter" == tag)
                                || ("tag_nav_filter" == tag)
                        ) {
                            adjustLoadingViewHeight()
                        }
                        if ("tag_nav_filter" == tag) loadingDialogLazy.value.show()
                        // A keyword or new search shows the full waiting state in firstEmptyView
                        // when the wall is empty, and the loading dialog over the current items
                        // otherwise.
                        if ("tag_keyword" == tag || "new_search" == tag) {
                            binding.firstEmptyView.let {
                                if (wallHelper?.wallAdapter?.currentList.isNullOrEmpty())
                                    it.showWaiting()
                                else
                                    loadingDialogLazy.value.show()
                            }
                        }
                    }
                }
            }

            override fun onSuccess(
                    tag: String, url: String, headers: Headers?,
                    dataResult: SearchResult?
            ) {
                // Only the six listed tags update the page; a success with any other tag, or with
                // a null result, changes nothing here.
                dataResult?.let { result ->
                    val docs = result.docs
                    when (tag) {
                        "tag_refresh", "new_search", "tag_keyword", "tag_nav_filter", "tag_sort", "tag_apply_filter" -> {
                            // A non-blank result.path replaces viewModel.searchCats with its
                            // parsed categories; a blank or null path keeps the previous ones.
                            result.path?.takeIf {
                                it.isNotBlank()
                            }?.let {
                                viewModel.searchCats.value = CategoryUtils.parseCatPath(result.path)
                            }
                            // sf 为 5、4、3 时上报搜索结果
                            if (listOf("5", "4", "3").contains(
                                            viewModel.queryMap["sf"]
                                    )
                            ) {
                                AldabexUtils.trackNavigation(
                                        NavigationType.SEARCH,
                                        this@SearchResultFragment.javaClass.simpleName,
                                        viewModel.keywordFromQuery
                                )
                                // Reports at most the first ten doc ids, because coerceAtMost caps
                                // the subList end. 25 docs give indices 0 to 9 and 4 docs give all
                                // 4. The gw-trace-id header is passed as read and may be null.
                                BridgeRegistry.getInstance(AnalyticsService::class.java)
                                        .logEvent(
                                                headers?.get("gw-trace-id"),
                                                SearchReport(
                                                        viewModel.keywordFromQuery ?: "",
                                                        docs.subList(
                                                                0,
                                                                docs.size.coerceAtMost(10)
                                                        ).map { it.id }
                                                )
                                        )
                            }
                            // resetData rebuilds the no-result row and the banner before the nav
                            // filter state is updated.
                            resetData(result)
                            // A keyword or new search clears the chips' exposure state and
                            // replaces the nav filters with the flattened result.nav. Every other
                            // tag keeps the current chips and only clears the new-search flag.
                            when (tag) {
                                "new_search", "tag_keyword" -> {
                                    filterAdapter.clearExposed()
                                    viewModel.setNavFilters(false, result.nav.flattenNav())
                                }
                                else -> {
                                    viewModel.setNewSearch(false)
                                }
                            }
                            addTraceEvent(
                                    "search_fetch_result", FdGson.get()
                                    .toJson(mapOf("found" to result.found))
                            )

                            // A null relatedCats empties the list. The strip is hidden whenever
                            // the refilled list is empty.
                            val resultRelatedCats = result.relatedCats
                            relatedCats.clear()
                            resultRelatedCats?.let { relatedCats.addAll(it) }
                            mRelativeCatAdapter.notifyDataSetChanged()
                            binding.fourthRecyclerView.visibility = if (relatedCats.size > 0) View.VISIBLE else View.GONE
                            binding.secondRecyclerView.visibility = if (sons.size > 0) View.VISIBLE else View.GONE

                            // navStyle 为 0 时使用网格样式
                            val fontStyle = result.navStyle == "0"
                            // With navStyle "0" the strip becomes a 4-column grid with
                            // wrap_content height; any other value, including null, gives a
                            // horizontal list 90 dp high.
                            binding.secondRecyclerView.layoutManager = if (fontStyle) gridLayoutManager else linearLayoutManager
                            binding.secondRecyclerView.updateLayoutParams<ViewGroup.LayoutParams> {
                                height = if (fontStyle) {
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                } else DensityUtils.dp2px(90f)
                            }

                            val resultSons = result.sons
                            sons.clear()
                            if (resultSons != null) {
                                sons.addAll(resultSons)
                            }

                            // The express button ctm is reported only while mActivity is set.
                            result.expressButton?.ctm?.let {
                                if (mActivity != null) {
                                    ctmReporter.reportCtms(it)
                                }
                            }
                            // The adapter is swapped only when navStyle picks a different one, and
                            // swapAdapter recycles the old rows. notifyDataSetChanged always runs,
                            // because sons was changed in place.
                            val list = binding.secondRecyclerView.adapter
                            val adapter: RecyclerView.Adapter<*> = if (fontStyle) {
                                sonGridAdapter
                            } else {
                                sonListAdapter
                            }
                            if (list != adapter) {
                                binding.secondRecyclerView.swapAdapter(adapter, true)
                            }
                            adapter.notifyDataSetChanged()
                            // Visibility follows the refilled sons list, so a null or empty
                            // result.sons hides the strip.
                            binding.secondRecyclerView.visibility = if (sons.size > 0) View.VISIBLE else View.GONE

                            // A fresh keyword search drops the drawer's filter category props,
                            // restarts the drawer-open count and expands the app bar.
                            if ("tag_keyword" == tag) {
                                viewModel.filterCatPropFlow.value = null
                                filterOpenCount = 0
                                binding.appBarLayout.setExpanded(true)
                            }

                            bindEntrance(result)
                            // A null recommendItems hides the multi-level goods block. Otherwise
                            // the block is bound, and the item ctms plus the block's own ctm are
                            // gathered into one list and passed to reportCtms as its string form.
                            if (result.recommendItems == null){
                                binding.multiLevelGoodsBinding.root.gone()
                            }
                            result.recommendItems?.let { data ->
                                binding.multiLevelGoodsBinding.root.show()
                                LevelBrandBinder.bind(binding.multiLevelGoodsBinding, data)
                                val ctms = data.items?.map { it.ctm }?.toMutableList()
                                ctms?.add(data.ctm)
                                ctmReporter.reportCtms(ctms.toString())
                            }
                        }
                    }
                }
            }
        })

        viewModel.sortParamList.observe(this) { onSortParamsLoaded(it) }
        viewModel.sortTypeLive.observe(this) { onSortChanged(it) }
        viewModel.filterCatLiveData.observe(this) { onCatsLoaded(it) }
        // Null prop lists are skipped, so the drawer keeps whatever props it last bound.
        viewModel.filterPropLiveData.observe(this) {
            it ?: return@observe
            binding.filterMenuBinding.bindFilterProps(this, viewModel, it)
        }

        viewModel.searchCountLive.observe(this) { onFilterCountLoaded(it) }
        // moreExpanded drives the drawer, and the drawer listener in onActivityCreated writes it
        // back. syncDrawerState acts only when the two disagree, which stops the loop.
        viewModel.moreExpanded.observe(this) { syncDrawerState(it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // View-lifecycle wiring lives here because the observers must stop when the view is
        // destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setMoreResultsLiveData(viewModel.resultState)
        // The layout receives null in place of tag_keyword and new_search resources, and every
        // other resource unchanged.
        binding.setResultsLiveData(viewModel.searchResults.map { resource: Resource<SearchResult>? ->
            if (resource?.tag != "tag_keyword" && resource?.tag != "new_search") resource else null
        })
        // The load-more listener ignores the clicked view and fires applyFilterTag, which ends in
        // onSearchTagChanged.
        binding.setLoadMoreListener { onFilterSortClick(it) }
        binding.setRefreshListener { refreshSearch() }
        // Locked closed, so swiping cannot open the drawer; it opens only through openDrawer in
        // syncDrawerState.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            // Each opening marks the panel expanded, calls viewModel.refresh and logs the running
            // count; the third opening logs {"times":3}.
            override fun onDrawerOpened(drawerView: View) {
                viewModel.moreExpanded.value = true
                viewModel.refresh()
                filterOpenCount += 1
                mActivity?.addTraceEvent("filter_button_click", "{\"times\":$filterOpenCount}")
            }

            // Closing marks the panel collapsed and asks the view model for a new session id.
            override fun onDrawerClosed(drawerView: View) {
                viewModel.moreExpanded.value = false
                viewModel.refreshSessionId()
            }

            override fun onDrawerStateChanged(newState: Int) {}

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
        })
        // On a 1080 px wide screen this gives a toast offset of 54 px and a drawer width of 972
        // px.
        val screenWidth = DensityUtils.getScreenWidth()
        toastOffset = (screenWidth * 0.05).toInt()
        binding.navigationView.layoutParams.width = (screenWidth * 0.9f).toInt()
        // All four triggers share one handler, so filter, retry, pull refresh and sort each end in
        // applySearchTag with their own tag.
        listOf(viewModel.applyFilterTag, viewModel.searchEvent, viewModel.refreshTag, viewModel.sortTag)
                .forEach { event ->
                    event.observe(viewLifecycleOwner) { onSearchTagChanged(it) }
                }
        viewModel.refreshEnabled.observe(viewLifecycleOwner) { onRefreshEnabledChanged(it) }
        viewModel.navFilters.observe(viewLifecycleOwner) { onNavFilters(it) }
        viewModel.couponInfoLiveData.observe(viewLifecycleOwner) { onCouponStateChanged(it) }
        viewModel.newUserCouponInfoLiveData.observe(viewLifecycleOwner) { onCouponClickLog(it) }
    }

    /** 根据 ViewModel 的状态同步筛选抽屉的开关 */
    private fun syncDrawerState(expanded: Boolean?) {
        // A null value does nothing. The drawer is opened or closed only when its current state
        // differs from the flag.
        if (false == expanded && binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayout.closeDrawer(GravityCompat.END)
        } else if (true == expanded && binding.drawerLayout.isDrawerOpen(GravityCompat.END).not()) {
            binding.drawerLayout.openDrawer(GravityCompat.END)
        }
    }

    private fun onSearchExtraInfo(info: SearchExtraInfo?) {
        // With extra info present, any pending no-result search is cancelled unless the current
        // row is both hideEmptyChrome and isDealWeb. The row is then resubmitted as a copy that
        // keeps its keyword and hasRecommend, with the remaining positional values reset. When
        // there is no current row, only the cancel happens.
        if (info != null) {
            val data = noResultAdapter.currentList.firstOrNull()
            if (data?.hideEmptyChrome != true || data.isDealWeb().not()) {
                noResultHelper?.cancelSearch()
                data?.copy(data.searchKeyword, data.hasRecommend, false, null, null, false)
                        ?.let { noResultAdapter.submitList(listOf(it)) }
            }
        } else {
            // Without extra info, the row is rebuilt only when it matches the trimmed keyword and
            // has no guessItem, no activityBanner and no header. A restricted keyword clears the
            // row. Otherwise the fallback is tried first and submitKeyword runs only when the
            // fallback does not return true.
            val keyword = viewModel.keywordFromQuery?.trim() ?: ""
            noResultAdapter.currentList.firstOrNull()?.let { old ->
                if (keyword.isNotEmpty() && old.searchKeyword?.trim() == keyword &&
                        old.guessItem == null && old.activityBanner == null && !old.showHeader
                ) {
                    if (SearchKeywordChecker.isRestricted(keyword)) {
                        noResultHelper?.cancelSearch()
                        noResultAdapter.submitList(null)
                    } else if (noResultHelper?.submitFallbackResult(keyword, false, old.hasRecommend, true, false) != true) {
                        noResultHelper?.submitKeyword(keyword, old.hasRecommend, true)
                    }
                }
            }
        }
        // The user card shows the info as a single item, or nothing when info is null.
        userCardApter.submitList(if (info != null) listOf(info) else null)
    }

    private fun onWhatsAppClick(entrance: ConEntrance, v: View) {
        // Uses externalUrl when ShareTargetChecker accepts it, checking "" when it is null, and
        // falls back to innerUrl otherwise.
        val jumpUrl = if (ShareTargetChecker.canHandleUrl(v.context, entrance.externalUrl ?: "")) {
            entrance.externalUrl
        } else {
            entrance.innerUrl
        }
        Router.build(jumpUrl).navigate(mActivity)
        addTraceEvent("search_result_whatsapp_click", "")
    }

    @JvmName("ctmReporterOfPage") // the lazy ctmReporter has the JVM getter getCtmReporter
    private fun getCtmReporter(): CtmTracker2 {
        return ctmReporter
    }

    /**
     * Null unless firstRecyclerView currently holds a StaggeredGridLayoutManager, so every use
     * goes through a safe call.
     */
    val staggeredLayoutManager: StaggeredGridLayoutManager?
        get() = binding.firstRecyclerView.layoutManager as? StaggeredGridLayoutManager

    private fun initView() {
        // The wall starts in the waiting state, and retry fires searchEvent through refreshSearch.
        binding.firstEmptyView.showWaiting()
        binding.firstEmptyView.setOnRetryListener {
            refreshSearch()
        }

        binding.firstRecyclerView.setHasFixedSize(true)
        binding.firstRecyclerView.itemAnimator = null
        // Must be assigned before WallHelper is built, since it goes into topAdapterList.
        // onSearchExtraInfo also submits to it.
        userCardApter = UserExtraAdapter(
                viewModel.userInfoLiveData,
                viewModel.feedSummaryLiveData,
                viewModel.promotedCouponLiveData,
                viewLifecycleOwner,
                lifecycleScope,
                this::openFilterPage,
                this::openExtraPage
        )
        // WallHelper owns the wall adapter of firstRecyclerView, reads sourceTag from
        // viewModel.tagHolder, and reports goods and card clicks to onGoodsClick and onNoteClick.
        wallHelper =
                WallHelper(
                        eventPage = this,
                        lifecycleOwner = viewLifecycleOwner,
                        viewModelStoreOwner = this,
                        wallData = WallState(),
                        wallRepository = viewModel.tagHolder,
                        ctmExposer = getCtmReporter(),
                        recyclerView = binding.firstRecyclerView,
                        topAdapterList = listOf(userCardApter, noResultAdapter),
                        onGoodsInfoClickTrack = { t, p -> onGoodsClick(t, p) },
                        onCardClickTrack = { t, p -> onNoteClick(t, p) }
                )
        staggeredLayoutManager?.setItemPrefetchEnabled(false)
        binding.firstRecyclerView.addItemDecoration(DividerDecoration())

        binding.firstRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Belongs to this listener instance, so the keyword survey check runs at most once per
            // view.
            private var triggered = false
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = staggeredLayoutManager
                // The first visible position is the smallest across spans: spans at [12, 9] give
                // 9. A missing manager gives 0.
                val firstVisibleItemPosition = manager?.spanCount?.let { spanCount ->
                    IntArray(spanCount).let {
                        manager.findFirstVisibleItemPositions(it)
                        if (it.isEmpty()) 0 else it.min()
                    }
                } ?: 0
                maxViewPosition = firstVisibleItemPosition.coerceAtLeast(maxViewPosition)
                //控制滚到顶部按钮是否显示
                binding.thirdImageView.visibility = if (firstVisibleItemPosition < 9) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                // The inflated coupon view slides sideways by a fifth of each scroll delta, kept
                // between 0 and 45 dp and mirrored in RTL. The division is integer: from 20, dy 50
                // moves it to 30, dy 4 adds nothing, and dy -200 clamps it to 0.
                binding.stubProxy.binding?.root?.let { couponTranslation ->
                    var dt = Math.abs(couponTranslation.translationX)
                    dt += dy / 5
                    dt = dt.coerceAtMost(DensityUtils.dp2px(45f).toFloat())
                    dt = dt.coerceAtLeast(0f)
                    couponTranslation.translationX = if (mActivity.isRtl()) {
                        -dt
                    } else {
                        dt
                    }
                }

                // Past position 9, the WhatsApp tip fades in over 500 ms. restartCountdown then
                // marks the tip shown, so later scrolls skip this branch.
                if (firstVisibleItemPosition > 9 && showWhatsAppOnScroll && !WhatsAppTipState.isShown()) {
                    showWhatsAppOnScroll = false
                    ValueAnimator.ofFloat(0.0f, 1f).apply {
                        addUpdateListener {
                            val value = it.animatedValue as Float
                            binding.apply {
                                secondView.alpha = value
                                textView.alpha = value
                                secondImageView.alpha = value
                                if (value <= 0f){
                                    layer.visibility = View.GONE
                                }else{
                                    layer.visibility = View.VISIBLE
                                }
                            }

                        }
                        duration = 500
                        start()
                    }

                    restartCountdown()
                }
                // Asks the OrderInfoReporter to check the keyword survey once, when the first
                // visible position reaches its getSearchTqCount threshold. A weak reference to the
                // activity is passed.
                if (!triggered && firstVisibleItemPosition >= BridgeRegistry.getInstance(
                                OrderInfoReporter::class.java
                        ).getSearchTqCount()
                ) {
                    triggered = true
                    BridgeRegistry.getInstance(OrderInfoReporter::class.java)
                            .checkKeywordSurvey(
                                    WeakReference(requireActivity()),
                                    viewModel, viewModel.keywordFromQuery
                            )
                }
            }
        })

        binding.thirdRecyclerView.adapter = filterAdapter
        binding.thirdRecyclerView.itemAnimator = null
        // Chip spacing is 4 dp with fixed insets and follows the layout direction.
        binding.thirdRecyclerView.addItemDecoration(SpacingItemDecoration(
                isRtl = requireContext().isRtl(),
                spacingDp = 4f,
                padding = Rect(12, 6, 12, 6)
        ))

        // Pull-to-refresh fires refreshTag and reaches applySearchTag with that trigger's tag.
        binding.refreshLayout.setOnRefreshListener { refreshOnPull() }
        binding.appBarLayout.addOnOffsetChangedListener(this)
        binding.thirdImageView.setOnClickListener { scrollToTop() }
    }

    private fun onFilterSortClick(it: View) {
        viewModel.applyFilterTag.trigger()
    }

    /** 6 秒后隐藏 WhatsApp 提示 */
    fun restartCountdown() {
        // The tip is marked shown first, so neither the scroll path nor bindEntrance shows it
        // again.
        WhatsAppTipState.setShown(true)
        countdownTimer?.pause()
        // A 6000 ms countdown tied to the fragment lifecycle. It hides the tip layer when it ends.
        val timer = CountDownController(6000L, lifecycle).apply {
            isActive = true
            isResumeOnStart = true
        }
        timer.startTimer { binding.layer.visibility = View.GONE }
        countdownTimer = timer
    }

    private fun openExtraPage() {
        // Opens the extra page with the current extra info and true; openFilterPage passes false
        // instead.
        BridgeRegistry.getInstance(SearchPageService::class.java).openExtraPage(
                mActivity,
                viewModel.searchExtraInfoLiveData.value,
                true
        )
    }

    private fun openFilterPage() {
        BridgeRegistry.getInstance(SearchPageService::class.java).openExtraPage(
                mActivity,
                viewModel.searchExtraInfoLiveData.value,
                false
        )
    }

    private fun refreshOnPull() {
        viewModel.refreshTag.trigger()
    }

    private fun refreshSearch() {
        viewModel.searchEvent.trigger()
    }

    fun scrollToTop() {
        binding.firstRecyclerView.scrollToPosition(0)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        appBarStateListener.onOffsetChanged(appBarLayout, verticalOffset)
    }

    /**
     * Refresh is allowed only while the app bar is fully expanded and refreshEnabled is not false;
     * a null value counts as enabled.
     */
    fun updateRefreshEnabled() {
        val disabled = viewModel.refreshEnabled.value == false
        binding.refreshLayout.setRefreshEnabled(appBarExpanded && !disabled)
    }

    private fun onNoResultAction(it: ItemNoResultBinding) {
        // Rows whose binding has no data are not bound.
        noResultHelper?.bindItem(it, it.data ?: return)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first, because it creates userCardApter and WallHelper that the other
        // setup and the result handler rely on.
        initView()
        setupRelatedCats()
        submitCatLists()
    }

    fun setupRelatedCats() {
        // Related category clicks go to openCat with default sf "10".
        mRelativeCatAdapter = SearchCatAdapter2(this, diffCallback, viewModel.inputChanged) { v, cat ->
            handleRelatedCatClick(v, cat)
        }
        binding.fourthRecyclerView.adapter = mRelativeCatAdapter
        binding.fourthRecyclerView.addItemDecoration(SpacingItemDecoration(
                isRtl = requireContext().isRtl(),
                spacingDp = 4f,
                padding = Rect(12, 0, 12, 0)
        ))
        // Submits the shared relatedCats list, which onSuccess later refills in place.
        mRelativeCatAdapter.submitList(relatedCats)
    }

    fun submitCatLists() {
        // Both child adapters get the same sons list, whichever one is attached.
        sonListAdapter.submitList(sons)
        sonGridAdapter.submitList(sons)
    }

    override fun onStop() {
        super.onStop()
        // Logs the deepest first-visible wall position reached before the fragment stopped.
        addTraceEvent(
                "search_max_view_position", FdGson.get().toJson(
                mapOf("position" to maxViewPosition)
        )
        )
    }

    /**
     * Item fields are read through itemInfo and become null when it is absent. "tab" is always
     * "all".
     */
    fun buildItemTrackParams(itemInfo: ItemInfo, index: Int): Map<String, Any?> =
            mapOf(
                    "feed_id" to itemInfo.id,
                    "item_id" to itemInfo.itemInfo?.item_id,
                    "position" to index,
                    "tab" to "all",
                    "keyword" to viewModel.keywordFromQuery,
                    "ctm" to itemInfo.itemInfo?.ctm,
                    "session_id" to viewModel.sessionId
            )

    private fun onSortChanged(type: SortParamType?) {
        // Only FRONT_FIELD closes the sort popup; every other type leaves it as it is.
        when (type) {
            SortParamType.FRONT_FIELD -> sortPopup.dismiss()
            else -> {}
        }
    }

    private fun onFilterCountLoaded(dataResult: Resource<*>?) {
        dataResult ?: return
        // A successful count of 0 shows a "no item fits" toast. Every successful count is traced,
        // including a null one.
        if (dataResult.isSuccess && (dataResult.data as FetchSearchCount?)?.count == 0) {
            showToastRes(R.string.search_no_item_fit)
        }
        if (dataResult.isSuccess) {
            addTraceEvent(
                    "filter_count_num", FdGson.get().toJson(
                    mapOf(
                            "count" to (dataResult.data as FetchSearchCount?)?.count
                    )
            )
            )
        }
    }

    private fun showToastRes(@StringRes resId: Int) {
        // While the filter drawer is open, the toast shifts by toastOffset; otherwise it uses no
        // offset.
        val offset = if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            toastOffset
        } else {
            0
        }
        Toaster.show(resId, offset, 0)
    }

    private fun showToast(text: String) {
        val offset = if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            toastOffset
        } else {
            0
        }
        Toaster.show(text, offset, 0)
    }

    private fun onDrawerVisibilityChanged(it: Boolean?) {
        // The popup is posted so the anchor has been laid out. It fills from the anchor's visible
        // bottom to the screen bottom: a 2000 px screen with rect.bottom 400 gives height 1600,
        // shown at y = anchor top plus anchor height.
        if (it == true) {
            val anchor = binding.sortMenuBinding.root
            anchor.post {
                val location = IntArray(2)
                val rect = Rect()
                anchor.getGlobalVisibleRect(rect)
                sortPopup.height = anchor.resources.displayMetrics.heightPixels - rect.bottom
                anchor.getLocationOnScreen(location)
                sortPopup.showAtLocation(anchor, 0, 0, location[1] + anchor.height)
            }
        } else {
            sortPopup.dismiss()
        }
    }

    private fun onSortParamSelected(it: SearchSortParam) {
        // Tracks the label, selects the sort in the view model and logs the param's clickDot when
        // it has one. A clickDot without aparFunc logs a null payload.
        AldabexUtils.trackSort(listOf(it.text))
        viewModel.selectSort(it)
        it.clickDot?.let { dot ->
            addTraceEvent(dot.aid, FdGson.get().toJson(dot.aparFunc?.invoke()))
        }
        sortPopup.dismiss()
    }

    private fun onSortPopupDismiss() {
        viewModel.sortPanelOpenLive.value = false
    }

    private fun onCatsLoaded(dataResult: List<FilterCat>?) {
        // Null category lists are ignored, so the drawer keeps its last categories.
        dataResult ?: return
        binding.filterMenuBinding.bindFilterCats(this, viewModel, dataResult)
    }

    fun bindEntrance(searchResult: SearchResult) {
        val conEntrance = searchResult.conEntrance
        // The entrance is hidden when it is missing or has neither URL; nothing else is bound in
        // that case.
        if (conEntrance == null || (conEntrance.externalUrl == null && conEntrance.innerUrl == null)) {
            binding.firstConstraintLayout.visibility = View.GONE
            return
        }
        addTraceEvent("search_result_whatsapp_view", "")
        binding.firstConstraintLayout.visibility = View.VISIBLE
        binding.textView.text = conEntrance.text
        Glide.with(binding.firstImageView).load(conEntrance.img).into(binding.firstImageView)
        binding.firstConstraintLayout.setOnClickListener { onWhatsAppClick(conEntrance, it) }
        binding.secondImageView.setOnClickListener { binding.layer.visibility = View.GONE }
        // A tip not yet shown and a non-empty text lead to two cases. With fewer than 10 docs (for
        // example 6) the tip shows now and starts its countdown; with 10 or more it waits for the
        // scroll listener to pass position 9.
        if (!WhatsAppTipState.isShown() && !conEntrance.text.isNullOrEmpty()) {
            if (searchResult.docs.size < 10) {
                showWhatsAppOnScroll = false
                binding.layer.visibility = View.VISIBLE
                restartCountdown()
            } else {
                showWhatsAppOnScroll = true
                binding.layer.visibility = View.GONE
            }
        } else {
            showWhatsAppOnScroll = false
            binding.layer.visibility = View.GONE
        }
    }

    private fun onBannerClick(banner: Banner, v: View) {
        Router.build(banner.url).navigate(mActivity)
        addTraceEvent("search_top_banner_click", "")
    }

    /** 根据搜索结果刷新无结果区和顶部 Banner，并延迟滚动回顶部 */
    fun resetData(result: SearchResult?) {
        // The result's fcid replaces the query value only when the query already has an fcid key.
        val fcid = result?.fcid
        val found = result?.found ?: false
        binding.secondEmptyView.visibility = View.GONE
        if (!fcid.isNullOrEmpty() && viewModel.queryMap.containsKey("fcid")) {
            viewModel.queryMap["fcid"] = fcid
        }
        // With no results and a non-empty keyword, the no-result row is rebuilt. hasRecommend is
        // true when docs exist anyway: 3 docs with found false give true. An empty keyword skips
        // both the row and the no-result tracking.
        if (!found) {
            val keyword = viewModel.keywordFromQuery
            val size = result?.docs?.size ?: 0
            val noExtraInfo = viewModel.searchExtraInfoLiveData.value == null
            if (!keyword.isNullOrEmpty()) {
                val hasExtraInfo = viewModel.searchExtraInfoLiveData.value != null
                val restricted = SearchKeywordChecker.isRestricted(keyword)
                // Extra info wins and gives a plain row. Next, a restricted keyword clears the
                // row. Otherwise the fallback is tried, and submitKeyword runs when it does not
                // return true.
                if (hasExtraInfo) {
                    noResultHelper?.cancelSearch()
                    noResultAdapter.submitList(listOf(NoResultData(keyword, size > 0, false)))
                } else if (restricted) {
                    noResultHelper?.cancelSearch()
                    noResultAdapter.submitList(null)
                } else if (noResultHelper?.submitFallbackResult(keyword, false, size > 0, noExtraInfo, false) != true) {
                    noResultHelper?.submitKeyword(keyword, size > 0, noExtraInfo)
                }
                SearchTracker.trackNoResultShow(keyword, "all", viewModel.sessionId, size > 0, size, false)
            }
        } else {
            val keyword = viewModel.keywordFromQuery
            // When results were found, the no-result row survives only if a non-empty,
            // unrestricted keyword gets a fallback that returns true; in every other case it is
            // cleared.
            if (keyword.isNullOrEmpty() || SearchKeywordChecker.isRestricted(keyword)
                    || noResultHelper?.submitFallbackResult(keyword, true, false, false, false) != true) {
                noResultHelper?.cancelSearch()
                noResultAdapter.submitList(null)
            }
        }
        // A banner is shown only with a non-blank image and positive width and height. Once shown,
        // its click routes to the banner url and its ctm is reported.
        result?.banner?.takeIf {
            !it.img.isNullOrBlank() && it.width > 0 && it.height > 0
        }?.let { banner ->
            binding.bannerBinding.setBanner(banner)
            binding.bannerBinding.bannerImage.setOnClickListener { onBannerClick(banner, it) }
            ctmReporter.reportCtms(banner.ctm)
            addTraceEvent("top_banner_show", "")
        }
        fetchPage = 0
        // After 100 ms the wall scrolls back to the top and its span assignments and decorations
        // are invalidated. Any exception is only printed.
        lifecycleScope.launch {
            delay(100)
            try {
                staggeredLayoutManager?.let {
                    it.scrollToPositionWithOffset(0, 0)
                    it.invalidateSpanAssignments()
                }
                binding.firstRecyclerView.invalidateItemDecorations()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun hideCouponRoot(binding: NewUserCouponBinding) {
        binding.root.visibility = View.GONE
    }

    private fun bindCouponView(dataResult: Resource<*>, binding: NewUserCouponBinding) {
        // The old countdown is stopped before a new one starts from the current expire time;
        // without an expire time it stays stopped.
        binding.setData(dataResult.data as NewUserCouponUIData?)
        binding.countdownView.stop()
        binding.data?.info?.getCurrentExpireTime()?.let {
            binding.countdownView.start(it.toLong())
        }
        viewLifecycleOwner.lifecycle.addObserver(binding.countdownView)
        binding.claimButton.setOnClickListener { onCouponClick(binding) }
        // When the countdown ends, the whole coupon view is hidden.
        binding.countdownView.setInterface {
            hideCouponRoot(binding)
        }
        CtmTracker2(this).reportCtms((dataResult.data as NewUserCouponUIData?)?.config?.ctm)
    }

    private fun onCouponClick(binding: NewUserCouponBinding) {
        // Requests the coupon by its config id, or "" when no id is set.
        viewModel.requestCoupon(binding.data?.config?.couponId ?: "")
    }

    private fun onCouponClickLog(dataResult: Resource<*>?) {
        // Logs get=1 when the coupon response carries data and 0 otherwise, including for a null
        // resource.
        addTraceEvent(
                "coupon_click", FdGson.get().toJson(
                mapOf("get" to if (dataResult?.data != null) 1 else 0)
        )
        )
    }

    private fun onCouponStubInflated(viewBinding: (NewUserCouponBinding) -> Unit, stub: ViewStub, v: View) {
        // Runs after the stub inflates and binds only when the stub's binding is a
        // NewUserCouponBinding.
        viewBinding.invoke(binding.stubProxy.binding as? NewUserCouponBinding ?: return)
    }

    private fun onCouponStateChanged(dataResult: Resource<*>?) {
        dataResult ?: return
        // Null data leaves the coupon view untouched. The first non-null data inflates the stub
        // and binds in the inflate callback; later data rebinds the existing view directly.
        if (dataResult.data != null) {
            val function: (NewUserCouponBinding) -> Unit = { couponBinding ->
                bindCouponView(dataResult, couponBinding)
            }
            val isInflated = this.binding.stubProxy.isInflated
            if (!isInflated) {
                this.binding.stubProxy.setOnInflateListener { stub, v -> onCouponStubInflated(function, stub, v) }
                this.binding.stubProxy.viewStub?.inflate()
            } else {
                (this.binding.stubProxy.binding as? NewUserCouponBinding)?.let { function.invoke(it) }
            }
        }
    }

    /**
     * Declared inside the fragment so the nav params can include the view model's keyword and
     * session. It adds index, tab, keyword and session_id to toNavApar.
     */
    fun NavFilter.toNavTrackParams(position: Int): Map<String, Any?> =
            toNavApar() + mapOf(
                    "index" to position,
                    "tab" to "all",
                    "keyword" to viewModel.keywordFromQuery,
                    "session_id" to viewModel.sessionId
            )

    private fun onNavFilterClick(filter: NavFilter, position: Int) {
        // "selected" is logged as the negation of filter.selected, as read after selectNavFilter
        // has run.
        viewModel.selectNavFilter(false, filter)
        applySearchTag("tag_nav_filter")
        addTraceEvent(
                "search_nav_click",
                FdGson.get().toJson(filter.toNavTrackParams(position) + ("selected" to !filter.selected))
        )
    }

    private fun onNavFilterShow(filter: NavFilter, position: Int) {
        addTraceEvent("search_nav_show", FdGson.get().toJson(filter.toNavTrackParams(position)))
        ctmReporter.reportCtms(filter.ctm)
    }

    private fun handleRelatedCatClick(v: View, itemBinding: SearchCatBinding) {
        openCat(itemBinding.cat, "10")
    }

    private fun onSonCatClick(v: View, cat: SearchCat?) {
        openCat(cat, "11")
    }

    /** 搜索链接在当前页重新搜索，其他链接直接跳转 */
    private fun openCat(cat: SearchCat?, defaultSf: String) {
        // Search URLs rerun the search on this page. The category's sf is used when non-empty,
        // otherwise the default; for example an empty sf on a related category sends "10". Any
        // other URL is tracked as an outlink and opened through Router.
        cat?.let {
            if (it.client_url.isSearchUrl()) {
                viewModel.onSearchRequested(it.ctm, it.path, if (it.sf.isNullOrEmpty().not()) {
                    it.sf
                } else {
                    defaultSf
                }, it.client_url ?: "")
                viewModel.searchCats.value = CategoryUtils.parseCatPath(it.path)
                viewModel.searchEvent.trigger()
                viewModel.filterCatPropFlow.value = null
            } else {
                SearchTracker.trackOutlinkClick(
                        it.client_url ?: "", "suggest_or_category",
                        viewModel.sessionId
                )
                Router.build(it.client_url).navigate(mActivity)
            }
        }
    }

    override fun receiveSwitchAddress() {
        // Refreshes the wall with the default tag_refresh.
        applySearchTag()
    }

    private fun applySearchTag(sortTag: String = "tag_refresh") {
        // tagHolder is the wallRepository given to WallHelper, and its sourceTag is set before the
        // wall refresh is requested.
        viewModel.tagHolder.sourceTag = sortTag
        wallHelper?.getWallViewModel()?.refresh()
    }

    private fun onSearchTagChanged(it: TriggerParam?) {
        it ?: return

        // A new search resets the filters first. A trigger without a tag falls back to
        // tag_refresh.
        when (it.tag) {
            "new_search" -> {
                viewModel.resetFilters()
            }
        }

        applySearchTag(it.tag ?: "tag_refresh")
    }

    override fun onDestroyView() {
        if (loadingDialogLazy.isInitialized()) {
            loadingDialogLazy.value.dismiss()
        }
        noResultHelper?.cancelSearch()
        // Detaches the lazily held layout manager, which outlives the view, so the next view's
        // strip can take it.
        binding.secondRecyclerView.layoutManager = null
        super.onDestroyView()
    }

    private fun onGoodsClick(it: ItemInfo, position: Int) {
        addTraceEvent(
                "search_wall_goods_click",
                FdGson.get().toJson(buildItemTrackParams(it, position))
        )
        // markReturnStart runs only for goods that carry a non-blank client_url.
        if (!it.client_url.isNullOrBlank()) {
            viewModel.markReturnStart()
        }
    }

    private fun onNoteClick(item: ItemInfo, position: Int) {
        // The click position indexes the wall adapter's current list, and only note view types are
        // traced. Whatever the type, a non-blank client_url still marks the return start.
        val feedType = (wallHelper?.wallAdapter?.currentList?.getOrNull(position) as WallItem?)?.viewType
        if (feedType != null && FeedLayoutUtils.isNoteType(feedType)) {
            addTraceEvent(
                    "search_wall_note_click",
                    FdGson.get().toJson(buildNoteTrackParams(item, position))
            )
        }
        if (!item.client_url.isNullOrBlank()) {
            viewModel.markReturnStart()
        }
    }

    fun buildNoteTrackParams(it: ItemInfo, position: Int): Map<String, Any?> =
            mutableMapOf<String, Any?>(
                    "feed_id" to it.id,
                    "position" to position,
                    "tab" to "all",
                    "keyword" to viewModel.keywordFromQuery,
                    "session_id" to viewModel.sessionId
            ).apply {
                // "is_pin" is added only for pinned deal-web items, so it is absent rather than 0
                // for others.
                if (it.isSearchDealWebPin) {
                    this["is_pin"] = 1
                }
            }

    private fun onRefreshEnabledChanged(it: Boolean?) {
        // Recomputes refresh from both the view model flag and the app bar state, so the value
        // given here is not used directly.
        updateRefreshEnabled()
    }

    /** 让筛选 loading 覆盖刷新区域到屏幕底部 */
    fun adjustLoadingViewHeight() {
        val location = IntArray(2)
        // secondEmptyView takes the space from the refresh layout's screen top to the screen
        // bottom: 2000 minus 600 gives 1400. When the top is not positive, the height stays as it
        // was.
        binding.refreshLayout.getLocationOnScreen(location)
        val top = location[1]
        if (top > 0) {
            val layoutParams = binding.secondEmptyView.layoutParams
            layoutParams.height = DensityUtils2.getScreenHeight() - top
            binding.secondEmptyView.layoutParams = layoutParams
        }
    }

    private fun onSortParamsLoaded(dataResult: Resource<*>) {
        // Only params placed in the LIST position reach the popup. A failed load leaves the
        // previous list.
        if (dataResult.isSuccess) {
            sortPopup.sortAdapter.submitList(
                    (dataResult.data as List<SearchSortParam>?)?.filter {
                        it.position == SearchSortParamUIPosition.LIST
                    }
            )
        }
    }

    private fun onNavFilters(filters: List<NavFilter>?) {
        // The chip strip is hidden when the filter list is null or empty.
        filterAdapter.submitFilters(filters)
        binding.scrollableHost.visibility = if (filters.isNullOrEmpty()) View.GONE else View.VISIBLE
    }


}
