/*
 * Gson model of price-range options with cur and a title; rangeTitle is also exposed as a public
 * JVM field.
 */
package com.brimeto.android.model.category

import com.google.gson.annotations.SerializedName
import unnamed.ApiField

data class PriceRangeDTO(
    @SerializedName("cur") val cur: String? = "",
    @SerializedName("options") val options: List<PriceRangeParamItem>? = emptyList(),
    @SerializedName("rangeTitle")
    @ApiField
    @JvmField
    val rangeTitle: String? = ""
)
