/*
 * Loads coupon info for checkout, showing the activity helper while the request runs and a toast
 * on error. On success, it opens a coupon picker built from info and view-model state.
 */
package com.fd.mod.trade

import com.fd.mod.trade.model.pay.CheckoutCouponInfo
import com.fd.mod.trade.model.pay.CheckoutInfo
import com.brimeto.android.view.Toaster
import unnamed.CouponSelectDialog
import unnamed.DataResult
import unnamed.LifecycleBoundData

internal class CouponSelectCallback(
    private val activity: OrderCheckoutActivity,
    private val info: CheckoutInfo
) : LifecycleBoundData<CheckoutCouponInfo>(activity) {

    override fun onError(dataResult: DataResult<CheckoutCouponInfo>) {
        Toaster.show(dataResult.msg)
    }

    override fun onStart() {
        activity.helper.show()
    }

    override fun onFinish() {
        activity.helper.dismiss()
    }

    override fun onSuccess(data: CheckoutCouponInfo) {
        val dialog = CouponSelectDialog.newInstance(
            data, info.defaultCoupon, info.priceInfo?.productDiscountWithOutL2,
            info.cur, activity.mViewModel.checkItems, activity.mViewModel.resolveAddressId()
        )
        // A picked coupon re-requests checkout with it; a null coupon sets pendingFlag, and a
        // non-null one clears it.
        dialog.onCouponSelected = { coupon ->
            activity.coupon = coupon
            activity.pendingFlag = (coupon == null)
            activity.requestCheckout(coupon = coupon)
        }
        dialog.showSafely(activity.supportFragmentManager, "")
    }
}
