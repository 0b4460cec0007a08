/*
 * Response model for CouponApi.receiveCoupon, carrying only the server's message.
 */
package com.fd.mod.trade.serviceapi

import androidx.annotation.Keep

@Keep
data class ReceiveCouponInfo(
    val msg: String,
)
