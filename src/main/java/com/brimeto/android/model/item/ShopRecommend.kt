/*
 * Carries Gson-mapped strings for a shop recommendation's title, description, image and their
 * colors.
 */
package com.brimeto.android.model.item

import com.google.gson.annotations.SerializedName

data class ShopRecommend(
    @SerializedName("backgroudColor") val backgroudColor: String? = "",
    @SerializedName("desc") val desc: String? = "",
    @SerializedName("descColor") val descColor: String? = "",
    @SerializedName("imageEndColor") val endColor: String? = "",
    @SerializedName("image") val image: String? = "",
    @SerializedName("imageStartColor") val startColor: String? = "",
    @SerializedName("title") val title: String? = "",
    @SerializedName("titleColor") val titleColor: String? = ""
)
