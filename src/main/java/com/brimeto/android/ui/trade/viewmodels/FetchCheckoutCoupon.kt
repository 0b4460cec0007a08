package com.brimeto.android.ui.trade.viewmodels

import com.drabebex.android.base.netclient.repository.Resource
import com.brimeto.android.ui.trade.api.CartApi
import com.brimeto.android.ui.trade.model.pay.CheckoutCouponInfo
import com.brimeto.android.ui.trade.model.pay.CheckoutInfo

/**
 * Selects coupon id against checkoutInfo.cur and returns the Resource unchanged, posting nothing
 * to observables.
 */
internal suspend fun CheckoutViewModel.fetchCheckoutCoupon(checkoutInfo: CheckoutInfo, id: Long): Resource<CheckoutCouponInfo> {
    return CartApi.selectCoupon(checkoutInfo.cur, id)
}
