/*
 * Holds one slide entry that Gson reads from JSON, with each property bound to its own JSON key.
 */
package com.brimeto.android.model

import com.google.gson.annotations.SerializedName

/**
 * Only imgHeight and imgWidth are declared nullable.
 */
data class SlideItemConfig(
        @SerializedName("img")
        val img: String,
        @SerializedName("url")
        val url:String,
        @SerializedName("ctm")
        val ctm:String,
        @SerializedName("bg_color")
        val bgColor:String,
        @SerializedName("img_height")
        val imgHeight:Float?,
        @SerializedName("img_width")
        val imgWidth:Float?
)
