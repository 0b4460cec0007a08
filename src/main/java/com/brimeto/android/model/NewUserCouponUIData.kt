/*
 * Groups optional coupon config, data and info, each defaulting to null.
 */
package com.brimeto.android.model

data class NewUserCouponUIData(
    val config: NewUserCouponConfig? = null,
    val data: NewUserCouponData? = null,
    val info: NewUserCouponInfo? = null
)
