/*
 * Gson-mapped comment video with its cover, source and URL.
 */
package com.brimeto.android.model.item

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CommentVideo(
    @SerializedName("cover")
    val cover: String? = "",
    @SerializedName("source")
    val source: Int? = -1,
    @SerializedName("videoUrl")
    val videoUrl: String? = ""
) : Serializable {
    /**
     * Float position kept outside the constructor, so equals and copy ignore it.
     */
    var currentSecond = 0F
}
