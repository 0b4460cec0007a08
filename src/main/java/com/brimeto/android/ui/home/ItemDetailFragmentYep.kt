/*
 * Renders a product detail page as one RecyclerView fed by a ConcatAdapter of section adapters:
 * header, title, sku, spec, shipping, size chart, detail header, images, image fold toggle and
 * FAQ. onCreateView inflates the binding and then sets up the layout manager, adapters, click
 * listeners and LiveData observers on the activity-scoped view model, in that order. onViewCreated
 * registers a cart broadcast receiver and seeds view state, and onDestroyView unregisters it.
 * Detail results flow through onItemDetailLoaded into bindDetailData and the shared sku view
 * model. Scroll, pause, resume and hidden changes drive the video helper's startCheck and clear
 * calls. Purchase clicks read the buy state and sku selection to pick seckill, checkout,
 * add-to-cart, arrival reminder or the sku dialog.
 */
package com.brimeto.android.ui.home

import android.animation.Animator
import android.util.Property
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.brimeto.android.model.ItemDetailSkuInfo
import com.brimeto.android.model.SkuInfo
import com.brimeto.android.ui.trade.model.AddCartInfo
import com.brimeto.android.view.Toaster
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel
import com.brimeto.hy.bean.AddCartParams
import kotlinx.coroutines.delay
import unnamed.AddCartResultBundle
import unnamed.CartDialogCallbacks
import unnamed.HttpRequest
import unnamed.ItemDetailUtils
import unnamed.LoadingDialog
import unnamed.MessageUtils
import unnamed.ReplaceCartDialogHelper
import unnamed.RequestError
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.drabebex.android.base.netclient.repository.Status
import com.drabebex.android.base.netclient.util.GsonProvider
import com.fd.api.search.SearchEntry
import com.fd.common.gallery.ImageGalleryActivity
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fd.mod.itemdetail.R
import com.fd.mod.newshop.NewShopUtils
import com.fd.mod.share.ShareData
import com.fd.mod.trade.model.pay.CheckoutItem
import com.fd.models.KeyValue
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.dialog.SkuDialogViewModel
import com.brimeto.android.model.item.ActStatus
import com.brimeto.android.model.item.BizType
import com.brimeto.android.model.item.ItemDetail
import com.brimeto.android.model.item.ItemDetailOther
import com.brimeto.android.model.item.MediaType
import com.brimeto.android.ui.item.ArrivalReminderActivity
import com.brimeto.android.ui.item.DetailWhatAppConfirmDialog
import com.brimeto.android.view.player.ItemDetailVideoHelper
import com.brimeto.android.viewmodel.ItemDetailViewModel2
import com.brimeto.android.viewmodel.SimpleCallback
import kotlinx.coroutines.launch
import unnamed.AdapterClicks
import unnamed.AddCartResult
import unnamed.AddCartTask
import unnamed.BaseFragment
import unnamed.BuyState
import unnamed.CartService
import unnamed.ClickGuard
import unnamed.ContactLauncher
import unnamed.DescVideo
import unnamed.DetailFaqAdapter
import unnamed.DetailHeaderAdapter
import unnamed.DetailImage
import unnamed.DetailImagesAdapter
import unnamed.DetailImagesFoldAdapter
import unnamed.DetailSections
import unnamed.DetailTracker
import unnamed.ExposureHelper
import unnamed.FloatIconLoader
import unnamed.FragmentItemDetailYepBinding
import unnamed.ItemDetailHeaderBinding
import unnamed.ItemHeaderAdapter
import unnamed.ItemViewReporter
import unnamed.LaunchService
import unnamed.LocalBroadcasts
import unnamed.Logger
import unnamed.LoginGuard
import unnamed.NoticeDialog
import unnamed.NotificationUtils
import unnamed.PageInfoProvider
import unnamed.Permissions
import unnamed.Prefs
import unnamed.Resource
import unnamed.ResourceTrace
import unnamed.Router
import unnamed.ScreenUtils
import unnamed.SearchService
import unnamed.Services
import unnamed.ShareService
import unnamed.ShipInfoAdapter
import unnamed.ShipTimeTipDialog
import unnamed.SimpleViewModelFactory
import unnamed.SizeChartDetailAdapter
import unnamed.SkuAdapter
import unnamed.SkuMatcher
import unnamed.SpecAdapter
import unnamed.SpecificationDialog
import unnamed.StatusBarUtils
import unnamed.TitleDescAdapter
import unnamed.ViewVisibility
import unnamed.VisibleItemTracker

class ItemDetailFragmentYep : BaseFragment() {

    /**
     * Scoped to the host activity, so it is shared with the activity and its other fragments; the
     * nested click listener classes reach the view model through this property, while the rest of
     * the fragment goes through activityViewModel.
     */
    val activityViewModelInstance: ItemDetailActivityViewModel by activityViewModels()

    /**
     * 延迟300ms后开始检查首图视频播放
     */
    private suspend fun scrollCheckAfterDelay() {
        // Suspends only the calling coroutine, so the main thread keeps running; if that
        // coroutine's scope is cancelled during the wait, startCheck is never reached.
        delay(300)
        videoHelper.startCheck()
    }

    /**
     * Only the cart params of the bundle are forwarded; any cart info it carries is not used here.
     */
    private fun addCartResultLater(result: AddCartResultBundle) {
        async_addcart_success(result.cartParams)
    }

    /**
     * HTTP callback for one add-cart request. It carries everything the success path needs to
     * either open the replace dialog or report success to the listener, and it holds the fragment
     * only to reach its host activity.
     */
    private class AddCartRequestCallback(
        private val listener: AddCartListener,
        private val fragment: ItemDetailFragmentYep,
        private val skuInfo: ItemDetailSkuInfo,
        private val skuId: String,
        private val itemId: String,
        private val source: String,
        private val selectedSku: SkuInfo?,
        private val loadingDialog: LoadingDialog
    ) : HttpRequest.Callback<AddCartInfo>() {

        /**
         * The raw error message is toasted, while the listener receives the formatted version of
         * the same message.
         */
        override fun onFailure(error: RequestError) {
            Toaster.show(error.message)
            listener.onError(MessageUtils.format(error.message))
        }

        override fun onFinish() {
            // Dismisses the dialog handed in at construction; neither onFailure nor onSuccess
            // dismisses it.
            loadingDialog.dismiss()
        }

        /**
         * Null data is ignored. The gray flag only triggers the sku loading state and does not
         * stop the rest of the handling. With needReplace set and a replace DTO present, the
         * replace dialog opens and the method returns; with needReplace set but no DTO nothing
         * happens; otherwise a trace event is recorded and success is reported with fromDialog
         * false.
         */
        override fun onSuccess(data: AddCartInfo?) {
            if (data != null) {
                if (data.gray) {
                    listener.showSkuLoading()
                }
                if (data.needReplace) {
                    // 需要替换购物车中的商品时弹出替换弹窗
                    if (data.replaceableCartResDTO != null) {
                        ReplaceCartDialogHelper.show(
                            fragment.hostActivity, skuInfo, skuId, itemId, data.replaceableCartResDTO, listener
                        )
                        return
                    }
                } else {
                    // The user cart id is converted to its string form as the trace payload.
                    fragment.hostActivity.addTraceEvent("event_addcart", data.userCartId.toString())
                    listener.onAddCartSuccess(
                        AddCartParams(itemId, skuId, source, null, selectedSku?.image),
                        data,
                        false
                    )
                }
            }
        }
    }

    /**
     * Turns cart dialog callbacks into state on the activity view model; checkSkuAttrs decides
     * whether a success may also change loadingVisible.
     */
    private class AddCartListener(
        private val model: ItemDetailActivityViewModel,
        /** 是否需要校验规格和属性的状态 */
        private val checkSkuAttrs: Boolean
    ) : CartDialogCallbacks.AddCartCallback {

        override fun showSkuLoading() {
            model.isSkuLoading.setValue(true)
        }

        override fun onAddCartSuccess(params: AddCartParams, addCartInfo: AddCartInfo?, fromDialog: Boolean) {
            // The bundle is set and then immediately replaced by null, so observers that are
            // active receive the result once, and null is left as the stored value rather than the
            // bundle.
            model.skuPopupState.setValue(AddCartResultBundle(params, addCartInfo))
            model.skuPopupState.setValue(null)

            // f() is compared with true, so a null readiness counts as not ready; postValue
            // delivers on a later main-thread pass rather than at once.
            if (checkSkuAttrs && model.skuAttrsReady.f() == true) {
                model.loadingVisible.postValue(fromDialog)
            }
        }

        override fun onError(message: String?) {
            // No handling of its own; it defers to the interface's default behaviour.
            super.onError(message)
        }

        /**
         * A cancel leaves every view model value as it was.
         */
        override fun onCancel() {
        }
    }

    /** 点击后在 interval 时间内禁止重复点击 */
    private class ActionTextClickListener(
        private val view: View,
        private val interval: Long,
        private val fragment: ItemDetailFragmentYep
    ) : View.OnClickListener {
        /**
         * The view given to the constructor, not the clicked v, is made unclickable first and
         * re-enabled through postDelayed after interval milliseconds, so taps in that window are
         * dropped. The click handler runs before the view model is told about the action.
         */
        override fun onClick(v: View) {
            view.isClickable = false
            fragment.clickHandler.onTextClick(fragment.binding.actionText)
            fragment.activityViewModelInstance.onActionClick()
            view.postDelayed({ view.isClickable = true }, interval)
        }
    }

    /** 点击后在 interval 时间内禁止重复点击 */
    private class TopActionClickListener(
        private val view: View,
        private val interval: Long,
        private val fragment: ItemDetailFragmentYep
    ) : View.OnClickListener {
        /**
         * Same lock, run, then delayed re-enable as the other listeners; the work itself is
         * handleTopAction on the fragment.
         */
        override fun onClick(v: View) {
            view.isClickable = false
            fragment.handleTopAction()
            view.postDelayed({ view.isClickable = true }, interval)
        }
    }

    /** 点击后在 interval 时间内禁止重复点击 */
    private class BottomActionClickListener(
        private val view: View,
        private val interval: Long,
        private val fragment: ItemDetailFragmentYep
    ) : View.OnClickListener {
        /**
         * Locks the view for interval milliseconds around handleBottomAction, so a second tap
         * inside that window does nothing.
         */
        override fun onClick(v: View) {
            view.isClickable = false
            fragment.handleBottomAction()
            view.postDelayed({ view.isClickable = true }, interval)
        }
    }

    /** 点击后在 interval 时间内禁止重复点击 */
    private class MoreActionClickListener(
        private val view: View,
        private val interval: Long,
        private val fragment: ItemDetailFragmentYep
    ) : View.OnClickListener {
        /**
         * Locks the view for interval milliseconds around handleMoreAction.
         */
        override fun onClick(v: View) {
            view.isClickable = false
            fragment.handleMoreAction()
            view.postDelayed({ view.isClickable = true }, interval)
        }
    }

    /** 点击后在 interval 时间内禁止重复点击 */
    private class ActionLayoutClickListener(
        private val view: View,
        private val interval: Long,
        private val fragment: ItemDetailFragmentYep
    ) : View.OnClickListener {
        /**
         * Forwards to the click handler with the binding's actionLayout, whichever view was
         * actually tapped.
         */
        override fun onClick(v: View) {
            view.isClickable = false
            fragment.clickHandler.onLayoutClick(fragment.binding.actionLayout)
            view.postDelayed({ view.isClickable = true }, interval)
        }
    }

    /**
     * 点击购物车，点击后在 interval 时间内禁止重复点击
     */
    private class CartClickListener(
        private val view: View,
        private val interval: Long,
        private val fragment: ItemDetailFragmentYep
    ) : View.OnClickListener {
        /**
         * The item id is marked as cart-clicked before the view model handles the click on the
         * cart layout.
         */
        override fun onClick(v: View) {
            view.isClickable = false
            ItemDetailUtils.markCartClicked(fragment.activityViewModelInstance.itemId)
            fragment.activityViewModelInstance.onCartClick(fragment.binding.cartLayout)
            view.postDelayed({ view.isClickable = true }, interval)
        }
    }

    /** 用于属性动画修改 View 的宽度 */
    private class WidthProperty(type: Class<Int>) : Property<View, Int>(type, "width") {
        override fun get(tv: View?): Int {
            // A null view reads as width 0.
            return tv?.width ?: 0
        }

        /**
         * Writes the value into the existing layout params and assigns them back;
         * View.setLayoutParams then requests a new layout. A null value gives width 0, and a null
         * view is ignored.
         */
        override fun set(tv: View?, value: Int?) {
            if (tv != null) {
                val layoutParams = tv.layoutParams as ViewGroup.LayoutParams
                layoutParams.width = value ?: 0
                tv.layoutParams = layoutParams
            }
        }
    }

    /** 动画结束后隐藏动画相关的 View */
    private class HideAnimatedViewsListener(
        private val fragment: ItemDetailFragmentYep
    ) : Animator.AnimatorListener {
        /**
         * The framework calls onAnimationEnd after onAnimationCancel as well, so both animated
         * views end up GONE even when the animation is cancelled.
         */
        override fun onAnimationEnd(animator: Animator) {
            fragment.binding.animatedView.visibility = View.GONE
            fragment.binding.animatedBackground.visibility = View.GONE
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationStart(animator: Animator) {
        }
    }

    /**
     * Set in onPause and cleared in onResume only while the fragment is not hidden; it limits the
     * video restart to resumes that follow a pause.
     */
    var paused: Boolean = false

    /**
     * Holds every section adapter in the order added in initAdapters; that order fixes the global
     * positions used by getAdapterOffset and by notifyItemChanged(0) for the header.
     */
    private lateinit var adapter: ConcatAdapter

    private lateinit var headerAdapter: ItemHeaderAdapter

    private lateinit var titleDescAdapter: TitleDescAdapter

    private lateinit var skuAdapter: SkuAdapter

    private lateinit var specAdapter: SpecAdapter

    private lateinit var shipInfoAdapter: ShipInfoAdapter

    private lateinit var sizeChartDetailAdapter: SizeChartDetailAdapter

    private lateinit var detailHeaderAdapter: DetailHeaderAdapter

    private lateinit var detailFaqAdapter: DetailFaqAdapter

    private lateinit var detailImagesAdapter: DetailImagesAdapter

    private lateinit var detailImagesFoldAdapter: DetailImagesFoldAdapter

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException, which also applies to the lazy properties built from
     * it.
     */
    private lateinit var binding: FragmentItemDetailYepBinding

    /**
     * Aids already reported by reportExposureOnce; add returns false for an aid seen before, which
     * keeps each exposure event to one send per fragment instance.
     */
    val exposedIds = mutableSetOf<String>()

    /**
     * Passed by reference into DetailImagesAdapter, so the adapter and the fragment work on the
     * same set.
     */
    var visibleImageIndexes: MutableSet<Int> = mutableSetOf()

    /**
     * One fifth of the display height in pixels, computed on first use and then cached; a 2400 px
     * tall display gives 480. NONE mode means it must only be read from one thread.
     */
    private val fifthScreenHeight by lazy(LazyThreadSafetyMode.NONE) { computeFifthHeight() }

    private val recyclerHelper by lazy {
        // Created on first access, which must come after onCreateView because it reads
        // binding.rvDetail.
        VisibleItemTracker(binding.rvDetail)
    }

    /**
     * Built on first access from this fragment, the list and recyclerHelper, so that access also
     * creates the tracker.
     */
    private val videoHelper by lazy { createVideoHelper() }

    /**
     * A single dialog reused by onLoadingChanged; addToCart creates its own separate dialog per
     * request.
     */
    private val loadingDialog by lazy { createLoadingDialog() }

    /**
     * Starts at 4 and is overwritten with the computed offset of the detail header each time
     * onScrollToDetail handles an event.
     */
    private var headerPosition: Int = 4

    /**
     * Resolved from the host activity's ViewModelProvider on first access; requireActivity throws
     * if the fragment is not attached at that moment.
     */
    val activityViewModel: ItemDetailActivityViewModel by lazy { createActivityViewModel() }

    /**
     * Fragment-scoped, but its factory comes from the activity view model, so the first read of
     * this property also initializes activityViewModel.
     */
    val detailViewModel: ItemDetailViewModel2 by viewModels { activityViewModel.detailViewModelFactory }

    /**
     * Activity-scoped; the factory only runs when the activity has no instance yet, so the sku
     * info captured at creation is whatever the activity view model held then. Later items reach
     * it through updateSkuInfo in onItemDetailLoaded.
     */
    val skuViewModel: SkuDialogViewModel by activityViewModels {
        SimpleViewModelFactory { createSkuDialogViewModel() }
    }

    /**
     * Keeping one observer instance means repeated observe calls with the same viewLifecycleOwner
     * do not add duplicate observers.
     */
    private val skuImageObserver by lazy { Observer<String> { onSkuImageChanged(it) } }

    /**
     * Same single-instance reason as skuImageObserver; each selection change goes to
     * onSkuSelectionChanged.
     */
    private val skuAttrsObserver by lazy { Observer<Array<String>> { onSkuSelectionChanged(it) } }

    /**
     * Created lazily as an inner ClickHandler, so it reads the fragment's current view models when
     * a click arrives.
     */
    val clickHandler by lazy { createClickHandler() }

    private val cartReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only UPDATE_CART_NUM is handled; FOLLOW_UNFOLLOW_SHOP is registered in onViewCreated
            // but matches no branch here.
            when (intent.action) {
                "UPDATE_CART_NUM" -> {
                    // Reloads the count from preferences, with 0 when nothing is stored.
                    activityViewModel.cartNum.update(Prefs.get("CART_NUM", 0))
                }
            }
        }
    }

    override fun getLayoutResId(): Int {
        // The binding in onCreateView inflates its own layout, so this id is read only by the base
        // class.
        return R.layout.fragment_item_detail_yep
    }

    override fun getPageApar(): String? {
        // Serializes a single map entry, item_id, holding the activity view model's itemId.
        return GsonProvider.getGson().toJson(
            hashMapOf(
                "item_id" to activityViewModel.itemId
            )
        )
    }

    override fun getPageName(): String {
        // Falls back to an empty name when the host activity is not a PageInfoProvider; getPageUrl
        // gives null in that case.
        return (activity as? PageInfoProvider)?.pageName ?: ""
    }

    override fun getPageUrl(): String? {
        return (activity as? PageInfoProvider)?.pageUrl
    }

    override fun logPageEventSelf(): Boolean = true

    override fun needMonitor(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding must exist before any of the init calls below, since each one reads it.
        binding = FragmentItemDetailYepBinding.inflate(inflater, container, false)
        // Layout expressions are bound to the activity view model, so it is created here if it did
        // not exist yet.
        binding.setViewModel(activityViewModel)
        initRecyclerView()
        initAdapters()
        initClickListeners()
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again for a new view.
        observeViewModel()
        return binding.root
    }

    private fun initRecyclerView() {
        binding.rvDetail.let { rv ->
            rv.layoutManager = OffsetStaggeredGridLayoutManager(2, 1) { position ->
                getSpanSize(position)
            }
            // Removing the item animator makes notify calls take effect without change animations.
            rv.itemAnimator = null
            rv.setHasFixedSize(true)
        }
    }

    private fun computeFifthHeight(): Int {
        // Float division then truncation, e.g. 2340 / 5.0f = 468.0f, which becomes 468.
        return (resources.displayMetrics.heightPixels / 5.0f).toInt()
    }

    private fun initAdapters() {
        // Adapters are created first and added to the concat adapter only at the end, in a fixed
        // order.
        adapter = ConcatAdapter()
        headerAdapter = ItemHeaderAdapter(this, activityViewModel)
        titleDescAdapter = TitleDescAdapter(this, activityViewModel)
        skuAdapter = SkuAdapter(this, activityViewModel)
        // Child clicks are routed by view id; the quick adapter and position arguments are dropped
        // and only the clicked view is passed on.
        skuAdapter.addOnItemChildClickListener(R.id.v_sku_click) { _, view, _ -> onSkuClick(view) }
        skuAdapter.addOnItemChildClickListener(R.id.v_size_chart) { _, view, _ -> onSizeChartClick(view) }
        specAdapter = SpecAdapter(this)
        specAdapter.addOnItemChildClickListener(R.id.v_spec) { _, view, _ -> onSpecClick(view) }
        shipInfoAdapter = ShipInfoAdapter(this, activityViewModel)
        shipInfoAdapter.addOnItemChildClickListener(R.id.ship_from_layout) { _, view, _ -> onShipInfoClick(view) }
        shipInfoAdapter.addOnItemChildClickListener(R.id.ship_from_layout_detail) { _, view, _ -> onShipInfoClick(view) }
        sizeChartDetailAdapter = SizeChartDetailAdapter(this)
        detailHeaderAdapter = DetailHeaderAdapter(this)
        detailFaqAdapter = DetailFaqAdapter(this)
        detailImagesAdapter = DetailImagesAdapter(this, detailViewModel, visibleImageIndexes)
        // Image taps are throttled to one per 1000 ms before opening the gallery.
        AdapterClicks.setOnItemClickThrottled(detailImagesAdapter, 1000L) { quickAdapter, view, position ->
            onImageClick(quickAdapter, view, position)
        }
        detailImagesFoldAdapter = DetailImagesFoldAdapter(this, detailViewModel)
        // Any tap on the fold row toggles folding, whatever item or view was tapped.
        AdapterClicks.setOnItemClickThrottled(detailImagesFoldAdapter, 1000L) { _, _, _ ->
            onDetailImagesFoldToggle()
        }
        // This order is the top-to-bottom order of the list and the order getAdapterOffset walks;
        // the fold row is placed right after the images it folds.
        adapter.addAdapter(headerAdapter)
        adapter.addAdapter(titleDescAdapter)
        adapter.addAdapter(skuAdapter)
        adapter.addAdapter(specAdapter)
        adapter.addAdapter(shipInfoAdapter)
        adapter.addAdapter(sizeChartDetailAdapter)
        adapter.addAdapter(detailHeaderAdapter)
        adapter.addAdapter(detailImagesAdapter)
        adapter.addAdapter(detailImagesFoldAdapter)
        adapter.addAdapter(detailFaqAdapter)
        binding.rvDetail.adapter = adapter
    }

    private fun initClickListeners() {
        // The scroll listener for video checks is attached before the button listeners.
        initHeaderViewCdnVideoPlayListener()
        binding.btnBack.setOnClickListener { view ->
            ClickGuard.throttle(view, 1000L)
            goBack()
        }
        binding.btnShare.setOnClickListener { view ->
            ClickGuard.throttle(view, 1000L)
            clickHandler.onShareClick()
        }
        binding.btnBackTop.setOnClickListener { view ->
            ClickGuard.throttle(view, 1000L)
            scrollToTop()
        }
        binding.btnCart.setOnClickListener { view ->
            ClickGuard.throttle(view, 1000L)
            // The cart screen is opened through the CartService looked up in Services.
            Services.get(CartService::class.java).openCart(mActivity)
        }
        binding.btnBuyNow.setOnClickListener { view ->
            ClickGuard.throttle(view, 1000L)
            buyNow()
        }
        binding.btnSearch.setOnClickListener { view ->
            ClickGuard.throttle(view, 1000L)
            // onSearchClick calls ClickGuard.unlock on the same view after opening search.
            clickHandler.onSearchClick(view)
        }
    }

    private fun initHeaderViewCdnVideoPlayListener() {
        binding.rvDetail.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Only the idle state triggers a full check, run in a coroutine on the fragment's
            // lifecycleScope, so it is cancelled with the fragment.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    lifecycleScope.launch {
                        videoHelper.startCheck()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The tracker is updated first so the first and last positions read next match the
                // current scroll frame; dy lets the helper see the scroll direction.
                recyclerHelper.update()
                val firstVisible = recyclerHelper.firstVisiblePosition
                val lastVisible = recyclerHelper.lastVisiblePosition
                videoHelper.startCheck(dy, firstVisible, lastVisible)
            }
        })
    }

    private fun observeViewModel() {
        observeRecommendList()
        activityViewModel.buyState.observe(viewLifecycleOwner) { onLoadingStateChanged(it) }
        activityViewModel.itemDetailResult.observe(viewLifecycleOwner) { onItemDetailLoaded(it) }
        activityViewModel.itemOtherResult.observe(viewLifecycleOwner) { onItemOtherLoaded(it) }
        activityViewModel.outShowed.observe(viewLifecycleOwner) { onExposureChanged(it) }
        activityViewModel.addCartFromDetail.observe(viewLifecycleOwner) { onAddToCartTracked(it) }
        activityViewModel.addCartResult.observe(viewLifecycleOwner) { onCartResult(it) }
        activityViewModel.selectedSkuAttrs.observe(viewLifecycleOwner) { onSkuAttrsChanged(it) }
        activityViewModel.showContactSellerTip.observe(viewLifecycleOwner) { onContactSellerTipChanged(it) }
        activityViewModel.scrollToDetailEvent.observe(viewLifecycleOwner) { onScrollToDetail(it) }
        activityViewModel.refreshStatus.observe(viewLifecycleOwner) { onLoadingChanged(it) }
        activityViewModel.cartNum.observe(viewLifecycleOwner) { onCartCountChanged(it) }
        activityViewModel.cartNumText.observe(viewLifecycleOwner) { onCartNumTextChanged(it) }
    }

    /**
     * Only a non-null list ends the pull-to-refresh state; a null value leaves it running.
     */
    private fun observeRecommendList() {
        detailViewModel.recommendList.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                binding.refreshLayout.completeRefresh()
            }
        }
    }

    private fun initView() {
        initStatusView()
        // The status bar spacer is adjusted before the cart count and bottom text are filled in.
        StatusBarUtils.fitStatusBar(binding.statusBarSpace)
        // Seeds the badge from stored preferences so it is correct before any UPDATE_CART_NUM
        // broadcast arrives.
        activityViewModel.cartNum.update(Prefs.get("CART_NUM", 0))
        binding.tvBottomTitle.text = activityViewModel.bottomText
        // Pull-to-refresh is turned off, but the listener is still attached so onRefresh is ready
        // if it is turned on elsewhere.
        binding.refreshLayout.setRefreshEnabled(false)
        binding.refreshLayout.setOnRefreshListener(::onRefresh)
    }

    private fun requestNotificationPermission() {
        // Asks only when notifications are disabled and the device runs API 33 or later, where
        // POST_NOTIFICATIONS is a runtime permission; the result callback ignores the outcome.
        if (!NotificationUtils.isEnabled(requireContext()) && Build.VERSION.SDK_INT >= 33) {
            Permissions.with(this)
                .permissions("android.permission.POST_NOTIFICATIONS")
                .request { _, _, _ -> }
        }
    }

    private fun initStatusView() {
        // loadState drives the waiting, retry or hidden state of the status view; retry taps go to
        // the view model.
        activityViewModel.loadState.observe(viewLifecycleOwner) { onStatusViewChanged(it) }
        binding.statusView.setOnRetryListener { onRetryClick(it) }
    }

    // Nudges the list by one pixel once the detail data has been bound.
    private fun scrollByOnePixel() {
        // Any exception from the scroll is printed and swallowed, so binding the detail data
        // cannot fail because of this nudge.
        try {
            binding.rvDetail.scrollBy(0, 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The exposure helper is bound to the root view before the receiver is registered and the
        // view is initialized.
        ExposureHelper.bind(view)
        // Registered for two actions; it must be matched by the unregister call in onDestroyView.
        LocalBroadcasts.getInstance().register(cartReceiver, "UPDATE_CART_NUM", "FOLLOW_UNFOLLOW_SHOP")
        initView()
        requestNotificationPermission()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Clears the waiting flag for any result, whatever the request or result code.
        activityViewModel.setWaitingResult(false)
    }

    override fun onDestroyView() {
        Logger.d(TAG, "onDestroyView")
        // The receiver is unregistered before the float icon loader is released.
        LocalBroadcasts.getInstance().unregister(cartReceiver)
        FloatIconLoader.release()
        // The view-item broadcast is sent only if detail info was loaded, and always before
        // super.onDestroyView.
        if (activityViewModel.itemDetailInfo != null) {
            LocalBroadcasts.getInstance().send(Intent("item_detail_action_view_item"))
        }
        super.onDestroyView()
    }

    private fun onRetryClick(view: View) {
        activityViewModel.retry(requireContext())
    }

    private fun onRefresh() {
        activityViewModel.refresh()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding clears playback state at once; showing posts so the clear and restart run after
        // the list has laid out again.
        if (hidden) {
            videoHelper.clear()
        } else {
            binding.rvDetail.post {
                videoHelper.clear()
                videoHelper.startCheck()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        paused = true
        // Clears video state whenever the fragment pauses; paused records that a restart is due.
        videoHelper.clear()
    }

    override fun onResume() {
        super.onResume()
        // The first onResume after creation finds paused false and posts nothing; a hidden
        // fragment also posts nothing and keeps paused true.
        if (!isHidden && paused) {
            paused = false
            binding.rvDetail.post { videoHelper.startCheck() }
        }
    }

    private fun onStatusViewChanged(result: Resource<*>?) {
        // A null resource leaves the status view as it is.
        if (result != null) {
            when (result.status) {
                Status.LOADING -> binding.statusView.showWaiting()
                Status.ERROR -> binding.statusView.showRetry()
                Status.SUCCESS -> binding.statusView.hide()
            }
        }
    }

    /**
     * Null and loading results skip the bind path. A result with data binds all sections, nudges
     * the list, syncs the sku view model, reports exposures and reports the item view.
     */
    private fun onItemDetailLoaded(result: Resource<ItemDetail>?) {
        val statusMsg = result?.data?.statusMsg
        // When the status code equals 6003, the status view gets the server message, a dedicated
        // drawable and a back label in place of its defaults.
        if (statusMsg != null && statusMsg.code == 6003) {
            binding.statusView.setErrorText(statusMsg.message)
            binding.statusView.setErrorDrawable(resources.getDrawable(R.drawable.pic_detail_6003_error))
            binding.statusView.setBtnText(resources.getString(R.string.back))
        }
        if (result != null && result.status != Status.LOADING) {
            // Forces pending data-binding expressions to apply now rather than on the next frame,
            // before the adapters are bound.
            binding.executePendingBindings()
            val sellerUrl = result.data?.itemDetail?.contactSeller?.contactUrl
            if (!sellerUrl.isNullOrBlank()) {
                mActivity?.let { activity ->
                    activity.addTraceEvent(
                        "bottombar_seller_show",
                        activityViewModel.buildSellerTrace(activity)
                    )
                }
            }
            val traceParams = JSONObject().apply {
                put("shopId", activityViewModel.itemDetailInfo?.shop_id)
                put("itemId", activityViewModel.itemDetailInfo?.id)
            }.toString()
            val data = result.data
            // Success needs the resource to succeed and no sub-response to report isSuccess false;
            // null data or a null sub-response passes because each check is != false. With
            // shipResponse null the success event is sent; with shipResponse.isSuccess false the
            // error event is sent.
            if (result.isSuccess &&
                data?.itemDetailResponse?.isSuccess != false &&
                data?.cheetahActResponse?.isSuccess != false &&
                data?.shipResponse?.isSuccess != false &&
                data?.shopRecommendResp?.isSuccess != false &&
                data?.couponResponse?.isSuccess != false &&
                data?.shopTagResp?.isSuccess != false &&
                data?.isWishResponse?.isSuccess != false &&
                data?.itemCommentBundleResp?.isSuccess != false
            ) {
                addTraceEvent("product_detail_main_success", traceParams)
            } else {
                addTraceEvent("product_detail_main_error", traceParams)
            }
        }
        if (result != null && result.hasData) {
            bindDetailData()
            // Posted so the one-pixel scroll runs after the adapters' new content has been laid
            // out.
            view?.post { scrollByOnePixel() }
            if (activityViewModel.itemDetail?.skuInfo != null) {
                val itemId = result.data?.itemDetail?.id
                // The sku view model is updated only for a non-empty id that differs from its own,
                // so reloading the same item keeps the current selection.
                if (!itemId.isNullOrEmpty() && skuViewModel.itemId != itemId) {
                    skuViewModel.updateSkuInfo(
                        activityViewModel.itemDetail?.skuInfo,
                        activityViewModel.itemDetailInfo?.sizeChart,
                        itemId
                    )
                }
                // These observers are added only when sku info exists; reusing the stored
                // instances avoids duplicates on later loads.
                skuViewModel.skuImage.observe(viewLifecycleOwner, skuImageObserver)
                skuViewModel.selectedAttrs.observe(viewLifecycleOwner, skuAttrsObserver)
                // Clears the sku image on the first image group, so the header starts from its
                // default media until a selection sets one.
                result.data?.itemDetail?.mediaGroups
                    ?.firstOrNull { it.type == MediaType.IMG }
                    ?.setSkuImg(null)
            }
            // The size exposure needs outShowed true, more than one sku attribute and show_size
            // true; two attributes with show_size true sends it, one attribute does not.
            if (activityViewModel.outShowed.value == true) {
                val attrCount = activityViewModel.itemDetailInfo?.sku_attrs?.size ?: 0
                if (attrCount > 1 && activityViewModel.itemDetailInfo?.show_size == true) {
                    addTraceEvent(
                        "product_detail_mysize_exposure",
                        GsonProvider.getGson().toJson(mapOf("id" to activityViewModel.itemId))
                    )
                }
            }
            result.data?.itemDetail?.let { info ->
                val skus = info.skus.values.toList().takeIf { it.isNotEmpty() }
                val skuId = skus?.random()?.id
                try {
                    Services.get(ItemViewReporter::class.java).reportItemView(
                        ResourceTrace.of(result),
                        info.id,
                        info.cur,
                        info.display_discount_price,
                        info.newCatId,
                        skuId
                    )
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun onItemOtherLoaded(result: Resource<ItemDetailOther>?) {
        // Null or still-loading results are skipped entirely.
        if (result == null || result.status == Status.LOADING) {
            return
        }
        val traceParams = JSONObject().apply {
            put("shopId", activityViewModel.itemDetailInfo?.shop_id)
            put("itemId", activityViewModel.itemDetailInfo?.id)
        }.toString()
        // The shop info failure is checked before the rank failure; either one, or a failed
        // resource, sends the same error event, and success needs neither flagged false.
        if (result.isSuccess) {
            if (result.data?.shopInfoResponse?.isSuccess == false) {
                addTraceEvent("product_detail_other_error", traceParams)
            } else if (result.data?.itemRankResponse?.isSuccess == false) {
                addTraceEvent("product_detail_other_error", traceParams)
            } else {
                addTraceEvent("product_detail_other_success", traceParams)
            }
        } else {
            addTraceEvent("product_detail_other_error", traceParams)
        }
        // An ERROR status records the IM failure and leaves the float views untouched; otherwise
        // the IM float wins over the configured float icon, and with neither the float views are
        // hidden.
        if (result.status == Status.ERROR) {
            addTraceEvent("im_detail_entry_resp_fail", traceParams)
        } else if (activityViewModel.isImFloatEnabled) {
            ViewVisibility.show(binding.floatDragLayout)
            ViewVisibility.show(binding.floatContainer)
            binding.ivFloatIcon.setImageResource(R.drawable.icon_flow_contact_seller)
            // The click closure captures traceParams built for this result, so a later tap reports
            // the ids from when it was shown.
            binding.floatContainer.setOnClickListener { onImFloatClick(traceParams) }
            addTraceEvent("im_detail_floating_icon_show", traceParams)
        } else if (activityViewModel.hasFloatIcon) {
            ViewVisibility.show(binding.floatDragLayout)
            ViewVisibility.show(binding.floatContainer)
            FloatIconLoader.load(mActivity, activityViewModel.floatIconUrl, binding.ivFloatIcon)
            binding.ivFloatIcon.setOnClickListener { clickHandler.onBottomClick(it) }
        } else {
            ViewVisibility.hide(binding.floatContainer)
            ViewVisibility.hide(binding.floatDragLayout)
        }
    }

    private fun onImFloatClick(traceParams: String) {
        addTraceEvent("im_detail_floating_icon_click", traceParams)
        // Picks the first contact of type "instant_msg"; without one, or with an empty url, the
        // tap only records the click event.
        val contactInfo = activityViewModel.shopInfo?.contactInfoList
            ?.firstOrNull { it.type == "instant_msg" }
        if (contactInfo != null && !contactInfo.contactUrl.isNullOrEmpty()) {
            Router.build(NewShopUtils.appendItemInfo(contactInfo.contactUrl, activityViewModel.itemDetailInfo))
                .navigate(mActivity)
        }
    }

    /**
     * Shows a fresh loading dialog per request and dismisses it in the task callback. A missing
     * sku gives an empty sku id, a missing quantity gives "1" and a null category gives an empty
     * string; the result goes to the view model marked as coming from detail.
     */
    private fun addToCart(skuDetailInfo: ItemDetailSkuInfo, skuInfo: SkuInfo?) {
        val dialog = LoadingDialog(mActivity)
        dialog.show()
        val skuId = skuInfo?.id ?: ""
        val addCartCallback = createAddCartCallback(activityViewModel)
        val customerTrace = mActivity?.mCustomerTrace ?: ""
        val skuNum = (skuViewModel.quantity.value ?: 1).toString()
        val newCatId = skuDetailInfo.newCatId
        startTask(
            AddCartTask.create(skuDetailInfo, skuId, skuNum, customerTrace, null, newCatId ?: "")
                .setCallback { addCartInfo: AddCartInfo? ->
                    dialog.dismiss()
                    addCartCallback.onResult(addCartInfo)
                }
        )
    }

    /**
     * Returns an anonymous object; because the function is private, callers in this class keep
     * access to its onResult member.
     */
    private fun createAddCartCallback(
        mActViewModel: ItemDetailActivityViewModel,
        fromDetail: Boolean = true,
    ) = object {
        fun onResult(addCartInfo: AddCartInfo?) {
            mActViewModel.onAddCartResult(addCartInfo, fromDetail)
        }
    }

    private fun animateAddToCart(addCartParams: AddCartParams?) {
        // Returns at once when the params are null or the image is blank, so no animation runs
        // without an image.
        val skuImg = addCartParams?.skuImg?.takeUnless { it.isBlank() } ?: return
        Glide.with(this).load(skuImg).into(binding.ivAddCartAnim)
        val animatorSet = AnimatorSet()
        val cartView = binding.cartIcon
        val animView = binding.ivAddCartAnim
        val startAnchor = binding.animStartAnchor
        val location = IntArray(2)
        cartView.getLocationInWindow(location)
        // Target is the cart icon's centre in window coordinates; a 60x60 icon at (900, 2000)
        // gives (930, 2030), and with the anchor at (100, 300) the image translates by (830,
        // 1730).
        val targetX = location[0] + cartView.width / 2
        val targetY = location[1] + cartView.height / 2
        // Over 700 ms the image shrinks from full size to 5%, fades in from 0 to 1 and moves from
        // its start to the cart, all at once.
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(animView, View.SCALE_X, 1.0f, 0.05f),
            ObjectAnimator.ofFloat(animView, View.SCALE_Y, 1.0f, 0.05f),
            ObjectAnimator.ofFloat(animView, View.ALPHA, 0.0f, 1.0f),
            ObjectAnimator.ofFloat(animView, View.TRANSLATION_X, 0.0f, targetX - startAnchor.x),
            ObjectAnimator.ofFloat(animView, View.TRANSLATION_Y, 0.0f, targetY - startAnchor.y)
        )
        animatorSet.duration = 700L
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.setTarget(animView)
        // The image is visible only while the animation runs and is GONE again when it ends.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                binding.ivAddCartAnim.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animator) {
                binding.ivAddCartAnim.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        val wrapperSet = AnimatorSet()
        // The outer set plays only the inner set.
        wrapperSet.play(animatorSet)
        wrapperSet.start()
    }

    /**
     * Sums the item counts of the adapters placed before the target in the concat adapter. With
     * header 1, title 1, sku 1, spec 0, ship 1 and size chart 0 in front of the detail header, the
     * result is 4; a target that is absent gives the total of all counts.
     */
    fun getAdapterOffset(
        concatAdapter: ConcatAdapter,
        targetAdapter: RecyclerView.Adapter<*>,
    ): Int {
        var offset = 0
        for (subAdp in concatAdapter.adapters) {
            if (subAdp == targetAdapter) {
                break
            }
            offset += subAdp.itemCount
        }
        return offset
    }

    private fun openImageGallery(select: DetailImage) {
        // The brand picture comes first, then the description pictures; blank and null entries are
        // dropped before opening the gallery.
        val photos = activityViewModel.itemDetail?.itemDetail?.let { info ->
            mutableListOf(info.brandPic).apply {
                info.detailDescPics?.let { addAll(it) }
            }
        }?.filter { !it.isNullOrBlank() }
        if (!photos.isNullOrEmpty()) {
            // A selected url that is not in the list has index -1, which is raised to 0; with
            // pictures [a, b, c] and b selected the gallery opens at 1.
            ImageGalleryActivity.start(requireContext(), photos, photos.indexOf(select.url).coerceAtLeast(0))
        }
    }

    private fun onAddToCartTracked(flag: Boolean?) {
        addTraceEvent(
            "product_detail_add_to_cart",
            GsonProvider.getGson().toJson(
                mapOf(
                    "add_source" to if (flag == true) 0 else 1,
                    "id" to activityViewModel.itemId
                )
            )
        )
    }

    private fun onExposureChanged(show: Boolean?) {
        addTraceEvent(
            "product_detail_exposure",
            GsonProvider.getGson().toJson(
                mapOf(
                    "out_showed" to if (show == true) 1 else 0,
                    "id" to activityViewModel.itemId
                )
            )
        )
    }

    private fun onCartCountChanged(count: Int) {
        // The badge shows only for a positive count; zero or a negative count hides it.
        if (count > 0) {
            ViewVisibility.show(binding.tvCartNum)
        } else {
            ViewVisibility.hide(binding.tvCartNum)
        }
    }

    private fun onCartNumTextChanged(text: String?) {
        binding.tvCartNum.text = text
    }

    private fun onCartResult(result: AddCartResult?) {
        if (result != null) {
            // The animation is launched on lifecycleScope, and the cart may be opened right after
            // without waiting for it to finish.
            lifecycleScope.launch {
                animateAddToCart(result.params)
            }
            val addCartInfo = result.addCartInfo
            if (addCartInfo != null && addCartInfo.gotoCart) {
                Services.get(CartService::class.java).openCart(mActivity)
            }
        }
    }

    fun share() {
        // The share event is recorded before checking for cached share data; without cached data
        // it loads asynchronously and shows the dialog from the callback.
        mActivity.addTraceEvent("event_share_clicked", "detail")
        val itemDetailInfo = activityViewModel.shareData
        if (itemDetailInfo != null) {
            Services.get(ShareService::class.java).showShareDialog(childFragmentManager, itemDetailInfo)
            return
        }
        activityViewModel.loadShareData(SimpleCallback<ShareData>(this) { onShareData(it) })
    }

    private fun onShareData(data: ShareData) {
        Services.get(ShareService::class.java).showShareDialog(childFragmentManager, data)
    }

    private fun onSkuAttrsChanged(attrs: Array<String>?) {
        activityViewModel.itemDetail?.itemDetail
    }

    private fun onSkuImageChanged(img: String?) {
        // Sku image changes are applied only while outShowed is true.
        if (activityViewModel.outShowed.value == true) {
            updateSkuImage(img)
        }
    }

    private fun updateSkuImage(newSkuImg: String?) {
        // A video group of either type decides whether the header index may move to 1.
        val videoGroup = activityViewModel.itemDetailInfo?.mediaGroups?.firstOrNull {
            it.type == MediaType.VIDEO || it.type == MediaType.CDN_VIDEO
        }
        val hasVideo = videoGroup != null
        val group = activityViewModel.itemDetailInfo?.mediaGroups
            ?.firstOrNull { it.type == MediaType.IMG } ?: return
        // Acts only when the image actually changed: it marks the header dirty, sets the media
        // index to 1 when a non-blank sku image meets a video group, otherwise 0, and posts a
        // header refresh.
        if (group.skuImg != newSkuImg) {
            group.setSkuImg(newSkuImg)
            activityViewModel.itemDetail?.setHeaderDirtyFlag(true)
            val skuImg = group.skuImg
            activityViewModel.headerMediaIndex.update(if (!skuImg.isNullOrBlank() && hasVideo) 1 else 0)
            binding.rvDetail.post { refreshHeaderAfterImageChange() }
        }
    }

    private fun refreshHeaderAfterImageChange() {
        // RecyclerView throws if notified while computing a layout, so in that case this post
        // drops the refresh.
        if (!binding.rvDetail.isComputingLayout) {
            adapter.notifyItemChanged(0)
        }
    }

    private fun onLoadingChanged(status: Status?) {
        // Any non-loading status, including null, hides the dialog, jumps to the top and resets
        // the header to media index 0.
        if (status == Status.LOADING) {
            loadingDialog.show()
        } else {
            loadingDialog.hide()
            scrollToTop()
            refreshHeaderAt(0)
        }
    }

    private fun scrollToTop() {
        // Jumps without animation and resets the title bar alpha for scroll offset 0.
        binding.rvDetail.scrollToPosition(0)
        updateHeaderAlpha(0)
    }

    private fun refreshHeaderAt(position: Int) {
        // Marks the header dirty so the posted notifyItemChanged(0) rebinds it at the new media
        // index.
        activityViewModel.itemDetail?.setHeaderDirtyFlag(true)
        activityViewModel.headerMediaIndex.update(position)
        binding.rvDetail.post { refreshHeaderAfterImageChange() }
    }

    private fun onSkuSelectionChanged(selection: Array<String>) {
        // The activity view model gets the selection before it recomputes the selected sku.
        activityViewModel.selectedSkuAttrs.update(selection)
        activityViewModel.updateSelectedSku()
        // The size chart row is looked up by the second selected value, so ["Red", "M"] uses "M"
        // and a single value looks up null.
        val rows = activityViewModel.itemDetailInfo?.sizeChart?.findSkuSizeChartRow(selection.getOrNull(1))
        // More than two rows go to the row list and clear the size text; two or fewer rows are
        // joined into text such as "Bust:90, Waist:70" and clear the list; null rows set both to
        // null.
        skuAdapter.sizeRowAdapter.submitList(if (rows != null && rows.size > 2) rows else null)
        activityViewModel.selectedSizeText.update(
            rows?.takeIf { it.size <= 2 }?.joinToString(", ") { formatAttrPair(it) }
        )
    }

    private fun formatAttrPair(pairs: List<String>): CharSequence {
        // Missing parts become empty strings, so ["Bust"] gives "Bust:".
        val key = pairs.firstOrNull() ?: ""
        val value = pairs.getOrNull(1) ?: ""
        return "$key:$value"
    }

    private fun onScrollToDetail(event: Any?) {
        if (event != null) {
            // Offset of the detail header inside the concat adapter, recomputed each time because
            // section sizes change with the data.
            headerPosition = getAdapterOffset(adapter, detailHeaderAdapter)
            val layoutManager = binding.rvDetail.layoutManager as? StaggeredGridLayoutManager
            // Places the detail header fifthScreenHeight pixels below the top; nothing scrolls if
            // the layout manager is not staggered.
            layoutManager?.scrollToPositionWithOffset(headerPosition, fifthScreenHeight)
            // Resetting to null makes the event one-shot; the null then re-enters this method and
            // is ignored.
            activityViewModel.scrollToDetailEvent.update(null)
        }
    }

    private fun onSkuClick(v: View) {
        ClickGuard.throttle(v, 1000L)
        // Opens the sku dialog with the current quantity, or 1 when none is set, before tracking
        // the click.
        showSkuDialog(activityViewModel, quantity = skuViewModel.quantity.value ?: 1)
        DetailTracker.trackSkuClick(activityViewModel.itemDetail)
    }

    private fun onSizeChartClick(v: View) {
        ClickGuard.throttle(v, 1000L)
        val detailInfo = activityViewModel.itemDetail?.itemDetail
        val sizeChart = detailInfo?.sizeChart
        val itemId = detailInfo?.id
        // A size chart object is preferred; without one the item id is used; with neither nothing
        // opens, but the click event is still sent.
        if (sizeChart != null) {
            SizeChartActivity.startWithChart(sizeChart, mActivity, itemId)
        } else if (!itemId.isNullOrBlank()) {
            SizeChartActivity.startWithItemId(itemId, mActivity)
        }
        addTraceEvent(
            "product_detail_mysize_click",
            GsonProvider.getGson().toJson(mapOf("id" to activityViewModel.itemId))
        )
    }

    private fun onSpecClick(v: View) {
        ClickGuard.throttle(v, 1000L)
        showSpecDialog()
    }

    private fun onShipInfoClick(v: View) {
        ClickGuard.throttle(v, 1000L)
        showShipTimeTipDialog()
        DetailTracker.trackShipClick(activityViewModel.itemDetail?.itemDetail)
    }

    private fun onDetailImagesFoldToggle() {
        // A null flag stays null and takes the expand branch below.
        val folded = detailViewModel.imagesFolded.value
        val newFolded = folded?.let { !it }
        detailViewModel.imagesFolded.update(newFolded)
        if (newFolded == true) {
            // Positions are relative to the images adapter; with 25 items folding removes the 15
            // rows from index 10 on, and unfolding inserts them back.
            detailImagesAdapter.notifyItemRangeRemoved(10, detailImagesAdapter.items.size - 10)
            return
        }
        detailImagesAdapter.notifyItemRangeInserted(10, detailImagesAdapter.items.size - 10)
    }

    fun buyNow() {
        val compatActivity = activity as AppCompatActivity
        // Returns when the login guard intercepts, before any purchase state is read.
        if (LoginGuard.interceptIfNotLogin(compatActivity, "detail")) return
        val item = activityViewModel.itemDetail?.itemDetail ?: return
        val buyState = activityViewModel.buyState.value
        // Without a buy state, or when a sku still has to be chosen, the dialog path below runs
        // instead.
        if (buyState != null && !buyState.needSelectSku) {
            val itemActivityInfo = item.itemActivityInfo
            // A seckill item buys directly only while its activity is in progress; any other
            // seckill status does nothing.
            if (itemActivityInfo?.bizType == BizType.SEC_KILL) {
                if (itemActivityInfo.status == ActStatus.ING) {
                    detailViewModel.seckillBuy(item.id, item.itemActivityInfo.bizId)
                    return
                }
            } else {
                val skuInfo = skuViewModel.skuInfo
                if (skuInfo != null) {
                    // A single product takes its first sku; otherwise every attribute needs a
                    // non-blank value before a matching sku is looked up. With two attributes and
                    // ["Red", ""] the result is null.
                    val selectedSku: SkuInfo? = if (skuInfo.isSingleProduct()) {
                        skuInfo.skus.values.firstOrNull()
                    } else {
                        skuViewModel.selectedValues
                            .takeIf { values -> values.size == skuInfo.sku_attrs.size && values.none { it.isBlank() } }
                            ?.let { values ->
                                skuViewModel.skuInfo?.skus?.values?.firstOrNull { SkuMatcher.matches(it, values) }
                            }
                    }
                    // Checkout runs only for an on-sale item with a resolved sku; any other case
                    // falls through and nothing happens.
                    if (buyState.isOnSale && selectedSku != null) {
                        val checkoutItems = ArrayList<CheckoutItem>()
                        // The checkout item carries the sku id converted to Long and the chosen
                        // quantity, with 1 as default.
                        val skuId = selectedSku.id.toLong()
                        val quantity = skuViewModel.quantity.value ?: 1
                        checkoutItems.add(CheckoutItem(null, skuId, quantity, null))
                        Services.get(CartService::class.java).checkout(mActivity, checkoutItems)
                        return
                    }
                }
            }
        } else {
            // The auto-select tag is emitted before the dialog opens; buyType 1 is passed here,
            // unlike the dialog opened from onBuyClick.
            skuViewModel.autoSelectTag.emit("tag_dont_auto_select")
            showSkuDialog(activityViewModel, quantity = skuViewModel.quantity.value ?: 1, buyType = 1)
        }
    }

    private fun showSpecDialog() {
        // Nothing is shown without a host activity.
        val fm = activity?.supportFragmentManager ?: return
        val APair: MutableList<KeyValue> = ArrayList()
        // The detail key-values are copied into a new list; a null list gives an empty one.
        APair.addAll(activityViewModel.itemDetailInfo?.detail ?: emptyList())
        SpecificationDialog.newInstance(APair).showSafely(fm, null)
        addTraceEvent(
            "product_detail_sepecification_exposure",
            GsonProvider.getGson().toJson(mapOf("id" to activityViewModel.itemId))
        )
    }

    private fun showNoticeDialog() {
        NoticeDialog().show(mActivity.supportFragmentManager)
    }

    private fun showShipTimeTipDialog() {
        ShipTimeTipDialog().showSafely(mActivity.supportFragmentManager, "ShipTimeTipDialog")
    }

    private fun openLaunchService() {
        Services.get(LaunchService::class.java).launch(mActivity)
    }

    private fun onImageClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // A null item at the position returns before the gallery opens or the click is tracked.
        val image = adapter.getItem(position) as DetailImage? ?: return
        openImageGallery(image)
        DetailTracker.trackImageClick(image)
    }

    private fun onContactSellerTipChanged(show: Boolean?) {
        val tvTip = binding.tvContactTip
        // Only true shows the tip; false and null both run the hide animation.
        if (show == true) {
            // A boolean resource chooses which of the two alert strings is used.
            val tipChange = resources.getBoolean(R.bool.contact_seller_tip_change)
            if (tipChange) {
                tvTip.setText(R.string.detail_question_alert1)
            } else {
                tvTip.setText(R.string.detail_question_alert)
            }
            tvTip.visibility = View.VISIBLE
            binding.contactTipArrow.visibility = View.VISIBLE
        } else {
            // Writes the width into the layout params and requests layout on each animation frame.
            val widthProperty = object : Property<TextView, Int>(Int::class.java, "width") {
                override fun get(view: TextView): Int = view.width

                override fun set(view: TextView, value: Int) {
                    view.layoutParams.width = value
                    view.requestLayout()
                }
            }
            // Shrinks the tip from its current width to 0 over 300 ms, then hides the tip and its
            // arrow.
            ObjectAnimator.ofInt(tvTip, widthProperty, tvTip.width, 0).apply {
                duration = 300L
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.tvContactTip.visibility = View.GONE
                        binding.contactTipArrow.visibility = View.GONE
                    }
                })
                start()
            }
        }
    }

    private fun updateHeaderAlpha(totalScrollY: Int?) {
        // Returns when detached, so no binding views are touched then.
        if (isDetached) {
            return
        }
        // Alpha is scroll offset over fade height, capped at 1; a null offset gives 1. With a fade
        // height of 300, 150 gives 0.5 and 600 gives 1.
        val scale = if (totalScrollY != null) {
            1.0f.coerceAtMost(totalScrollY.toFloat() / ScreenUtils.getFadeHeight())
        } else {
            1.0f
        }
        listOf<View>(binding.tabLayout, binding.titleBarBg).forEach {
            // Alpha is assigned only when it changes, which avoids redundant invalidation while
            // scrolling.
            if (it.alpha != scale) {
                it.alpha = scale
            }
        }
        // Only full opacity marks the title bar opaque and shows the back-to-top button.
        detailViewModel.titleBarOpaque.set(scale >= 1.0f)
        binding.btnBackTop.visibility = if (scale >= 1.0f) View.VISIBLE else View.GONE
    }

    // Extra top offset used when scrolling a position into view.
    private fun getSpanSize(position: Int): Int {
        // Position 0 gets 0 and every other position gets fifthScreenHeight, for example 480 on a
        // 2400 px display.
        return if (position > 0) fifthScreenHeight else 0
    }

    private fun onLoadingStateChanged(state: BuyState?) {
        // Only an on-sale state shows the buy group; null or not on sale shows the unavailable
        // text.
        if (state != null && state.isOnSale) {
            ViewVisibility.show(binding.groupBuy)
            ViewVisibility.hide(binding.tvUnavailable)
        } else {
            ViewVisibility.hide(binding.groupBuy)
            ViewVisibility.show(binding.tvUnavailable)
        }
    }

    fun ItemDetailHeaderBinding.reportHeaderExposure() {
        // Each section's exposure is reported at most once, through the checks in
        // reportExposureOnce.
        reportExposureOnce(skuInclude.skuContainer, "detail_sku_showed")
        reportExposureOnce(shipInclude.tvShipTitle, "detail_ship_showed")
    }

    private fun reportExposureOnce(view: View, aid: String, param: Map<String, Any?> = emptyMap()) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // The view must be visible, have height and show at least the smaller of its height and a
        // tenth of the screen above the bottom edge. On a 2400 px screen the threshold is 240, so
        // a 500 px view at y 2100 passes since 2340 <= 2400. exposedIds.add is evaluated last, so
        // an aid is stored only when every other check passed.
        if (view.visibility == View.VISIBLE && view.height > 0 &&
            location[1] + view.height.coerceAtMost((ScreenUtils.getScreenHeight() * 0.1f).toInt()) <= ScreenUtils.getScreenHeight() &&
            exposedIds.add(aid)
        ) {
            val gson = GsonProvider.getGson()
            // The caller's map is copied before item_id is added to it.
            val params = param.toMutableMap()
            params["item_id"] = activityViewModel.itemDetailInfo?.id
            addTraceEvent(aid, gson.toJson(params))
        }
    }

    fun bindDetailData() {
        // The header, title and sku adapters always receive the detail; the other sections are
        // bound only when their data is present.
        headerAdapter.setItemDetail(activityViewModel.itemDetail)
        titleDescAdapter.setItemDetail(activityViewModel.itemDetail)
        skuAdapter.setSkuViewModel(skuViewModel)
        skuAdapter.setItemDetail(activityViewModel.itemDetail)
        val shipLine = activityViewModel.itemDetail?.itemDetail?.ship?.line1
        // Shipping info is bound only when line1 of the ship data is non-empty.
        if (!shipLine.isNullOrEmpty()) {
            shipInfoAdapter.bindItemDetail(activityViewModel.itemDetail)
        }
        val specifications = activityViewModel.itemDetail?.itemDetail?.specifications
        // The spec section needs either specifications or detail entries.
        if (!specifications.isNullOrEmpty() || !activityViewModel.itemDetail?.itemDetail?.detail.isNullOrEmpty()) {
            specAdapter.bindItemDetail(activityViewModel.itemDetail)
        }
        if (!activityViewModel.itemDetail?.itemDetail?.sizeChart?.sizeChartContent.isNullOrEmpty()) {
            sizeChartDetailAdapter.bindItemDetail(activityViewModel.itemDetail)
        }
        if (DetailSections.hasDetailHeader(activityViewModel.itemDetail?.itemDetail)) {
            detailHeaderAdapter.bindItemDetail(activityViewModel.itemDetail)
        }
        if (!activityViewModel.itemDetail?.itemDetail?.descVideos.isNullOrEmpty()) {
            val videos = ArrayList<DescVideo>()
            activityViewModel.itemDetail?.itemDetail?.descVideos?.forEachIndexed { index, url ->
                url?.takeUnless { it.isBlank() }?.let { videos.add(DescVideo(index, it)) }
            }
        }
        // Images are collected in order: the brand image first, then the description pictures.
        val images = ArrayList<DetailImage>()
        activityViewModel.itemDetail?.itemDetail?.let { info ->
            if (!info.detailDescPics.isNullOrEmpty()) {
                // The brand image, with index -1, is added only when description pictures exist
                // and the brand picture is not blank.
                info.brandPic?.takeUnless { it.isBlank() }?.let { brandPic ->
                    images.add(
                        DetailImage(
                            -1,
                            brandPic,
                            isBrand = true,
                            itemId = info.id ?: "",
                            shopId = info.shop_id ?: ""
                        )
                    )
                }
            }
        }
        activityViewModel.itemDetail?.itemDetail?.let { info ->
            if (!info.detailDescPics.isNullOrEmpty()) {
                // Each picture keeps its original index and blanks are skipped, so [a, "", c]
                // gives entries 0 and 2.
                activityViewModel.itemDetail?.itemDetail?.detailDescPics?.forEachIndexed { index, url ->
                    url?.takeUnless { it.isBlank() }?.let { images.add(DetailImage(index, it)) }
                }
            }
        }
        // The count is the raw list size including blank entries, which is 3 in the example above.
        detailImagesAdapter.setImageCount(activityViewModel.itemDetail?.itemDetail?.detailDescPics?.size ?: 0)
        detailImagesAdapter.submitList(images)
        // The fold row is bound only for more than 10 description pictures, matching the 10-item
        // boundary in onDetailImagesFoldToggle.
        if ((activityViewModel.itemDetail?.itemDetail?.detailDescPics?.size ?: 0) > 10) {
            detailImagesFoldAdapter.bindItemDetail(activityViewModel.itemDetail)
        }
        if (!activityViewModel.itemDetail?.itemDetail?.faq.isNullOrEmpty()) {
            detailFaqAdapter.bindItemDetail(activityViewModel.itemDetail)
        }
    }

    fun goBack() {
        // Nothing happens when the fragment has no activity.
        activity?.onBackPressed()
    }

    /**
     * Looked up in the host activity's ViewModelStore with the default factory.
     */
    private fun createActivityViewModel() = ViewModelProviders.of(requireActivity()).get(
        ItemDetailActivityViewModel::class.java
    )

    private fun createSkuDialogViewModel(): SkuDialogViewModel {
        // Reads the activity view model's current sku info and size chart; an unknown item id
        // becomes an empty string.
        val skuInfo = activityViewModel.itemDetail?.skuInfo
        val sizeChart = activityViewModel.itemDetailInfo?.sizeChart
        val itemId = activityViewModel.itemId ?: ""
        // The customer trace is empty unless the host is a FordealBaseActivity.
        val customerTrace = (activity as? FordealBaseActivity)?.mCustomerTrace ?: ""
        return SkuDialogViewModel("1", "", skuInfo, sizeChart, itemId, customerTrace)
    }

    private fun createClickHandler(): ClickHandler = ClickHandler()

    private fun createVideoHelper(): ItemDetailVideoHelper =
        ItemDetailVideoHelper(this, binding.rvDetail, recyclerHelper)

    private fun createLoadingDialog(): LoadingDialog = LoadingDialog(mActivity)

    /**
     * Inner class, so every handler reads the fragment's view models and host activity at click
     * time.
     */
    inner class ClickHandler {

        // The view is locked at the start and unlocked on every exit path: the login return and
        // the end of the method. A missing item skips straight to the unlock.
        fun onBuyClick(view: View) {
            ClickGuard.lock(view)
            if (LoginGuard.interceptIfNotLogin(activity as AppCompatActivity, "detail")) {
                ClickGuard.unlock(view)
                return
            }
            val item = activityViewModel.itemDetail?.itemDetail
            if (item != null) {
                val buyState = activityViewModel.buyState.value
                if (buyState != null && !buyState.needSelectSku) {
                    val itemActivityInfo = item.itemActivityInfo
                    if (itemActivityInfo?.bizType == BizType.SEC_KILL) {
                        if (itemActivityInfo.status == ActStatus.ING) {
                            detailViewModel.seckillBuy(item.id, item.itemActivityInfo.bizId)
                        }
                    } else {
                        val skuInfo = skuViewModel.skuInfo
                        if (skuInfo != null) {
                            val selectedSku: SkuInfo? = if (skuInfo.isSingleProduct()) {
                                skuInfo.skus.values.firstOrNull()
                            } else {
                                skuViewModel.selectedValues
                                    .takeIf { values -> values.size == skuInfo.sku_attrs.size && values.none { it.isBlank() } }
                                    ?.let { values ->
                                        skuViewModel.skuInfo?.skus?.values?.firstOrNull { SkuMatcher.matches(it, values) }
                                    }
                            }
                            // Unlike buyNow, an on-sale item goes to addToCart even when no sku
                            // resolved, in which case the sku id is empty.
                            if (buyState.isOnSale) {
                                addToCart(skuInfo, selectedSku)
                            } else if (selectedSku != null) {
                                val hostActivity = activity
                                if (hostActivity != null) {
                                    ArrivalReminderActivity.start(hostActivity, item.id, selectedSku.id)
                                    addTraceEvent(
                                        "product_detail_arrival_reminder",
                                        GsonProvider.getGson().toJson(mapOf("arrival_source" to 1))
                                    )
                                }
                            } else {
                                Toaster.show(R.string.sku_has_invilidate)
                            }
                        }
                    }
                } else {
                    // The dialog opens without a buy type, unlike the one from buyNow.
                    skuViewModel.autoSelectTag.emit("tag_dont_auto_select")
                    showSkuDialog(activityViewModel, quantity = skuViewModel.quantity.value ?: 1)
                }
            }
            ClickGuard.unlock(view)
        }

        fun onChatClick() {
            val imInfo = activityViewModel.itemDetailInfo
                ?.imInfoDO ?: return
            val bundle = Bundle().apply {
                putString("itemId", activityViewModel.itemId)
                putString("itemUrl", imInfo.itemDetailLink)
                putString("sceneKey", "Zenvolia_IM_Presalse_Megadeal_TCloud")
            }
            // The contact url is opened with the item id, item link and scene key as extras.
            Router.build(imInfo.contactUrl)
                .withExtras(bundle)
                .navigate(requireContext())
        }

        fun onContactClick(view: View) {
            val contactSeller = activityViewModel.itemDetailInfo?.contactSeller ?: return
            val hostActivity = activity as? FordealBaseActivity ?: return
            // When tryOpen returns false, the help page opens and a redirect event is recorded.
            if (!ContactLauncher.tryOpen(hostActivity, contactSeller.contactUrl ?: "")) {
                Router.build(contactSeller.csHelpUrl).navigate(hostActivity)
                addTraceEvent("event_order_repurchase_2servicepage", null)
                return
            }
            val skipFlag = Prefs.get("detail_whatapp_tip_dialog_skip_flag", false)
            // A stored value that is not Boolean true counts as not skipped, so the confirm dialog
            // shows and the method returns.
            if ((skipFlag as? Boolean) != true) {
                DetailWhatAppConfirmDialog().showSafely(hostActivity.supportFragmentManager, null)
                addTraceEvent("contact_us_pop_show", null)
                return
            }
            // contactSeller runs only when tryOpen succeeded and the skip flag is stored as true.
            activityViewModel.contactSeller(hostActivity)
        }

        fun onBottomClick(view: View) {
            // IM takes precedence over contacting the seller; with neither enabled the tap does
            // nothing.
            if (activityViewModel.isImEnabled) {
                onChatClick()
                addTraceEvent("im_entrance_detail_clickde", "")
                return
            }
            if (activityViewModel.isContactSellerEnabled) {
                onContactClick(view)
            }
        }

        fun onSearchClick(v: View) {
            Services.get(SearchService::class.java).openSearch(requireActivity(), SearchEntry.DETAIL)
            // Search opens before the view is unlocked.
            ClickGuard.unlock(v)
        }

        fun onShareClick() {
            share()
        }
    }

    companion object {
        /**
         * Tag for the onDestroyView log line.
         */
        const val TAG = "ItemDetailFragmentYep"

        @JvmStatic
        fun newInstance(): ItemDetailFragmentYep {
            return ItemDetailFragmentYep().apply {
                // Sets an empty arguments bundle; the fragment reads all of its state from the
                // view models.
                arguments = Bundle()
            }
        }
    }

}
