/*
 * Holds one order line item's SKU data, read from JSON by Gson under the serialized names and
 * passed between Android components as a Parcelable.
 */
package com.brimeto.ordercomment.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so a no-argument constructor exists and JSON fields that are
 * absent keep the empty or zero defaults.
 */
@Parcelize
data class OrderCommentSkuDetail(
    @SerializedName("createDate")
    val createDate: String = "",
    @SerializedName("currency")
    val currency: String = "",
    @SerializedName("display_discount_price_nocur_text")
    val displayDiscountPriceNocurText: String = "",
    @SerializedName("display_discount_price_text")
    val displayDiscountPriceText: String = "",
    @SerializedName("isValued")
    val isValued: Boolean = false,
    @SerializedName("itemId")
    val itemId: Int = 0,
    @SerializedName("num")
    val num: Int = 0,
    @SerializedName("price")
    val price: String = "",
    @SerializedName("realItemId")
    val realItemId: Int = 0,
    @SerializedName("rebate")
    val rebate: String = "",
    @SerializedName("skuDetail")
    val skuDetail: String = "",
    @SerializedName("skuId")
    val skuId: Int = 0,
    @SerializedName("skuPic")
    val skuPic: String = "",
    @SerializedName("skuTitle")
    val skuTitle: String = ""
) : Parcelable
