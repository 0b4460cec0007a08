/*
 * Wraps the shipping details under the key "shippingInfo", and is null when that key is absent.
 */
package com.brimeto.android.model

import com.google.gson.annotations.SerializedName

data class ShippingInfoRes(
    @SerializedName("shippingInfo") val shippingInfo: ShipDetailV2? = null,
)
