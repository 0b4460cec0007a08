/*
 * Gson maps the JSON values "0" to "3" onto these four media kinds.
 */
package com.brimeto.android.model.item

import com.google.gson.annotations.SerializedName

enum class MediaType {
    @SerializedName("0")
    IMG,

    @SerializedName("1")
    GIF,

    @SerializedName("2")
    VIDEO,

    @SerializedName("3")
    CDN_VIDEO
}
