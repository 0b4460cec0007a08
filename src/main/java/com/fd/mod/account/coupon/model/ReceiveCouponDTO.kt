/*
 * Carries one non-null message text as the result of receiving a coupon.
 */
package com.fd.mod.account.coupon.model

import androidx.annotation.Keep

@Keep
data class ReceiveCouponDTO (
    val msg: String
)
