/*
 * Runs a coupon lookup for the current checkout on the view model's dispatcher and reports the
 * outcome through its LiveData. It posts loading on, then either the coupon info or an error
 * event, and finally loading off.
 */
package com.fd.mod.trade.viewmodels

import com.fd.mod.trade.model.ErrorResult
import com.fd.mod.trade.model.pay.CheckoutCouponInfo
import com.fd.mod.trade.model.pay.CheckoutInfo
import com.fd.mod.trade.model.pay.CheckoutItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import unnamed.Resource
import unnamed.SingleEvent

internal suspend fun selectCouponFlow(
    checkoutViewModel: CheckoutViewModel,
    checkoutInfo: CheckoutInfo,
    list: List<CheckoutItem>
) {
    with(checkoutViewModel) {
        try {
            val result: Resource<CheckoutCouponInfo>
            // Without priceInfo nothing is requested, yet the finally block still posts loading
            // false.
            checkoutInfo.priceInfo?.apply {
                val discount = productDiscountWithOutL2
                loadingLiveData.value = SingleEvent(true)
                result = withContext(dispatcher) {
                    selectCouponResource(checkoutInfo, discount, list)
                }
                val couponInfo = result.data
                // Success needs both a success status and non-null data, so a success with null
                // data is reported as an error that carries the result message.
                if (result.isStatusSuccess && couponInfo != null) {
                    setCouponInfo(couponInfo)
                    // The event pairs the new coupon info with the checkout's default coupon.
                    couponLiveData.value = SingleEvent(Pair(couponInfo, checkoutInfo.defaultCoupon))
                } else {
                    errorLiveData.value = SingleEvent(ErrorResult(0, msg = result.message))
                }
            }
        } catch (e: Throwable) {
            // Cancellation is passed on; other thrown failures are printed and posted as an error event.
            if (e is CancellationException) throw e
            e.printStackTrace()
            errorLiveData.value = SingleEvent(ErrorResult(0, msg = e.message ?: e.toString()))
        } finally {
            loadingLiveData.value = SingleEvent(false)
        }
    }
}
