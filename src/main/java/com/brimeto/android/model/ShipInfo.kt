/*
 * A Serializable shipping estimate that Gson fills from the named JSON keys, with texts exposed as
 * a plain field.
 */
package com.brimeto.android.model

import com.google.gson.annotations.SerializedName
import unnamed.ApiField
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor and absent keys keep
 * their defaults.
 */
data class ShipInfo(
    @SerializedName("destination") val destination: String? = "",
    @SerializedName("leastText") val leastText: String? = "",
    @SerializedName("mostText") val mostText: String? = "",
    @SerializedName("shipTips") val shipTips: String? = "",
    @SerializedName("sections") val sections: Sections = Sections(),
    @JvmField
    @ApiField
    @SerializedName("texts") val texts: MutableList<String>? = mutableListOf(),
    @SerializedName("delayDesc") val delayDesc: String? = "",
    @SerializedName("color") val color: String? = "",
) : Serializable
