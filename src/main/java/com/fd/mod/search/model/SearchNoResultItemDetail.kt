/*
 * Gson model for one item's detail. Every field is optional and defaults to null. The alternate
 * names let the image and head-picture fields parse from either snake_case or camelCase keys.
 */
package com.fd.mod.search.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SearchNoResultItemDetail(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName(value = "display_image", alternate = ["displayImage"])
    val displayImage: String? = null,

    @SerializedName(value = "headPics", alternate = ["head_pics"])
    val headPics: List<String>? = null,

    @SerializedName(value = "materialDTOS")
    val materialList: List<SearchNoResultItemMaterial>? = null
)
