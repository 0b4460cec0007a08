/*
 * Gson-mapped model holding the display settings for a new-user coupon: background image, text
 * pieces each paired with a colour string, ids, a sort value and start/end times. Every
 * constructor parameter has a default, so Kotlin also emits a no-argument constructor that Gson
 * can use, leaving absent JSON fields at these defaults; an explicit JSON null still gives null.
 */
package com.brimeto.android.model

import com.google.gson.annotations.SerializedName

/**
 * Each JSON key matches its property name, so renaming a property leaves the wire format
 * unchanged.
 */
data class NewUserCouponConfig(
    @SerializedName("bgImageURL")
    val bgImageURL: String? = "",
    @SerializedName("couponId")
    val couponId: String? = "",
    @SerializedName("created")
    val created: Int? = 0,
    @SerializedName("ctm")
    val ctm: String? = "",
    @SerializedName("des")
    val des: String? = "",
    @SerializedName("desColor")
    val desColor: String? = "",
    @SerializedName("endTime")
    val endTime: Int? = 0,
    @SerializedName("endsIn")
    val endsIn: String? = "",
    @SerializedName("endsInColor")
    val endsInColor: String? = "",
    @SerializedName("get")
    val get: String? = "",
    @SerializedName("getBgColor")
    val getBgColor: String? = "",
    @SerializedName("getColor")
    val getColor: String? = "",
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("price")
    val price: String? = "",
    @SerializedName("priceColor")
    val priceColor: String? = "",
    @SerializedName("sort")
    val sort: Int? = 0,
    @SerializedName("startTime")
    val startTime: Int? = 0,
    @SerializedName("timeBgColor")
    val timeBgColor: String? = "",
    @SerializedName("timeInfoColor")
    val timeInfoColor: String? = ""
)
