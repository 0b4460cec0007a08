/*
 * Holds the item details inside a wish-list entry. The price defaults to an empty WishListPrice
 * instead of null.
 */
package com.brimeto.android.ui.trade.model

import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

data class WishListItemVO(
    @JvmField @SerializedName("title") val title: String = "",
    @JvmField @SerializedName("displayImg") val displayImg: String = "",
    @JvmField @SerializedName("soldOut") val soldOut: Boolean = false,
    @JvmField @SerializedName("price") val price: WishListPrice = WishListPrice(),
)
