/*
 * One size-chart row read by Gson: its label comes from JSON "left" and its cell values from
 * "right".
 */
package com.brimeto.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import unnamed.ApiField

data class SizeChartRow(
    @ApiField
    @SerializedName("left")
    val key: String = "",
    @ApiField
    @SerializedName("right")
    val data: List<String> = emptyList()
) : Serializable
