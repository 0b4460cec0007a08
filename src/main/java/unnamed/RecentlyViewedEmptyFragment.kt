/*
 * Sets up a two-column staggered grid filled by a WallFacade whose data source requests history
 * recommendations, after putting one primary and one secondary row into items. onCreateView must
 * set binding before onViewCreated runs initView, which creates the facade that refresh and retry
 * rely on. The facade callback ends pull-to-refresh, hides the loading view on success, and offers
 * retry when a refresh fails on an empty list. A scroll listener shows or hides a back-to-top
 * button.
 */
package unnamed

import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fd.lib.wall.WallFacade
import com.fd.lib.wall.model.WallParam
import com.fd.lib.wall.repository.WallPandoraApi
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fd.mod.recentlyviewed.ui.RecentlyViewedViewModel
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.AdapterItem
import com.brimeto.android.model.ItemDocsData
import java.util.Objects

class RecentlyViewedEmptyFragment : BaseFragment() {
    private lateinit var viewModel: RecentlyViewedViewModel
    private lateinit var binding: WishListEmptyBinding
    private var layoutManager: StaggeredGridLayoutManager? = null
    private var wallFacade: WallFacade? = null

    internal val items = ArrayList<AdapterItem>()
    private val adapter = RecentlyViewedAdapter()

    /**
     * Offsets are converted from dp once, when the fragment object is built. Only rows whose
     * adapter view type is secondary get 20dp above and 8dp below; other rows keep the zero rect
     * they arrive with.
     */
    private val itemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        private val topOffset: Int
        private val bottomOffset: Int

        init {
            topOffset = dpToPx(20f)
            bottomOffset = dpToPx(8f)
        }

        override fun getItemOffsets(
            outRect: Rect, itemPosition: Int,
            parent: RecyclerView,
        ) {
            if (adapter.getItemViewType(itemPosition) == VIEW_TYPE_SECONDARY) {
                outRect.set(0, topOffset, 0, bottomOffset)
            }
        }
    }

    companion object {
        const val TAG = "RecentlyViewedEmptyFragment"
        const val VIEW_TYPE_PRIMARY = 0
        const val VIEW_TYPE_SECONDARY = 1
        fun newInstance(): RecentlyViewedEmptyFragment {
            val args = Bundle()
            val fragment = RecentlyViewedEmptyFragment()
            fragment.arguments = args
            return fragment
        }
    }

    fun onRefresh() {
        wallFacade?.refresh()
    }

    /**
     * scrollToPosition jumps without animation, and the tapped button is hidden at once rather
     * than waiting for the scroll listener.
     */
    fun onScrollToTopClicked(view: View) {
        binding.recyclerView.scrollToPosition(0)
        view.visibility = View.GONE
    }

    fun onRetryClicked(view: View) {
        wallFacade?.refresh()
    }

    private fun initView() {
        // A new facade is made on each onViewCreated, replacing any earlier one, and it must exist
        // before the attach and refresh calls below.
        wallFacade = WallFacade(this, HistoryRecommendDataSource(), CtmTracker2(this))
        wallFacade!!.wallCallback = object : WallCallback {
            override fun onDataStateChanged(refresh: Boolean, state: DataState) {
                // The refresh indicator is completed only for results flagged as refresh, but any
                // successful result still hides the loading view.
                if (refresh) {
                    binding.refreshLayout.completeRefresh()
                }
                if (state is DataState.SuccessState) {
                    binding.loadingView.hide()
                } else if (state is DataState.ErrorState && refresh) {
                    // Retry is shown only when a refresh fails and the adapter holds no items, so
                    // an error with content on screen leaves those items visible.
                    if (binding.recyclerView.adapter != null
                        && binding.recyclerView.adapter?.itemCount == 0
                    ) {
                        binding.loadingView.showRetry()
                    }
                }
            }
        }
        // Two spans, with orientation 1 being StaggeredGridLayoutManager.VERTICAL. The instance is
        // kept in the field so the scroll listener can query span positions.
        layoutManager = StaggeredGridLayoutManager(2, 1).also {
            binding.recyclerView.layoutManager = it
        }
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.addItemDecoration(itemDecoration)
        wallFacade?.attach(binding.recyclerView, adapter)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The array is sized from spanCount but never below 1, so maxOrNull cannot return null.
                // Back-to-top shows only once that value reaches 12.
                val layoutManager = layoutManager ?: return
                val firstPositions = IntArray(layoutManager.spanCount.coerceAtLeast(1))
                layoutManager.findFirstVisibleItemPositions(firstPositions)
                val first = firstPositions.maxOrNull() ?: 0
                // This runs only when the scroll state changes, not on every scrolled pixel. With
                // two spans whose first visible positions are 10 and 13, the max is 13, so the
                // button is shown.
                binding.backToTop.visibility = if (first < 12) View.GONE else View.VISIBLE
            }
        })
        binding.backToTop.setOnClickListener { onScrollToTopClicked(it) }
        binding.loadingView.setOnRetryListener { onRetryClicked(it) }
        binding.refreshLayout.apply {
            setRefreshEnabled(false)
            setOnRefreshListener {
                this@RecentlyViewedEmptyFragment.onRefresh()
            }
        }
    }

    fun initData() {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        wallFacade?.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel =
            ViewModelProvider(Objects.requireNonNull(this.requireActivity()))
                .get(RecentlyViewedViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = WishListEmptyBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        // Clearing first stops the two fixed rows from piling up when the view is created again
        // for the same fragment.
        items.clear()
        items.add(AdapterItem(VIEW_TYPE_PRIMARY))
        items.add(AdapterItem(VIEW_TYPE_SECONDARY))
        adapter.notifyDataSetChanged()
        // This runs after initView, since wallFacade is still null before it.
        wallFacade?.refresh()
    }

  /**
   * Each request builds the API service and asks for history recommendations for the given page
   * and cparam. The start and loaded hooks do nothing.
   */
  private class HistoryRecommendDataSource : WallDataSource {
        
        override fun requestItems(param: WallParam): Resource<ItemDocsData> =
            ServiceProvider.createService(WallPandoraApi::class.java)
                .historyRecommend(param.page, param.cparam)

        override fun onRequestStart(param: WallParam, extParam: Map<String, Any>?) {
            // no op
        }

        override fun onDataLoaded(data: ItemDocsData) {
            // no op
        }
    }
}
