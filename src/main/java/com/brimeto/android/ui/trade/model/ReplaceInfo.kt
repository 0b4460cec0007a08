/*
 * Identifies one cart item by cart id, sku id and image, all nullable and defaulting to empty.
 */
package com.brimeto.android.ui.trade.model

import com.google.gson.annotations.SerializedName

data class ReplaceInfo(
    @SerializedName("cartId") val cartId: String? = "",
    @SerializedName("image") val image: String? = "",
    @SerializedName("skuId") val skuId: String? = ""
)
