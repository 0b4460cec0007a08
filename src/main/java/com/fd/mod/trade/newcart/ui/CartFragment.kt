/*
 * Drives the cart screen. It observes CartViewModel live data, rebuilds the CartAdapter list of
 * DataHolder rows in a two-column staggered grid, and fills the header and bottom bars from each
 * CartRefreshState: the free-gift banner, promotion strip, postage tip, total price, coupon line
 * and checkout button. User actions and local broadcasts go back to the view model as refresh,
 * select, delete, wishlist and checkout calls, and the results come back through the same live
 * data. onStop sets needRefresh and onResume consumes it, so a cart left in the background reloads
 * once on return, and add-to-cart broadcasts received in between are queued as pending cart ids.
 * When the view model reports a valid cart cache, a pre-draw listener shows a one-time long-press
 * guide over the first item row that is fully visible.
 */
package com.fd.mod.trade.newcart.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fd.lib.eventcenter.EventCenter
import com.fd.lib.utils.AldabexUtils
import com.fd.lib.wall.WallFacade
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fd.mod.trade.CartAddActivity
import com.fd.mod.trade.R
import com.fd.mod.trade.model.DataHolder
import com.fd.mod.trade.model.ErrorResult
import com.fd.mod.trade.model.cart.SkuLevelCartPriceDTO
import com.fd.mod.trade.viewmodels.CartViewModel
import com.brimeto.android.model.item.LevelBrandGoodsData
import com.brimeto.android.ui.trade.model.address.Address
import com.brimeto.android.ui.trade.model.cart.EditCartResp
import com.brimeto.android.util.ViewUtils
import com.brimeto.android.view.Toaster
import com.brimeto.android.view.decorations.CommonItemDecorationPro.Decoration
import com.brimeto.android.view.decorations.CommonItemDecorationPro.ItemDecorationBuilder
import com.brimeto.base.utils.appendWithSpans
import com.aldabex.mobile.fortersdk.models.NavigationType
import java.math.BigDecimal
import unnamed.AddressErrorDialogHelper
import unnamed.AppEnvironment
import unnamed.BaseListFragment
import unnamed.BlockingDialog
import unnamed.BridgeRegistry
import unnamed.CartBinding
import unnamed.CartRefreshState
import unnamed.CartUtils
import unnamed.ColorResolver
import unnamed.ContextColorCompat
import unnamed.CtmTracker2
import unnamed.DataResult
import unnamed.DensityUtils2
import unnamed.DotEventLogger
import unnamed.FreeShipTipHelper
import unnamed.GradientDecoration
import unnamed.GuideOverlay
import unnamed.GuideOverlayItem
import unnamed.LifecycleBoundData
import unnamed.LoadingDialog
import unnamed.LocalAddressStore
import unnamed.LocalBroadcaster
import unnamed.Logger4
import unnamed.HostViewModel
import unnamed.LoginInterceptor
import unnamed.PopupOffset
import unnamed.Resource
import unnamed.RouteRegistry
import unnamed.SingleEvent
import unnamed.ShareApi
import unnamed.ViewModelFactory3
import unnamed.WallEvent
import unnamed.ViewExt

/**
 * Hosts the cart list. It implements AddressErrorDialogHelper.Callback, so a chosen address
 * arrives through onAddressSelected, and DotEventLogger, so code holding this fragment can log
 * trace events through it.
 */
class CartFragment : BaseListFragment<CartBinding>(), AddressErrorDialogHelper.Callback, DotEventLogger {
    /**
     * Set in initView. handleCartData and onRecommendChanged edit its dataList in place and then
     * call notifyDataSetChanged. The observers registered in onCreate deliver only once the
     * fragment is started, and by then this has been assigned.
     */
    lateinit var mAdapter: CartAdapter
    /**
     * Two spans, vertical orientation (1). findGuideTargetView walks its attached children.
     */
    lateinit var mLayoutManager: StaggeredGridLayoutManager

    /**
     * Background of postageLayout. Both of its gradient colours are white, and animatePostage
     * animates its cornerRadius.
     */
    private lateinit var mPostageBg: GradientDrawable
    /**
     * True while the postage bar is in its flat, edge-to-edge state. The scroll listener flips it
     * so that each animation starts once per threshold crossing and not on every scroll event.
     */
    private var postageExpanded: Boolean = false
    /**
     * Set in onStop and cleared in onResume after the reload. While it is true, CART_ADD_SUCCESS
     * only queues cart ids and does not refresh.
     */
    private var needRefresh = false
    private var loadingDialog: LoadingDialog? = null
    /**
     * Holds the running postage animation, so a new animation can cancel it and onDestroyView can
     * stop it.
     */
    private var postageAnimator: AnimatorSet? = null
    /**
     * Kept so that onDestroyView can remove the listener when the guide has not removed it
     * already.
     */
    private var guidePreDrawListener: ViewTreeObserver.OnPreDrawListener? = null
    /**
     * Limits the make-order entry exposure event to one log until onPause, or an onScrollIdle
     * progress other than 3, resets it.
     */
    private var makeOrderEntryShown = false

    private var freeGiftShown: Boolean = false

    private var wallFacade: WallFacade? = null
    /**
     * Updated by the scroll listener added in setupPreDrawListener. While it is true,
     * findGuideTargetView returns null.
     */
    private var scrolling = false
    /**
     * Scoped to this fragment and built through createViewModelFactory on first access.
     */
    internal val viewModel: CartViewModel by viewModels { createViewModelFactory() }
    internal val skuHelper by lazy { BlockingDialog(mActivity) }
    /**
     * The loading dialog that onFreeGiftClick shows and dismisses in response to loadingLiveData.
     */
    private val dialog by lazy { LoadingDialog(mActivity) }
    /**
     * Set to true before a full reload. The next cart data delivery then calls
     * wallFacade?.refresh() and clears the flag.
     */
    private var firstLoad = true

    /**
     * Shared with CartAdapter and swept in onScrollIdle.
     */
    private val ctmHelper = CtmTracker2(this)

    override fun getPageName(): String = "cart"

    override fun getLayoutResId(): Int = R.layout.trade_fragment_cart

    /**
     * The scheme is read from AppEnvironment on each call and prefixed to ://home_cartV2.
     */
    override fun getPageUrl(): String =
        BridgeRegistry.getInstance(AppEnvironment::class.java).getScheme() + "://home_cartV2"

    /**
     * Shows the chosen address and stores its id through applyAddress, then does a full reload
     * with firstLoad reset.
     */
    override fun onAddressSelected(address: Address) {
        Log.e(TAG, "onSelectAddress:" + address.id)
        this.applyAddress(address)
        refreshCart()
    }

    /**
     * Registered in onAttach and unregistered in onDetach, so it also runs while the view is
     * destroyed or the fragment is stopped. A null action returns early, and any action not listed
     * in the when is ignored.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action ?: return) {
                "CART_ADD_SUCCESS" -> {
                    // The ids may be null or empty. Both cases are handled below as "no specific
                    // ids".
                    var cartIds = CartUtils.getCartIdsFromIntent(intent)
                    if (needRefresh) {
                        // the cart is reloaded on resume, only remember the added ids
                        cartIds = cartIds?.takeIf { it.isNotEmpty() }
                        cartIds ?: return

                        // Appends to the ids already pending, so several adds made while the
                        // fragment is stopped accumulate. An empty or null id list was dropped
                        // just above.
                        viewModel.setPendingCartIds(viewModel.getPendingCartIds() + cartIds)
                        return
                    }
                    // With no ids the whole cart reloads through refreshCart. Otherwise only the
                    // given cart ids are refreshed.
                    if (cartIds.isNullOrEmpty()) {
                        refreshCart()
                    } else {
                        viewModel.refreshCartIds(cartIds)
                    }
                }

                "CART_EDIT_SUCCESS" -> {
                    // Calls the view model directly, so unlike refreshCart this leaves firstLoad
                    // unchanged.
                    viewModel.refreshCart()
                }

                "REFRESH_CART", "PAYMENT_SUCCESS" -> {
                    refreshCart()
                }
            }
        }
    }

    override fun logDotEvent(aid: String, apar: String?) {
        this.addTraceEvent(aid, apar)
    }

    /**
     * Registering here keeps the receiver active for the whole time the fragment is attached, not
     * only while its view exists.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        LocalBroadcaster.get().register(
            this.mReceiver,
            "CART_ADD_SUCCESS",
            "CART_EDIT_SUCCESS",
            "PAYMENT_SUCCESS",
            "REFRESH_CART"
        )
    }

    /**
     * Every observer uses the fragment itself as owner, not the view lifecycle owner. Each
     * observer is therefore registered once per fragment instance and receives values only while
     * the fragment is started, which is after initView. The refreshCart call at the end runs
     * before any view exists, and its result is delivered once the fragment starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.levelBrandGoodsLiveData.observe(this) { data ->
            this.onRecommendChanged(data)
        }
        // A double tap on the cart tab, reported through the activity-scoped HostViewModel, jumps
        // the list back to the top.
        ViewModelProvider(requireActivity())[HostViewModel::class.java].cartTabDoubleTap
            .observe(this) {
                this.onScrollToTop()
            }
        BridgeRegistry.getInstance(WallEvent::class.java)
            .observe(this) { progress ->
                this.onScrollIdle(progress)
            }
        viewModel.cartDataLiveData.observe(this) { data ->
            this.handleCartData(data)
        }
        viewModel.cartCountLiveData.observe(this) { count ->
            this.onCheckoutCountChanged(count)
        }
        viewModel.editCartLiveData.observe(this) { data ->
            this.handleEditResult(data)
        }
        // loadingLiveData carries true to show the loading dialog and false to dismiss it.
        viewModel.loadingLiveData.observe(this) { select ->
            this.onFreeGiftClick(select)
        }
        viewModel.cartOpResultLiveData.observe(this) { data ->
            this.handleOperateResult(data)
        }
        viewModel.errorLiveData.observe(this) { data ->
            this.onErrorResult(data)
        }
        viewModel.updateDoneLiveData.observe(this) { data ->
            this.onRefreshComplete(data)
        }

        refreshCart()
    }

    /**
     * initView must run first, because setupPreDrawListener adds listeners to the recycler view
     * that initView configures.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupPreDrawListener()
    }

    /**
     * Addresses reload on every resume. The cart reloads only when an earlier onStop set
     * needRefresh, passing 101 as the other view-triggered reloads do.
     */
    override fun onResume() {
        super.onResume()

        // Reports the cart screen to the navigation tracker, using this class's simple name.
        AldabexUtils.trackNavigation(NavigationType.CART, CartFragment::class.java.simpleName)

        loadAddresses()
        if (this.needRefresh) {
            viewModel.refreshCart(101)
            this.needRefresh = false
        }
    }

    /**
     * Resetting the flag lets the make-order exposure event fire again on the first cart data
     * after the fragment returns.
     */
    override fun onPause() {
        super.onPause()
        this.makeOrderEntryShown = false
    }

    /**
     * Marks the cart as stale. onResume then reloads it, and the receiver meanwhile only queues
     * added ids.
     */
    override fun onStop() {
        super.onStop()
        this.needRefresh = true
    }

    /**
     * Stops the postage animation and removes the guide listener before the view hierarchy goes
     * away, since both act on views of this layout.
     */
    override fun onDestroyView() {
        this.postageAnimator?.cancel()
        guidePreDrawListener?.let { binding.recyclerView.viewTreeObserver.removeOnPreDrawListener(it) }
        guidePreDrawListener = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        LocalBroadcaster.get().unregister(this.mReceiver)
    }

    /**
     * The state layout shows its waiting view until handleCartData hides it. The retry action
     * shows the waiting view again and reloads.
     */
    private fun initView() {
        binding.stateLayout.showWaiting()
        binding.stateLayout.setOnRetryListener { this.onRetryClick() }
        this.loadingDialog = LoadingDialog(mActivity)
        // The back icon is visible only when the arguments hold ARG_SHOW_BACK_ICON set to true, as
        // newInstance writes it. With no arguments it stays hidden.
        binding.backIcon.visibility =
            if (arguments != null && requireArguments().getBoolean(ARG_SHOW_BACK_ICON)) VISIBLE else GONE

        binding.backIcon.setOnClickListener { this.onBackClick() }
        // Both gradient stops are white, so the drawable is a plain white shape. Its corner radius
        // starts from the value 8 given to createGradientDrawable, and animatePostage changes it
        // later.
        val white = ContextColorCompat.getColor(mActivity, R.color.bg_white)
        val colors = intArrayOf(white, white)
        mPostageBg = ViewUtils.createGradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            colors,
            8
        ) as GradientDrawable
        binding.postageLayout.background = mPostageBg
        binding.freeGiftLayout.visibility = GONE
        mAdapter = CartAdapter(
            viewModel,
            mActivity!!,
            mutableListOf(),
            this,
            this.ctmHelper
        )
        // When the adapter invokes clearCallback, the cart reloads with 101 and firstLoad is not
        // reset.
        mAdapter.clearCallback = {
            viewModel.refreshCart(101)
        }
        mLayoutManager = StaggeredGridLayoutManager(2, 1)
        binding.recyclerView.layoutManager = mLayoutManager
        // There is no item animator, so the full notifyDataSetChanged rebuilds swap rows without
        // animation.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = mAdapter
        binding.toTopButton.setOnClickListener { this.scrollToTop() }
        binding.refreshLayout.setOnRefreshListener { this.onRefreshListener() }
        val cartAdapter = mAdapter
        // CartItemListener gets both this fragment and the adapter, so item events can act on
        // either one.
        cartAdapter.setListener(CartItemListener(this, cartAdapter))
        binding.selectAllCheckBox.setOnClickListener { this.onSelectAllClick() }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // computeVerticalScrollOffset is the total distance from the top, not the
                // per-event dy. Both thresholds below are measured from the top of the list.
                val scrollY = recyclerView.computeVerticalScrollOffset()

                // The to-top button appears only past two screen heights. For example, a 2000 px
                // screen shows it from offset 4000 onward.
                binding.toTopButton.visibility =
                    if (scrollY < DensityUtils2.getScreenHeight() * 2) GONE else VISIBLE
                // The bar flattens once the list is more than 12 dp from the top. It rounds again
                // only when the offset returns to exactly 0. postageExpanded keeps either
                // animation from restarting while scrolling stays on one side of the threshold.
                if (binding.postageLayout.visibility == VISIBLE
                    && !this@CartFragment.postageExpanded && scrollY > DensityUtils2.dp2px(12f)
                ) {
                    this@CartFragment.postageExpanded = true
                    this@CartFragment.animatePostage(true)
                }
                if (binding.postageLayout.visibility == VISIBLE
                    && this@CartFragment.postageExpanded && scrollY == 0
                ) {
                    this@CartFragment.postageExpanded = false
                    this@CartFragment.animatePostage(false)
                }
            }
        })
        binding.editButton.setOnClickListener { this.onEditClick() }
        binding.deleteButton.setOnClickListener { this.onDeleteClick() }
        binding.wishlistButton.setOnClickListener { this.onWishlistClick() }
        // The decorations are keyed by adapter view type. Each listed type gets 10 dp as the first
        // Decoration value, and type 103 also gets 10 dp as the third value.
        val space = DensityUtils2.dp2px(10f)
        binding.recyclerView.addItemDecoration(
            ItemDecorationBuilder()
                .addDecoration(
                    102,
                    Decoration(space, 0, 0, 0)
                )
                .addDecoration(
                    8,
                    Decoration(space, 0, 0, 0)
                )
                .addDecoration(
                    4,
                    Decoration(space, 0, 0, 0)
                )
                .addDecoration(
                    13,
                    Decoration(space, 0, 0, 0)
                )
                .addDecoration(12, Decoration(space, 0, 0, 0))
                .addDecoration(6, Decoration(space, 0, 0, 0))
                .addDecoration(102, Decoration(space, 0, 0, 0))
                .addDecoration(
                    103,
                    Decoration(space, 0, DensityUtils2.dp2px(10f), 0)
                )
                .build()
        )
        binding.recyclerView.addItemDecoration(GradientDecoration())
        binding.checkoutButton.setOnClickListener { this.onCheckoutClick() }
    }

    /**
     * Switches back to the waiting view before a full reload. A type 1 error in onErrorResult
     * brings the retry view back.
     */
    private fun onRetryClick() {
        binding.stateLayout.showWaiting()
        refreshCart()
    }

    private fun onBackClick() {
        activity?.onBackPressed()
    }

    /**
     * Pull-to-refresh resets firstLoad, reloads through the view model with 101, and reloads the
     * addresses. onRefreshComplete ends the refresh indicator when updateDoneLiveData fires.
     */
    private fun onRefreshListener() {
        this.firstLoad = true
        viewModel.refreshCart(101)
        loadAddresses()
    }

    /**
     * Passes 4 to handleCheckClick in edit mode and 3 otherwise. The view model applies whichever
     * selection change each value maps to.
     */
    private fun onSelectAllClick() {
        logDotEvent("cart_selectall_clicked")
        if (mAdapter.editMode) {
            viewModel.handleCheckClick(4)
            return
        }
        viewModel.handleCheckClick(3)
    }

    private fun onEditClick() {
        addTraceEvent("cart_edit_clicked", "")
        mAdapter.toggleEditMode()
    }

    private fun onDeleteClick() {
        logDotEvent("cart_edit_delete_clicked")
        viewModel.deleteSelectedCart()
    }

    private fun onWishlistClick() {
        viewModel.moveSelectedToWishList()
        addTraceEvent("cart_edit_addtowishlist_clicked", "")
    }

    /**
     * Checks run in this order: login (a true result from checkLogin stops here), then the
     * forbidCheckout tip from the view model, then the out-of-stock check, whose result goes to
     * CartCheckCallback.
     */
    private fun onCheckoutClick() {
        EventCenter.getInstance().logEvent(this, "cart_checkout_click")
        if (LoginInterceptor.checkLogin(mActivity, LoginInterceptor.SCENE_CHECKOUT)) {
            return
        }
        val forbidCheckout = viewModel.forbidCheckout
        // A null forbidCheckout means there is no restriction, and the flow continues to the stock
        // check.
        if (forbidCheckout != null && !forbidCheckout.canCheckout) {
            Toaster.show(forbidCheckout.tip)
            return
        }
        viewModel.checkOutOfStock(CartCheckCallback(this))
    }

    /**
     * Any progress value other than 3 sweeps the ctm exposures and allows the make-order exposure
     * event to be logged again.
     */
    private fun onScrollIdle(progress: Int) {
        if (progress != 3) {
            this.ctmHelper.sweepCtm()
            this.makeOrderEntryShown = false
        }
    }

    /**
     * Does nothing when the adapter is empty. It jumps to position 0 without smooth scrolling.
     */
    private fun onScrollToTop() {
        if (mAdapter.itemCount > 0) {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    /**
     * Used by the to-top button. It behaves the same as onScrollToTop.
     */
    private fun scrollToTop() {
        if (mAdapter.itemCount > 0) {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    /**
     * Recommendation data that arrives while the list is empty is dropped, not stored. Once rows
     * exist, handleCartData carries an existing type 103 holder over to the end of each rebuilt
     * list.
     */
    private fun onRecommendChanged(data: LevelBrandGoodsData?) {
        if (mAdapter.dataList.isEmpty()) return
        // Null data removes any recommend block. The adapter is notified only when a block was
        // actually present.
        if (data == null) {
            if (mAdapter.dataList.any { it.type == 103 }) {
                mAdapter.dataList.removeAll { it.type == 103 }
                mAdapter.notifyDataSetChanged()
            }
            return
        }
        // the recommend block (type 103) is always the last item
        mAdapter.dataList.removeAll { it.type == 103 }
        mAdapter.dataList.add(DataHolder(103, data))
        mAdapter.notifyDataSetChanged()
    }

    private fun handleCartData(data: SingleEvent<CartRefreshState>?) {
        // peekContent reads the state without marking the event handled, unlike the other
        // handlers, which consume their events.
        val state = data?.peekContent() ?: return
        // Only invalid items that carry a non-empty notice count. One such item is enough to log
        // the limit-sale exposure.
        val invalidItems = state.resDTO.invalidItemDTOList?.filter { !it.invalidNotice.isNullOrEmpty() }
        if (!invalidItems.isNullOrEmpty()) {
            addTraceEvent("cart_limitsale_exposure", "")
        }
        Logger4.log("cart ====update recevie")
        binding.stateLayout.hide()
        val list = state.adapterData
        // The recommend holder is saved before the list is cleared, so it survives the rebuild and
        // is appended last.
        val recommendHolder = mAdapter.dataList.firstOrNull { it.type == 103 }
        mAdapter.dataList.clear()
        // An empty cart hides the edit button, the postage bar and the bottom bar, and shows only
        // a type 9 holder wrapping resDTO.emptyButton.
        if (list.isEmpty()) {
            binding.editButton.visibility = GONE
            binding.postageLayout.visibility = GONE
            binding.bottomLayout.visibility = GONE
            mAdapter.dataList.add(0, DataHolder(9, state.resDTO.emptyButton))
        } else {
            binding.editButton.visibility = VISIBLE
            binding.postageLayout.visibility = VISIBLE
            binding.bottomLayout.visibility = VISIBLE
            // Counts the rows of type 4 or 13. When there are none, the type 9 holder goes first,
            // ahead of all the other rows. For example, a list holding only rows of other types
            // becomes [9, ...list].
            val validCount = list.count { it.type == 4 || it.type == 13 }
            if (validCount == 0) {
                addTraceEvent("cart_novalid_exposure", "")
                mAdapter.dataList.add(0, DataHolder(9, state.resDTO.emptyButton))
            }
            mAdapter.dataList.addAll(list)
        }
        if (recommendHolder != null) {
            mAdapter.dataList.add(recommendHolder)
        }
        mAdapter.notifyDataSetChanged()
        // After a full reload, only the first data delivery refreshes the wall. Later partial
        // refreshes leave it alone until firstLoad is set again.
        if (firstLoad) {
            firstLoad = false
            wallFacade?.refresh()
        }

        val response = state.resDTO
        // Takes the first entry stored under headerZebraId. A missing map, a missing key or an
        // empty list hides the banner, and so does an empty cart.
        val zebraData = response.zebraIdKeyDataMap?.get(response.headerZebraId)?.firstOrNull()
        if (zebraData != null && state.adapterData.isNotEmpty()) {
            freeGiftShown = true
            addTraceEvent("free_gift_guide_show", "")
            binding.freeGiftLayout.visibility = VISIBLE
            val leftPic = zebraData.getString("left_pic")
            val tipsColor = zebraData.getString("tips_color")
            val bgColor = zebraData.getString("bc_color")
            val tipsTxt = zebraData.getString("tips_txt")
            val clickUrl = zebraData.getString("click_url")
            if (!TextUtils.isEmpty(leftPic)) {
                Glide.with(binding.freeGiftIcon).load(leftPic).into(binding.freeGiftIcon)
            }
            if (!TextUtils.isEmpty(leftPic)) {
                Glide.with(binding.freeGiftIcon).load(leftPic).into(binding.freeGiftIcon)
            }
            if (!TextUtils.isEmpty(leftPic)) {
                Glide.with(binding.freeGiftIcon).load(leftPic).into(binding.freeGiftIcon)
            }
            binding.freeGiftText.text = tipsTxt
            binding.freeGiftText.setTextColor(ColorResolver.parseColor(tipsColor, "#faa316"))
            binding.freeGiftLayout.setBackgroundColor(ColorResolver.parseColor(bgColor, "fff8de"))
            // The listener captures clickUrl from this delivery, so every rebuild replaces the
            // previous target.
            binding.freeGiftLayout.setOnClickListener { onFreeGiftGuideClick(clickUrl) }
        } else {
            binding.freeGiftLayout.visibility = GONE
        }

        val headPromotionTips = state.resDTO.headPromotionTips
        // The strip shows only when the tips exist and their text is not empty. Otherwise it is
        // hidden.
        if (headPromotionTips != null && !headPromotionTips.text.isNullOrEmpty()) {
            binding.headPromotionLayout.visibility = VISIBLE
            binding.headPromotionLayout.setBackgroundColor(
                ColorResolver.parseColor(headPromotionTips.backgroundColor, "#FFF1F0")
            )
            binding.headPromotionText.setTextColor(ColorResolver.parseColor(headPromotionTips.textColor, "#FF2220"))
            binding.headPromotionText.text = headPromotionTips.text
        } else {
            binding.headPromotionLayout.visibility = GONE
        }

        val priceGap: BigDecimal? = BigDecimal.ZERO
        // postageLayout was already made visible above for non-empty lists. Here it is hidden
        // again when there is no shipHandler.
        if (state.shipHandler != null && state.adapterData.isNotEmpty()) {
            binding.postageLayout.visibility = VISIBLE
            val freeShip = state.shipHandler
            if (freeShip != null) {
                binding.postageText.text = freeShip.buildTip()
                // Once free shipping is reached, the tip is centred with no arrow and no click.
                // Otherwise the arrow shows and a click opens the add-on page.
                if (freeShip.hasFreeShip()) {
                    binding.postageArrowLayout.visibility = GONE
                    binding.postageText.gravity = Gravity.CENTER
                    binding.postageLayout.setOnClickListener(null)
                } else {
                    binding.postageArrowLayout.visibility = VISIBLE
                    // buttonType 0 uses the static red arrow with no background. Any other value
                    // loads the detail icon through Glide and puts the indicator shape behind it.
                    if (freeShip.freeShip.buttonType == 0) {
                        binding.postageArrow.setImageResource(R.drawable.ic_red_arrow)
                        binding.postageArrowLayout.setBackgroundResource(0)
                    } else {
                        Glide.with(this).load(R.drawable.icon_common_detail_red).into(binding.postageArrow)
                        binding.postageArrowLayout.setBackgroundResource(R.drawable.shape_cart_add_indicator)
                    }
                    // The exposure is logged once until onPause or onScrollIdle clears
                    // makeOrderEntryShown.
                    if (!makeOrderEntryShown) {
                        makeOrderEntryShown = true
                        mActivity.addTraceEvent(
                            "event_cart_makeorder_entry_showed",
                            freeShip.freeShip.buttonType.toString()
                        )
                    }
                    binding.postageText.gravity = Gravity.START
                    // The click captures this state, so openCartAdd uses the totals from the
                    // delivery that set the listener.
                    binding.postageLayout.setOnClickListener { onPostageClick(freeShip, state) }
                }
            }
        } else {
            binding.postageLayout.visibility = GONE
        }

        val cartData = state.resDTO
        // When totalPriceWithCur is null, the previous total text stays. Only the amount after the
        // label is black, bold and 15 dp, because AbsoluteSizeSpan with dip true treats the size
        // as dp.
        if (cartData.totalPriceWithCur != null) {
            val builder = SpannableStringBuilder()
            builder.append(getString(R.string.total) + ": ")
            val start = builder.length
            builder.append(cartData.totalPriceWithCur)
            builder.setSpan(
                ForegroundColorSpan(ColorResolver.resolve(R.color.f_black)),
                start,
                builder.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            builder.setSpan(AbsoluteSizeSpan(15, true), start, builder.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            binding.totalPriceText.text = builder
        }
        val totalPrice = cartData.totalPrice
        if (totalPrice != null) {
            // prices are delivered in cents
            val price = BigDecimal(totalPrice).divide(BigDecimal("100")).setScale(2).toString()
            // Other listeners receive the total as text in major units, plus a priceGap extra sent
            // as a double.
            val intent = Intent("BROADCAST_CART_PRICE_CHANGE")
            intent.putExtra("priceGap", priceGap?.toDouble() ?: 0.0)
            intent.putExtra("totalPrice", price)
            LocalBroadcaster.get().send(intent)
        }
        ViewExt.setTextOrGone(binding.totalReduceText, cartData.totalReduceText)
        // The checkout button's enabled state and the select-all box are recomputed from the view
        // model after every delivery.
        binding.checkoutButton.isEnabled = viewModel.canCheckout
        refreshSelectAllState(mAdapter.editMode)

        // Only the first promotion is shown. Its jumpUrl style value decides whether the arrow and
        // the click handler are set.
        val promotionHelper = state.orderPromotionHandler
        val promotions = promotionHelper?.priceResult()?.promotions
        if (!promotions.isNullOrEmpty()) {
            binding.couponLayout.visibility = VISIBLE
            val promotion = promotions.first()
            val url = promotionHelper!!.styleValue(promotion, "jumpUrl")
            if (!url.isNullOrEmpty()) {
                binding.couponArrow.visibility = VISIBLE
                binding.couponLayout.setOnClickListener { onPromotionClick(url) }
            } else {
                binding.couponArrow.visibility = GONE
            }
            val promotionText = promotionHelper.dotsText(promotion)
            if (promotionText != null) {
                binding.couponText.text = promotionText
            }
            // The coupon row is the last part updated, so returning here skips only the hide step
            // below.
            return
        }
        binding.couponLayout.visibility = GONE
    }

    private fun onFreeGiftGuideClick(url: String?) {
        addTraceEvent("free_gift_guide_click", "")
        RouteRegistry.resolvePath(url).open(mActivity)
    }

    /**
     * Logs a default or a dynamic click event depending on buttonType. It then opens the add-on
     * page with the raw totalPrice string ("0.00" when null), the free-ship pid and the amount
     * still needed.
     */
    private fun onPostageClick(freeShip: FreeShipTipHelper, state: CartRefreshState) {
        if (freeShip.freeShip.buttonType == 0) {
            mActivity.addTraceEvent(
                "event_cart_makeorder_entry_clicked_style_default",
                freeShip.freeShip.buttonType.toString()
            )
        } else {
            mActivity.addTraceEvent(
                "event_cart_makeorder_entry_clicked_style_dynamic",
                freeShip.freeShip.buttonType.toString()
            )
        }
        val totalPrice = state.resDTO.totalPrice
        openCartAdd(totalPrice ?: "0.00", freeShip.freeShip.freeShipPid, freeShip.freeShip.freeShipNeedAmount)
    }

    /**
     * Passes a snapshot set of the currently selected cart ids along with the url. A null or empty
     * url does nothing.
     */
    private fun onPromotionClick(url: String?) {
        if (!url.isNullOrEmpty()) {
            val selectedIds = viewModel.selectedCartIds.toSet()
            logDotEvent("cart_coupon_promo_clicked")
            CartUtils.openUrlWithCartIds(mActivity, url, selectedIds)
        }
    }

    /**
     * Sets the one-line label first. After the next layout, doOnPreDraw checks lineCount once, and
     * if the label wraps, the count moves to its own line. For example, "Checkout(12)" becomes
     * "Checkout" above "(12)".
     */
    private fun onCheckoutCountChanged(count: Int?) {
        var text = getString(R.string.checkout) + "(" + count + ")"
        binding.checkoutButton.text = text
        val button = binding.checkoutButton
        button.doOnPreDraw {
            if (button.lineCount > 1) {
                text = getString(R.string.checkout) + "\n(" + count + ")"
                button.text = text
            }
        }
    }

    private fun handleEditResult(data: SingleEvent<Resource<EditCartResp>>?) {
        // getContentIfNotHandled consumes the event, so an event that has already been handled is
        // ignored.
        val result = data?.getContentIfNotHandled() ?: return
        // On success, only the edited cart id refreshes when the response carries one; otherwise
        // the whole cart reloads. GET_CART_NUM is broadcast in either case. On failure, the
        // loading dialog is hidden and the message is shown.
        if (result.isSuccess) {
            val cartId = result.data?.userCartId
            if (cartId != null) {
                viewModel.refreshCartIds(mutableListOf(cartId))
            } else {
                refreshCart()
            }
            LocalBroadcaster.get().send(Intent("GET_CART_NUM"))
            return
        }
        viewModel.loadingLiveData.value = SingleEvent(false)
        Toaster.show(result.message)
    }

    /**
     * Shows the loading dialog only when it is not already showing and the state layout is not
     * visible, so it never stacks over the waiting or retry view. A false value always dismisses
     * it.
     */
    private fun onFreeGiftClick(select: SingleEvent<Boolean>?) {
        val show = select?.getContentIfNotHandled() ?: return
        if (show) {
            if (!dialog.isShowing && !binding.stateLayout.isShow) {
                dialog.show()
            }
        } else {
            dialog.dismiss()
        }
    }

    /**
     * The message is toasted on both success and failure. Only success reloads the cart, without
     * touching firstLoad, and broadcasts GET_CART_NUM. Failure hides the loading dialog.
     */
    private fun handleOperateResult(data: SingleEvent<Resource<Any>>?) {
        val result = data?.getContentIfNotHandled() ?: return
        Toaster.show(result.message)
        if (!result.isSuccess) {
            viewModel.loadingLiveData.value = SingleEvent(false)
            return
        }
        viewModel.refreshCart()
        LocalBroadcaster.get().send(Intent("GET_CART_NUM"))
    }

    /**
     * Type 0 only toasts. Type 1 also switches to the retry view. Other types are ignored.
     */
    private fun onErrorResult(data: SingleEvent<ErrorResult>?) {
        val result = data?.getContentIfNotHandled() ?: return
        if (result.type == 0) {
            Toaster.show(result.msg)
            return
        }
        if (result.type == 1) {
            binding.stateLayout.showRetry()
            Toaster.show(result.msg)
        }
    }

    private fun onRefreshComplete(data: SingleEvent<*>?) {
        binding.refreshLayout.completeRefresh()
    }

    private fun createViewModelFactory(): ViewModelFactory3<CartViewModel> {
        return ViewModelFactory3<CartViewModel> { CartViewModel() }
    }

    /**
     * A full reload that also re-arms the wall refresh through firstLoad. The paths that call
     * viewModel.refreshCart directly skip that step.
     */
    private fun refreshCart() {
        this.firstLoad = true
        viewModel.refreshCart()
    }

    /**
     * Prefers the address whose id, as a string, equals the locally stored id. Next it takes the
     * one marked currentDefault, and otherwise none. For example, a stored "42" picks the address
     * with id 42. An error shows the fill-in prompt.
     */
    private fun loadAddresses() {
        viewModel.getAddressList(object : LifecycleBoundData<List<Address>>(this) {
            override fun onSuccess(data: List<Address>) {
                val address: Address? = data.find { item ->
                    item.id.toString() == LocalAddressStore.getLocalAddressId()
                } ?: data.firstOrNull { item -> item.currentDefault }
                applyAddress(address)
            }

            override fun onError(od: DataResult<List<Address>>) {
                applyAddress(null)
            }
        })
    }

    /**
     * Null shows the prompt, and tapping it opens the address page. Id -1 shows the same prompt
     * but clears the stored id and still opens the switch dialog with -1. Any other id is shown
     * after the deliver-to label in bold black and stored as the local id, which loadAddresses
     * then prefers.
     */
    private fun applyAddress(showAddress: Address?) {
        if (showAddress == null) {
            binding.addressText.text = getString(R.string.cart_fill_in_address)
            binding.addressText.setOnClickListener { this.onAddressEmptyClick() }
            return
        }
        val id = showAddress.id
        if (id == -1L) {
            binding.addressText.text = getString(R.string.cart_fill_in_address)
            LocalAddressStore.setLocalAddressId("")
        } else {
            binding.addressText.text = SpannableStringBuilder()
                .appendWithSpans("${getString(R.string.cart_deliver_to)} ")
                .appendWithSpans(
                    showAddress.detailFormattedStr,
                    ForegroundColorSpan(ColorResolver.resolve(R.color.base_txt_black_main)),
                    StyleSpan(Typeface.BOLD)
                )
            LocalAddressStore.setLocalAddressId(showAddress.id.toString())
        }
        binding.addressText.setOnClickListener {
            this.onSwitchAddressClick(
                id
            )
        }
    }

    private fun onAddressEmptyClick() {
        val addressService = BridgeRegistry.getInstance(AddressErrorDialogHelper::class.java)
        addressService.openAddressPage(true, mActivity)
        addTraceEvent("switch_address_click", "0")
    }

    /**
     * The switch dialog opens in both cases. The trace value is 2 for id -1 and 1 otherwise, while
     * onAddressEmptyClick logs 0.
     */
    private fun onSwitchAddressClick(id: Long) {
        val addressService = BridgeRegistry.getInstance(AddressErrorDialogHelper::class.java)
        addressService.showSwitchAddressDialog(childFragmentManager, id)
        if (id == -1L) {
            addTraceEvent("switch_address_click", "2")
            return
        }
        addTraceEvent("switch_address_click", "1")
    }

    /**
     * Uses the activity's fragment manager, not childFragmentManager, so the dialog is attached to
     * the activity.
     */
    internal fun showSkuSelector(sku_id: Long, num: String?, cartId: String?, itemId: String?) {
        val skuService = BridgeRegistry.getInstance(ShareApi::class.java)
        val fragmentManager = mActivity.supportFragmentManager
        skuService.showSkuDialog(fragmentManager, itemId, sku_id.toString(), num = num, cartid = cartId)
    }

    /**
     * warehouseTotalPrice is in cents, as in handleCartData, so "5000" gives "50.00". The needed
     * amount is also divided by 100, so "1500" gives 15.0, and null is treated as "0.00". The same
     * BigDecimal rules apply: input that is not numeric throws.
     */
    private fun openCartAdd(
        warehouseTotalPrice: String,
        freeShipPid: Int?,
        freeShipNeedPrice: String?,
        warehouseId: String? = null
    ) {
        val needPrice = freeShipNeedPrice ?: "0.00"
        val cartData = viewModel.cartRefresh
        val totalPrice = BigDecimal(warehouseTotalPrice).divide(BigDecimal("100")).setScale(2).toString()
        val priceGap = BigDecimal(needPrice).divide(BigDecimal(100))?.toDouble() ?: 0.0
        val builder = StringBuilder()
        // Each type 4 holder is cast to SkuLevelCartPriceDTO. A comma is written before every id,
        // and the first one is stripped below. For example, items 11 and 22 give "11,22", and no
        // type 4 rows gives "".
        val size = mAdapter.dataList.size
        for (i in 0 until size) {
            val holder = mAdapter.dataList[i]
            if (holder.type == 4) {
                builder.append(",")
                builder.append((holder.data as SkuLevelCartPriceDTO).itemId)
            }
        }
        val joined = builder.toString()
        val itemIds = if (joined.startsWith(",")) joined.substring(1) else joined
        CartAddActivity.start(
            mActivity,
            priceGap,
            totalPrice,
            itemIds,
            freeShipPid,
            cartData?.curFormatTemplate,
            warehouseId
        )
    }

    /**
     * In edit mode the checkbox is always enabled. Outside edit mode it is enabled only while
     * something is selected. Its selected state comes from isAllSelected in both cases.
     */
    internal fun refreshSelectAllState(isEdit: Boolean) {
        if (isEdit) {
            binding.selectAllCheckBox.isEnabled = true
            binding.selectAllCheckBox.isSelected = viewModel.isAllSelected()
            return
        }
        binding.selectAllCheckBox.isEnabled = viewModel.hasSelectedItems
        binding.selectAllCheckBox.isSelected = viewModel.isAllSelected()
    }

    /**
     * Returns the first attached child, in layout order, that is a sku, level promotion or gift
     * row and is fully on screen. It returns null while any scroll is running, so the guide is
     * never anchored to a moving view.
     */
    private fun findGuideTargetView(): View? {
        if (!mLayoutManager.isSmoothScrolling && !scrolling) {
            val childCount = mLayoutManager.childCount
            for (i in 0 until childCount) {
                val child = mLayoutManager.getChildAt(i)
                if (child != null && child.visibility == VISIBLE) {
                    val holder = binding.recyclerView.getChildViewHolder(child)
                    if ((holder is CartAdapter.SkuViewHolder
                                || holder is CartAdapter.LevelPromotionViewHolder
                                || holder is CartAdapter.GiftViewHolder) && isViewFullyVisible(child)
                    ) {
                        return child
                    }
                }
            }
        }
        return null
    }

    /**
     * Fully visible means the global visible rect is at least the measured size and y is above 0.
     * A row touching the top edge therefore does not qualify.
     */
    private fun isViewFullyVisible(view: View): Boolean {
        val rect = Rect()
        val globalVisibleRect = view.getGlobalVisibleRect(rect)
        return globalVisibleRect && rect.width() >= view.measuredWidth && rect.height() >= view.measuredHeight
                && view.y > 0f
    }

    /**
     * Anchors the inflated long-press guide to the found row with gravity 6 and an offset of -10
     * dp, -81 dp. It returns true only when a row was found and the guide was shown.
     */
    private fun showUserGuide(): Boolean {
        val view = findGuideTargetView()
        if (view != null) {
            val guideView = LayoutInflater.from(requireContext())
                .inflate(R.layout.cart_user_guide_sku_item_long_press, null)
            val overlay = GuideOverlay.with(requireActivity())
            val items = arrayOf(
                GuideOverlayItem.Builder()
                    .target(view)
                    .layout(guideView)
                    .gravity(6)
                    .offset(PopupOffset(-DensityUtils2.dp2px(10f), -DensityUtils2.dp2px(81f)))
                    .build()
            )
            overlay.addItems(*items).show()
            return true
        }
        return false
    }

    /**
     * Does nothing unless the view model reports a valid cart cache. The pre-draw listener retries
     * on each frame until showUserGuide succeeds, then removes itself and clears the cache, so the
     * guide appears at most once per cache. Returning true lets every frame draw.
     */
    private fun setupPreDrawListener() {
        if (!viewModel.isCartCacheValid) return
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrolling = newState != RecyclerView.SCROLL_STATE_IDLE
            }
        })
        binding.recyclerView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (showUserGuide()) {
                    binding.recyclerView.viewTreeObserver.removeOnPreDrawListener(this)
                    viewModel.clearCartCache()
                }
                return true
            }
        }.also { guidePreDrawListener = it })
    }

    /**
     * Expanding goes from 8 dp corners and 12 dp margins to square corners and 0 margins, and
     * collapsing reverses this. Both run together over 300 ms after any running animation is
     * cancelled. The unprotected price tips are hidden when an expand starts and shown again when
     * a collapse ends.
     */
    fun animatePostage(expand: Boolean) {
        val cornerWhenExpanded = DensityUtils2.dp2px(8f)
        val marginWhenExpanded = DensityUtils2.dp2px(12f)
        val layoutParams =
            binding.postageLayout.layoutParams as ConstraintLayout.LayoutParams
        val targetCornerRadius = if (expand) 0 else cornerWhenExpanded
        val startCornerRadius = if (expand) cornerWhenExpanded else 0
        val targetMargin = if (expand) 0 else marginWhenExpanded
        val startMargin = if (expand) marginWhenExpanded else 0
        val cornerRadiusAnimator =
            ObjectAnimator.ofFloat(
                this.mPostageBg,
                "cornerRadius",
                startCornerRadius.toFloat(),
                targetCornerRadius.toFloat()
            )
        val marginAnimator =
            ValueAnimator.ofInt(startMargin, targetMargin)
                .apply {
                    // Each frame writes the value to the left, right and top margins of the shared
                    // layout params and requests a new layout.
                    this.addUpdateListener { valueAnimator: ValueAnimator ->
                        val animatedValue = valueAnimator.animatedValue as Int
                        val lp = layoutParams
                        lp.leftMargin = animatedValue
                        lp.rightMargin = animatedValue
                        lp.topMargin = animatedValue
                        if (binding.postageLayout != null) {
                            binding.postageLayout.requestLayout()
                        }
                    }
                }
        this.postageAnimator?.cancel()
        val animatorSet = AnimatorSet()
        this.postageAnimator = animatorSet
        animatorSet.apply {
            this.duration = 300L
            this.playTogether(
                cornerRadiusAnimator,
                marginAnimator
            )
            this.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    if (expand) {
                        this@CartFragment.binding.unProtectedPriceTips.visibility =
                            INVISIBLE
                    }
                }

                override fun onAnimationEnd(animator: Animator) {
                    if (!expand) {
                        this@CartFragment.binding.unProtectedPriceTips.visibility =
                            VISIBLE
                    }
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            })
            this.start()
        }
    }

    companion object {
        const val TAG = "CartFragment"

        const val ARG_SHOW_BACK_ICON = "SHOW_BACK_ICON"

        /**
         * Stores showBackIcon under ARG_SHOW_BACK_ICON, which initView reads to decide whether the
         * back icon is visible.
         */
        fun newInstance(showBackIcon: Boolean): CartFragment {
            val fragment = CartFragment()
            val args = Bundle()
            args.putBoolean(ARG_SHOW_BACK_ICON, showBackIcon)
            fragment.arguments = args
            return fragment
        }
    }
}
