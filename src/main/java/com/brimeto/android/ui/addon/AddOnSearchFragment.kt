/*
 * Shows add-on search results as a list with a countdown header row, product rows that carry
 * promotion tags, and a load-more footer, plus a sort popup and a filter drawer on the end side.
 * Observers registered in onCreate push view-model LiveData into the adapter, the popup, the
 * drawer and toasts, while the scroll listener asks for the next page through loadMoreTrigger.
 * isLoading and hasMore, updated by the searchResults observer, gate that paging. Cart broadcasts,
 * registered in onAttach and unregistered in onDetach, forward cart ids to the view model. The
 * arguments written by newInstance are read back in createViewModelFactory.
 */
package com.brimeto.android.ui.addon

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drabebex.android.base.netclient.util.GsonHolder as GsonUtils
import com.fd.mod.search.R
import com.fd.mod.search.service.SearchLifeCycle
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.model.category.FetchSearchCount
import com.brimeto.android.model.category.SearchResult
import com.brimeto.android.model.category.SearchSortParamUIPosition
import com.brimeto.android.ui.trade.model.AddCartInfo
import com.brimeto.android.view.AppBarStateChangeListener
import com.brimeto.android.view.Toaster
import com.brimeto.android.viewmodel.search.SortParamType
import com.brimeto.hy.bean.AddCartParams
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.reflect.TypeToken

import unnamed.ItemAddOnSearchGoodBinding as AddOnItemBinding
import unnamed.AddOnSearchFragmentBinding
import unnamed.AdapterFactory
import unnamed.BaseFragment
import unnamed.BindingHelpers
import unnamed.BindingInflater
import unnamed.BridgeRegistry
import unnamed.CartNavigator
import unnamed.ClickActionHolder
import unnamed.ViewExt
import unnamed.ItemAddOnSearchHeaderBinding as CountdownItemBinding
import unnamed.DataItem
import unnamed.DensityUtils
import unnamed.ItemBinder
import unnamed.LocalBroadcaster
import unnamed.MetaDataAdapter
import unnamed.RenderedItemBuilder
import unnamed.Resource
import unnamed.ResourceObserver
import unnamed.SearchSortPopup
import unnamed.ShareApi
import unnamed.TaggedLiveData
import unnamed.TextViewModel
import unnamed.ViewModelProviderFactory
import unnamed.WallEvent
import unnamed.bindFilterCats
import unnamed.bindFilterProps
import unnamed.createLoadMoreItem

class AddOnSearchFragment : BaseFragment(), AppBarLayout.OnOffsetChangedListener, View.OnClickListener {

    /**
     * Assigned only at the end of onCreateView, so anything that reads it earlier, such as the
     * toast helpers, throws for an uninitialized lateinit.
     */
    private lateinit var binding: AddOnSearchFragmentBinding
    /**
     * Set in onActivityCreated to 5% of screen width, for example 54 px on a 1080 px screen, and
     * used only while the end drawer is open.
     */
    private var toastOffset = 0

    /**
     * The factory reads the fragment arguments when the view model is first accessed, so arguments
     * must be set before that.
     */
    val viewModel: AddOnSearchViewModel by viewModels { createViewModelFactory() }
    private val activityViewModel: TextViewModel by activityViewModels()

    /**
     * Set true by onLoading and by the scroll listener, and cleared in onFinished, so the next
     * page is not requested again while a load is running.
     */
    private var isLoading = false
    /**
     * True only when the last finished result has data.isEnd == false, so null data stops paging.
     */
    var hasMore = false
    /**
     * Counts drawer openings and is sent as the payload of the filter trace event.
     */
    private var filterOpenTimes = 0

    @JvmName("textViewModel") private fun getActivityViewModel() = activityViewModel

    /**
     * The toast is shifted by toastOffset only while the end drawer covers the list.
     */
    private fun showToastResId(resId: Int) {
        Toaster.show(resId, if (binding.main.isDrawerOpen(GravityCompat.END)) toastOffset else 0,
            0)
    }

    private fun showToast(content: String) {
        Toaster.show(content, if (binding.main.isDrawerOpen(GravityCompat.END)) toastOffset else 0,
            0)
    }

    /**
     * Paint and Rect are shared scratch objects, reused for every tag measurement in the
     * product-row binder, and they hold only the last measurement.
     */
    val paint = Paint()
    val rect = Rect()

    /**
     * View types: 0 is the countdown header and 10000 is a product row, and createLoadMoreItem
     * adds the footer type; needScroll in the list observer relies on type 0 being the header.
     */
    val adapter: MetaDataAdapter = AdapterFactory.createFragmentAdapterFromArray(
        this,
        RenderedItemBuilder(
            0,
            CountdownViewHolderCreator(R.layout.item_add_on_search_header, null, this),
            BindingHelpers.binder { headerBinding: CountdownItemBinding ->
                headerBinding.data?.let {
                    // The countdown starts only when the header row has data.
                    headerBinding.countdownView.start(it.countdownTime)
                }
            }
        ),
        RenderedItemBuilder(
            10000,
            AddOnBindingCreator(R.layout.item_add_on_search_good, AdapterFactory.createBinder<AddOnItemBinding> { _, _ ->
                ClickActionHolder { action: ItemBinder<AddOnItemBinding>, view: View ->
                    when (view.id) {
                        // A tap on the whole row opens the item detail with the row's bound data.
                        R.id.cl_root -> {
                            BridgeRegistry
                                .getInstance(ShareApi::class.java)
                                .openItem(requireActivity(), (action.holder.binding as AddOnItemBinding).data)
                        }
                        // The cart button logs the current query map as JSON, then opens the SKU
                        // dialog, and a second trace fires only from its success callback.
                        R.id.tv_cart -> {
                            addTraceEvent("list_addcart_click",
                                GsonUtils.getGson().toJson(viewModel.queryMap))
                            BridgeRegistry
                                .getInstance(ShareApi::class.java)
                                .showSkuDialog(requireActivity().supportFragmentManager,
                                    (action.holder.binding as AddOnItemBinding).data?.id,
                                    ctm = (action.holder.binding as AddOnItemBinding).data?.ctm,
                                    onAddSuccess = { _: AddCartParams, _: AddCartInfo? ->
                                        addTraceEvent("list_addcart_success",
                                            GsonUtils.getGson().toJson(viewModel.queryMap))
                                    })
                        }
                    }
                }
            }),
            BindingHelpers.binder { itemBinding: AddOnItemBinding ->
                itemBinding.gifttagsContainer.removeAllViews()
                // Old tags are removed before this early return, so a recycled row with null
                // proTags shows no leftover tags.
                val tags = itemBinding.data?.proTags ?: return@binder
                // Tags share a budget of 55% of screen width, for example 594 px on a 1080 px
                // screen.
                var remainWidth = DensityUtils.getScreenWidth() * 0.55f
                val tagPadding = DensityUtils.dp2px(6f)
                val subHorPadding = DensityUtils.dp2px(7f)
                // 按顺序放入标签, 放不下时停止
                for ((index, text) in tags.withIndex()) {
                    // One TextView is built per tag before it is known whether the tag fits; a tag
                    // that does not fit is never added.
                    val textView = TextView(context)
                    textView.id = View.generateViewId()
                    textView.setTextAppearance(context, R.style.style_detail_act_tag)
                    textView.setBackgroundResource(R.drawable.shape_red_stroke_corner)
                    textView.gravity = Gravity.CENTER
                    textView.textSize = 10f
                    textView.setPaddingRelative(subHorPadding, 0, subHorPadding, 0)
                    // Measuring uses the view's textSize in pixels, which already reflects the
                    // 10sp set above, so the measured width matches what is drawn.
                    paint.textSize = textView.textSize
                    paint.getTextBounds(text, 0, text.length, rect)
                    // At density 3 the padding is 21 px on each side and tagPadding is 18 px, so
                    // 60 px of text needs 60 + 21 + 21 + 18 = 120 px.
                    val requiredWidth = rect.width() + textView.paddingStart + textView.paddingEnd + tagPadding
                    if (remainWidth >= requiredWidth) {
                        //有剩余宽度
                        itemBinding.gifttagsContainer.addView(textView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT).apply {
                            // Only tags after the first get a start margin.
                            this.marginStart = if (index > 0) tagPadding else 0
                            this.gravity = Gravity.CENTER
                        })
                        textView.text = text
                        // In the example above, 594 − (120 + 18) leaves 456 px for the next tag.
                        remainWidth -= (requiredWidth + tagPadding)
                    } else {
                        // Stops at the first tag that does not fit, so later, shorter tags are not
                        // tried.
                        break
                    }
                }
            }
        ),
        createLoadMoreItem()
    )

    /**
     * Built lazily on first use; picking a sort applies it and then dismisses, and the dismiss
     * listener sets sortPanelOpenLive back to false so the panel state follows the popup.
     */
    val popup: SearchSortPopup by lazy {
        SearchSortPopup(requireContext()) { param ->
            viewModel.selectSort(param)
            popup.dismiss()
        }.apply {
            this.setOnDismissListener {
                viewModel.sortPanelOpenLive.value = false
            }
        }
    }

    /**
     * Hides the top bar while the app bar is fully collapsed and shows it in every other state;
     * offsets arrive through onOffsetChanged.
     */
    private val appBarListener = object : AppBarStateChangeListener() {

        override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
            binding.topbar.visibility = when (state) {
                State.COLLAPSED -> View.GONE
                else -> View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The popup is placed inside post so the sort bar has been laid out before its position
        // and visible rect are read.
        viewModel.sortPanelOpenLive.observe(this, Observer {
            if (it == true) {
                val sortContainer = binding.sortBar.root
                sortContainer.post {
                    val displayRect = IntArray(2)
                    Rect().apply {
                        sortContainer.getGlobalVisibleRect(this)
                        // The popup fills the space below the sort bar: with heightPixels 2000 and
                        // a visible bottom of 400, its height is 1600.
                        val availableHeight = (sortContainer.resources.displayMetrics.heightPixels - bottom)
                        popup.height = availableHeight
                        sortContainer.getLocationOnScreen(displayRect)
                        popup.showAtLocation(sortContainer, Gravity.NO_GRAVITY, 0,
                            displayRect[1] + sortContainer.height)
                    }
                }
            } else {
                popup.dismiss()
            }
        })

        viewModel.uiLiveData.observe(
            this,
            Observer<List<DataItem<*>>?> {
                val first = adapter.currentList.firstOrNull()
                // Scrolls only when a header row appears that was not shown before and the list is
                // already at position 0 (or has no LinearLayoutManager), so the new header becomes
                // visible.
                val needScroll = first?.type != 0 && it != null && (it.firstOrNull()?.type == 0) &&
                    ((binding.list.layoutManager as? LinearLayoutManager)
                        ?.findFirstCompletelyVisibleItemPosition() ?: 0) == 0
                // 末尾追加一项类型为 -100 的数据
                val mutable = it?.toMutableList()?.apply {
                    // The trailing item carries the view model's current loadState and is rebuilt
                    // on every emission; a null list stays null and is submitted as is.
                    add(DataItem(-100, viewModel.loadState))
                }
                if (needScroll) {
                    // resetToTop runs in the commit callback, after the diff has been applied to
                    // the adapter.
                    this.adapter.submitList(mutable) {
                        resetToTop()
                    }
                }
                else {
                    this.adapter.submitList(mutable)
                }
                // A short page cannot be scrolled to trigger paging, so the next page is asked for
                // at once: 7 results plus the trailing item gives 8, which is below 10.
                if ((mutable?.size ?: 0) < 10 && hasMore) {
                    viewModel.loadMoreTrigger.setTag()
                }

            })

        viewModel.searchResults
            .observe(this,
                object : ResourceObserver<SearchResult>() {
                    // Loads that replace the whole result set scroll the list back to the top.
                    override fun onLoading(tag: String) {
                        isLoading = true
                        when (tag) {
                            "tag_apply_filter", "tag_sort", "tag_keyword", "tag_refresh" -> {
                                resetToTop()
                            }
                        }
                    }

                    override fun onFinished(tag: String, success: Boolean, resource: Resource<SearchResult>?) {
                        isLoading = false
                        // Re-enables the back-to-top button that resetToTop disabled and made
                        // transparent.
                        binding.back.isEnabled = true
                        binding.back.alpha = 1f
                        // A null resource leaves hasMore at its previous value.
                        if (resource == null) {
                            return
                        }
                        // Only a refresh load ends the swipe-refresh indicator.
                        if (tag == "tag_refresh") {
                            binding.swipe.completeRefresh()
                        }
                        isLoading = false
                        hasMore = resource.data?.isEnd == false
                    }
                })
        viewModel.sortParamList.observe(
            this, Observer {
                // Only sort params with position LIST go to the popup; other positions are not
                // shown there.
                if (it.isSuccess()) {
                    popup.sortAdapter
                        .submitList(
                            it.data?.filter { item ->
                                item.position == SearchSortParamUIPosition.LIST
                            })
                }
            }
        )

        viewModel.sortTypeLive
            .observe(this, Observer {
                // Choosing a front-field sort closes the popup.
                if (it == SortParamType.FRONT_FIELD) {
                    popup.dismiss()
                }
            })
        viewModel.filterCats.observe(this, Observer {
            if (it != null) {
                // The filter panels are rebuilt only for non-null data.
                binding.filter.bindFilterCats(this, viewModel, it)
            }
        })
        viewModel.filterPropLiveData.observe(this, Observer {
            if (it != null) {
                binding.filter.bindFilterProps(this, viewModel, it)
            }
        })
        viewModel.searchCountLive.observe(this, Observer { response: Resource<FetchSearchCount>? ->
            if (response?.isSuccess == true) {
                val count = response.data
                // A count of exactly 0 shows the no-match toast; a null count shows nothing.
                if (count?.count == 0) {
                    showToastResId(R.string.search_no_item_fit)
                }
            }
        })

        // The drawer listener below also writes moreExpanded, so the isDrawerOpen checks keep the
        // two from opening or closing the drawer again.
        viewModel.moreExpanded.observe(this, Observer {
            if (it == false &&
                binding.main.isDrawerOpen(GravityCompat.END)) {
                binding.main.closeDrawer(GravityCompat.END)
            }

            if (it == true && !binding.main.isDrawerOpen(GravityCompat.END)) {
                binding.main.openDrawer(GravityCompat.END)
            }
        })

        getActivityViewModel().searchSignal.observe(this, Observer {
            // Searches with the shared input text at the time the signal fires; clearSearch blanks
            // the text first, so this also runs an empty search.
            viewModel.searchByKeyword(getActivityViewModel().searchInputText.get())
        })
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with the application-wide local broadcaster on attach and removed on detach,
        // so no events arrive while the fragment is detached.
        LocalBroadcaster.getInstance().register(cartReceiver, "CART_ADD_SUCCESS",
            "CART_EDIT_SUCCESS")
    }

    override fun onDetach() {
        super.onDetach()
        LocalBroadcaster.getInstance().unregister(cartReceiver)
    }

    val cartReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "CART_ADD_SUCCESS", "CART_EDIT_SUCCESS" -> {
                    // The event is used only when its ITEM id is in the current list; a missing
                    // ITEM or ids extra ends handling with no change.
                    val itemId = intent?.getStringExtra("ITEM") ?: return
                    if (!itemId.isNullOrBlank() && viewModel.uiLiveData.value?.find {
                            ((it.data as? ItemInfo)?.id == itemId)
                        } != null) {
                        val list = intent?.getStringArrayListExtra("ids") ?: return
                        viewModel.addCartIds(list)
                    }
                }
            }
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        appBarListener.onOffsetChanged(appBarLayout, verticalOffset)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.v_search_box -> {
                openSearchInput()
            }
            R.id.iv_close -> {
                clearSearch()
            }
            // Back is handled by the hosting activity.
            R.id.result_iv_back -> {
                (activity as? ComponentActivity)?.onBackPressed()
            }
            R.id.tv_back_cart -> {
                (activity as? ComponentActivity)?.let {
                    val lifeCycleActivity = SearchLifeCycle.snapshotActivities()
                    // Looks one activity below this one in the snapshot; if this activity is not
                    // found, indexOf gives -1, getOrNull(-2) is null, and the cart is opened.
                    val lastActivity = lifeCycleActivity.getOrNull(lifeCycleActivity.indexOf(requireActivity()) - 1)
                    val result = BridgeRegistry.getInstance(WallEvent::class.java)
                        .isCartActivity(lastActivity)
                    // Going back when the previous screen is already the cart means a second cart
                    // screen is not opened.
                    if (result) {
                        it.onBackPressed()
                    } else {
                        BridgeRegistry
                            .getInstance(CartNavigator::class.java).openCart(
                                it
                            )
                    }
                }
            }

        }
        // Trace data is read from the clicked view's tag for every click, including ids that no
        // branch above handles.
        ViewExt.addTraceEventFromTag(view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val width = DensityUtils.getScreenWidth()
        toastOffset = (width * 0.05).toInt()
        // The filter drawer is 90% of screen width, for example 972 px on a 1080 px screen.
        binding.filterContainer.layoutParams.width = (width * 0.9f).toInt()
    }

    private fun createViewModelFactory() = ViewModelProviderFactory {
        val argStr = arguments?.getString(ACT_MAP)
        val actMap = if (null != argStr) {
            try {
                // Invalid JSON becomes null here and then an empty map below, so bad arguments do
                // not stop the view model from being created.
                GsonUtils.getGson().fromJson<Map<String, String>>(argStr,
                    object : TypeToken<Map<String, String>>() {}.type)
            } catch (e: java.lang.Exception) {
                null
            }
        } else null

        // Without the cartIds argument the view model starts with an empty list.
        val cartIds = arguments?.getStringArray(CART_IDS)?.toList() ?: emptyList()
        AddOnSearchViewModel(
            cartIds,
            actMap?.filter {
                // Blank keys and the cartIds key are removed before the map reaches the view
                // model.
                !it.key.isNullOrBlank() && it.key != CART_IDS
            } ?: mapOf()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val dataBinding = BindingInflater.inflate<AddOnSearchFragmentBinding>(
            inflater, R.layout.add_on_search_fragment, container, false)
        dataBinding.setViewModel(viewModel)
        dataBinding.setActivityViewModel(activityViewModel)
        dataBinding.lifecycleOwner = this
        dataBinding.setClickListener(this)
        // The title's top margin scales with window width: 1080 px × 44/375 ≈ 126 px.
        val topMargin = (DensityUtils.getWindowWidth() * (44f / 375f)).toInt()

        (dataBinding.title.layoutParams as? ConstraintLayout.LayoutParams)?.run {
            this.topMargin = topMargin
        }
        // Pull-to-refresh is off, so the refresh listener set in initView is not fired by a pull
        // gesture.
        dataBinding.swipe.setRefreshEnabled(false)
        dataBinding.main.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {
            }

            // Each opening marks the filter as expanded, refreshes the view model and logs the
            // running open count.
            override fun onDrawerOpened(drawerView: View) {
                viewModel.moreExpanded.value = true
                viewModel.refresh()
                filterOpenTimes++
                mActivity?.addTraceEvent("filter_button_click",
                    "{\"times\":${filterOpenTimes}}")

            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerClosed(drawerView: View) {
                // Closing the drawer any way, whether by swipe or by code, clears the expanded
                // flag and tells the view model the filter closed.
                viewModel.moreExpanded.value = false
                viewModel.onFilterClosed()
            }
        })
        // The binding is stored last; the drawer callbacks run only later, when the user or code
        // moves the drawer.
        this.binding = dataBinding
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list, adapter and listeners are set up before the view model starts loading, so the
        // first results have a list to go into.
        initView()
        viewModel.initData()
        viewModel.keywordTag.trigger()
        viewModel.setAutoLoad(true)
    }

    private fun initView() {
        binding.list.setHasFixedSize(true)
        binding.list.adapter = adapter
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lastSeeItemPos = recyclerView.layoutManager?.let {
                    if (it is LinearLayoutManager) it.findLastVisibleItemPosition()
                    else 0
                } ?: 0
                // The back-to-top button appears once position 9 or beyond is the last visible
                // item.
                binding.back.visibility = if (lastSeeItemPos < 9) {
                    View.GONE
                } else View.VISIBLE
                binding.back.alpha = 1f
                binding.back.isEnabled = true
                // Pages when within 10 items of the end during a real scroll: with 30 items and
                // last visible 20, 20 ≥ 20 triggers.
                if (dy != 0 && lastSeeItemPos >= adapter.itemCount - 10 && hasMore && !isLoading) {
                    viewModel.loadMoreTrigger.setTag()
                    isLoading = true
                }
            }
        })
        binding.swipe.setOnRefreshListener { refreshData() }
        binding.top.addOnOffsetChangedListener(this)
        binding.back.setOnClickListener {
            resetToTop()
        }
    }

    /**
     * 点击 icon, 跳转到'搜索输入页'
     */
    private fun openSearchInput() {
        getActivityViewModel().input.set(getActivityViewModel()
            .searchInputText.get())
        activity?.supportFragmentManager?.let {
            // The input fragment is reused by tag and added only once; showing it and hiding this
            // one on the back stack lets Back return here.
            var fragment = it.findFragmentByTag("AddOnSearchInputFragment")
            if (null == fragment) {
                fragment = AddOnSearchInputFragment.newInstance()
                it.beginTransaction()
                    .add(R.id.fl_root, fragment, "AddOnSearchInputFragment")
                    .commit()
            }
            it.beginTransaction()
                .show(fragment)
                .hide(this)
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * 点击'清除', 清空输入框
     */
    private fun clearSearch() {
        // Both text fields are blanked before the signal, so the observer in onCreate searches
        // with empty text.
        getActivityViewModel().searchInputText.set("")
        getActivityViewModel().input.set("")
        getActivityViewModel().searchSignal.setTag()
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        viewModel.refreshTag.refresh()
    }

    /**
     * 重置并回到顶部
     */
    private fun resetToTop() {
        // The back button is hidden and disabled until onFinished or the next scroll restores it;
        // with an empty adapter nothing happens.
        if (adapter.itemCount > 0) {
            binding.back.isEnabled = false
            binding.back.alpha = 0f
            binding.list.scrollToPosition(0)
        }

    }

    companion object {
        const val TAG = "AddOnSearchFragment"
        const val ACT_MAP = "act_map"
        const val CART_IDS = "cartIds"

        /**
         * The map is stored as a JSON string and cart ids only when non-null;
         * createViewModelFactory reads both back.
         */
        fun newInstance(map: Map<String, String>, cartIds: Array<String>?): AddOnSearchFragment {
            val fragment = AddOnSearchFragment()
            val bundle = Bundle()
            bundle.putString(ACT_MAP, GsonUtils.getGson().toJson(map))
            if (cartIds != null) {
                bundle.putStringArray(CART_IDS, cartIds)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
