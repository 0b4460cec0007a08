/*
 * Sealed states for loading coupon dialog resources: Loading, then Success carrying the DTO or
 * Error carrying any untyped error value.
 */
package com.fd.mod.account.coupon.list

import com.fd.mod.account.coupon.model.CouponDialogResourceDTO

// 辅助状态类封装结果
sealed class CouponDialogResult {
    object Loading : CouponDialogResult()
    data class Success(val dto: CouponDialogResourceDTO) : CouponDialogResult()

    data class Error(val err: Any?) : CouponDialogResult()
}
