/*
 * Maps the user's coupon choice to a Promotion and asks CancelOrderApi for a fresh checkout of the
 * given items and address.
 */
package com.brimeto.android.ui.trade.viewmodels

import unnamed.Resource
import com.brimeto.android.ui.trade.api.CancelOrderApi
import com.fd.mod.trade.model.pay.CheckoutCoupon
import com.fd.mod.trade.model.pay.CheckoutInfo
import com.fd.mod.trade.model.pay.Promotion

// A cancelled coupon is sent as the "empty" promotion.
suspend fun CheckoutViewModel.checkoutResource(userCancelCoupon:Boolean, selectCoupon:CheckoutCoupon?
                                               ,checkItems:String, addressId:Long):Resource<CheckoutInfo>{
    val coupon = if (userCancelCoupon) {
        Promotion("empty", "")
    } else {
        // With no cancellation and no selected coupon, the promotion sent is null.
        selectCoupon?.run {
            Promotion(promotionMark?.promotionCode, promotionMark?.markStr)
        }
    }

    return CancelOrderApi.checkout(checkItems, coupon, addressId)
}
