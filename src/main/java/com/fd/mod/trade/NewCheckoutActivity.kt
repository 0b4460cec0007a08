/*
 * Runs the checkout screen: it takes the items passed in the launching intent, has
 * CheckoutViewModel load the checkout data, and observes the view model's live data to fill the
 * list, the total price, the pay tool icons, the notices and the dialogs. User choices come back
 * in two ways. A new coupon, promo code, address or item set triggers a server reload through
 * reloadCheckout. Toggling balance or voucher only recomputes payAmount on the device. The fields
 * useBalance, useVoucher, voucherDiscount and payAmount are set by onPriceCheckChanged, reset by
 * updateCheckoutInfo and read by onConfirmClick. The confirm result then opens CashPayActivity or
 * pays through the view model.
 */
package com.fd.mod.trade

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSONObject
import com.fd.lib.eventcenter.EventCenter
import com.fd.lib.eventcenter.exposure.utils.ExposureUtil
import com.fd.lib.utils.AldabexUtils
import com.fd.mod.trade.dialogs.InputIdentifyDialog
import com.fd.mod.trade.dialogs.ItemSoldOutDialog
import com.fd.mod.trade.model.cart.StockCheckResp
import com.fd.mod.trade.model.pay.CheckoutCoupon
import com.fd.mod.trade.model.pay.CheckoutCouponInfo
import com.fd.mod.trade.model.pay.CheckoutInfo
import com.fd.mod.trade.model.pay.CheckoutItem
import com.fd.mod.trade.model.pay.ConfirmOrderInfo
import com.fd.mod.trade.model.pay.DefaultCouponInfo
import com.fd.mod.trade.model.pay.LastMileOption
import com.fd.mod.trade.model.pay.PackageItem
import com.fd.mod.trade.model.pay.PayToolInfoItem
import com.fd.mod.trade.viewmodels.CheckoutViewModel
import com.brimeto.android.model.PurchaseInfo
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.ui.trade.model.address.Address
import com.brimeto.android.ui.trade.model.address.AddressAction
import com.brimeto.android.ui.trade.model.address.AddressResult
import com.brimeto.android.view.Toaster
import com.brimeto.android.view.decorations.CommonItemDecorationPro
import com.aldabex.mobile.fortersdk.models.NavigationType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ActivityNewCheckoutBinding
import unnamed.AddressErrorDialogHelper
import unnamed.AddressUpdateDialog
import unnamed.AnalyticsService2
import unnamed.BackPressCallback
import unnamed.BridgeRegistry
import unnamed.CartUtils
import unnamed.CheckoutAdapter2
import unnamed.CountDownController
import unnamed.CouponSelectDialog
import unnamed.DensityUtils2
import unnamed.ExposureItem
import unnamed.ExposureTracker
import unnamed.ImageLoader2
import unnamed.LoadingDialog
import unnamed.LocalAddressStore
import unnamed.LocalBroadcaster
import unnamed.Logger4
import unnamed.SingleEvent
import java.math.BigDecimal

class NewCheckoutActivity : BaseActivity() {
    companion object {
        const val EXTRA_KEY_PARAMS = "KEY_PARAMS"

        /**
         * Puts the items under EXTRA_KEY_PARAMS; onCreate finishes at once when that list is null
         * or empty, so callers must pass at least one item.
         */
        fun start(context: Context, checkoutItems: ArrayList<CheckoutItem>) {
            val intent = Intent(context, NewCheckoutActivity::class.java)
            intent.putParcelableArrayListExtra(EXTRA_KEY_PARAMS, checkoutItems)
            context.startActivity(intent)
        }
    }

    /**
     * These lateinit fields are assigned in onCreate and initView; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ActivityNewCheckoutBinding
    lateinit var mViewModel: CheckoutViewModel
    /**
     * Created in initView, so bindListeners, which sets the adapter listener, must run after
     * initView.
     */
    lateinit var mAdapter: CheckoutAdapter2
    /**
     * Shown or dismissed only by the loadingLiveData observer in initView.
     */
    private lateinit var mWaitingDialog: LoadingDialog

    // 是否用余额抵扣
    var useBalance = false

    // 是否用现金券抵扣
    var useVoucher = false

    // 现金券抵扣额度
    var voucherDiscount = 0L

    // 支付金额
    var payAmount: BigDecimal = BigDecimal.ZERO

    // 订单号
    var orderNo: String = ""

    // 本地用户选取的优惠券
    private var selectedCoupon: CheckoutCoupon? = null

    // 是否恢复默认优惠券
    private var couponCleared = false

    // 用户输入的兑换码
    private var promotionCodes: List<String>? = null

    /**
     * Set in initView and reset after each successful data update, so items already shown can be
     * reported again.
     */
    private var exposureListener: ExposureTracker? = null

    /**
     * Registered in onCreate and unregistered in onDestroy, so address results arrive only while
     * the activity exists.
     */
    private val addressReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        @SuppressLint("CheckResult")
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "address_selected_action" -> {
                    // A missing extra, or one of another type, ends handling without storing
                    // anything.
                    val result: AddressResult = intent.getSerializableExtra(
                        "address_result"
                    ) as? AddressResult ?: return
                    //地址选取返回的信息
                    val id: Long = result.address?.id ?: result.addressId
                    // The id is stored before the NONE check, so onCreate will read it on the next
                    // checkout even when this result causes no reload.
                    LocalAddressStore.setLocalAddressId(id.toString())
                    Logger4.log("address select,action:${result.action},id:$id")
                    if (result.action == AddressAction.NONE) {
                        return
                    }
                    // A negative id passes an explicit null, which overrides the verifyCode
                    // default of reloadCheckout; e.g. id -1 reloads with addressId = null, while
                    // id 42 reloads with "42".
                    if (id < 0) {
                        reloadCheckout(addressId = null)
                    } else {
                        reloadCheckout(addressId = id.toString())
                    }
                }
            }
        }
    }

    private val backPressedCallback: BackPressCallback =
        object : BackPressCallback(true) {
            override fun handleOnBackPressed() {
                // The exit event is traced only once checkout data has loaded, and it records
                // whether that data holds an address.
                if (mViewModel.checkoutInfo != null) {
                    val eventOrderParams = JSONObject()
                    eventOrderParams["address"] = mViewModel.checkoutInfo?.address != null
                    activity.addTraceEvent("event_order_checkout_exit", eventOrderParams.toJSONString())
                }
                // The callback is inactive while the call below runs and is switched back on
                // afterwards, so later back presses are traced again.
                isEnabled = false
                onBackPressedDispatcher.m()
                isEnabled = true
            }
        }

    private fun checkStayTs() {
        // 30 * 1000L is a 30 000 ms countdown bound to the activity lifecycle; when it fires, a
        // coroutine starts on the IO dispatcher in lifecycleScope, which is cancelled when the
        // activity is destroyed.
        CountDownController(30 * 1000L, lifecycle).startTimer {
            lifecycleScope.launch(Dispatchers.IO) {
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindListeners() {
        mAdapter.setListener(object : CheckoutAdapter2.Listener {
            // The voucher is applied first and capped at the total; the balance is then capped at
            // what remains. Example: total 1000, voucher 300, balance 2000 gives voucherAmount
            // 300, balanceAmount min(2000, 700) = 700 and payAmount 0. A voucher of 1500 on a
            // total of 1000 is cut to 1000.
            override fun onPriceCheckChanged(useBalance: Boolean, useVoucher: Boolean) {
                // Before checkout data exists, the flags and amounts are left as they were.
                val checkoutInfo = mViewModel.checkoutInfo ?: return
                this@NewCheckoutActivity.useBalance = useBalance
                this@NewCheckoutActivity.useVoucher = useVoucher
                var voucherAmount = 0L
                if (useVoucher) {
                    val voucherInfo = checkoutInfo.priceInfo?.voucher
                    if (voucherInfo != null) {
                        //使用优惠券
                        var total = checkoutInfo.priceInfo?.total?.value ?: 0
                        // 抵扣金额不超过总价
                        if (voucherInfo.value <= total) {
                            total = voucherInfo.value
                        }
                        voucherAmount = total
                    }
                }
                var balanceAmount = 0L
                if (useBalance) {
                    // 使用X币
                    val balanceToolInfoItem = checkoutInfo.balancePayToolInfoItem
                    val balance = balanceToolInfoItem?.balance
                    if (balance != null) {
                        var total = (checkoutInfo.priceInfo?.total?.value ?: 0) - voucherAmount
                        if (balance.value <= total) {
                            total = balance.value
                        }
                        balanceAmount = total
                    }
                }
                // Only the voucher amount is stored for confirmOrder; the balance part is sent
                // only as the useBalance flag.
                this@NewCheckoutActivity.voucherDiscount = voucherAmount
                this@NewCheckoutActivity.payAmount = BigDecimal(
                    checkoutInfo.priceInfo?.total?.value ?: 0
                ).subtract(BigDecimal(voucherAmount)).subtract(BigDecimal(balanceAmount))

                // The amount is held in hundredths, so 1234 becomes "12.34" before it is put into
                // the currency template.
                val displayed = checkoutInfo.priceInfo?.curFormatTemplate?.formatPrice(
                    payAmount.divide(BigDecimal(100)).setScale(2).toString()
                )
                viewBinding.tvTotalPrice.text = displayed
            }

            override fun onLastMileSelect(lastMileOption: LastMileOption) {

            }

            override fun onAddressSelect(address: Address?) {
                // Traces whether an address was present, then opens an address error dialog: a
                // null address uses the defaults call, and otherwise the selected address id is
                // passed.
                val eventOrderParams = JSONObject()
                eventOrderParams["address"] = address != null
                activity.addTraceEvent("event_order_checkout_address", eventOrderParams.toJSONString())
                if (address == null) {
                    BridgeRegistry.getInstance(AddressErrorDialogHelper::class.java)
                        .showAddressErrorDialogWithDefaults(
                            true,
                            this@NewCheckoutActivity,
                            true,
                            message = mViewModel.checkoutInfo?.checkoutAddressError,
                            fromCheckout = true
                        )
                } else {
                    BridgeRegistry.getInstance(AddressErrorDialogHelper::class.java)
                        .showAddressErrorDialog(
                            this@NewCheckoutActivity,
                            true,
                            mViewModel.checkoutInfo?.checkoutAddressError,
                            address.id
                        )
                }
            }

            override fun onCouponClick(checkoutInfo: CheckoutInfo) {
                // Only the first coupon click in this view model is traced. selectCoupon answers
                // through couponLiveData, which opens showCouponDialog.
                if (!mViewModel.isUserCancelCoupon) {
                    mViewModel.isUserCancelCoupon = true
                    activity.addTraceEvent("event_checkout_coupon_click", null)
                }
                mViewModel.apply {
                    selectCoupon(checkoutInfo, checkoutItems)
                }
            }

            override fun onPromoCodeApply(inputCode: String?, usingCode: List<String>?) {
                // Sends the newly typed code together with the codes already in use; the server
                // decides which of them are usable.
                reloadCheckout(newPromoCode = inputCode, usingCode = usingCode)
            }

        })
        //重试按钮
        viewBinding.loadingView.setOnRetryListener { onRetry() }
        //支付按钮
        viewBinding.tvConfirm.setOnClickListener { onConfirmClick() }
        //返回按钮
        viewBinding.btnBack.setOnClickListener { onBackClicked() }
    }

    /**
     * 刷新页面
     * @param addressId 刷新地址id 选择地址后可以传参
     * @param newPromoCode 用户输入的兑换码
     */
    fun reloadCheckout(
        checkoutItems: ArrayList<CheckoutItem> = mViewModel.checkoutItems,
        coupon: CheckoutCoupon? = selectedCoupon,
        addressId: String? = mViewModel.verifyCode,
        newPromoCode: String? = null,
        usingCode: List<String>? = promotionCodes
    ) {
        // The default arguments are read at call time, so a plain call reuses the current items,
        // selectedCoupon, verifyCode and promotionCodes. couponCleared is always taken from the
        // field and cannot be overridden.
        mViewModel.startCheckout(
            checkoutItems, coupon, couponCleared, addressId, newPromoCode, usingCode
        )
    }

    private fun onRetry() {
        // Shows the full-page waiting state before reloading; updateCheckoutInfo hides it again
        // when data arrives.
        viewBinding.loadingView.showWaiting()
        reloadCheckout()
    }

    private fun onConfirmClick() {
        EventCenter.getInstance().trackEvent(this, "checkout_confirm_click")
        // For the CONFIRM_POP and IDENTIFY_ERROR pair, no order is placed. The identity dialog is
        // shown instead, and only a confirmed result triggers a reload.
        if (mViewModel.checkoutInfo?.confirmStatus == "CONFIRM_POP"
            && mViewModel.checkoutInfo?.popup == "IDENTIFY_ERROR"
        ) {
            val dialog = InputIdentifyDialog.newInstance(
                mViewModel.verifyCode,
                mViewModel.checkoutInfo?.address?.region,
                mViewModel.checkoutInfo?.address?.firstname,
                mViewModel.checkoutInfo?.address?.lastname
            )
            dialog.setOnConfirmResult { confirmed ->
                if (confirmed) {
                    addTraceEvent("checkout_id_confirm_success", "")
                    reloadCheckout()
                }
            }
            dialog.showSafely(supportFragmentManager, "")
            addTraceEvent("checkout_id_dialog_showed", "")
            return
        }
        // The button stays disabled until confirmLoadingLiveData reports false and
        // updateCheckoutButton re-enables it from isCheckoutBtnEnable, so a second tap cannot
        // submit again.
        viewBinding.tvConfirm.isEnabled = false
        // payAmount goes as its plain string, e.g. "700" from the onPriceCheckChanged example, so
        // any balance or voucher cut must already be in it.
        mViewModel.confirmOrder(
            payAmount.toString(), useBalance, mViewModel.checkoutItems, useVoucher, voucherDiscount
        )
    }

    private fun onBackClicked() {
        // Goes through onBackPressed so the dispatcher and backPressedCallback handle the press,
        // and the exit event is traced.
        onBackPressed()
    }

    @SuppressLint("SetTextI18n")
    fun initView() {
        mWaitingDialog = LoadingDialog(this@NewCheckoutActivity)
        // Shows the full-page waiting view first, which also keeps the loading dialog hidden
        // during the first load.
        viewBinding.loadingView.showWaiting()
        // The grid has two spans, and DoubleSpanLookup gives every position a span of 1.
        val manager = GridLayoutManager(this, 2)
        manager.setSpanSizeLookup(DoubleSpanLookup())
        mAdapter = CheckoutAdapter2(this, manager)
        viewBinding.rvCheckout.layoutManager = manager
        exposureListener = ExposureUtil.createRecyclerViewListener(viewBinding.rvCheckout)
        exposureListener?.setListener { onScrollItems -> reportItemExposure(onScrollItems) }
        viewBinding.rvCheckout.addOnScrollListener(exposureListener!!)
        viewBinding.rvCheckout.adapter = mAdapter
        val padding = DensityUtils2.dpToPx(12f)
        // Keys 6 and 7 get a decoration with only its first value set to 12 dp; every other key
        // gets the default with its first and third values set to 12 dp.
        viewBinding.rvCheckout.addItemDecoration(
            CommonItemDecorationPro.ItemDecorationBuilder()
                .addDecoration(
                    6,
                    CommonItemDecorationPro.Decoration(
                        padding, 0, 0, 0
                    )
                )
                .addDecoration(
                    7, CommonItemDecorationPro.Decoration(
                        padding, 0, 0, 0
                    )
                )
                .addDefaultDecoration(CommonItemDecorationPro.Decoration(padding, 0, padding, 0))
                .build()
        )
        viewBinding.payNoticeLayout.visibility = View.GONE
        //Observer
        mViewModel.loadingLiveData.observe(this) { show ->
            val content: Boolean = show?.getContentIfNotHandled() ?: return@observe
            if (content && !mWaitingDialog.isShowing) {
                if (!viewBinding.loadingView.isShow) {
                    mWaitingDialog.show()
                }
            } else {
                mWaitingDialog.dismiss()
            }
        }
        mViewModel.errorLiveData.observe(this) { errorResult ->
            val errorInfo = errorResult?.getContentIfNotHandled() ?: return@observe
            // Type 0 only shows a toast; type 1 also switches the page to its retry state. Any
            // other type is ignored.
            when (errorInfo.type) {
                0 -> {
                    Toaster.show(errorInfo.msg)
                }

                1 -> {
                    viewBinding.loadingView.showRetry()
                    Toaster.show(errorInfo.msg)
                }
            }
        }
        mViewModel.couponLiveData.observe(
            this
        ) {
            val pair = it?.getContentIfNotHandled() ?: return@observe
            showCouponDialog(pair)
        }
        //观察商品列表数据更新
        mViewModel.adapterListLiveData.observe(
            this
        ) {
            updateCheckoutInfo(it)
        }
        //观察提交按钮更新
        mViewModel.confirmLoadingLiveData.observe(
            this
        ) {
            updateCheckoutButton(it)
        }
        //确认订单结果
        mViewModel.confirmOrderLiveData.observe(this) {
            handleConfirmOrder(it)
        }
    }

    private fun handleConfirmOrder(event: SingleEvent<ConfirmOrderInfo?>?) {
        // A stock check with at least one item stops the flow here: only the sold-out dialog is
        // shown, and no payment starts.
        val orderInfo = event?.getContentIfNotHandled() ?: return
        val errRes = orderInfo.buyItemStockCheckResult
        if (errRes != null && !errRes.itemInfoList.isNullOrEmpty()) {
            showSoldOutDialog(errRes)
            return
        }
        val purchaseInfo = PurchaseInfo().apply {
            product_num = mViewModel.itemCount
            fb_content = mViewModel.sourceTag
            cur = mViewModel.checkoutInfo?.cur
            pay_money_local = mViewModel.checkoutInfo?.priceInfo?.total?.display
            orderId = orderInfo.orderNo
            purchaseItems = mViewModel.purchaseItems
        }
        // A null order number is stored as an empty string; payWithBalance gets the same fallback.
        orderNo = orderInfo.orderNo ?: ""
        // A cashier order opens CashPayActivity; any other order is paid through the view model
        // with a PayResultCallback bound to this activity.
        if (orderInfo.cashier) {
            startCashPay(orderInfo, purchaseInfo)
        } else {
            mViewModel.payWithBalance(orderInfo.orderNo ?: "", PayResultCallback(this))
        }
    }

    private fun startCashPay(orderInfo: ConfirmOrderInfo, purchaseInfo: PurchaseInfo) {
        val intent = Intent(this@NewCheckoutActivity, CashPayActivity::class.java)
        intent.putExtra("ID", orderInfo.orderNo)
        intent.putExtra("PURCHASE_INFO", purchaseInfo)
        startActivity(intent)
        // Checkout is finished after the cashier starts, so going back from the cashier does not
        // return here.
        finish()
    }


    private fun updateCheckoutButton(loading: SingleEvent<Boolean?>?) {
        val loadingStatus = loading?.getContentIfNotHandled() ?: return
        // A true status leaves the button as it is; only a false status re-reads its state from
        // the checkout data.
        if (!loadingStatus) {
            viewBinding.tvConfirm.isEnabled = mViewModel.checkoutInfo?.isCheckoutBtnEnable ?: false
        }
    }

    private fun updateCheckoutInfo(
        adapterList: SingleEvent<*>?
    ) {
        // Hidden whether or not the event still carries a list.
        viewBinding.loadingView.hide()
        //更新列表数据
        val list = adapterList?.getContentIfNotHandled() as List<AdapterModel?>?
        if (list != null) {
            mAdapter.data.clear()
            mAdapter.data.addAll(list)
            mAdapter.notifyDataSetChanged()
        }
        // The list is updated even when no checkout data exists, but the price, pay tools and
        // dialogs below are then skipped.
        val payInfo = mViewModel.checkoutInfo ?: return
        val totalValue = payInfo.priceInfo?.total?.value ?: 0
        // A fresh checkout resets the pay amount to the full total and drops the balance and
        // voucher choices. The user must tick them again before the total is reduced.
        payAmount = BigDecimal(totalValue)
        useBalance = false
        useVoucher = false
        voucherDiscount = 0L
        //更新并显示总价
        val displayed = payInfo.priceInfo?.total?.displayWithCur
        // displayWithCur already includes the currency, unlike the template path in
        // onPriceCheckChanged.
        viewBinding.tvTotalPrice.text = displayed.toString()
        //确认按钮可用性
        viewBinding.tvConfirm.isEnabled = payInfo.isCheckoutBtnEnable
        //支付列表
        val listPayTools =
            payInfo.payToolInfo?.payToolInfoItem?.filter { f -> f.available } ?: emptyList()
        showPayTools(listPayTools)
        //顶部提示
        val notEmpty = !TextUtils.isEmpty(payInfo.payToolInfo?.payNotice)
        if (notEmpty) {
            viewBinding.payNoticeLayout.visibility = View.VISIBLE
            viewBinding.tvPayNotice.text = payInfo.payToolInfo?.payNotice
        } else {
            viewBinding.payNoticeLayout.visibility = View.GONE
        }
        //更新优惠码信息
        if (payInfo.showPromotionCodeInput) {
            // When the input is not shown, the previous promotionCodes are kept for later reloads.
            promotionCodes = payInfo.promotionCodeCheckResultList?.filter { t -> t.usable }
                ?.map { m -> m.code }
        }
        //更新售空信息
        val buyItemStockCheckResult = payInfo.buyItemStockCheckResult
        // A sold-out result returns early, so the address dialog, the exposure reset and the toast
        // below are skipped for this update.
        if (buyItemStockCheckResult != null && !buyItemStockCheckResult.itemInfoList.isNullOrEmpty()) {
            showSoldOutDialog(buyItemStockCheckResult)
            return
        }
        //地址助手
        val addressVO = payInfo.address
        // The dialog needs the flag and non-empty text for both the button and the message;
        // otherwise nothing is shown.
        if (addressVO?.franceCheck == true
            && !TextUtils.isEmpty(addressVO.franceCheckButton)
            && !TextUtils.isEmpty(addressVO.franceCheckMsg)
        ) {
            val dialog = AddressUpdateDialog.newInstance(addressVO)
            dialog.setListener(CustomerServiceListener(this))
            dialog.showSafely(supportFragmentManager, "AddressUpdateDialog")
        }
        //刷新下曝光埋点
        exposureListener?.reset()
        if (payInfo.toastMsg?.isNotEmpty() == true) {
            Toaster.show(payInfo.toastMsg)
        }
    }

    private fun showSoldOutDialog(errRes: StockCheckResp) {
        // The dialog's three actions are wired to the address error dialog, finishing checkout, or
        // removing the listed items and reloading.
        val dialog = ItemSoldOutDialog.newInstance(errRes, true)
        dialog.setOnAddressErrorAction { showCheckoutAddressError() }
        dialog.setOnFinishAction { finish() }
        dialog.setOnRemoveSoldOutAction { removeSoldOutItems(it) }
        dialog.showSafely(activity.supportFragmentManager, "")
    }

    private fun removeSoldOutItems(list: List<PackageItem>) {
        //更新外面数据
        CartUtils.broadcastRefreshCart()
        // Only the counts are compared. For example, 3 checkout items with 3 sold-out entries
        // finishes; with 1 entry, the remaining 2 items are reloaded.
        if (mViewModel.checkoutItems.size == list.size) {
            finish()
        } else {
            val newCheckoutItems = ArrayList<CheckoutItem>()
            newCheckoutItems.addAll(mViewModel.checkoutItems)
            // Items are matched by skuId, so each checkout item sharing a sold-out sku is dropped.
            newCheckoutItems.removeAll { containsSku(list.map { it.skuId }, it) }
            reloadCheckout(checkoutItems = newCheckoutItems)
        }
    }


    private fun showCheckoutAddressError() {
        // Uses the address held in the view model, unlike onAddressSelect, which uses the address
        // given by the adapter.
        BridgeRegistry.getInstance(AddressErrorDialogHelper::class.java).apply {
            showAddressErrorDialog(
                activity = this@NewCheckoutActivity,
                showCloseFirst = true,
                message = mViewModel.checkoutInfo?.checkoutAddressError,
                addressId = mViewModel.address.id
            )
        }
    }

    private fun containsSku(idList: List<String>, item: CheckoutItem): Boolean {
        return idList.contains(item.skuId)
    }

    /**
     * A null pair shows nothing. Otherwise the dialog gets both coupon infos, the discount without
     * L2, the currency and the current items.
     */
    private fun showCouponDialog(couponPair: Pair<CheckoutCouponInfo, DefaultCouponInfo>?) {
        couponPair ?: return
        val dialog = CouponSelectDialog.newInstance(
            couponPair.first,
            couponPair.second,
            mViewModel.checkoutInfo?.priceInfo?.productDiscountWithOutL2,
            mViewModel.checkoutInfo?.cur,
            mViewModel.checkoutItems
        )
        dialog.setOnCouponSelected { couponSelected(it) }
        dialog.showSafely(supportFragmentManager, "")
    }

    private fun couponSelected(coupon: CheckoutCoupon?) {
        this@NewCheckoutActivity.selectedCoupon = coupon
        // Choosing no coupon sets couponCleared to true; choosing one sets it back to false. The
        // flag is then passed with every later reload.
        couponCleared = coupon == null
        reloadCheckout(coupon = coupon)
    }


    class DoubleSpanLookup : GridLayoutManager.SpanSizeLookup() {
        /**
         * Each position spans 1 of the 2 grid spans, so items sit two to a row.
         */
        override fun getSpanSize(position: Int): Int {
            return when (position) {
                else -> 1
            }
        }
    }

    override fun getPageName(): String {
        return "checkout"
    }

    override fun getPageStaticUrl(): String {
        // Builds the page url from the scheme that AnalyticsService2 returns, followed by
        // "://checkout/".
        return "${BridgeRegistry.getInstance(AnalyticsService2::class.java).scheme()}://checkout/"
    }

    private fun reportItemExposure(listItem: List<ExposureItem>) {
        // Each exposed item is traced under its own action id, with empty content.
        listItem.forEach {
            val actionId: String = it.exposureInfo.actionId()
            val actionContent: String = ""
            addTraceEvent(actionId, actionContent)
        }
    }

    fun showPayTools(data: List<PayToolInfoItem>?) {
        // Old icons and the old Flow are removed first, so repeated updates do not stack; empty
        // data leaves the area blank.
        viewBinding.payToolsLayout.removeAllViews()
        if (!data.isNullOrEmpty()) {
            val flow = Flow(this)
            flow.setHorizontalStyle(Flow.CHAIN_PACKED)
            flow.setWrapMode(Flow.WRAP_CHAIN)
            flow.setHorizontalBias(0f)
            flow.setVerticalGap(DensityUtils2.dpToPx(2f))
            flow.setHorizontalGap(DensityUtils2.dpToPx(2f))
            flow.id = View.generateViewId()
            // The Flow is added before the ConstraintSet is cloned, because the clone copies only
            // the children present at that moment.
            viewBinding.payToolsLayout.addView(flow, 0, ViewGroup.LayoutParams.WRAP_CONTENT)

            val constraint = ConstraintSet().apply {
                clone(viewBinding.payToolsLayout)
            }
            constraint.connect(flow.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraint.connect(flow.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraint.connect(flow.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constraint.connect(flow.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            // Pins all four sides of the Flow to the parent, so the packed chain starts at the
            // start edge (bias 0) and wraps onto new lines.
            constraint.applyTo(viewBinding.payToolsLayout)

            val idList = ArrayList<Int>()
            data.forEach {
                val imageView = ImageView(this).apply {
                    // Each icon gets a generated id and is collected, because the Flow places
                    // views only through their ids.
                    val generateViewId = View.generateViewId()
                    idList.add(generateViewId)
                    id = generateViewId
                    layoutParams = ViewGroup.MarginLayoutParams(
                        DensityUtils2.dpToPx(22f),
                        DensityUtils2.dpToPx(22f)
                    )
                }
                ImageLoader2.loadImageWithDefaultPhoto(this, it.iconUrl, imageView)
                viewBinding.payToolsLayout.addView(imageView)
            }
            // Set after all icons are added, so every referenced id exists in the layout.
            flow.setReferencedIds(idList.toIntArray())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this activity as owner, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        val checkoutItems = intent.getParcelableArrayListExtra<CheckoutItem>(EXTRA_KEY_PARAMS)
        // Nothing is inflated or requested for an empty launch; the view model is never touched.
        if (checkoutItems.isNullOrEmpty()) {
            finish()
            return
        }
        AldabexUtils.trackNavigation(NavigationType.CHECKOUT, NewCheckoutActivity::class.java.simpleName)
        viewBinding = ActivityNewCheckoutBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        mViewModel = ViewModelProviders.of(this).get(CheckoutViewModel::class.java)
        mViewModel.checkoutItems.addAll(checkoutItems)
        // The stored address id becomes verifyCode, which is the default address for every later
        // reloadCheckout call.
        mViewModel.verifyCode = LocalAddressStore.getLocalAddressId()
        //初始化页面
        initView()
        bindListeners()
        //注册地址选取的广播
        LocalBroadcaster.getInstance()
            .registerReceiver(addressReceiver, "address_selected_action")
        //请求页面数据
        reloadCheckout(coupon = null, addressId = LocalAddressStore.getLocalAddressId())
        //开启页面停留计时
        checkStayTs()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so no address broadcast reaches a destroyed
        // activity.
        LocalBroadcaster.getInstance().unregisterReceiver(addressReceiver)
    }
}
