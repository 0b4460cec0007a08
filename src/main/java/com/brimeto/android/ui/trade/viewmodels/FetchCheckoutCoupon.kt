/*
 * Selects a coupon by id for checkoutInfo.cur through CartApi and returns the Resource unchanged,
 * without touching view-model state.
 */
package com.brimeto.android.ui.trade.viewmodels

import unnamed.Resource
import com.brimeto.android.ui.trade.api.CartApi
import com.fd.mod.trade.model.pay.CheckoutCouponInfo
import com.fd.mod.trade.model.pay.CheckoutInfo

internal suspend fun CheckoutViewModel.fetchCheckoutCoupon(checkoutInfo: CheckoutInfo, id: Long): Resource<CheckoutCouponInfo> {
    return CartApi.selectCoupon(checkoutInfo.cur, id)
}
