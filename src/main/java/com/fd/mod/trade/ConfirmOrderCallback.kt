/*
 * Callbacks for an order-confirm request on the checkout screen. At start it shows the VIP dialog
 * or the loading frame and disables checkout. Errors become either a stock dialog or a toast. On
 * success, the VIP dialog stays up until 4 s after startTime, and then processOrderData routes to
 * a sold-out dialog, the cashier, or the balance-pay success page. onFinish clears confirming and
 * refreshes the checkout button.
 */
package com.fd.mod.trade

import com.fd.mod.trade.model.pay.PayState
import com.fd.mod.trade.model.pay.PaymentPageInfo
import com.fd.mod.trade.utils.PayUtils
import com.fd.mod.trade.viewmodels.OrderCheckoutVM
import com.brimeto.android.model.PurchaseInfo
import com.brimeto.android.view.Toaster
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AnalyticsService
import unnamed.BridgeRegistry
import unnamed.DataResult
import unnamed.LifecycleBoundData
import unnamed.ReduceInventoryDialog
import unnamed.VipTipDialogFragment

/**
 * 订单确认回调封装
 */
internal class ConfirmOrderCallback(
    private val activity: OrderCheckoutActivity,
    private val vipLoading: VipTipDialogFragment?,
    private val startTime: Long
) : LifecycleBoundData<OrderCheckoutVM.OrderConfirmResult>(activity) {

    /**
     * Only one of the two loading views is shown here; onError and onSuccess dismiss the VIP
     * dialog, and onFinish hides the loading frame.
     */
    override fun onStart() {
        // 有 VIP 加载弹窗时展示弹窗，否则展示普通加载
        vipLoading?.let {
            activity.addTraceEvent("checkout_vip_dialog_showed", "")
            it.showSafely(activity.supportFragmentManager, "")
        } ?: run {
            activity.showLoadingFrameView()
        }
        // 防止连点
        activity.mViewBinding.btnCheckout.isEnabled = false
    }

    override fun onError(dataResult: DataResult<OrderCheckoutVM.OrderConfirmResult>) {
        vipLoading?.dismissAllowingStateLoss()
        // Code 10004016 with a reduce-inventory result shows a non-cancelable dialog whose confirm
        // closes checkout; every other error falls through to the toast.
        if (dataResult.code == 10004016) {
            val reduceInventoryResult = dataResult.data?.balancePay?.reduceInventoryResult
            if (reduceInventoryResult != null) {
                ReduceInventoryDialog.newInstance(
                    reduceInventoryResult.showContent,
                    reduceInventoryResult.backContent
                ).apply {
                    isCancelable = false
                    onConfirmClick = {
                        this@ConfirmOrderCallback.activity.finish()
                    }
                }.showSafely(activity.supportFragmentManager, "")
                // Returning here skips the toast, so only the dialog is shown.
                return
            }
        }

        Toaster.show(dataResult.msg)
    }

    override fun onSuccess(data: OrderCheckoutVM.OrderConfirmResult) {
        val time = System.currentTimeMillis()

        // VIP 加载弹窗从开始起至少展示 4 s 后再处理结果
        val needDelay = 4000 - (time - startTime)
        vipLoading?.let {
            // A needDelay of 0 or less (4 s already elapsed) or above 4000 (startTime later than
            // now) skips the wait and is handled at once below.
            if (1 <= needDelay && needDelay < 4000 + 1) { //至少提前1ms
                // Runs on lifecycleScope, so the delayed processing is dropped if the activity is
                // destroyed before the delay ends.
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    ConfirmOrderDelayCoroutine(needDelay, it, this@ConfirmOrderCallback, data)
                }
                // Returning here makes the coroutine the only place this result gets processed.
                return
            }
        }
        vipLoading?.dismissAllowingStateLoss()
        processOrderData(data)
    }

    /**
     * Called either directly from onSuccess or by ConfirmOrderDelayCoroutine after the wait.
     */
    fun processOrderData(data: OrderCheckoutVM.OrderConfirmResult) {
        val confirmOrderInfo = data.confirmOrderInfo
        //库存判断——保留
        val buyItemStockCheckResult = confirmOrderInfo.buyItemStockCheckResult
        // Any sold-out item stops the flow here, before any payment step.
        if (buyItemStockCheckResult != null && !buyItemStockCheckResult.itemInfoList.isNullOrEmpty()) {
            // 有售罄，弹出提示
            activity.showSoldOutDialog(confirmOrderInfo.buyItemStockCheckResult)
            return
        }
        // 构建支付页所需的数据主体
        val payInfo = PurchaseInfo().apply {
            product_num = activity.mViewModel.bizType
            fb_content = activity.mViewModel.pageSource
            cur = activity.mViewModel.checkoutInfo?.cur
            pay_money_local = activity.mViewModel.checkoutInfo?.priceInfo?.total?.display
            orderId = confirmOrderInfo.orderNo
            purchaseItems = activity.mViewModel.purchaseItems
        }
        // An empty string stands in for a missing order number on the result page and in
        // analytics.
        val orderNo = confirmOrderInfo.orderNo ?: ""
        if (confirmOrderInfo.cashier) {
            activity.goToCashPay(confirmOrderInfo, payInfo)
        } else {
            // When neither cashier nor balancePay applies, nothing happens beyond onFinish.
            data.balancePay?.let {
                PayUtils.sendPaymentBroadcasts()

                PayConfirmResultActivity.start(
                    activity, PayState.STATE_SUCCESS, orderNo, null,
                    PaymentPageInfo(contactUsUrl = null, email = activity.mViewModel.checkoutInfo?.address?.email),
                    confirmOrderInfo.vipTipForPayResult
                )
                activity.finish()


                BridgeRegistry.get(AnalyticsService::class.java).logPurchase(
                    activity.mViewModel.bizType, activity.mViewModel.pageSource,
                    activity.mViewModel.checkoutInfo?.cur, activity.mViewModel.checkoutInfo?.priceInfo?.total?.display,
                    orderNo, activity.mViewModel.purchaseItems
                )

            }
        }
    }

    /**
     * Clearing confirming lets another confirm be started.
     */
    override fun onFinish() {
        activity.hideLoadingFrameView()
        activity.confirming = false
        // 刷新选择界面信息
        activity.updateCheckoutButton(activity.mViewModel.checkoutInfo)
    }

}
