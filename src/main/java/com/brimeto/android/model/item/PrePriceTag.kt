/*
 * Holds a price tag image, its size and text, which Gson reads from either the plain keys or their
 * rb-prefixed alternates; injectText returns a copy with only the text replaced.
 */
package com.brimeto.android.model.item

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PrePriceTag(
    @SerializedName(value = "height", alternate = ["rbHeight"])
    val height: Int = 0,
    @SerializedName(value = "picUrl", alternate = ["rbImg"])
    val picUrl: String = "",
    @SerializedName(value = "width", alternate = ["rbWidth"])
    val width: Int = 0,
    @SerializedName(value = "text", alternate = ["rbTxt"])
    val text: String = ""
) : Serializable {
    fun injectText(text: String): PrePriceTag {
        return copy(text = text)
    }
}
