/*
 * Gson model for a new-user coupon's state: discount texts, a status code and remaining seconds.
 */
package com.brimeto.android.model

import com.google.gson.annotations.SerializedName

data class NewUserCouponData(
    @SerializedName("discountAmount")
    val discountAmount: String? = "",
    @SerializedName("status")
    val status: Int? = 0,
    @SerializedName("leftTimeSec")
    val leftTimeSec: Long? = 0,
    @SerializedName("showDiscountAmount")
    val showDiscountAmount: String? = ""
)
