/*
 * Serializable tag image with its type and size, read from JSON keys that the @SerializedName
 * names give.
 */
package com.brimeto.android.model.item

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Constructor defaults are empty strings and a size of 58 wide by 16 high.
 */
data class LeftTag(
    @SerializedName("img")
    val img: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("height")
    val height: Int = 16,
    @SerializedName("width")
    val width: Int = 58
): Serializable
