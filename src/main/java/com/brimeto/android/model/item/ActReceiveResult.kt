/*
 * Holds a receive result as public fields that Gson fills from the JSON keys of the same names.
 */
package com.brimeto.android.model.item

import com.google.gson.annotations.SerializedName
import unnamed.ApiField

/**
 * Every field has a default, an empty string or false, and height and width are kept as strings,
 * not numbers.
 */
data class ActReceiveResult(
    @JvmField @ApiField @SerializedName("height") val height: String = "",
    @JvmField @ApiField @SerializedName("image") val image: String = "",
    @JvmField @ApiField @SerializedName("notice") val notice: String = "",
    @JvmField @ApiField @SerializedName("res") val res: Boolean = false,
    @JvmField @ApiField @SerializedName("url") val url: String = "",
    @JvmField @ApiField @SerializedName("width") val width: String = ""
)
