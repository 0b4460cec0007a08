/*
 * Mutable holder of a coupon's remaining seconds, zero by default.
 */
package com.brimeto.android.model

import androidx.annotation.Keep

@Keep
data class CouponEndTime(var leftTimeSec: Long = 0L)
