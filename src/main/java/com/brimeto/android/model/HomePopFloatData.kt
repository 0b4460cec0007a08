/*
 * Bundles four optional home-screen results: the common, float and coupon popups plus app upgrade.
 * Every field stays null until it is assigned.
 */
package com.brimeto.android.model

import androidx.annotation.Keep

@Keep
data class HomePopFloatData(
        var commonPop: CommonDataResult<Any, HomePopInfo?>? = null,
        var floatPop: CommonDataResult<Any, HomePopInfo?>? = null,
        var couponPop: CommonDataResult<Any, HomePopCouponInfo?>? = null,
        var appUpgrade: CommonDataResult<Any, AppUpdateInfo?>? = null
)
