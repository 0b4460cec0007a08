/*
 * Shipping cost estimate whose fields are nullable strings, null by default, each read by Gson
 * from its key.
 */
package com.brimeto.android.model

import com.google.gson.annotations.SerializedName

data class EstimatedCost(

    @SerializedName("cur")
    val cur: String? = null,

    @SerializedName("estimatedShippingCostText")
    val estimatedShippingCostText: String? = null,

    @SerializedName("estimedShippingCost")
    val estimedShippingCost: String? = null,

    @SerializedName("calcPrice")
    val calcPrice: String? = null,

    @SerializedName("region")
    val region: String? = null
)
