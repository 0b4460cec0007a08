/*
 * Holds size-chart data read by Gson: per-key lists of size descriptions and per-key size-word
 * entries, both empty by default.
 */
package com.brimeto.android.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize
import unnamed.ApiField

/**
 * Parcelable and Serializable so a chart can travel in a Bundle; the second map also accepts a
 * snake_case key.
 */
@Parcelize
data class SizeChartData(
    @ApiField
    @SerializedName("attributes")
    val attributes: Map<String, List<SizeDescInfo>> = emptyMap(),
    @ApiField
    @SerializedName(value = "recommendSizeWord", alternate = ["recommend_size_word"])
    val recommend_size_word: Map<String, SizeWordInfo> = emptyMap(),
) : Parcelable, Serializable
