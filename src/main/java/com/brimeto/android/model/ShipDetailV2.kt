/*
 * Shipping details read by Gson: a route label with its flag, an express flag, a weight text and
 * logistics promises. Keys missing from the JSON keep these defaults.
 */
package com.brimeto.android.model

import com.google.gson.annotations.SerializedName

data class ShipDetailV2(
    @SerializedName("shipFromToFlagUrl") val shipFromToFlagUrl: String? = "",
    @SerializedName("promiseLogisticsList") val promiseLogisticsList: List<PromiseLogisticsDTO>? = null,
    @SerializedName("shipFromTo") val shipFromTo: String? = "",
    @SerializedName("expressFlagUrl") val expressFlagUrl: String? = null,
    @SerializedName("calcWeight") val calcWeight: String? = null,
)
