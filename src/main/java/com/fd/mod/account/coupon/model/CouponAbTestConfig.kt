/*
 * Holds an optional style string, defaulting to null; @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.fd.mod.account.coupon.model

import androidx.annotation.Keep

@Keep
data class CouponAbTestConfig(
    val style: String? = null
)
