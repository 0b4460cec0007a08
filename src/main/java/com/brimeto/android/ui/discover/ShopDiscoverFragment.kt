/*
 * Shows a shop discovery feed in a pull-to-refresh list whose rows are banners at the top,
 * recommended items and a footer last, all kept in the view model's items list. onCreate builds
 * the view model and adapter, whose click callbacks open each entry's client_url through
 * RouteRegistry, and onViewCreated wires the views, observes the view model and loads the first
 * page. Each successful list load goes through applyState, which inserts the page just before the
 * footer, and a refresh also restarts the banner task, whose results setBanners puts at the top.
 * Scrolling down to the footer requests the next page.
 */
package com.brimeto.android.ui.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.model.AdapterItem
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.ui.discover.models.ShopBanner
import com.brimeto.android.ui.discover.models.ShopDiscoverRecommendInfo
import com.brimeto.android.view.Toaster
import unnamed.AnalyticsService2
import unnamed.BridgeRegistry
import unnamed.BaseFragment
import unnamed.PageViewBatcher
import unnamed.RouteRegistry
import unnamed.ShopDiscoverAdapter
import unnamed.FragmentShopDiscoverBinding
import unnamed.ShopDiscoverViewModel

class ShopDiscoverFragment : BaseFragment() {

    lateinit var binding: FragmentShopDiscoverBinding
    lateinit var model: ShopDiscoverViewModel
    lateinit var adapter: ShopDiscoverAdapter
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Shared with the adapter and tied to the fragment lifecycle from onCreate until onDestroy; a
     * pull-to-refresh flushes it before reloading.
     */
    private val lifecycleObserver = PageViewBatcher(this, this)
    // view type 3: footer section
    private val footerItem = AdapterItem(3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        model = ViewModelProvider(this).get(ShopDiscoverViewModel::class.java)
        adapter = ShopDiscoverAdapter(this,
            model,
            lifecycleObserver,
            { banner: ShopBanner -> RouteRegistry.resolvePath(banner.client_url).open(requireContext()) },
            { info: ShopDiscoverRecommendInfo -> RouteRegistry.resolvePath(info.client_url).open(requireContext()) },
            { info: ItemInfo? -> RouteRegistry.resolvePath(info?.client_url).open(requireContext()) })

        layoutManager = LinearLayoutManager(requireContext())

        lifecycle.addObserver(lifecycleObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentShopDiscoverBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(lifecycleObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
        model.loadData(true)
    }

    override fun receiveSwitchAddress() {
        model.loadData(true)
    }

    override fun getPageUrl(): String {
        return BridgeRegistry.getInstance(AnalyticsService2::class.java).getScheme() + "://shop_discover"
    }

    private fun observeViewModel() {
        model.bannerTask.observe(viewLifecycleOwner, { banners ->
            setBanners(banners)
        }, { })

        // On a refresh success the banner task is restarted, because applyState has just cleared
        // every row, banners included.
        model.listTask.observe(viewLifecycleOwner, { state ->
            applyState(state)
            if (state.refresh) {
                model.bannerTask.start()
            }
        }, { error ->
            if (binding.stateView.isShow) {
                binding.stateView.showRetry()
            }
            Toaster.showError(error)
        }, {
            model.isLoading = false
            binding.refreshLayout.completeRefresh()
        })
    }

    private fun initView() {
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener {
            lifecycleObserver.flush()
            model.loadData(true)
        }
        binding.stateView.showWaiting()
        binding.stateView.setOnRetryListener(View.OnClickListener {
            model.loadData(true)
        })

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // Loads the next page once the footer row is visible, while no load is running and
                // isEnd is true, which applyState sets only after a non-empty page. Example: with
                // 10 items and the footer at index 10, itemOffset is 10, so the load starts when
                // position 10 becomes visible.
                if (dy != 0 && !model.isLoading && model.isEnd && lastVisibleItem >= model.itemOffset) {
                    model.loadData(false)
                }
                if (dy > 0) {
                    // Runs only on the first downward scroll; it sets the flag once and rebinds
                    // the last row, the footer.
                    if (!model.isEmptyState) {
                        model.isEmptyState = true
                        adapter.notifyItemChanged(adapter.itemCount - 1)
                    }
                }
            }
        })
    }

    fun setBanners(list: List<ShopBanner>?) {
        // view type 1: banner
        model.items.removeAll { it.viewType == 1 }
        if (!list.isNullOrEmpty()) {
            model.items.addAll(0, list.map { AdapterItem(1, it) })
        }
        adapter.notifyDataSetChanged()
    }

    fun applyState(state: DiscoverState.Success) {
        // 已经加载成功了, 不再展示 空白页面
        binding.stateView.hide()

        if (state.refresh) {
            model.items.clear()
            model.items.add(footerItem) // 底部section
            adapter.notifyDataSetChanged()
        }
        // The footer is the last row, so this is its index and the insert point for the new page.
        // Example: after a refresh the items are just the footer, giving 0; a page of 10 then
        // fills 0 to 9 and pushes the footer to 10.
        model.itemOffset = model.items.size - 1 // item offset
        val list = state.list
        // An empty page stops further loading from the scroll listener and switches the footer to
        // section 0; the footer is rebound only when the section actually changes.
        if (list.isEmpty()) {
            model.isEnd = false
            if (model.sectionIndex != 0) {
                model.sectionIndex = 0
                adapter.notifyItemChanged(adapter.itemCount - 1)
            }
        } else {
            model.isEnd = true
            model.page += 1
            // view type 2: recommend item
            model.items.addAll(model.itemOffset, list.map { AdapterItem(2, it) })
            adapter.notifyItemRangeInserted(model.itemOffset, list.size)
            if (model.sectionIndex != 1) {
                model.sectionIndex = 1
                adapter.notifyItemChanged(adapter.itemCount - 1)
            }
        }
        // Stored on every success, empty pages included.
        model.cursor = state.cparam
    }
}
