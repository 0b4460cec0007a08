/*
 * Loads coupon info for a checkout on the checkout context, then applies it or posts an error, and
 * loading always ends false.
 */
package com.brimeto.android.ui.trade.viewmodels

import com.brimeto.android.component.Event
import com.brimeto.android.ui.trade.model.ErrorResult
import com.fd.mod.trade.model.pay.CheckoutCouponInfo
import com.fd.mod.trade.model.pay.CheckoutInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

suspend fun CheckoutViewModel.selectCoupon(checkoutInfo: CheckoutInfo) {
    // Without a discount total, the function only clears loading and returns.
    val total = checkoutInfo.priceInfo?.productDiscountWithOutL2
        ?: return loading.postValue(Event(false))
    loading.postValue(Event(true))
    try {
        val resource = withContext(checkoutContext()) {
            discountLetBlock(total)
        }
        val data = resource.data
        if (resource.isSuccessful && data is CheckoutCouponInfo) {
            applyCoupon(data)
            // The fetched info is paired with the default coupon's mark.
            coupon.postValue(Event(Pair(data, checkoutInfo.defaultCoupon?.promotionMark)))
        } else {
            error.postValue(Event(ErrorResult(0, message = resource.message)))
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        // Cancellation is rethrown so the coroutine still stops, and other errors post an
        // ErrorResult with code 0.
        if (e is CancellationException) throw e
        error.postValue(Event(ErrorResult(0, e.message)))
    } finally {
        loading.postValue(Event(false))
    }
}
