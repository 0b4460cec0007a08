/*
 * Sealed states for loading a coupon list: Loading, then Success with the coupons and a refresh
 * flag, or Error carrying any untyped error value.
 */
package com.fd.mod.account.coupon.list

import com.brimeto.android.ui.trade.model.CouponInfo

sealed class CouponListResult {
    object Loading : CouponListResult()

    data class Success(
            val refresh: Boolean,
            val list: List<CouponInfo>
    ) : CouponListResult()

    data class Error(
            val err: Any?
    ) : CouponListResult()
}
