/*
 * Holds either coupon statistics or an error of any type.
 */
package com.fd.mod.account.coupon

import com.brimeto.android.ui.trade.model.CouponStat

sealed class Result2 {
    data class Error(val err: Any?) : Result2()
    data class Success(val dto: CouponStat) : Result2()
}
