/*
 * Shows one home-feed category as a staggered waterfall list with pull-to-refresh and an
 * empty/retry view. The category arrives as a serialized argument at attach time. onCreate takes
 * per-category wall state from a store scoped to the parent fragment and a shared
 * ExpressViewModel, then subscribes to signals that resume video or scroll to the top.
 * onViewCreated builds two header adapters and a WallHelper over the list, then asks the view
 * model to refresh, and load-state changes drive the refresh header and empty view. A local
 * broadcast that carries a matching category id scrolls the list to the top and then starts an
 * auto-refresh.
 */
package com.brimeto.android.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.fd.common.wall.LoadState2
import com.fd.common.wall.WallHelper
import com.fd.common.wall.WallState
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.brimeto.android.model.home.SaraHomeCategory
import com.brimeto.android.view.SmartRefreshHeader
import kotlinx.coroutines.delay
import unnamed.BaseFragment
import unnamed.BridgeRegistry
import unnamed.CategoryStateStore
import unnamed.CtmTracker2
import unnamed.FeedCategorySource
import unnamed.FragmentExpressBinding
import unnamed.HostViewModel
import unnamed.LocalBroadcaster
import unnamed.ResourceGroupAdapter
import unnamed.RouteRegistry
import unnamed.WallEvent
import unnamed.ZebraWallAdapter

class ExpressFragment : BaseFragment() {
    private lateinit var binding: FragmentExpressBinding
    private var category: SaraHomeCategory? = null
    private lateinit var parentViewModel: CategoryStateStore
    private lateinit var wallData: WallState
    private lateinit var viewModel: ExpressViewModel

    private var cateSonAdapter : ZebraWallAdapter ?= null
    private var resourceGroupAdapter: ResourceGroupAdapter ?= null

    override fun getPageName(): String {
        return "note_cate"
    }
    override fun getPageUrl(): String? {
        // When category is null, Kotlin string interpolation renders the id as the text "null".
        return "exampleapp://note_cate/${category?.cat_id}"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves category null if the argument is missing or of another type, so
        // every later cat_id lookup passes null.
        category = arguments?.getSerializable("info") as? SaraHomeCategory
    }

    /**
     * Stays null until initView runs, so every call goes through ?. and events that arrive before
     * the view exists do nothing.
     */
    private var wallHelper: WallHelper? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        wallHelper?.onConfigChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The store is scoped to the parent fragment, so sibling category pages share it and this
        // page's wall state outlives its own view. requireParentFragment throws if the fragment is
        // not nested.
        val coord = ViewModelProvider(requireParentFragment())[CategoryStateStore::class.java]
        parentViewModel = coord
        wallData = coord.getOrCreateCategory(category?.cat_id)

        viewModel = ViewModelProvider(requireParentFragment()).get(ExpressViewModel::class.java)

        // 0: resume video playback while visible; any other state: report exposure
        BridgeRegistry.getInstance(WallEvent::class.java).observe(this) { state: Int ->
            if (state == 0) {
                // Only the page the user can currently see resumes its video.
                if (isResumed) {
                    wallHelper?.onResumeVideo()
                }
                return@observe
            }
            wallHelper?.ctmExposer?.report()
        }

        // The signal is activity-scoped and reaches every category page, and the isResumed check
        // limits the scroll to the page in front.
        ViewModelProvider(requireActivity())[HostViewModel::class.java].homeTabDoubleTap.observe(this) {
            if (isResumed) {
                scrollToTop()
            }
        }

        viewModel.lastUpdateTime.observe(this) {
            if (it != null) {
                // The list jumps to the top only while it is not being dragged or flung, so a
                // scroll the user is making is not cut short.
                if (binding.recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollToTop()
                }
            }
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentExpressBinding.inflateWithParent(inflater, container, false)
        // The receiver is registered here and unregistered in onDestroyView, so it is active
        // exactly as long as the view.
        LocalBroadcaster.getInstance()
            .registerReceiver(homeRefreshReceiver, "HOME_CLICK_SELECTED_TAB_TO_REFRESH")
        return binding.rootLayout
    }

    override fun onDestroyView() {
        LocalBroadcaster.getInstance().unregisterReceiver(homeRefreshReceiver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // With no cached items, the empty view stays in the waiting state that initView set. With
        // cached items, it is hidden so they show at once. A refresh is requested in both cases.
        if (wallData.items.value.isNullOrEmpty()) {
            wallHelper?.releaseResources()
        } else {
            binding.emptyView.hide()
        }
        viewModel.refresh()
    }

    private val homeRefreshReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "HOME_CLICK_SELECTED_TAB_TO_REFRESH" -> {
                    // A broadcast without an ID extra is ignored.
                    val id: String = intent.getStringExtra("ID") ?: return
                    if (id == category?.cat_id) {
                        // The work waits until this page is resumed. The scroll is issued first,
                        // and the auto-refresh follows after a 100 ms pause.
                        lifecycleScope.launchWhenResumed {
                            scrollToTop()
                            delay(100)
                            binding.refreshLayout.autoRefresh()
                        }
                    }
                }
            }
        }
    }

    /**
     * Both pull-to-refresh and the empty view's retry button come through here.
     */
    private fun reloadData() {
        viewModel.refresh()
        wallHelper?.releaseResources()
    }
    private fun scrollToTop() {
        // Layout managers that are not staggered are skipped by the safe cast, and any exception
        // is printed and then swallowed.
        try {
            (binding.recyclerView.layoutManager as? StaggeredGridLayoutManager)?.scrollToPositionWithOffset(0, 0)
        } catch (e :Exception) {
            e.printStackTrace()
        }
    }
    private fun initView() {
        // The tracker shares wallData's pending and cached id sets, so its exposure bookkeeping
        // persists across view recreation along with the parent-scoped state.
        val helper = CtmTracker2(this, wallData.pendingIds, wallData.cachedIds)
        cateSonAdapter = ZebraWallAdapter(viewModel.cateSonCateData,viewLifecycleOwner, helper) {
            RouteRegistry.resolvePath(it).open(requireContext())
        }
        resourceGroupAdapter = ResourceGroupAdapter(viewModel.resourceGroupData, viewLifecycleOwner, helper) {
            RouteRegistry.resolvePath(it).open(requireContext())
        }
        binding.refreshLayout.setRefreshHeader(SmartRefreshHeader(context))
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            reloadData()
        }
        binding.emptyView.showWaiting()
        binding.emptyView.setOnRetryListener { _ ->
            reloadData()
        }
        binding.recyclerView.apply {
            setHasFixedSize(true)
            itemAnimator = null
        }
        // The category adapter comes first and the resource-group adapter second; listOfNotNull
        // drops either one if it is null.
        val adapters = listOfNotNull<RecyclerView.Adapter<*>>(cateSonAdapter, resourceGroupAdapter)
        val source = FeedCategorySource(category?.cat_id)
        wallHelper = WallHelper(
            this, viewLifecycleOwner, this, wallData, source, helper,
            binding.recyclerView, adapters
        )
        // The observer is bound to the view lifecycle, so it is removed when the view is
        // destroyed.
        val pageState: LiveData<LoadState2>? = wallHelper?.wallData?.loadState
        pageState?.observe(viewLifecycleOwner, ::onWallState)
    }

    /**
     * Only refresh-type results change the UI. A failed refresh shows retry only when there are no
     * items, and Idle and End are handled the same way.
     */
    private fun onWallState(loadState: LoadState2) {
        val datas = wallData.items.value
        val isEmptyData = datas.isNullOrEmpty()
        when (loadState) {
            is LoadState2.LoadingState -> {
                // nothing to do while loading
            }
            is LoadState2.ErrorState -> {
                if (loadState.isRefresh) {
                    binding.refreshLayout.finishRefresh()
                    if (isEmptyData) {
                        binding.emptyView.showRetry()
                    }
                }
            }
            is LoadState2.IdleState -> {
                if (loadState.isRefresh) {
                    binding.refreshLayout.finishRefresh()
                    binding.emptyView.hide()
                    // The scroll is posted to the view's queue, so it runs after the current state
                    // handling instead of immediately.
                    binding.recyclerView.post(::scrollToTop)
                }
            }
            is LoadState2.EndState -> {
                if (loadState.isRefresh) {
                    binding.refreshLayout.finishRefresh()
                    binding.emptyView.hide()
                    binding.recyclerView.post(::scrollToTop)
                }
            }
        }
    }


    companion object Factory {
        /**
         * The category is stored under the "info" key that onAttach reads back.
         */
        fun newInstance(categoryItem: SaraHomeCategory): ExpressFragment {
            val args = Bundle().apply {
                putSerializable("info", categoryItem)
            }
            return ExpressFragment().apply {
                arguments = args
            }
        }
    }
}
