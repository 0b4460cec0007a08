/*
 * Runs the checkout screen. It reads the items to buy from the launching intent, asks
 * OrderCheckoutVM for a checkout quote, and renders the returned adapter rows, price summary,
 * notices and checkout button. Every refresh goes through requestCheckout, and the submitting flag
 * lets only one quote request run at a time. Address picks, last-mile choices, promo codes,
 * coupons, shipping costs and sold-out removals all call it again with changed parameters. Tapping
 * the button runs the remote pickup, email and identity checks before confirmOrder sends the
 * amounts that updatePriceSummary computed.
 */
package com.fd.mod.trade

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.activity.OnBackPressedCallback
import androidx.core.content.edit
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.fd.lib.eventcenter.EventCenter
import com.fd.lib.eventcenter.exposure.utils.ExposureUtil
import com.fd.lib.utils.AldabexUtils
import com.fd.mod.trade.dialogs.CheckoutConfirmEmailDialog
import com.fd.mod.trade.dialogs.CheckoutItemsDialog
import com.fd.mod.trade.dialogs.InputIdentifyDialog
import com.fd.mod.trade.dialogs.ItemSoldOutDialog
import com.fd.mod.trade.model.cart.StockCheckResp
import com.fd.mod.trade.model.pay.CheckoutCoupon
import com.fd.mod.trade.model.pay.CheckoutCouponInfo
import com.fd.mod.trade.model.pay.CheckoutInfo
import com.fd.mod.trade.model.pay.CheckoutItem
import com.fd.mod.trade.model.pay.ConfirmOrderInfo
import com.fd.mod.trade.model.pay.LastMileOption
import com.fd.mod.trade.model.pay.PackageInfo
import com.fd.mod.trade.model.pay.PackageItem
import com.fd.mod.trade.viewmodels.OrderCheckoutVM
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.model.PurchaseInfo
import com.brimeto.android.ui.trade.model.address.Address
import com.brimeto.android.ui.trade.model.address.AddressAction
import com.brimeto.android.ui.trade.model.address.AddressResult
import com.brimeto.android.view.Toaster
import com.brimeto.android.view.decorations.CommonItemDecorationPro
import com.brimeto.base.utils.appendWithSpans
import com.aldabex.mobile.fortersdk.models.NavigationType
import unnamed.AddressErrorDialogHelper
import unnamed.AddressUpdateDialog
import unnamed.BizPreferences
import unnamed.BridgeRegistry
import unnamed.CartUtils
import unnamed.CheckoutAdapter
import unnamed.CheckoutData
import unnamed.GradientDecoration
import unnamed.CheckoutRouteInterceptor
import unnamed.CheckoutSwitch
import unnamed.ColorResolver
import unnamed.ConfirmRemotePickupPointDialog
import unnamed.CountDownController
import unnamed.LifecycleBoundData
import unnamed.DataResult
import unnamed.DensityUtils
import unnamed.ExposureTracker
import unnamed.GammaArgbEvaluator
import unnamed.LoadingDialog
import unnamed.LocalAddressStore
import unnamed.LocalBroadcaster
import unnamed.Logger4
import unnamed.Route
import unnamed.Interceptor
import unnamed.AppEnvironment
import unnamed.TradeActivityCheckcoutBinding
import unnamed.ViewUtils3
import unnamed.VipTipDialogFragment
import unnamed.setOnThrottledClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.math.BigDecimal

/**
 * Opened through the "checkout" route, with CheckoutRouteInterceptor attached. Implements the two
 * dialog listener interfaces so the email and remote pickup point dialogs can resume checkout
 * here.
 */
@Route("checkout")
@Interceptor(CheckoutRouteInterceptor::class)
class OrderCheckoutActivity : FordealBaseActivity(),
    CheckoutConfirmEmailDialog.Listener,
    ConfirmRemotePickupPointDialog.PickupPointListener {

    /**
     * Registered with LocalBroadcaster in onCreate and unregistered in onDestroy, so address picks
     * from other screens reach this page only while it exists.
     */
    private val addressSelectReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent) {
            when (intent.action) {
                "address_selected_action" -> {
                    val result = intent.getSerializableExtra("address_result") as? AddressResult
                    result?.let {
                        val address = it.address
                        // Takes the id of the embedded address, or the result's own addressId when
                        // no address object came with it.
                        val addressId = address?.id ?: it.addressId
                        Logger4.log("address select,action:${it.action},id:${addressId}")
                        // Stored first, so later refreshes that read
                        // LocalAddressStore.getLocalAddressId() also use the new address.
                        LocalAddressStore.setLocalAddressId(addressId.toString())
                        // A NONE action only stores the id and sends no new request.
                        if (it.action != AddressAction.NONE) {
                            // Clears the last-mile choice, because the earlier option belongs to
                            // the previous address. A deliveryType of 0 is the non-pickup value
                            // that onLastMileSelect also uses.
                            mViewModel.run {
                                selectedLastMile = null
                                logisticsProduct = null
                                deliveryType = 0
                            }
                            // A negative id sends no address id at all. For example, -1 becomes
                            // null, while 42 becomes "42".
                            if (addressId < 0) {
                                requestCheckout(addressId = null)
                            } else {
                                requestCheckout(addressId = "$addressId")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * These lateinit fields are set in onCreate and initView. Reading them before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mViewModel: OrderCheckoutVM
    internal lateinit var helper: LoadingDialog

    private lateinit var mAdapter: CheckoutAdapter

    internal lateinit var mViewBinding: TradeActivityCheckcoutBinding

    private var exposureListener: ExposureTracker? = null
    /**
     * useBalance and useVoucher mirror the adapter's check boxes. updatePriceSummary recomputes
     * voucherAmount and payAmount in the currency's smallest unit, and confirmOrder sends them.
     */
    private var useBalance: Boolean = false     // balanceCheckbox
    private var useVoucher: Boolean = false     // voucherCheckbox
    private var voucherAmount: Long = 0
    private var payAmount: BigDecimal = BigDecimal.ZERO

    /**
     * Passed as the default coupon on each requestCheckout call.
     */
    internal var coupon: CheckoutCoupon? = null
    /**
     * Forwarded unchanged to checkoutRefresh on every request.
     */
    internal var pendingFlag: Boolean = false
    /**
     * Holds the usable promo codes from the last response that showed the promo input. It is the
     * default usingCode for later requests.
     */
    private var promotionCodes: List<String>? = null
    private var statusText: String = ""

    /**
     * submitting is true while a quote request is in flight, and it also blocks address edits,
     * last-mile changes and the checkout button. confirming blocks a second confirmOrder call.
     */
    internal var submitting = false
    internal var confirming = false

    /**
     * Marks when the address row started loading, so hideAddressLoadingWithMinDuration can keep it
     * shown for at least 300 ms.
     */
    private var lastAddressLoadTime = 0L

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        /**
         * Callback that receives the back press events from the dispatcher.
         */
        override fun handleOnBackPressed() {
            // Logs the exit event, recording whether the loaded checkout had an address. Nothing
            // is logged before the first successful quote.
            if (mViewModel.checkoutInfo != null) {
                val fields = JSONObject()
                fields.put("address", mViewModel.checkoutInfo?.address != null)
                addTraceEvent("event_order_checkout_exit", fields.toJSONString())
            }

            // Disabling the callback first makes the re-dispatch reach the default back handling
            // instead of this callback again. Re-enabling it afterwards means the next back press
            // is logged too.
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound to this activity's lifecycle, so the callback is removed automatically when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // Both guards start false, so a recreated activity never begins blocked.
        submitting = false
        confirming = false

        // A missing or empty item list finishes the screen before the binding or view model
        // exists.
        val arr = intent.getParcelableArrayListExtra<CheckoutItem>(KEY_PARAMS)
        if (arr.isNullOrEmpty()) {
            finish()
            return
        }
        AldabexUtils.trackNavigation(NavigationType.CHECKOUT, OrderCheckoutActivity::class.java.simpleName)
        // The binding and view model must exist before initView and setupListeners, because both
        // read them.
        mViewBinding = DataBindingUtil.setContentView(this, R.layout.trade_activity_checkcout)
        mViewModel = ViewModelProvider(this)[OrderCheckoutVM::class.java]
        mViewModel.checkItems.addAll(arr)
        mViewModel.addressId = LocalAddressStore.getLocalAddressId()
        // Carries the isFromUrl value that startCheckout placed under FROM_TYPE.
        mViewModel.needRefresh = intent.getBooleanExtra(FROM_TYPE, false)

        initView()

        setupListeners()

        // Registered before the first request, so an address pick made while it loads is not
        // missed.
        LocalBroadcaster.getInstance().register(addressSelectReceiver, "address_selected_action")

        // The first quote uses no coupon and the locally stored address id.
        requestCheckout(coupon = null, addressId = LocalAddressStore.getLocalAddressId())

        // Starts a 30 000 ms countdown tied to the activity lifecycle.
        startStayTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcaster.getInstance().unregister(addressSelectReceiver)
    }

    /**
     * Every row spans both columns through FullSpanSizeLookup, so the two-column grid lays out as
     * a single column.
     */
    fun initView() {
        helper = LoadingDialog(this)
        mViewBinding.loadingView.showWaiting()
        val layoutManager = GridLayoutManager(this, 2)
        layoutManager.spanSizeLookup = FullSpanSizeLookup()
        mAdapter = CheckoutAdapter().apply {
            // The adapter reads the live submitting flag through this lambda each time it asks for
            // it.
            addressEnabledProvider = { submitting }
            footerClickListener = { scrollToSection(layoutManager) }
            // A null promo value is sent as an empty string in the shipping-cost map.
            promoCodeListener = { key, value -> putShippingParam(key, value ?: "") }
        }
        mViewBinding.recyclerView.let {
            it.layoutManager = layoutManager
            it.adapter = mAdapter
            // The default decoration puts the 10 dp space in its first and third slots. Keys 5, 9,
            // 8, 6 and 12 override it, with key 5 using 20 dp in the third slot.
            val space = DensityUtils.dpToPx(10f)
            it.addItemDecoration(
                CommonItemDecorationPro.ItemDecorationBuilder()
                    .addDefaultDecoration(
                        CommonItemDecorationPro.Decoration(
                            space, 0, space, 0
                        )
                    )
                    .addDecoration(
                        5,
                        CommonItemDecorationPro.Decoration(
                            space, 0, DensityUtils.dpToPx(20f), 0
                        )
                    )
                    .addDecoration(
                        9,
                        CommonItemDecorationPro.Decoration(0, 0, 0, 0)
                    )
                    .addDecoration(
                        8,
                        CommonItemDecorationPro.Decoration(space, 0, 0, 0)
                    )
                    .addDecoration(
                        6,
                        CommonItemDecorationPro.Decoration(space, 0, 0, 0)
                    )
                    .addDecoration(
                        12,
                        CommonItemDecorationPro.Decoration(space, 0, 0, 0)
                    )
                    .build()
            )
            it.addItemDecoration(GradientDecoration())
        }

        // Stays hidden until a response carries a notice.
        mViewBinding.noticeLayout.isVisible = false
    }

    private fun setupListeners() {
        // A consolidation choice re-evaluates the button state without sending a new request.
        mAdapter.consolidationListener = {
            mViewModel.consolidationSelected = it
            updateCheckoutButton(mViewModel.checkoutInfo)
        }
        mAdapter.packageClickListener = {
            showPackageItems(it)
        }
        mAdapter.listener =
            object : CheckoutAdapter.Listener {
                override fun onPromoCodeApply(
                    inputCode: String?,
                    using: List<String>?
                ) {
                    requestCheckout(
                        newPromoCode = inputCode,
                        usingCode = using
                    )
                }

                // Only the first coupon click logs the trace event, because userCancelCoupon stays
                // true afterwards. CouponSelectCallback handles the selection result.
                override fun onCouponClick(checkoutInfo: CheckoutInfo) {
                    if (!mViewModel.userCancelCoupon) {
                        mViewModel.userCancelCoupon = true
                        addTraceEvent("event_checkout_coupon_click", null)
                    }
                    mViewModel.selectCoupon(
                        checkoutInfo,
                        mViewModel.checkItems,
                        CouponSelectCallback(this@OrderCheckoutActivity, checkoutInfo)
                    )
                }

                override fun onLastMileSelect(lastMileOption: LastMileOption) {
                    // Ignored while a quote request is running, so the choice cannot race the
                    // response.
                    if (submitting) return

                    // A pickup value of true gives deliveryType 1. False or null gives 0.
                    val pickup = lastMileOption.pickup == true
                    mViewModel.run {
                        selectedLastMile = lastMileOption.id
                        logisticsProduct = lastMileOption.logisticsProduct
                        deliveryType = if (pickup) 1 else 0
                    }

                    val layoutManager =
                        mViewBinding.recyclerView.layoutManager as? GridLayoutManager
                    // Scrolls to the top before refreshing, because the row list is rebuilt from
                    // the new response.
                    layoutManager?.scrollToPositionWithOffset(0, 0)
                    requestCheckout(addressId = LocalAddressStore.getLocalAddressId())
                }

                override fun onAddressSelect(address: Address?) {
                    handleAddressSelected(address)
                }

                @SuppressLint("SetTextI18n")
                override fun onPriceCheckChanged(
                    useBalanceCheck: Boolean,
                    voucherCheck: Boolean
                ) {
                    // Before the first successful quote, check box changes are dropped. Otherwise
                    // the flags are kept, so later refreshes reuse them in updatePriceSummary.
                    val info = mViewModel.checkoutInfo
                    info?.let {
                        useBalance = useBalanceCheck
                        useVoucher = voucherCheck
                        updatePriceSummary(info, useBalanceCheck, voucherCheck)
                    }
                }
            }
        // Clicks within 1000 ms of each other are throttled. Checks run in this order: the
        // in-flight guards, remote pickup point confirmation, missing email for a type 1 address,
        // the identity popup, and finally confirmOrder.
        mViewBinding.btnCheckout.setOnThrottledClickListener(1000) {
            if (submitting) return@setOnThrottledClickListener

            if (confirming) return@setOnThrottledClickListener
            EventCenter.getInstance().logEvent(this, "checkout_confirm_click")
            val info = mViewModel.checkoutInfo
            val pickupInspection = info?.pickupInspection
            if (pickupInspection != null && pickupInspection.remotePoint) {
                // The dialog appears unless this pickup point code equals the one stored by
                // savePickupPoint, so each remote point needs confirming only once.
                if (pickupInspection.pickupPointCode != BizPreferences.getPreferences()
                        .getString("confirmed_remote_pickup_point", "")
                ) {
                    ConfirmRemotePickupPointDialog.show(supportFragmentManager)
                    return@setOnThrottledClickListener
                }
            }

            // Type 1 is the address type that handleAddressSelected sends to
            // EditPickupInformationActivity. After the email is filled in, onEmailUpdated clicks
            // the button again.
            if (mViewModel.checkoutInfo?.address?.type == 1 &&
                mViewModel.checkoutInfo?.address?.email.isNullOrEmpty()
            ) {
                CheckoutConfirmEmailDialog.show(supportFragmentManager)
            } else if (mViewModel.checkoutInfo?.confirmStatus == "CONFIRM_POP" &&
                mViewModel.checkoutInfo?.popup == "IDENTIFY_ERROR"
            ) {
                // The identity dialog is pre-filled from the current address; its card number
                // comes from the address region field.
                val id = mViewModel.checkoutInfo?.address?.id?.toString()
                val cardNo = mViewModel.checkoutInfo?.address?.region
                val first = mViewModel.checkoutInfo?.address?.firstname
                val last = mViewModel.checkoutInfo?.address?.lastname
                val inputIdentifyDialog = InputIdentifyDialog.newInstance(id, cardNo, first, last)
                inputIdentifyDialog.resultListener = { onIdentifyResult(it) }
                inputIdentifyDialog.showSafely(supportFragmentManager, "")
                addTraceEvent("checkout_id_dialog_showed", "")
            } else {
                confirmOrder()
            }
        }
        // Shows the waiting state again, then repeats the request with all defaults.
        mViewBinding.loadingView.setOnRetryListener {
            mViewBinding.loadingView.showWaiting()
            requestCheckout()
        }
        // Each exposed item's action is logged as a trace event. scheduleCheck runs after every
        // successful refresh.
        exposureListener = ExposureUtil.createRecyclerViewListener(mViewBinding.recyclerView)
        exposureListener?.setListener {
            for (packageIt in it) {
                addTraceEvent(packageIt.exposureInfo.action, "")
            }
        }
        mViewBinding.recyclerView.addOnScrollListener(exposureListener!!)
        mViewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val packageSize = mViewModel.checkoutInfo?.packages?.size ?: 0
                val hasConsolidation = packageSize > 1
                // The fade factor is the scroll offset divided by 120 dp, clamped to 0..1. For
                // example, a 60 dp offset gives 0.5.
                val factor = (1f * recyclerView.computeVerticalScrollOffset()
                        / DensityUtils.dpToPx(120f))
                    .coerceAtLeast(0f)
                    .coerceAtMost(1f)
                // With more than one package both ends are white, so the bar stays white.
                // Otherwise the page background fades to white. The status bar is given the same
                // color.
                val color = GammaArgbEvaluator.getArgbEvaluator().evaluate(
                    factor,
                    if (hasConsolidation){
                        Color.WHITE
                    }else{
                        ColorResolver.resolve(R.color.base_page_bg)
                    },
                    Color.WHITE
                ) as Int
                mViewBinding.titleBar.setBackgroundColor(color)
                window.statusBarColor = color
            }
        })

        mViewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Scrolls the first row of type 5 to 20 dp below the top. Nothing happens if no such row
     * exists.
     */
    private fun scrollToSection(layoutManager: GridLayoutManager) {
        val index = mAdapter.items.find { it.type == 5 }

        if (index != null) {
            val position = mAdapter.items.indexOf(index)
            if (position >= 0) {
                layoutManager.scrollToPositionWithOffset(position, DensityUtils.dpToPx(20f))
            }
        }
    }

    private fun handleAddressSelected(address: Address?) {
        // Edits are blocked while a quote is loading, so the address row cannot change under a
        // pending response.
        if (submitting) return
        val fields = JSONObject()
        fields.put("address", address != null)
        addTraceEvent("event_order_checkout_address", fields.toJSONString())
        // With no address, the helper only opens the add-address flow, passing the current address
        // error.
        if (address == null) {
            BridgeRegistry.getInstance(AddressErrorDialogHelper::class.java).addAddress(
                true,
                this,
                true,
                addressError = mViewModel.checkoutInfo?.checkoutAddressError,
                onlyJumpAdd = true
            )
            return
        }
        // An address of any type other than 1 is edited through the shared helper. A type 1
        // address opens EditPickupInformationActivity, and its result comes back in
        // onActivityResult.
        if (address.type != 1) {
            BridgeRegistry.getInstance(AddressErrorDialogHelper::class.java).editAddress(
                this,
                true,
                mViewModel.checkoutInfo?.checkoutAddressError,
                address.id
            )
        } else {
            EditPickupInformationActivity.start(this, address, REQUEST_ADDRESS)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result that carries an ADDRESS extra triggers a refresh, using that address's
        // id.
        if (requestCode == REQUEST_ADDRESS && resultCode == Activity.RESULT_OK) {
            data?.getParcelableExtra<Address>("ADDRESS")?.also {
                requestCheckout(addressId = "${it.id}")
            }
        }

    }

    private fun startStayTimer() {
        CountDownController(30000, lifecycle).startTimer {
            lifecycleScope.launch(Dispatchers.IO) {
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setPaymentButtonText(payment: String?) {
        val shippingCost = mViewModel.checkoutInfo?.orderShippingCost
        // Without shipping cost text, or when CheckoutSwitch hides it, the button shows a single
        // bold line. Otherwise a second line shows the cost in its own color at 11/17 of the size.
        if (shippingCost.isNullOrEmpty() || CheckoutSwitch.isShippingCostHidden()) {
            mViewBinding.btnCheckout.text = SpannableStringBuilder()
                .appendWithSpans("${getString(R.string.checkout_button)} $payment", StyleSpan(Typeface.BOLD))
        } else {
            mViewBinding.btnCheckout.text = SpannableStringBuilder()
                .appendWithSpans("${getString(R.string.checkout_button)} $payment", StyleSpan(Typeface.BOLD))
                .appendWithSpans("\n$shippingCost",
                    ForegroundColorSpan(ColorResolver.resolve(R.color.trade_checkout_shipping_cost)),
                    RelativeSizeSpan(11f / 17f))
        }
    }

    /**
     * confirming is set before the call, so a second tap does nothing until it is cleared. The VIP
     * dialog is prepared and the start time is captured before the request, and the start time
     * goes to ConfirmOrderCallback.
     */
    private fun confirmOrder() {
        if (confirming) return

        confirming = true
        val vipDialog = getVipDialog()
        val reqStart = System.currentTimeMillis()
        mViewModel
            .confirmOrder(
                payAmount.toString(), // 分
                useBalance, // 余额抵扣
                mViewModel.checkItems,
                useVoucher, // 是否使用代金券
                voucherAmount,
                mViewModel.selectedLastMile,
                mViewModel.logisticsProduct,
                mViewModel.deliveryType,
                ConfirmOrderCallback(this, vipDialog, reqStart)
            )
    }

    /**
     * Works in the smallest currency unit. Example: total 10000, voucher 3000 and balance 9000,
     * with both checked. voucherOffset is 3000, the remaining 7000 caps the balance at 7000, and
     * payAmount is 0.
     */
    private fun updatePriceSummary(
        checkoutInfo: CheckoutInfo,
        useBalanceCheck: Boolean,
        voucherCheck: Boolean,
    ) {
        var voucherOffset = 0L
        if (voucherCheck) {
            voucherOffset = checkoutInfo.priceInfo?.voucher
                ?.let { voucher ->
                    if (voucher.value > (checkoutInfo.priceInfo?.total?.value ?: 0L)) {
                        checkoutInfo.priceInfo?.total?.value ?: 0L
                    } else {
                        voucher.value
                    }
                } ?: 0L
        }

        var balanceOffset = 0L
        if (useBalanceCheck) {
            // Balance only covers what the voucher left, so the two offsets together never exceed
            // the total.
            balanceOffset = checkoutInfo.balancePayToolInfoItem?.balance
                ?.let { balance ->
                    val current = (checkoutInfo.priceInfo?.total?.value ?: 0L) -
                            voucherOffset
                    if (balance.value > current) current else balance.value
                } ?: 0L
        }

        // Only the voucher part is kept, because confirmOrder sends it separately from payAmount.
        voucherAmount = voucherOffset

        payAmount =
            BigDecimal(
                (checkoutInfo.priceInfo?.total?.value ?: 0L) -
                        voucherOffset - balanceOffset
            )

        // Dividing by 100 always ends in a finite decimal, so BigDecimal.divide cannot throw here.
        // For example, 12345 becomes "123.45" before the template formats it.
        val payPrice =
            checkoutInfo.priceInfo?.curFormatTemplate?.formatPrice(
                payAmount
                    .divide(BigDecimal(100)) // 分
                    .setScale(2)
                    .toString()
            )

        setPaymentButtonText(payPrice)
    }

    /**
     * Runs after each successful quote. On success it only redraws the first row of type 4, and
     * any exception is printed rather than passed on.
     */
    private fun loadCouponInfo(checkoutInfo: CheckoutInfo) {
        mViewModel.selectCoupon(checkoutInfo, mViewModel.checkItems, object : LifecycleBoundData<CheckoutCouponInfo>(this) {
            override fun onSuccess(data: CheckoutCouponInfo) {
                try {
                    val index = mAdapter.items.indexOfFirst { it.type == 4 }
                    if (index >= 0 && index < mAdapter.items.size) {
                        mAdapter.notifyItemChanged(index)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Stores the confirmed pickup point first, so the repeated click passes the remote point
     * check.
     */
    override fun onTimeClicked() {
        savePickupPoint()
        mViewBinding.btnCheckout.performClick()
    }

    override fun onChangeAddress() {
        val deliveryAddress = mViewModel.checkoutInfo?.address
        // Opens the pickup information editor for the current address; its result returns through
        // REQUEST_ADDRESS, and the point code is stored as confirmed too.
        EditPickupInformationActivity.start(this, deliveryAddress, REQUEST_ADDRESS)
        savePickupPoint()
    }

    override fun onEmailUpdated() {
        // Redraws the first row of type 0 to show the new email, then clicks again to continue the
        // checkout checks.
        var index = mAdapter.items.indexOfFirst { it.type == 0 }
        if (index >= 0) {
            mAdapter.notifyItemChanged(index)
        }
        mViewBinding.btnCheckout.performClick()
    }

    /**
     * 记录已确认的远程站点取货点
     */
    private fun savePickupPoint() {
        val pickupPointCode = mViewModel.checkoutInfo?.pickupInspection?.pickupPointCode ?: ""
        // commit = true writes synchronously, so the button click that follows reads the saved
        // code.
        BizPreferences.getPreferences().edit(commit = true) {
            putString("confirmed_remote_pickup_point", pickupPointCode)
        }
    }

    /**
     * Each default is read from current state at call time, so a caller overrides only what
     * changed. A call made while another request runs is dropped, not queued. submitting is
     * cleared in onFinish through hideAddressLoadingWithMinDuration.
     */
    fun requestCheckout(
        checkoutItems: ArrayList<CheckoutItem>? = mViewModel.checkItems,
        coupon: CheckoutCoupon? = this.coupon,
        addressId: String? = mViewModel.addressId,
        newPromoCode: String? = null,
        usingCode: List<String>? = this.promotionCodes,
        chosenShippingCost: Map<String, String>? = null,
        selectedLastMile: String? = mViewModel.selectedLastMile,
        logisticsProduct: String? = mViewModel.logisticsProduct,
        deliveryType: Int? = mViewModel.deliveryType
    ) {
        if (submitting) return
        submitting = true
        mViewModel
            .checkoutRefresh(
                checkoutItems.orEmpty(),
                coupon,
                pendingFlag,
                addressId,
                newPromoCode,
                usingCode,
                chosenShippingCost,
                selectedLastMile,
                logisticsProduct,
                deliveryType,
                object : LifecycleBoundData<CheckoutData>(this) {
                    override fun onError(result: DataResult<CheckoutData>) {
                        // Shows the server message and switches the page to its retry state.
                        Toaster.show(result.msg)
                        mViewBinding.loadingView.showRetry()
                    }

                    override fun onSuccess(data: CheckoutData) {
                        val checkoutInfo = data.checkoutInfo
                        mViewBinding.loadingView.hide()
                        // Replaces the whole row list with the rows built for this response.
                        mAdapter.items.clear()
                        mAdapter.items.addAll(data.adapterData)
                        mAdapter.notifyDataSetChanged()

                        // Recomputes the price with the remembered check box choices.
                        updatePriceSummary(checkoutInfo, useBalance, useVoucher)

                        updateCheckoutButton(checkoutInfo)

                        loadCouponInfo(checkoutInfo)

                        val singleDis = checkoutInfo.singleItemDiscountChangeNotice
                        val payNotice = checkoutInfo.payToolInfo?.payNotice
                        // The single-item discount text wins over the pay notice when both exist.
                        // A pay notice has no style object, so it uses the fallback colors
                        // "#FF9000" and "#fffbed".
                        val noticeMsg = listOf(
                            singleDis to singleDis?.text?.takeIf { it.isNotEmpty() },
                            null to payNotice?.takeIf { it.isNotEmpty() },
                        ).firstOrNull { it.second != null }
                        // 两个都有以第一个为准
                        if (noticeMsg != null) {
                            mViewBinding.noticeLayout.isVisible = true
                            mViewBinding.tvNotice.text = noticeMsg.second
                            mViewBinding.tvNotice.setTextColor(ColorResolver.parseOr(noticeMsg.first?.textColor, "#FF9000"))
                            mViewBinding.tvNotice.setBackgroundColor(ColorResolver.parseOr(noticeMsg.first?.backgroundColor, "#fffbed"))
                        } else {
                            mViewBinding.noticeLayout.isVisible = false
                        }

                        // The promo list is only replaced when the input is shown. Otherwise the
                        // previous codes stay as the default.
                        if (checkoutInfo.showPromotionCodeInput) {
                            this@OrderCheckoutActivity.promotionCodes = checkoutInfo
                                .promotionCodeCheckResultList
                                ?.filter { it.usable }
                                ?.map { it.code }
                        }

                        // 检查库存
                        val buyItemStockCheckResult = checkoutInfo.buyItemStockCheckResult
                        // A non-empty sold-out list shows the dialog and returns early. This skips
                        // the France address check, the exposure check and the toast.
                        buyItemStockCheckResult
                            ?.takeIf { !it.itemInfoList.isNullOrEmpty() }
                            ?.also {
                                showSoldOutDialog(checkoutInfo.buyItemStockCheckResult)
                                return
                            }

                        // 检测法国地址注册信息是否完整
                        val address = checkoutInfo.address
                        // The address update dialog appears only when the flag is set and both the
                        // button and message texts are present. Confirming it redraws the address
                        // row.
                        if (address != null && address.franceCheck &&
                            !TextUtils.isEmpty(address.franceCheckButton) &&
                            !TextUtils.isEmpty(address.franceCheckMsg)
                        ) {
                            val dialog = AddressUpdateDialog.newInstance(address)
                            dialog.listener = object : AddressUpdateDialog.ConfirmListener {
                                override fun onConfirm() = refreshAddressItem()
                            }
                            dialog.showSafely(supportFragmentManager, "AddressUpdateDialog")
                        }
                        exposureListener?.scheduleCheck()
                        if (!checkoutInfo.toastMsg.isNullOrEmpty()) {
                            Toaster.show(checkoutInfo.toastMsg)
                        }
                    }

                    override fun onStart() {
                        // The address row is marked as loading only when the full-page loading
                        // view is not showing, which covers refreshes after the first load.
                        if (!mViewBinding.loadingView.isShow) {
                            markAddressLoadingStart()
                        }
                        showLoadingFrameView()
                    }

                    override fun onFinish() {
                        // Hides the frame at once, while the address row may stay in its loading
                        // state up to 300 ms.
                        hideAddressLoadingWithMinDuration()
                        hideLoadingFrameView()
                    }
                })
    }

    internal fun updateCheckoutButton(checkoutInfo: CheckoutInfo?) {
        // With no quote yet, the button is disabled.
        if (checkoutInfo == null) {
            mViewBinding.btnCheckout.isEnabled = false
            return
        }
        var btnEnable = checkoutInfo.isCheckoutBtnEnable
        val currentFlag = mViewModel.consolidationSelected
        //如果有合并邮服务且flag不为空，则跟flag进行统一
        if (mViewModel.hasConsolidationService(checkoutInfo)) {
            // With a consolidation service and a non-null choice, both must be true. For example,
            // an enabled button with a false choice becomes disabled.
            currentFlag?.let { flag -> btnEnable = btnEnable && flag }
        }
        mViewBinding.btnCheckout.isEnabled = btnEnable
    }

    internal fun showSoldOutDialog(stockCheckResp: StockCheckResp?) {
        val soldOutDi = ItemSoldOutDialog.newInstance(stockCheckResp, true)
        soldOutDi.setOnChangeAddressListener {
            // The current address id is turned into a Long, or -1 when absent, for the helper's
            // edit flow.
            BridgeRegistry.getInstance(AddressErrorDialogHelper::class.java).editAddress(
                this,
                true,
                mViewModel.checkoutInfo?.checkoutAddressError,
                mViewModel.addressId?.toLong() ?: -1L
            )
        }
        // Closing the dialog leaves checkout. Removing items re-quotes without them.
        soldOutDi.setOnCloseListener { finish() }
        soldOutDi.setOnRemoveListener { removeSoldOutItems(it) }
        soldOutDi.showSafely(supportFragmentManager, "")
    }

    private fun removeSoldOutItems(soldOut: List<PackageItem>) {
        // 刷新购物车
        CartUtils.broadcastRefreshCart()
        // Compares only the counts. For example, 3 items with 3 sold out finishes the screen, and
        // anything else drops the matching skuIds and re-quotes.
        if (mViewModel.checkItems.size == soldOut.size) {
            finish()
        } else {
            val items = ArrayList<CheckoutItem>()
            items.addAll(mViewModel.checkItems)
            val skuIds = soldOut.map { it.skuId }
            items.removeAll { skuIds.contains(it.skuId) }
            // 重新刷新
            requestCheckout(checkoutItems = items)
        }
    }

    private fun putShippingParam(key: String, value: String) {
        // Rebuilds the map of current shipping choices from the last quote and overrides one key.
        // If the builder returns null, the request goes out with no map.
        val oriCosts = mViewModel.buildChosenShippingCost(mViewModel.checkoutInfo)
        oriCosts?.put(key, value)
        requestCheckout(chosenShippingCost = oriCosts)
    }

    private fun showPackageItems(packageInfo: PackageInfo) {
        addTraceEvent("checkout_viewitems_click", "")
        // The view model keeps the tapped package so the dialog can read it. The dialog also gets
        // the current button text and enabled state.
        mViewModel.selectedPackage = packageInfo
        CheckoutItemsDialog
            .newInstance(
                packageInfo.itemTotalText,
                mViewBinding.btnCheckout.text.toString(),
                this@OrderCheckoutActivity.useVoucher,
                mViewBinding.btnCheckout.isEnabled
            )
            .showSafely(supportFragmentManager, "")
    }

    internal fun goToCashPay(
        orderInfo: ConfirmOrderInfo,
        purchaseInfo: PurchaseInfo,
    ) {
        // The order number and purchase info go to CashPayActivity. Finishing removes checkout
        // from the back stack.
        startActivity(
            Intent(this, CashPayActivity::class.java)
                .putExtra("ID", orderInfo.orderNo)
                .putExtra("PURCHASE_INFO", purchaseInfo)
        )
        finish()
    }

    private fun getVipDialog(): VipTipDialogFragment? {
        var vipDialog: VipTipDialogFragment? = null
        val tip = mViewModel.checkoutInfo?.vipTipForPayResult
        // Only a non-empty VIP discount text creates the dialog. Preloading the tag image with
        // Glide lets the dialog show it without waiting.
        if (!tip?.vipDiscountFeeWithCur.isNullOrEmpty()) {
            Glide.with(this)
                .load(mViewModel.checkoutInfo?.vipTipForPayResult?.vipTagUrlForConfirm)
                .preload()
            vipDialog = VipTipDialogFragment.newInstance(mViewModel.checkoutInfo?.vipTipForPayResult)
        }
        return vipDialog
    }

    internal fun refreshAddressItem() {
        // Nothing is redrawn when the adapter has no address row.
        val addressPos = mAdapter.indexOfAddress()
        if (addressPos >= 0) {
            mAdapter.notifyItemChanged(addressPos)
        }
    }

    private fun hideAddressLoadingWithMinDuration() {
        // The address row stays loading for at least 300 ms. For example, a 120 ms request waits
        // another 180 ms. submitting is cleared only after that wait, so new requests stay blocked
        // during it.
        if (!submitting) return
        val duration = System.currentTimeMillis() - lastAddressLoadTime
        val delay = 300L - duration
        if (delay > 0L) {
            lifecycleScope.launch {
                delay(delay)
                refreshAddressItem()
                submitting = false
            }
        } else {
            refreshAddressItem()
            submitting = false
        }
    }

    private fun markAddressLoadingStart() {
        // Records the start time and redraws the address row, which the adapter can show as
        // loading through addressEnabledProvider.
        lastAddressLoadTime = System.currentTimeMillis()
        refreshAddressItem()
    }

    internal fun showLoadingFrameView() {
        ViewUtils3.show(mViewBinding.loadingFrame)
    }

    internal fun hideLoadingFrameView() {
        ViewUtils3.hide(mViewBinding.loadingFrame)
    }

    override fun getPageName(): String {
        return "checkout"
    }

    /**
     * The static page URL is built from the app environment's scheme.
     */
    override fun getPageStaticUrl(): String {
        return "${BridgeRegistry.getInstance(AppEnvironment::class.java)
            .getScheme()}://checkoutV2/"
    }

    companion object {
        const val KEY_PARAMS = "KEY_PARAMS"
        const val FROM_TYPE: String = "FROM_TYPE"
        const val REQUEST_ADDRESS = 2001

        /**
         * The item list goes under KEY_PARAMS, and onCreate finishes at once when it is empty.
         * isFromUrl goes under FROM_TYPE.
         */
        fun startCheckout(
            context: Context,
            checkoutItems: ArrayList<CheckoutItem>,
            isFromUrl: Boolean = false
        ) {
            val intent = Intent(context, OrderCheckoutActivity::class.java)
            intent.putParcelableArrayListExtra(KEY_PARAMS, checkoutItems)
            intent.putExtra(FROM_TYPE, isFromUrl)
            context.startActivity(intent)
        }
    }

    /**
     * Returns 2 for every position, matching the span count of 2 set in initView.
     */
    internal class FullSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return 2
        }
    }

    /**
     * Only a successful identity entry logs the event and re-quotes. A false result does nothing.
     */
    private fun onIdentifyResult(returnResult: Boolean) {
        if (returnResult) {
            addTraceEvent("checkout_id_confirm_success", "")
            requestCheckout()
        }
    }
}
