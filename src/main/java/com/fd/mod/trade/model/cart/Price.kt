/*
 * Models one price entry of a cart item as read by Gson, mapping snake_case JSON keys onto
 * properties; checked is a mutable local flag.
 */
package com.fd.mod.trade.model.cart

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Price(
    val created: Long,
    val ctm: String,
    val cur: String,
    val endTime: Long,
    val id: Int,
    val sort: Int,
    val startTime: Long,
    @SerializedName("min_price_cur") val minPriceCur: String,
    @SerializedName("min_price_cur_no_cur") val minPriceNoCur: Int,
    @SerializedName("price_cur_no_cur") val priceCurNoCur: String,
    @SerializedName("price_cur") val priceCur: String,
    @SerializedName("max_price_cur") val maxPriceCur: String,
    @SerializedName("max_price_cur_no_cur") val maxPriceNoCur: Int,
    var checked: Boolean = false
)
