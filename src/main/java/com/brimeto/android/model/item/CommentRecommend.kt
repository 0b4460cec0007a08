/*
 * Gson-mapped styling for a comment recommendation banner: a title, an image and color strings.
 */
package com.brimeto.android.model.item

import com.google.gson.annotations.SerializedName

data class CommentRecommend(
    @SerializedName("backgroudColor")
    val backgroudColor: String? = "",
    @SerializedName("imageEndColor")
    val endColor: String? = "",
    @SerializedName("image")
    val image: String? = "",
    @SerializedName("imageStartColor")
    val startColor: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("titleColor")
    val titleColor: String? = ""
)
