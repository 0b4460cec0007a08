/*
 * Handles the result of a checkout payment request tied to the activity's lifecycle. onStart shows
 * the waiting dialog and disables the checkout button, and onFinish dismisses the dialog and
 * re-enables the button from checkoutInfo. On success it sends payment broadcasts, opens the
 * success result page, finishes the checkout and then reports analytics. On failure it shows
 * either an inventory dialog or a toast.
 */
package com.fd.mod.trade

import com.fd.mod.trade.model.pay.PayResult
import com.fd.mod.trade.model.pay.PayState
import com.fd.mod.trade.model.pay.PaymentPageInfo
import com.fd.mod.trade.utils.PayUtils
import com.brimeto.android.view.Toaster
import unnamed.AnalyticsService
import unnamed.BridgeRegistry
import unnamed.DataResult
import unnamed.LifecycleBoundData
import unnamed.ReduceInventoryDialog

class PayResultCallback(private val activity: NewCheckoutActivity) : LifecycleBoundData<PayResult>(activity) {
    override fun onResult(response: DataResult<PayResult>) {
        // Only code 10004016 with a non-null reduceInventoryResult shows the dialog; every other
        // failure falls through to the toast.
        if (response.code == 10004016) {
            response.data?.reduceInventoryResult?.let {
                val dialog = ReduceInventoryDialog.newInstance(
                    it.showContent,
                    it.backContent
                )
                // The dialog is not cancelable, so the user can leave it only by confirming, which
                // closes the checkout.
                dialog.isCancelable = false
                dialog.onConfirmClick = { finishActivity(activity) }
                dialog.showSafely(activity.supportFragmentManager, "")
                // Returning here skips the toast, so the failure message is not shown as well.
                return
            }
        }
        Toaster.show(response.message)
    }

    override fun onSuccess(data: PayResult) {
        PayUtils.sendPaymentBroadcasts()
        // The email is null when checkoutInfo or its address is missing.
        val email = activity.mViewModel.checkoutInfo?.address?.email
        PayConfirmResultActivity.start(
            activity,
            PayState.STATE_SUCCESS,
            activity.getOrderNo(),
            null,
            paymentPageInfo = PaymentPageInfo(contactUsUrl = null, email = email)
        )
        activity.finish()
        BridgeRegistry.getInstance(AnalyticsService::class.java).trackPaySuccess(
            activity.mViewModel.itemCount,
            activity.mViewModel.sourceTag,
            activity.mViewModel.checkoutInfo?.cur,
            activity.mViewModel.checkoutInfo?.priceInfo?.total?.display,
            activity.getOrderNo(),
            activity.mViewModel.purchaseItems
        )
    }

    override fun onStart() {
        activity.mWaitingDialog.show()
        activity.viewBinding.tvCheckout.isEnabled = false
    }

    override fun onFinish() {
        activity.mWaitingDialog.dismiss()
        // A null checkoutInfo or a null flag leaves the button disabled.
        activity.viewBinding.tvCheckout.isEnabled = (activity.mViewModel.checkoutInfo?.isCheckoutBtnEnable ?: false)
    }

    private companion object {
        private fun finishActivity(activity: NewCheckoutActivity) {
            activity.finish()
        }
    }
}
