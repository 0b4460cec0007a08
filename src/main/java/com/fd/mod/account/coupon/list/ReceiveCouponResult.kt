/*
 * Sealed states for receiving a coupon: Loading, Success with the DTO, and Error with any value.
 * Raw carries the coupon id, the unprocessed Resource and a fromDialog flag.
 */
package com.fd.mod.account.coupon.list

import com.fd.mod.account.coupon.model.ReceiveCouponDTO
import unnamed.Resource

sealed class ReceiveCouponResult {
    object Loading : ReceiveCouponResult()
    data class Success(val dto: ReceiveCouponDTO) : ReceiveCouponResult()

    data class Error(val err: Any?) : ReceiveCouponResult()

    data class Raw(
        val couponId: String,
        val resource: Resource<ReceiveCouponDTO?>,
        val fromDialog: Boolean
    ) : ReceiveCouponResult()
}
