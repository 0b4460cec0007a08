/*
 * Shows the shopping cart as a two-column list fed by CartViewModel, with a delivery-address bar,
 * a foldable order-gift list, a postage banner that animates on scroll, and edit, select-all,
 * delete and checkout controls. onCreate gets the view model, registers its LiveData observers and
 * starts the first load, while onViewCreated builds the views through initView. Taps in
 * CartAdapter become CartViewModel calls such as selectItem, changeNum and the delete methods, and
 * their results come back through operateResult or editCartResult, which reload the cart or show a
 * toast. Broadcasts received between onAttach and onDetach, pull-to-refresh, and the needsReload
 * flag set in onStop and read in onResume also refresh the data. The shown address id is stored in
 * AddressCache so that loadDefaultAddress picks the same address again next time.
 */
package com.fd.mod.trade

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.alibaba.fastjson.JSON
import unnamed.Resource
import com.fd.lib.eventcenter.EventCenter
import com.fd.lib.service.ServiceLocator
import com.fd.lib.utils.ApiCallback
import com.fd.lib.utils.ApiResult
import com.fd.lib.utils.CountryUtils
import com.fd.lib.utils.AldabexUtils
import com.fd.lib.wall.WallFacade
import com.fd.lib.wall.repository.WallType
import com.fd.mod.trade.adapter.CartAdapter
import com.fd.mod.trade.adapter.OrderGiftAdapter
import com.fd.mod.trade.model.ErrorResult
import com.fd.mod.trade.model.GiftItemDTO
import com.fd.mod.trade.model.cart.FreeShipGroupInfo
import com.fd.mod.trade.model.cart.FreeShipResDTO
import com.fd.mod.trade.model.cart.SkuLevelCartPriceDTO
import com.fd.mod.trade.utils.AddressCache
import com.fd.mod.trade.utils.CartIntentUtils
import com.fd.mod.trade.viewmodels.CartViewModel
import com.brimeto.android.adapter.common.CtmReporter
import com.brimeto.android.component.BroadcastHub
import com.brimeto.android.component.Event
import com.brimeto.android.dialog.WaitingDialog
import com.brimeto.android.fdui.goods.FduiLifecycleAttacher
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.ui.common.BaseFragment
import com.brimeto.android.ui.trade.model.address.Address
import com.brimeto.android.ui.trade.model.cart.EditCartResp
import com.brimeto.android.util.DimensUtil
import com.brimeto.android.util.ColorUtil
import com.brimeto.android.util.ViewUtils
import com.brimeto.android.view.CountdownTimeView
import com.brimeto.android.view.RefreshLayout
import com.brimeto.android.view.Toaster
import com.brimeto.android.view.decorations.CommonItemDecorationPro
import com.brimeto.base.utils.appendWithSpans
import com.brimeto.lib.view.EmptyView
import com.brimeto.router.Router
import com.aldabex.mobile.fortersdk.models.NavigationType
import module.service.api.address.AddressService
import module.service.api.app.AppService
import module.service.api.cart.AddCartDialog
import module.service.api.main.MainService

import java.math.BigDecimal

/**
 * Implements OnAddressSelectListener, so the address service can call onSelectAddress back with
 * the address the user picks.
 */
class NewCartFragment : BaseFragment(), AddressService.OnAddressSelectListener {

    companion object {
        const val TAG = "NewCartFragment"
    }

    /**
     * Assigned in onCreate and passed to CartAdapter in initView. Fragments reach onCreate before
     * onViewCreated, so it is always set when the adapter is built.
     */
    private lateinit var cartViewModel: CartViewModel
    /**
     * Set to true in onStop and consumed in onResume, so returning to a stopped fragment triggers
     * one loadCart(101).
     */
    private var needsReload = false
    /**
     * Both are assigned only in initView. Code that runs before the view is created must not read
     * them.
     */
    lateinit var layoutManager: StaggeredGridLayoutManager
    lateinit var adapter: CartAdapter
    private lateinit var orderGiftAdapter: OrderGiftAdapter
    private lateinit var waitingDialog: WaitingDialog
    private val ctmReporter = CtmReporter(this)
    private var wallFacade: WallFacade? = null
    private var lifecycleAttacher: FduiLifecycleAttacher? = null
    /**
     * The white rounded background of cl_postage. setPostageExpanded animates its cornerRadius
     * property by name, which is why it is kept as a GradientDrawable.
     */
    private lateinit var postageBg: GradientDrawable

    /**
     * The postage animation that is currently running or was run last. It is kept so a new call or
     * onDestroyView can cancel it.
     */
    private var postageAnimator: AnimatorSet? = null

    /**
     * Each getter calls findViewById on requireView() every time it is read. They only work while
     * the fragment has a view, because requireView throws otherwise.
     */
    private val content_view: RecyclerView get() = requireView().findViewById(R.id.content_view)
    private val empty_view: EmptyView get() = requireView().findViewById(R.id.empty_view)
    private val refresh_layout: RefreshLayout get() = requireView().findViewById(R.id.refresh_layout)
    private val countdown_view: CountdownTimeView get() = requireView().findViewById(R.id.countdown_view)
    private val cl_postage: ConstraintLayout get() = requireView().findViewById(R.id.cl_postage)
    private val cl_tip: ConstraintLayout get() = requireView().findViewById(R.id.cl_tip)
    private val divider_postage: View get() = requireView().findViewById(R.id.divider_postage)
    private val rv_order_gift: RecyclerView get() = requireView().findViewById(R.id.rv_order_gift)
    private val iv_gift_fold: ImageView get() = requireView().findViewById(R.id.iv_gift_fold)
    private val iv_return_top: ImageView get() = requireView().findViewById(R.id.iv_return_top)
    private val fl_address: FrameLayout get() = requireView().findViewById(R.id.fl_address)
    private val tv_address: TextView get() = requireView().findViewById(R.id.tv_address)
    private val tv_select_all: TextView get() = requireView().findViewById(R.id.tv_select_all)
    private val tv_edit: TextView get() = requireView().findViewById(R.id.tv_edit)
    private val tv_delete: TextView get() = requireView().findViewById(R.id.tv_delete)
    private val cover_checkout: View get() = requireView().findViewById(R.id.cover_checkout)
    private val tv_checkout: TextView get() = requireView().findViewById(R.id.tv_checkout)

    override fun getLayoutResId() = R.layout.fragment_new_cart

    override fun getPageName() = "cart"

    /**
     * The page URL is the app's scheme from AppService plus "://home_cart".
     */
    override fun getPageUrl() = ServiceLocator.get(AppService::class.java).getScheme() + "://home_cart"

    /**
     * Set to true by reloadCart and by the pull-to-refresh handler before they load the cart.
     */
    private var forceRefresh = true
    /**
     * Builds and wires every view-side part: the empty view, the postage background, the wall, the
     * adapter and its listener, scrolling, gifts, edit controls, item spacing and checkout. It is
     * called from onViewCreated, after cartViewModel already exists.
     */
    fun initView() {
        lifecycleAttacher = FduiLifecycleAttacher.attach(lifecycle, hostActivity, content_view)

        // The empty view starts in its waiting state. Retry puts it back to waiting and forces a
        // full reload.
        empty_view.apply {
            showWaiting()
            setOnRetryListener {
                showWaiting()
                reloadCart()
            }
        }

        waitingDialog = WaitingDialog(hostActivity)

        // Both gradient colours are the same white, so the drawable is a plain rounded white
        // shape. The cast lets setPostageExpanded animate its corners.
        postageBg = ViewUtils.createGradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(ContextCompat.getColor(hostActivity, R.color.bg_white),
                ContextCompat.getColor(hostActivity, R.color.bg_white)),
            8
        ) as GradientDrawable
        cl_postage.background = postageBg
        cl_tip.visibility = View.GONE

        wallFacade = WallFacade(this, WallType.CART, ctmReporter)

        val list = arrayListOf<Any>()

        // The adapter starts with an empty list and holds the view model, so it can read cart
        // state directly.
        adapter = CartAdapter(cartViewModel, hostActivity, list)
        adapter.setOnReloadListener {
            cartViewModel.loadCart(101)
        }

        // A vertical two-column staggered grid. Setting itemAnimator to null turns off
        // RecyclerView's item change animations.
        layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        content_view.layoutManager = layoutManager
        content_view.itemAnimator = null
        content_view.setHasFixedSize(true)
        wallFacade?.attach(content_view, adapter)
        iv_return_top.setOnClickListener {
            scrollToTop()
        }
        // Pull-to-refresh reloads both the cart and the address. The spinner is stopped by the
        // refreshComplete observer in onCreate.
        refresh_layout.setOnRefreshListener {
            forceRefresh = true
            cartViewModel.loadCart(101)
            loadDefaultAddress()
        }
        adapter.setCartActionListener(object : CartAdapter.CartActionListener {
            override fun onItemClick(info: ItemInfo) {
                // When native_url has entries, each URL is opened with the router in list order.
                // Otherwise the item's detail page is opened by id.
                if (info.native_url != null && info.native_url.size > 0) {
                    info.native_url.forEach {
                        Router.build(it).navigate(hostActivity)
                    }
                } else {
                    Router.build("detail/${info.id}").navigate(hostActivity)
                }
            }

            // Opens the AddCartDialog service with the sku id, quantity, cart id and item id, each
            // converted to a string.
            override fun onSkuClick(cart: SkuLevelCartPriceDTO) {
                showSkuPicker(
                    cart.skuId,
                    cart.num.toString(),
                    cart.cartId.toString(),
                    cart.itemId.toString()
                )
            }

            override fun onProductClick(cart: SkuLevelCartPriceDTO) {
                Router.build("detail/${cart.itemId}").navigate(hostActivity)
            }

            // Only logs an event here: freeshipping_More when free shipping is already met,
            // otherwise the button type.
            override fun onFreeShipMoreClick(
                warehouseLevelCartResDTO: FreeShipGroupInfo,
                freeShipResDTO: FreeShipResDTO
            ) {
                if (freeShipResDTO.hasFreeShip) {
                    reportEvent("freeshipping_More", "")
                } else {
                    hostActivity.logEvent(
                        "event_cart_makeorder_entry_showed",
                        freeShipResDTO.buttonType.toString()
                    )
                }
            }

            // selectItem is given a numeric mode: 2 with a warehouse code, 1 with a cart id, and
            // later 5, 3 and 4.
            override fun onWarehouseSelect(warehouseCode: String) {
                cartViewModel.selectItem(2, warehouseCode)
            }

            override fun onCartItemSelect(item: SkuLevelCartPriceDTO) {
                cartViewModel.selectItem(1, null, item.cartId)
            }

            // The invalid cart ids are logged before deleteInvalidItems runs, so the log holds the
            // ids that are about to be removed.
            override fun onDeleteClick() {
                hostActivity.logEvent("event_cart_delete_btn_clicked", JSON.toJSONString(cartViewModel.getInvalidCartIds()))
                cartViewModel.deleteInvalidItems()
            }

            // Tracks the click, then opens CartAddActivity through launchCartAdd, using the
            // group's free-ship code as the warehouse id.
            override fun onFreeShipCheckoutClick(
                warehouseLevelCartResDTO: FreeShipGroupInfo,
                freeShipResDTO: FreeShipResDTO
            ) {
                if (freeShipResDTO.hasFreeShip) {
                    EventCenter.getInstance().track(this@NewCartFragment, "freeshipping_More")
                } else {
                    EventCenter.getInstance().track(
                        this@NewCartFragment,
                        "event_cart_makeorder_entry_clicked_style_default",
                        freeShipResDTO.buttonType.toString()
                    )
                }
                // A null warehouseAmount is sent as "0", which launchCartAdd turns into "0.00".
                val warehouseAmount = freeShipResDTO.warehouseAmount
                launchCartAdd(
                    if (warehouseAmount != null) {
                        warehouseAmount.toString()
                    } else {
                        "0"
                    },
                    freeShipResDTO.freeShipPid,
                    freeShipResDTO.freeShipNeedAmount,
                    warehouseLevelCartResDTO.freeShipGroupCode
                )
            }

            override fun onSimilarClick(cart: SkuLevelCartPriceDTO) {
                Router.build("cart/similar")
                    .with(bundleOf("ID" to cart.cartId.toString()))
                    .navigate(hostActivity)
            }

            // Passes mode 5 and then syncs tv_select_all with isAllSelectedInEdit right away.
            // onCartItemSelect passes mode 1 and does not touch the button.
            override fun onItemSelect(item: SkuLevelCartPriceDTO) {
                cartViewModel.selectItem(5, null, item.cartId)
                tv_select_all.isSelected = cartViewModel.isAllSelectedInEdit()
            }

            override fun onGiftClick(gift: GiftItemDTO) {
                Router.build("detail/${gift.getItemId()}").navigate(hostActivity)
            }

            override fun onNumChanged(cartId: Long, skuId: Long, finalNum: String) {
                cartViewModel.changeNum(cartId, skuId, finalNum)
            }

            // Here the delete runs before the log. The logged list is the caller's cartIdList
            // either way.
            override fun onDeleteCarts(cartIdList: List<Long>) {
                cartViewModel.deleteCartItems(cartIdList)
                hostActivity.logEvent("event_cart_delete_btn_clicked", JSON.toJSONString(cartIdList))
            }

            // Refreshes the select-all state for the new mode. In edit mode the Edit button reads
            // Done, and cover_checkout and tv_delete are shown; leaving edit mode restores both.
            override fun onEditModeChanged(isEdit: Boolean) {
                updateSelectAllState(isEdit)
                if (isEdit) {
                    tv_edit.apply {
                        text = getString(R.string.Done)
                        setTextColor(ColorUtil.getColor(R.color.base_default_btn_color))
                    }
                    cover_checkout.visibility = View.VISIBLE
                    tv_delete.visibility = View.VISIBLE
                } else {
                    tv_edit.apply {
                        text = getString(R.string.edit)
                        setTextColor(ColorUtil.getColor(R.color.f_black))
                    }
                    cover_checkout.visibility = View.GONE
                    tv_delete.visibility = View.GONE
                }
            }
        })

        // Acts as a toggle: mode 4 when the adapter reports everything selected, otherwise mode 3.
        tv_select_all.setOnClickListener {
            if (adapter.isAllSelected()) {
                cartViewModel.selectItem(4)
            } else {
                cartViewModel.selectItem(3)
            }
        }

        content_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                adapter.onListScrollStateChanged()
            }

            // Uses the list's total scroll offset, not the per-event dy, so both checks below
            // reflect the absolute position.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val offset = recyclerView.computeVerticalScrollOffset()
                // The return-to-top button appears once the offset reaches twice the screen
                // height. For a 2000 px screen, it shows from an offset of 4000 px.
                iv_return_top.visibility =
                    if (offset < DimensUtil.getScreenHeight() * 2) View.GONE else View.VISIBLE
                // The banner goes full-width once the list passes 12 dp. It returns only when the
                // offset is exactly 0, and scrolledDown keeps each animation from restarting on
                // every scroll event.
                if (!scrolledDown && offset > DimensUtil.dp2px(12f)) {
                    scrolledDown = true
                    setPostageExpanded(true)
                }
                if (scrolledDown && offset == 0) {
                    scrolledDown = false
                    setPostageExpanded(false)
                }
            }
        })

        // The gift list has its own adapter. Folding is toggled by iv_gift_fold, and the adapter's
        // fold callback swaps the arrow icon.
        val gifts = ArrayList<GiftItemDTO>()
        orderGiftAdapter = OrderGiftAdapter(hostActivity, gifts)
        rv_order_gift.adapter = orderGiftAdapter
        rv_order_gift.addItemDecoration(GiftItemDecoration())
        rv_order_gift.setHasFixedSize(true)
        // The third argument reverses the layout, so gift rows are laid out from the bottom up.
        rv_order_gift.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
        iv_gift_fold.setOnClickListener {
            orderGiftAdapter.toggleFold()
        }

        orderGiftAdapter.setOnFoldListener {
            if (it) {
                iv_gift_fold.setImageResource(R.drawable.trade_ic_fold_up)
            } else {
                iv_gift_fold.setImageResource(R.drawable.trade_ic_fold_down)
            }
        }
        tv_edit.setOnClickListener {
            adapter.toggleEditMode()
        }
        tv_delete.setOnClickListener {
            hostActivity.logEvent("event_cart_delete_btn_clicked", JSON.toJSONString(cartViewModel.getSelectedCartIds()))
            cartViewModel.deleteSelectedItems()
        }
        // Adds the same 12 dp spacing, converted to pixels once, for each listed view type. Types
        // 7 and 3 also get spaceDp in the last position, and 102 is registered twice with equal
        // values.
        val spaceDp = DimensUtil.dp2px(12f)
        content_view.addItemDecoration(
            CommonItemDecorationPro.ItemDecorationBuilder()
                .addDecoration(
                    1,
                    CommonItemDecorationPro.Decoration(spaceDp, 0, 0, 0)
                )
                .addDecoration(
                    102,
                    CommonItemDecorationPro.Decoration(spaceDp, 0, 0, 0)
                )
                .addDecoration(
                    8,
                    CommonItemDecorationPro.Decoration(spaceDp, 0, 0, 0)
                )
                .addDecoration(
                    4,
                    CommonItemDecorationPro.Decoration(spaceDp, 0, 0, 0)
                )
                .addDecoration(
                    13,
                    CommonItemDecorationPro.Decoration(spaceDp, 0, 0, 0)
                )
                .addDecoration(
                    12,
                    CommonItemDecorationPro.Decoration(spaceDp, 0, 0, 0)
                )
                .addDecoration(
                    6,
                    CommonItemDecorationPro.Decoration(spaceDp, 0, 0, 0)
                )
                .addDecoration(
                    7,
                    CommonItemDecorationPro.Decoration(spaceDp, 0, 0, spaceDp)
                )
                .addDecoration(
                    2,
                    CommonItemDecorationPro.Decoration(spaceDp, 0, 0, 0)
                )
                .addDecoration(
                    3,
                    CommonItemDecorationPro.Decoration(spaceDp, 0, 0, spaceDp)
                )
                .addDecoration(
                    102,
                    CommonItemDecorationPro.Decoration(spaceDp, 0, 0, 0)
                ).build()
        )
        tv_checkout.setOnClickListener(CheckoutClickListener(this))
    }

    /**
     * Used for full reloads: retry, address change, some broadcasts and the first load. It calls
     * loadCart with its default argument rather than 101.
     */
    private fun reloadCart() {
        forceRefresh = true
        cartViewModel.loadCart()
    }

    /**
     * Gets the AddCartDialog service and shows it on the host activity's fragment manager,
     * prefilled for editing an existing cart line.
     */
    private fun showSkuPicker(
        skuId: Long,
        num: String?,
        cartId: String?,
        itemId: String?
    ) {
        val addCartDialog = ServiceLocator.get(AddCartDialog::class.java)
        addCartDialog.show(
            hostActivity.supportFragmentManager,
            itemId,
            skuId.toString(),
            num = num,
            cartId = cartId
        )
    }

    /**
     * Updates the address bar first, then reloads the whole cart.
     */
    override fun onSelectAddress(address: Address) {
        Log.e(TAG, "onSelectAddress:" + address.id)
        showAddress(address)
        reloadCart()
    }

    private var scrolledDown = false

    /**
     * A null address shows the fill-in prompt, and its click opens address selection and reports
     * switch_address_click with "0". A non-null address is shown only when its code2 matches the
     * current country code.
     */
    private fun showAddress(showAddress: Address?) {
        if (null == showAddress) {
            tv_address.text = getString(R.string.cart_fill_in_address)
            fl_address.setOnClickListener {
                val addressService = ServiceLocator.get(AddressService::class.java)
                addressService.selectAddress(true, hostActivity)
                reportEvent("switch_address_click", "0")
            }
        } else {
            var showSwitch = -1L
            // showSwitch stays -1 unless the country codes match without regard to case, for
            // example "sa" against "SA". On a match it becomes the address id.
            if (CountryUtils.getCountryCode().equals(showAddress.code2, ignoreCase = true)) {
                showSwitch = showAddress.id
            }
            // On a country mismatch the prompt is shown and the cached id is cleared. On a match
            // the "deliver to" label is followed by the bold address, and its id is cached for
            // loadDefaultAddress.
            if (showSwitch == -1L) {
                tv_address.text = getString(R.string.cart_fill_in_address)
                AddressCache.saveAddressId("")
            } else {
                val startStr = SpannableStringBuilder()
                    .appendWithSpans(getString(R.string.cart_deliver_to) + " ")
                    .appendWithSpans(
                        showAddress.getDetailFormattedStr(),
                        ForegroundColorSpan(ColorUtil.getColor(R.color.base_txt_black_main)),
                        StyleSpan(Typeface.BOLD)
                    )
                tv_address.text = startStr
                AddressCache.saveAddressId(showAddress.id.toString())
            }

            fl_address.setOnClickListener(
                AddressClickListener(
                    showSwitch,
                    this, showAddress
                )
            )
        }
    }

    /**
     * In edit mode the button is always enabled and tracks edit-mode selection. Outside edit mode
     * it is enabled only when valid items exist and tracks normal selection.
     */
    private fun updateSelectAllState(isEdit: Boolean) {
        if (isEdit) {
            tv_select_all.isEnabled = true
            tv_select_all.isSelected = cartViewModel.isAllSelectedInEdit()
        } else {
            tv_select_all.isEnabled = cartViewModel.hasValidItems()
            tv_select_all.isSelected = cartViewModel.isAllSelected()
        }
    }

    /**
     * Registers for four actions while attached. The matching unregister is in onDetach, so
     * broadcasts sent while detached are not received.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        BroadcastHub.getInstance().register(
            receiver, "CART_ADD_SUCCESS", "CART_EDIT_SUCCESS",
            "PAYMENT_SUCCESS", "REFRESH_CART"
        )
    }

    override fun onDetach() {
        super.onDetach()
        BroadcastHub.getInstance().unregister(receiver)
    }

    /**
     * CART_ADD_SUCCESS with cart ids refreshes just those lines, and without ids it forces a full
     * reload. CART_EDIT_SUCCESS calls loadCart without setting forceRefresh. PAYMENT_SUCCESS and
     * REFRESH_CART both force a full reload.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "CART_ADD_SUCCESS" -> {
                    // isNullOrEmpty covers both a missing id list and an empty one, and both fall
                    // back to reloadCart.
                    val ids: List<Long>? = CartIntentUtils.getCartIds(intent)
                    if (ids.isNullOrEmpty()) {
                        reloadCart()
                    } else {
                        cartViewModel.refreshCartItems(ids)
                    }
                }
                "CART_EDIT_SUCCESS" -> {
                    cartViewModel.loadCart()
                }
                "PAYMENT_SUCCESS" -> {
                    reloadCart()
                }
                "REFRESH_CART" -> {
                    reloadCart()
                }
            }
        }
    }

    /**
     * Registers every observer with the fragment as lifecycle owner, so each stops with the
     * fragment. It then starts the first load before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cartViewModel = ViewModelProviders.of(this).get(CartViewModel::class.java)
        // A scroll-to-top request from the main screen is ignored while the adapter has no items.
        ServiceLocator.get(MainService::class.java).observeScrollToTop(this, Observer<Void> {
            if (adapter.itemCount > 0) {
                content_view.scrollToPosition(0)
            }
        })
        // Any tab index other than 3 sweeps the reporter and clears resumed.
        ServiceLocator.get(MainService::class.java).observeTabChange(this, Observer<Int?> {
            if (it != 3) {
                ctmReporter.sweepCtm()
                resumed = false
            }
        })
        cartViewModel.cartData.observe(this, CartObserver(this))
        // A successful edit that returns userCartId refreshes that one line; a success without an
        // id forces a full reload. A failure shows the message as a toast.
        cartViewModel.editCartResult.observe(
            this,
            Observer<Event<Resource<EditCartResp>>?> {
                it?.getContentIfNotHandled()?.let { fResult ->
                    if (fResult.isSuccess) {
                        val cartId: Long? = fResult.data?.userCartId
                        if (cartId != null) {
                            cartViewModel.refreshCartItems(arrayListOf(cartId))
                        } else {
                            reloadCart()
                        }
                    } else {
                        Toaster.show(fResult.message)
                    }
                }
            })
        cartViewModel.loading.observe(
            this, Observer<Event<Boolean>?> {
                it?.getContentIfNotHandled()?.let {
                    // A true value shows the dialog only when it is hidden and the empty view is
                    // not up. A false value dismisses it.
                    if (it) {
                        if (!waitingDialog.isShowing && !empty_view.isShow) {
                            waitingDialog.show()
                        }
                    } else {
                        waitingDialog.dismiss()
                    }
                }
            })
        // A failed operation shows its message. A success reloads the cart and broadcasts
        // GET_CART_NUM.
        cartViewModel.operateResult.observe(this, Observer<Event<Resource<*>>?> {
            it?.getContentIfNotHandled()?.let { fResult ->
                if (!fResult.isSuccess) {
                    Toaster.show(fResult.message)
                } else {
                    cartViewModel.loadCart()
                    BroadcastHub.getInstance().sendBroadcast(Intent("GET_CART_NUM"))
                }
            }
        })
        // Error type 0 becomes a toast and type 1 switches the empty view to retry. Any other type
        // is ignored.
        cartViewModel.error.observe(
            this, Observer<Event<ErrorResult>?> {
                it?.getContentIfNotHandled()?.let { error ->
                    if (error.getType() == 0) {
                        Toaster.show(error.getMsg())
                    } else if (error.getType() == 1) {
                        empty_view.showRetry()
                    }
                }
            })
        // The spinner is stopped whatever the Boolean value is.
        cartViewModel.refreshComplete.observe(this, Observer<Event<Boolean>?> {
            refresh_layout.completeRefresh()
        })
        reloadCart()

    }

    /**
     * On success, an address whose id matches the cached id wins. If there is none, the first
     * address marked currentDefault is used, otherwise null, which shows the fill-in prompt.
     */
    private fun loadDefaultAddress() {
        cartViewModel.loadAddressList(object : ApiCallback<List<Address>>(this@NewCartFragment) {
            override fun onError(error: ApiResult<*>) {
                showAddress(null)
            }

            override fun onSuccess(data: List<Address>) {
                var defaultAddress: Address? =
                    data.firstOrNull() { it.id.toString() == AddressCache.getAddressId() }
                if (null == defaultAddress) {
                    defaultAddress = data.firstOrNull() { it.currentDefault }
                }
                showAddress(defaultAddress)
            }
        })
    }

    /**
     * initView runs after super, because the view getters need requireView to return the created
     * view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun scrollToTop() {
        if (adapter.itemCount > 0) {
            content_view.scrollToPosition(0)
        }
    }

    private var resumed = false
    private var editing = false

    /**
     * The postage animation and the countdown are stopped before the view is torn down. Their
     * update callbacks touch views that are going away.
     */
    override fun onDestroyView() {
        postageAnimator?.cancel()
        countdown_view.stop()
        super.onDestroyView()
    }

    /**
     * Every resume tracks navigation and reloads the address. The cart is reloaded only if onStop
     * ran since the last resume.
     */
    override fun onResume() {
        super.onResume()
        AldabexUtils.trackNavigation(
            NavigationType.CART,
            NewCartFragment::class.java.simpleName
        )

        loadDefaultAddress()
        if (needsReload) {
            cartViewModel.loadCart(101)
            needsReload = false
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    /**
     * Marks the cart as stale, so the next onResume reloads it once.
     */
    override fun onStop() {
        super.onStop()
        needsReload = true
    }

    override fun onRetry() {
        reloadCart()
    }

    /**
     * Amounts arrive as integers in hundredths and are divided by 100. The item ids of all type-4
     * list entries are joined with commas, and everything is passed to CartAddActivity with the
     * current format template.
     */
    private fun launchCartAdd(
        warehouseTotalPrice: String,
        freeShipPid: Int?,
        freeShipNeedPrice: String?,
        warehouseId: String? = null
    ) {
        var fsPrice = freeShipNeedPrice
        // A missing free-ship amount is treated as "0.00", which gives 0.0 below.
        if (null == fsPrice) {
            fsPrice = "0.00"
        }
        val formatTemplate = cartViewModel.getCartRefreshResult()
        // For example, "12345" becomes 123.45 and then the string "123.45", while "0" becomes
        // "0.00".
        var cartPrice =
            BigDecimal(warehouseTotalPrice).divide(BigDecimal("100")).setScale(2).toString()
        // For example, "5000" becomes 50.0 as a Double.
        var freeShipPrice = BigDecimal(fsPrice).divide(BigDecimal(100)).toDouble()
        var itemIds = StringBuilder()
        // Each matching item id is prefixed with a comma. Items 11 and 22 give ",11,22", and the
        // leading comma is stripped at the call, giving "11,22". With no type-4 entries the string
        // is empty.
        for (i in 0 until adapter.getDataList().size) {
            val holder = adapter.getDataList()[i]
            if (holder.getType() == 4) {
                itemIds.append(",")
                itemIds.append((holder.getData() as SkuLevelCartPriceDTO).itemId)
            }
        }
        val productIds = itemIds.toString()
        CartAddActivity.start(
            hostActivity,
            freeShipPrice,
            cartPrice,
            itemIds = productIds.run {
                if (startsWith(",")) {
                    substring(1)
                } else {
                    this
                }
            },
            freeShipPid,
            formatTemplate?.curFormatTemplate,
            warehouseId
        )
    }

    /**
     * Expanding animates the banner's left, right and top margins from 12 dp to 0 and its corner
     * radius from 8 dp to 0, so it goes full-width and square. Collapsing swaps both ranges to run
     * in reverse.
     */
    fun setPostageExpanded(expand: Boolean) {
        var fromRadius = DimensUtil.dp2px(8f)
        var toRadius = 0
        var from = DimensUtil.dp2px(12f)
        var to = 0

        if (!expand) {
            val tmp = from
            from = to
            to = tmp
            val tmpRadis = fromRadius
            fromRadius = toRadius
            toRadius = tmpRadis
        }

        // This is the view's live LayoutParams object. The update listener changes it in place,
        // and requestLayout applies the new margins on each frame.
        val spanAnim = cl_postage.layoutParams as ConstraintLayout.LayoutParams
        val bgAnim =
            ObjectAnimator.ofFloat(
                postageBg,
                "cornerRadius",
                fromRadius.toFloat(),
                toRadius.toFloat()
            )
        // The margins are animated as whole pixels and both animators run together for 300 ms.
        val valueAnim = ValueAnimator.ofInt(from, to)
        valueAnim.addUpdateListener {
            val size = it.animatedValue as Int
            spanAnim.leftMargin = size
            spanAnim.rightMargin = size
            spanAnim.topMargin = size
            cl_postage?.requestLayout()
        }

        // Each call cancels and replaces the stored set, and onDestroyView cancels the set held here.
        postageAnimator?.cancel()
        postageAnimator = AnimatorSet()
        postageAnimator!!.duration = 300L
        postageAnimator!!.playTogether(bgAnim, valueAnim)
        // The divider appears only after an expand finishes and disappears as soon as a collapse
        // starts, so it is never visible while the banner is rounded.
        postageAnimator!!.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (expand) {
                    divider_postage.visibility = View.VISIBLE
                }
            }

            override fun onAnimationStart(animation: Animator) {
                if (!expand) {
                    divider_postage.visibility = View.GONE
                }
            }
        })

        postageAnimator!!.start()

    }
}
