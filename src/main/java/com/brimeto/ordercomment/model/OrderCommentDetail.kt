/*
 * Carries one order item's comment, its photos, tags and sku detail, between JSON and parcels.
 * Gson maps each field by its serialized name, and because every constructor parameter has a
 * default, Kotlin also generates a no-argument constructor that supplies those defaults.
 */
package com.brimeto.ordercomment.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads the constructor properties in order, so skuDetail must itself be
 * parcelable; contactUrl alone may be null.
 */
@Parcelize
data class OrderCommentDetail(
    @SerializedName("cartId")
    val cartId: String = "",
    @SerializedName("content")
    val content: String = "",
    @SerializedName("itemId")
    val itemId: String = "",
    @SerializedName("orderId")
    val orderId: String = "",
    @SerializedName("photos")
    val photos: List<String> = emptyList(),
    @SerializedName("skuDetail")
    val skuDetail: OrderCommentSkuDetail = OrderCommentSkuDetail(),
    @SerializedName("skuId")
    val skuId: String = "",
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("tagName")
    val tagName: List<String> = emptyList(),
    @SerializedName("beforeText")
    val beforeText: String = "",
    @SerializedName("contactUrl")
    val contactUrl: String? = ""
) : Parcelable
