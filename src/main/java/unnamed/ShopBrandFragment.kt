/*
 * Shows brand items from ShopBrandViewModel in a grid, with pull-to-refresh, retry on error, and
 * paging when the list nears its end. onCreate attaches the view-model observers and starts the
 * first request; initView builds brandAdapter, which those observers use once LiveData delivers to
 * the started fragment. Each brand id seen on screen or clicked is queued once in pendingBrandIds.
 * The queue is sent through CtmTracker on pause, when the tab state leaves 2, before each reload,
 * or in batches of 20 while the page is active.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.R
import com.brimeto.android.model.BrandItemData
import com.brimeto.android.model.CommonItem
import com.brimeto.android.view.Toaster
import com.brimeto.android.view.decorations.CommonItemDecorationPro
import com.brimeto.android.viewmodel.category.ShopBrandViewModel
import kotlin.math.max

class ShopBrandFragment : BaseListFragment<FragmentBrandBinding>() {

    companion object {
        const val TAG: String = "ShopBrandFragment"
        @JvmField
        val PAGE_URL = BoxStoreProvider.ensureService().getScheme() + "://brand_index"
    }

    private lateinit var brandViewModel: ShopBrandViewModel
    private lateinit var brandAdapter: BrandAdapter
    lateinit var hostViewModel: HostViewModel
    /**
     * Never cleared, so each ctm is queued at most once per fragment instance, even across
     * refreshes.
     */
    var brandIds: ArrayList<String> = ArrayList()
    var pendingBrandIds: ArrayList<String> = ArrayList()
    // 记录页面状态，用于在pause时发送数据
    var pageState: Int = -1

    override fun getLayoutResId(): Int = R.layout.fragment_brand

    override fun getPageName(): String = "brand"

    override fun getPageUrl(): String = PAGE_URL

    /**
     * 判断页面是否真正显示给用户（已进入可见状态）
     */
    private fun isPageActive(): Boolean {
        // Requires both the resumed lifecycle and tab state 2 from hostViewModel.
        return isResumed && pageState == 2
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger4.d(TAG, "onActivityCreated")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        brandViewModel = ViewModelProviders.of(this).get(ShopBrandViewModel::class.java)
        hostViewModel = ViewModelProviders.of(mActivity).get(HostViewModel::class.java)
        if (savedInstanceState != null) {
            brandViewModel.reset()
        }
        brandViewModel.errorLiveData.observe(this) { messageWrapperSingleEvent ->
            if (messageWrapperSingleEvent == null) return@observe
            // The event is consumed here, so each error is handled once. Policy 400 empties the
            // list and shows retry, 401 shows a toast, and other policies only stop the refresh
            // animation.
            val value = messageWrapperSingleEvent.getContentIfNotHandled() ?: return@observe
            mBinding.refreshLayout.completeRefresh()
            when (value.policy) {
                400 -> {
                    brandAdapter.data.clear()
                    brandAdapter.notifyDataSetChanged()
                    mBinding.emptyView.showRetry()
                }

                401 -> {
                    Toaster.show(value.message)
                }
            }
        }
        brandViewModel.brandItemsLiveData.observe(this) { commonItems: SingleEvent<MutableList<CommonItem>>? ->
            if (commonItems == null) return@observe
            // peekContent does not consume the event, so the same list is applied again if the
            // observer is re-delivered.
            val list = commonItems.peekContent()
            if (list == null) return@observe

            mBinding.emptyView.hide()
            mBinding.refreshLayout.completeRefresh()
            if (list.isEmpty()) {
                mBinding.emptyView.showEmpty()
                return@observe
            }
            brandAdapter.data.clear()
            brandAdapter.data.addAll(list)

            // headerItem is appended after the brand list, both here and after each next page.
            brandAdapter.data.add(brandViewModel.headerItem)

            brandAdapter.notifyDataSetChanged()
            // The one-pixel nudge lets onScrolled run over the new rows, so brands that are
            // visible without scrolling are queued.
            mBinding.recyclerView.scrollBy(0,1)
        }
        brandViewModel.nextPageLiveData.observe(this) { items: SingleEvent<MutableList<CommonItem>>? ->
            if (items == null) return@observe
            val peekContent = items.getContentIfNotHandled()
            if (peekContent == null) return@observe

            // The load-more item is removed before positionStart is read, so the insert range
            // starts right after the last real item.
            brandAdapter.removeLoadMore()
            val positionStart = brandAdapter.itemCount
            // This mutates the list held by the event, and the appended headerItem is counted in
            // peekContent.size.
            peekContent.add(brandViewModel.headerItem)
            brandAdapter.data.addAll(peekContent)
            brandAdapter.notifyItemRangeInserted(positionStart, peekContent.size)
        }
        hostViewModel.currentTabData.observe(this) { onShowState ->
            if (pageState == 2 && (onShowState == null || onShowState != pageState)) {
                sendPendingTracking()
            }
            this.pageState = onShowState ?: this.pageState
        }
        requestBrands()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onPause() {
        super.onPause()
        if (pageState == 2) {
            sendPendingTracking()
        }
    }

    private fun sendPendingTracking() {
        if (pendingBrandIds.size == 0) {
            return
        }
        // The copy is sent while the live list is emptied, so later scroll events start a new
        // batch.
        val pendingIds: List<String> = ArrayList(pendingBrandIds)
        pendingBrandIds.clear()
        CtmTracker.track(
            pendingIds,
            PAGE_URL,
            mActivity.mCustomerTrace,
            mActivity.mCtime
        )
    }

    private fun requestBrands() {
        // Pending ids are flushed before the data is reloaded.
        sendPendingTracking()
        brandViewModel.getBrandData(400)
    }

    fun initView() {
        mBinding.emptyView.showWaiting()
        mBinding.emptyView.setOnRetryListener { view: View? ->
            mBinding.emptyView.showWaiting()
            requestBrands()
        }
        mBinding.refreshLayout.setOnRefreshListener { requestBrands() }
        mBinding.recyclerView.setHasFixedSize(true)
        // 通用列表
        val gridLayoutManager = GridLayoutManager(mActivity, 2)
        // The grid has 2 spans, and the lookup returns 2 for every position, so each item fills a
        // whole row.
        gridLayoutManager.spanSizeLookup = BrandSpanSizeLookup()
        // The decoration is registered for item type 3, with two 12dp insets.
        mBinding.recyclerView.addItemDecoration(
            CommonItemDecorationPro.ItemDecorationBuilder()
                .addDecoration(
                    3,
                    CommonItemDecorationPro.Decoration(
                        DensityUtils2.dpToPx(12f),
                        0,
                        DensityUtils2.dpToPx(12f),
                        0
                    )
                ).build()
        )
        mBinding.recyclerView.setLayoutManager(gridLayoutManager)
        // The adapter starts from the list already held by the view model, if there is one;
        // otherwise it starts empty.
        brandAdapter = BrandAdapter(mActivity, brandViewModel.brandItemsLiveData.value?.peekContent() ?: arrayListOf())
        mBinding.recyclerView.adapter = brandAdapter
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                val totalItemCount = layoutManager.itemCount
                // Example: with 30 items, last visible position 25 reaches max(0, 25) and requests
                // the next page. This check runs on every scroll state change, not only when
                // scrolling stops.
                if (lastVisiblePosition >= max(0, totalItemCount - 5)) {
                    brandViewModel.loadNextPage()
                }
            }
        })
        // Clicks use the same deduplication as scrolling.
        brandAdapter.onBrandClick = { data ->
            if (!brandIds.contains(data.ctm)) {
                brandIds.add(data.ctm)
                pendingBrandIds.add(data.ctm)
            }
        }
        val finalGridLayoutManager = gridLayoutManager
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                var firstVisiblePosition = finalGridLayoutManager.findFirstVisibleItemPosition()
                val lastVisiblePosition = finalGridLayoutManager.findLastVisibleItemPosition()
                // Both positions are -1 when no item is visible, so the loop is skipped.
                if (firstVisiblePosition != -1 && lastVisiblePosition != -1) {
                    while (firstVisiblePosition <= lastVisiblePosition) {
                        val commonItem = brandAdapter.data[firstVisiblePosition]
                        // Only type 3 items are cast to BrandItemData; headers and other rows are
                        // skipped.
                        if (commonItem.type == 3) {
                            val brandItemData = commonItem.`object` as BrandItemData
                            if (!brandIds.contains(brandItemData.ctm)) {
                                brandIds.add(brandItemData.ctm)
                                pendingBrandIds.add(brandItemData.ctm)
                            }
                        }
                        firstVisiblePosition++
                    }
                    //备份，满20个就发
                    if (pendingBrandIds.size >= 20 && isPageActive()) {
                        sendPendingTracking()
                    }
                }
            }
        })
    }

    private class BrandSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Always 2, equal to the span count.
            return 2
        }
    }

}
