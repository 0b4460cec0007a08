/*
 * Holds comment media for an item page as parsed by Gson: selected tag names and ids, image
 * strings and videos, with getSupportVideos keeping only videos whose source equals 1.
 */
package com.brimeto.android.model.item

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable despite its non-null default, so readers must still handle null.
 */
data class ItemDetailCommentImages(
        @SerializedName("selectVideoTag")
        val selectVideoTag: String? = "",
        @SerializedName("selectTag")
        val selectTag: String? = "",
        @SerializedName("selectVideoTagId")
        val selectVideoTagId: String? = "",
        @SerializedName("selectTagId")
        val selectTagId: String? = "",
        @SerializedName("images")
        val images: List<String>? = emptyList(),
        @SerializedName("videos")
        val videos: List<CommentVideo>? = emptyList(),
        @SerializedName("haveViewMore")
        val haveViewMore: String? = "0"
) : Serializable {
    // Gson may leave null entries in the list, so they are skipped here
    fun getSupportVideos() = videos?.filter { it?.source == 1 }?.toList()
}
