/*
 * Shows search results in a two-column staggered grid, driven by a view model shared with the host
 * activity. setupRecyclerView connects a paging helper that loads from the view model's parameter
 * data and repository and reports each page to onPageResult, plus an exposure tracker that is
 * updated on every scroll. Keyword changes observed from the view model reset the exposure record
 * and request loading. A non-null resultData value opens that item's client URL and is then
 * cleared. onViewCreated registers the observers last, so keyword events already find the tracker
 * and paging helper in place.
 */
package com.brimeto.android.ui.category

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.fd.lib.paging.PageResult
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fd.mod.search.SearchViewModelYep
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.view.Toaster
import unnamed.BaseBindingFragment
import unnamed.CtmTracker2 as ExposureSource
import unnamed.FragmentSearchResultYepBinding
import unnamed.PagingBinder as PagingHelper
import unnamed.Router
import unnamed.CtmListExposer as ScrollExposureTracker
import unnamed.SearchItemClickListener
import unnamed.ItemInfoWrapper as SearchResultItem

class SearchResultFragmentYep : BaseBindingFragment<FragmentSearchResultYepBinding>() {

    /**
     * Stays null until setupRecyclerView runs, and cancelLoading uses it through safe calls, so an
     * earlier call does nothing.
     */
    private var pagingAdapter: PagingHelper<SearchResultItem>? = null
    private var scrollTracker: ScrollExposureTracker<SearchResultItem, *>? = null
    /**
     * findFirstVisibleItemPositions fills this with the first visible position of each of the two
     * spans, so index 1 belongs to the second span.
     */
    private val scrollOffset = IntArray(2)
    /**
     * Scoped to the host activity, so this instance outlives the fragment's view.
     */
    val viewModel: SearchViewModelYep by activityViewModels()
    /**
     * Orientation 1 is StaggeredGridLayoutManager.VERTICAL. The manager is created with the
     * fragment rather than with its view.
     */
    private val layoutManager: StaggeredGridLayoutManager = StaggeredGridLayoutManager(2, 1)

    private fun setupRecyclerView() {
        layoutManager.setItemPrefetchEnabled(false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.setHasFixedSize(true)

        // One handler serves both the exposure tracker and the paging binder, so clicks from
        // either end up in openSearchUrl.
        val itemClickHandler = SearchItemClickListener { openSearchUrl(it) }

        val scrollTracker = ScrollExposureTracker(
            ExposureSource(this, viewModel.cparamData.failedIds, viewModel.cparamData.pendingIds),
            itemClickHandler
        )
        this.scrollTracker = scrollTracker

        // Every scroll event asks the tracker to record the items that are now visible.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollTracker.exposeIfVisible(recyclerView)
            }
        })

        val newPagingAdapter = PagingHelper(
            viewLifecycleOwner,
            viewModel.cparamData,
            viewModel.resultRepository
        ) { onPageResult(it) }

        pagingAdapter = newPagingAdapter
        // The loading footer shows one row.
        newPagingAdapter.loadingAdapter?.count = 1
        // The click handler is passed as the binder's pagingAdapter argument.
        pagingAdapter?.bind(binding.recyclerView, pagingAdapter = itemClickHandler)
    }

    private fun openSearchUrl(url: String) {
        navigateToUrl(url)
    }

    private fun bindClickListeners() {
        hideFloatingButton()
        binding.statusView.showWaiting()
        binding.statusView.setOnRetryListener { onRetryClick(it) }

        // Each click disables the view for one second to ignore repeated taps
        val root = binding.searchBox
        root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                root.setClickable(false)
                SearchHistoryFragmentYep.show(mActivity)
                root.postDelayed({ root.setClickable(true) }, 1000)
            }
        })

        val deleteHandle = binding.deleteButton
        deleteHandle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                deleteHandle.setClickable(false)
                viewModel.keywordData.postValue("")
                SearchHistoryFragmentYep.show(mActivity)
                deleteHandle.postDelayed({ deleteHandle.setClickable(true) }, 1000)
            }
        })

        val backHandle = binding.backButton
        backHandle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                backHandle.setClickable(false)
                mActivity.onBackPressed()
                backHandle.postDelayed({ backHandle.setClickable(true) }, 1000)
            }
        })

        binding.refreshLayout.setOnRefreshListener { onRefreshRequested() }
        binding.floatingButton.setOnClickListener { onBackToTopClick(it) }

        // For example, if the second span's first visible position is 12, the button becomes
        // VISIBLE, while 8 makes it GONE. This visibility is separate from the alpha and enabled
        // state set by hide/showFloatingButton, so the button stays transparent until a successful
        // refresh.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                layoutManager.findFirstVisibleItemPositions(scrollOffset)
                binding.floatingButton.visibility =
                    if (scrollOffset[1] < 9) View.GONE else View.VISIBLE
            }
        })
    }

    private fun onBackToTopClick(view: View) {
        binding.recyclerView.smoothScrollToPosition(0)
    }

    private fun onRefreshRequested() {
        cancelLoading()
    }

    private fun onRetryClick(view: View) {
        cancelLoading()
    }

    private fun onPageResult(result: PageResult<SearchResultItem>) {
        // The refresh indicator is stopped for every result, whether or not it is an error.
        binding.refreshLayout.completeRefresh()
        if (result.isError) {
            Toaster.showError(result.err)
        }
        // A toast appears for an error on any page, but the status view changes only for refresh
        // results. A failed later page therefore leaves the shown list in place.
        if (result.refresh) {
            if (result.isError) {
                binding.statusView.showRetry()
            } else if (result.list.isEmpty()) {
                binding.statusView.showEmpty()
            } else {
                showFloatingButton()
                binding.statusView.hide()
            }
        }
    }

    /**
     * Clears the exposure record and asks the paging helper to load. Refresh, retry and a
     * non-empty keyword all go through this method.
     */
    private fun cancelLoading() {
        this.scrollTracker?.exposer?.reset()
        pagingAdapter?.loadNextPage()
    }

    override fun getLayoutResId(): Int = com.fd.mod.search.R.layout.fragment_search_result_yep

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        bindClickListeners()
        observeViewModel()
    }

    fun observeViewModel() {
        viewModel.keywordData.observe(
            viewLifecycleOwner,
            Observer { onKeywordChanged(it) }
        )

        viewModel.resultData.observe(
            viewLifecycleOwner,
            Observer { onPageNavigateResult(it) }
        )
    }

    private fun onKeywordChanged(keyword: String?) {
        // A null or empty keyword shows currentKeyword instead and starts no load. The delete
        // button posts "", so the box falls back to currentKeyword without reloading.
        binding.keywordText.setText(if (keyword.isNullOrEmpty()) viewModel.currentKeyword else keyword)
        if (!keyword.isNullOrEmpty()) {
            cancelLoading()
        }
    }

    private fun onPageNavigateResult(item: SearchResultItem?) {
        if (item == null) return
        navigateToUrl(item.itemInfoValue.client_url)
        // A new observer receives the latest LiveData value, so clearing it stops the same item
        // from being opened again when the view is recreated.
        viewModel.resultData.setValue(null)
    }

    fun navigateToUrl(url: String) {
        val activity = mActivity
        val bundle = Bundle()
        // The current keyword goes to the target under "searchInputKeyword" and may be null.
        bundle.putString("searchInputKeyword", viewModel.keywordData.value)
        Router.resolvePath(url).withExtras(bundle).open(activity)
    }

    fun getLayoutManager(): StaggeredGridLayoutManager = layoutManager

    fun hideFloatingButton() {
        binding.floatingButton.isEnabled = false
        binding.floatingButton.alpha = 0f
    }

    fun showFloatingButton() {
        binding.floatingButton.isEnabled = true
        binding.floatingButton.alpha = 1f
    }

    fun scrollToTop() {
        binding.recyclerView.smoothScrollToPosition(0)
    }

    companion object {
        const val TAG = "SearchResultFragmentYep"

        fun newInstance(): SearchResultFragmentYep {
            return SearchResultFragmentYep()
        }

        /**
         * Hides every attached fragment, then either adds a new instance or shows the existing
         * one, all in a single transaction.
         */
        fun showIn(activity: FordealBaseActivity) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            // Null entries are skipped; every other fragment of the manager is hidden.
            activity.supportFragmentManager.fragments.forEach { if (it != null) transaction.hide(it) }

            // Looked up by TAG, so the fragment is created and added to fl_container only when
            // none exists, and only that path adds it to the back stack.
            var fragment = activity.supportFragmentManager.findFragmentByTag(TAG)
            if (fragment == null) {
                fragment = newInstance()
                transaction.add(
                    com.fd.mod.search.R.id.fl_container,
                    fragment,
                    TAG
                )
                transaction.addToBackStack(TAG)
            } else {
                transaction.show(fragment)
            }
            transaction.commit()
        }
    }
}
