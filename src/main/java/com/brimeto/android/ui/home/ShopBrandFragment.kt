package com.brimeto.android.ui.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.MainModule
import com.brimeto.android.R
import com.brimeto.android.adapter.BrandAdapter
import com.brimeto.android.component.Logger
import com.brimeto.android.component.Resource
import com.brimeto.android.databinding.ShopBrandBinding
import com.brimeto.android.model.BrandItemData
import com.brimeto.android.model.CommonItem
import com.brimeto.android.task.TraceReporter
import com.brimeto.android.ui.common.BaseFragment2
import com.brimeto.android.util.ScreenUtils
import com.brimeto.android.util.bottomtab.ShopTabHelper
import com.brimeto.android.view.Toaster
import com.brimeto.android.view.decorations.CommonItemDecorationPro
import com.brimeto.android.viewmodel.category.BrandResult
import com.brimeto.android.viewmodel.category.ShopBrandViewModel
import com.brimeto.android.viewmodel.home.HomeViewModel

class ShopBrandFragment : BaseFragment2<ShopBrandBinding>() {

    /**
     * This stays -1 until tabIndex first delivers a value, so no tab-2 reporting happens before
     * that.
     */
    var selectedTab: Int = -1

    override fun getPageName(): String = "brand"

    override fun getPageUrl(): String = "${MainModule.cachedService.userSettings}://brand_index?type=${
        if (ShopTabHelper.getShopTab() == null) "default" else "serviceConfigure"
    }"

    lateinit var mHostViewModel: HomeViewModel
    private lateinit var mBrandViewModel: ShopBrandViewModel
    private lateinit var mAdapter: BrandAdapter

    var brandIds = ArrayList<String>()
    var pendingIds = ArrayList<String>()

    companion object {
        const val TAG = "ShopBrandFragment"
        private fun reportPendingItems(fragment: ShopBrandFragment) {
            fragment.reportPendingItems()
        }

        private fun getAdapter(fragment: ShopBrandFragment): BrandAdapter = fragment.mAdapter

        private fun getBrandViewModel(fragment: ShopBrandFragment): ShopBrandViewModel = fragment.mBrandViewModel

        private fun isBrandTabActive(fragment: ShopBrandFragment): Boolean = fragment.isBrandTabActive()

        private val BRAND_INDEX_URL = "${MainModule.cachedService.userSettings}://brand_index"

        private fun onRetryClicked(fragment: ShopBrandFragment, v: View) {
            fragment.binding.loadingView.showWaiting()
            fragment.loadFirstPage()
        }

        private fun onRefreshRequested(fragment: ShopBrandFragment) {
            fragment.loadFirstPage()
        }

        private fun handleRefreshState(fragment: ShopBrandFragment, response: Resource<*>?) {
            // The result is consumed once, so the retry view and the toast are not repeated when
            // the observer re-attaches.
            val res = response?.contentIfNotHandled as BrandResult? ?: return
            fragment.binding.refreshLayout.completeRefresh()
            when (res.code) {
                400 -> {
                    fragment.mAdapter.mItems.clear()
                    fragment.mAdapter.notifyDataSetChanged()
                    fragment.binding.loadingView.showRetry()
                }
                401 -> {
                    Toaster.show(res.message)
                }
            }
        }

        private fun handleBrandItemsLoaded(fragment: ShopBrandFragment, response: Resource<*>?) {
            // This peeks instead of consuming, so the list survives re-observation and initView
            // can also read it when building the adapter.
            val list = response?.peekContent() as List<CommonItem>? ?: return
            fragment.binding.loadingView.hide()
            fragment.binding.refreshLayout.completeRefresh()
            if (list.isEmpty()) {
                fragment.binding.loadingView.showEmpty()
            } else {
                fragment.mAdapter.items.clear()
                fragment.mAdapter.items.addAll(list)
                fragment.mAdapter.items.add(getBrandViewModel(fragment).footerItem)
                fragment.mAdapter.notifyDataSetChanged()
                // The one-pixel nudge dispatches onScrolled, so BrandScrollListener collects the
                // first screen of items without any user scroll.
                fragment.binding.recyclerView.scrollBy(0, 1)
            }
        }

        private fun handleMoreItemsLoaded(fragment: ShopBrandFragment, response: Resource<*>?) {
            // This is consumed once, so a page delivered again is not appended twice.
            val updatedList = response?.contentIfNotHandled as MutableList<CommonItem>? ?: return
            fragment.mAdapter.removeFooter()
            // start is read after the footer is removed. With 10 items plus a footer and a page of
            // 6, the 7 rows (6 plus a new footer) are inserted at 10..16, and the footer stays
            // last.
            val start = fragment.mAdapter.itemCount
            updatedList.add(getBrandViewModel(fragment).footerItem)
            fragment.mAdapter.mItems.addAll(updatedList)
            fragment.mAdapter.notifyItemRangeInserted(start, updatedList.size)
        }

        private fun handleTabChanged(fragment: ShopBrandFragment, value: Int?) {
            // This runs before selectedTab is updated, so it sees the old tab. Leaving tab 2, or
            // receiving null, flushes the queued ids. A null value keeps the previous tab.
            if (fragment.selectedTab == 2 && (value == null || value != fragment.selectedTab)) reportPendingItems(fragment)
            fragment.selectedTab = value ?: fragment.selectedTab
        }

    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_brand
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger.d(TAG, "onActivityCreated")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBrandViewModel = ViewModelProviders.of(this).get(ShopBrandViewModel::class.java)
        mHostViewModel = ViewModelProviders.of(mActivity).get(HomeViewModel::class.java)
        // The view model's state is restored only when the fragment is being recreated.
        if (savedInstanceState != null) {
            mBrandViewModel.restoreState()
        }
        val _this = this
        mBrandViewModel.refreshState.observe(this) { response -> handleRefreshState(_this, response) }
        mBrandViewModel.brandList.observe(this) { response -> handleBrandItemsLoaded(_this, response) }
        mBrandViewModel.moreData.observe(this) { response -> handleMoreItemsLoaded(_this, response) }
        mHostViewModel.tabIndex.observe(this) { value -> handleTabChanged(_this, value) }
        loadFirstPage()
    }

    override fun onPause() {
        super.onPause()
        if (selectedTab == 2) reportPendingItems()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    // Collects the ids of visible brand items and reports them in batches of 20 while the brand tab is active
    class BrandScrollListener(private val manager: GridLayoutManager, private val fragment: ShopBrandFragment) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            var first = manager.findFirstVisibleItemPosition()
            val last = manager.findLastVisibleItemPosition()
            // Either position is -1 when no item is laid out.
            if (first == -1 || last == -1) return
            while (first <= last) {
                val item = getAdapter(fragment).items[first]
                // The cast relies on type-3 items carrying BrandItemData.
                if (item.type == 3) {
                    val brand = item.`object` as BrandItemData
                    // brandIds is never cleared here, so each ctm is queued at most once for this
                    // fragment instance, even after a refresh.
                    if (!fragment.brandIds.contains(brand.ctm)) {
                        fragment.brandIds.add(brand.ctm)
                        fragment.pendingIds.add(brand.ctm)
                    }
                }
                first++
            }
            // Reports go out in batches of at least 20 and only while resumed on tab 2. Smaller
            // batches wait for onPause, a tab change or a reload to flush them.
            if (fragment.pendingIds.size < 20 || !isBrandTabActive(fragment)) return
            reportPendingItems(fragment)
        }
    }

    private fun isBrandTabActive(): Boolean = isResumed && selectedTab == 2

    fun initView() {
        binding.loadingView.showWaiting()
        val _this = this
        binding.loadingView.setOnRetryListener { v -> onRetryClicked(_this, v) }
        binding.refreshLayout.setOnRefreshListener { onRefreshRequested(_this) }
        binding.recyclerView.setHasFixedSize(true)
        val layoutManager = GridLayoutManager(mActivity, 2)
        layoutManager.spanSizeLookup = GridSpanSizeLookup()
        binding.recyclerView.addItemDecoration(CommonItemDecorationPro.ItemDecorationBuilder().addDecoration(3, CommonItemDecorationPro.Decoration(ScreenUtils.dp2px(12.0f), 0, ScreenUtils.dp2px(12.0f), 0)).build())
        binding.recyclerView.layoutManager = layoutManager
        // The view model may already hold a list, for example after the view is recreated. In that
        // case the adapter starts from it instead of from empty.
        val list = mBrandViewModel.brandList.value?.peekContent() ?: mutableListOf()
        mAdapter = BrandAdapter(mActivity, list)
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val manager = recyclerView.layoutManager as GridLayoutManager
                val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
                // Paging starts once the last visible position is within 5 of the end. With 30
                // items, the threshold is 25. Below 5 items it drops to 0, so any scroll-state
                // change calls loadMore.
                if (lastVisibleItemPosition >= Math.max(0, manager.itemCount - 5)) {
                    getBrandViewModel(_this).loadMore()
                }
            }
        })
        mAdapter.setOnItemShowListener { data ->
            if (!brandIds.contains(data.ctm)) {
                brandIds.add(data.ctm)
                pendingIds.add(data.ctm)
            }
        }
        binding.recyclerView.addOnScrollListener(BrandScrollListener(layoutManager, this))
    }

    private fun loadFirstPage() {
        // Ids seen in the current list are flushed before it is replaced.
        reportPendingItems()
        mBrandViewModel.loadData(400)
    }

    private fun reportPendingItems() {
        if (pendingIds.size == 0) return
        // The copy is handed to the reporter before pendingIds is cleared, so the reported batch
        // is never emptied by that clear.
        val cp = ArrayList(pendingIds)
        pendingIds.clear()
        TraceReporter.reportExposure(cp, BRAND_INDEX_URL, mActivity.mCustomerTrace, mActivity.mCtime)
    }

}
