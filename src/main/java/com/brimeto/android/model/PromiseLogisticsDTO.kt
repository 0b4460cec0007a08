/*
 * Describes one logistics option as Gson reads it; every field is nullable and defaults to null.
 */
package com.brimeto.android.model

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName repeats its property name, so renaming a property still keeps the same JSON
 * key.
 */
data class PromiseLogisticsDTO(
    @SerializedName("logisticsName")
    val logisticsName: String? = null,
    @SerializedName("priceTitle")
    val priceTitle: String? = null,
    @SerializedName("sections")
    val sections: List<ShipDetailSection>? = null,
    @SerializedName("estimatedTimeOfArrival")
    val estimatedTimeOfArrival: String? = null,
    @SerializedName("estimatedDaysOfArrival")
    val estimatedDaysOfArrival: String? = null,
    @SerializedName("estimatedDaysOfArrivalPre")
    val estimatedDaysOfArrivalPre: String? = null,
    @SerializedName("estimatedCost")
    val estimatedCost: EstimatedCost? = null
) {
}
