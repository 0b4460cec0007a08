/*
 * Shows one home-feed category as a staggered wall list with pull-to-refresh and a waiting/retry
 * state layout. The category comes from the arguments in onAttach. onCreate then takes that
 * category's WallState from a store scoped to the parent fragment, so the loaded items outlive
 * each view. initView builds a WallHelper around that state and observes its loadState to stop the
 * refresh spinner and show or hide the state layout. Pull-to-refresh, retry and an empty first
 * view all call releaseResources on the helper. Scrolling to the top comes from an activity-wide
 * double-tap signal or from a local broadcast whose ID matches this category; the broadcast also
 * starts a refresh.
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
import androidx.lifecycle.ViewModelProvider
import com.fd.common.wall.LoadState2
import com.fd.common.wall.WallHelper
import com.fd.common.wall.WallState
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.brimeto.android.model.home.SaraHomeCategory
import com.brimeto.android.view.SmartRefreshHeader
import kotlinx.coroutines.delay
import androidx.lifecycle.lifecycleScope
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.BridgeRegistry
import unnamed.CategoryStateStore
import unnamed.CtmTracker2
import unnamed.FeedCategorySource
import unnamed.FragmentSaraCateBinding
import unnamed.HostViewModel
import unnamed.LocalBroadcastHelper
import unnamed.WallEvent

class SaraCateFragment : BaseFragment() {

    /**
     * Scoped to the parent fragment, so the state for each category id survives when this
     * fragment's view is destroyed and recreated.
     */
    private lateinit var parentViewModel: CategoryStateStore

    private lateinit var binding: FragmentSaraCateBinding
    /**
     * Assigned in onCreate; onViewCreated and initView read it, so it must be set before the view
     * exists.
     */
    private lateinit var wallData: WallState
    private var category: SaraHomeCategory? = null
    /**
     * Null until initView runs and replaced with each new view, so the ?. calls made before then
     * do nothing.
     */
    private var wallHelper: WallHelper? = null


    /**
     * Only refresh results act here. Each one stops the spinner. An error shows retry only when no
     * items are cached, so a failed refresh over 20 items leaves those 20 on screen.
     */
    private fun onWallStateChanged(loadState: LoadState2) {
        val listEmpty = wallData.items.value.isNullOrEmpty()
        when (loadState) {
            is LoadState2.ErrorState -> {
                if (loadState.isRefresh) {
                    binding.refreshLayout.finishRefresh()
                    if (listEmpty) {
                        binding.stateLayout.showRetry()
                    }
                }
            }
            is LoadState2.EndState -> {
                if (loadState.isRefresh) {
                    binding.refreshLayout.finishRefresh()
                    binding.stateLayout.hide()
                }
            }
            is LoadState2.IdleState -> {
                if (loadState.isRefresh) {
                    binding.refreshLayout.finishRefresh()
                    binding.stateLayout.hide()
                }
            }
            is LoadState2.LoadingState -> Unit
        }
    }

    private fun onRefresh(@Suppress("UNUSED_PARAMETER") refreshLayout: SmartRefreshLayout) {
        wallHelper?.releaseResources()
    }

    private fun onRetry(@Suppress("UNUSED_PARAMETER") view: View?) {
        wallHelper?.releaseResources()
    }

    companion object {
        fun newInstance(category: SaraHomeCategory): SaraCateFragment {
            return SaraCateFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("info", category)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read here so onCreate can use cat_id. A missing or mistyped argument leaves category
        // null, and the state is then keyed by a null id.
        category = arguments?.getSerializable("info") as? SaraHomeCategory
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        wallHelper?.onConfigChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireParentFragment throws if this fragment is not hosted inside another fragment.
        parentViewModel = ViewModelProvider(requireParentFragment()).get(CategoryStateStore::class.java)
        wallData = parentViewModel.getOrCreateCategory(category?.cat_id)

        val wallEventBridge = BridgeRegistry.getInstance(WallEvent::class.java)
        // Tied to the fragment lifecycle, not the view lifecycle, so events can arrive while no
        // view exists.
        wallEventBridge.observe(this, ::onWallEvent)

        val model = ViewModelProvider(requireActivity()).get(HostViewModel::class.java)
        // The signal is shared across the activity; onScrollToTopSignal acts only when this page
        // is resumed.
        model.homeTabDoubleTap.observe(this) { signal -> onScrollToTopSignal(signal) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSaraCateBinding.inflate(inflater, container, false)
        LocalBroadcastHelper.getInstance().run {
            // Registered once per view and removed in onDestroyView, so each registration has a
            // matching unregister.
            register(receiver, "HOME_CLICK_SELECTED_TAB_TO_REFRESH")
        }
        return binding.root
    }

    override fun onDestroyView() {
        LocalBroadcastHelper.getInstance().run {
            unregister(receiver)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        val itemList = wallData.items.value
        // Only an empty cache starts a load. Otherwise the cached items stay, and the waiting view
        // that initView showed is hidden. initView must run first because it creates wallHelper.
        if (itemList.isNullOrEmpty()) {
            wallHelper?.releaseResources()
        } else {
            binding.stateLayout.hide()
        }
    }

    override fun getPageName(): String = "note_cate"
    override fun getPageUrl(): String? {
        return "shopapp://note_cate/${category?.cat_id}"
    }

    private fun scrollToTop() {
        try {
            val recyclerView = binding.recyclerView
            // Other layout managers are left unscrolled.
            if (recyclerView.layoutManager is StaggeredGridLayoutManager) {
                val layoutManager: StaggeredGridLayoutManager = binding.recyclerView.layoutManager as StaggeredGridLayoutManager
                layoutManager.scrollToPositionWithOffset(0, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initView() {
        binding.refreshLayout.run {
            setRefreshHeader(SmartRefreshHeader(this@SaraCateFragment.context))
            setEnableLoadMore(false)
            setEnableAutoLoadMore(false)
            setOnRefreshListener(::onRefresh)
        }

        binding.stateLayout.run {
            showWaiting()
            setOnRetryListener(::onRetry)
        }

        binding.recyclerView.run {
            setHasFixedSize(true)
            // No item animator, so items do not animate when the list changes.
            itemAnimator = null
        }

        wallHelper = WallHelper(
            eventPage = this@SaraCateFragment,
            lifecycleOwner = viewLifecycleOwner,
            viewModelStoreOwner = this@SaraCateFragment,
            wallData = this@SaraCateFragment.wallData,
            wallRepository = FeedCategorySource(category?.cat_id),
            ctmExposer = CtmTracker2(
                this@SaraCateFragment,
                wallData.pendingIds,
                wallData.cachedIds
            ),
            recyclerView = binding.recyclerView
        ).apply {
            // Inside apply, this.wallData is the helper's nullable property, not the fragment
            // field. It is observed with the view lifecycle, so the observer ends with the view.
            this.wallData?.run {
                loadState?.observe(viewLifecycleOwner) { state -> onWallStateChanged(state) }
            }
        }
    }

    /**
     * A nonzero tag reports exposures. Zero resumes video, but only while this page is resumed.
     */
    private fun onWallEvent(tag: Int) {
        if (tag != 0) {
            wallHelper?.ctmExposer?.report()
        } else if (isResumed) {
            wallHelper?.onResumeVideo()
        }
    }

    private fun onScrollToTopSignal(@Suppress("UNUSED_PARAMETER") signal: Void?) {
        if (isResumed) {
            scrollToTop()
        }
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                when (intent.action) {
                    "HOME_CLICK_SELECTED_TAB_TO_REFRESH" -> {
                        val id = intent.getStringExtra("ID")
                        // Every category page gets the broadcast, so only the page whose cat_id
                        // equals the ID extra reacts. A null ID is ignored.
                        if (id != null && id == category?.cat_id) {
                            // The page scrolls to the top first, then waits 100 ms before
                            // autoRefresh starts the pull-to-refresh.
                            lifecycleScope.launch {
                                scrollToTop()
                                delay(100)
                                binding.refreshLayout.autoRefresh()
                            }
                        }
                    }
                }
            }
        }
    }
}
