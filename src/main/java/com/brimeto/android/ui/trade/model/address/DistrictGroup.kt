/*
 * Pairs a title with its list of District entries, both read from JSON keys.
 */
package com.brimeto.android.ui.trade.model.address

import com.google.gson.annotations.SerializedName
import unnamed.ApiField

data class DistrictGroup(
    @SerializedName("title")
    @ApiField
    @JvmField
    val title: String,
    @SerializedName("data")
    @ApiField
    @JvmField
    val data: List<District>,
)
