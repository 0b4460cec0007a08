/*
 * Parcelable, Gson-mapped tag entry giving its share both as display text and as a float, plus a
 * bold flag.
 */
package com.fd.models.coment

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class TagPercentItem(
    @SerializedName("tagName") @JvmField val tagName: String? = "",
    @SerializedName("percentVal") val percentVal: Float? = null,
    @SerializedName("percent") @JvmField val percent: String? = "",
    @SerializedName("isBold") @JvmField val isBold: Boolean? = false,
    @SerializedName("tagId") val tagId: String? = "",
) : Parcelable {
    /**
     * Truncates toward zero, so 87.9 gives 87; null when percentVal is null.
     */
    val percentValInt: Int?
        get() = percentVal?.toInt()
}
