/*
 * Gson-mapped product summary attached to a comment, Serializable so it can pass through Java
 * serialization.
 */
package com.brimeto.android.model.item

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is a nullable String defaulting to empty, and salePrice reads the JSON key price.
 */
data class CommentSkuInfo(
    @SerializedName("image")
    val image: String? = "",
    @SerializedName("itemId")
    val itemId: String? = "",
    @SerializedName("itemStatus")
    val itemStatus: String? = "",
    @SerializedName("ctm")
    val ctm: String? = "",
    @SerializedName("deepLink")
    val deepLink: String? = "",
    @SerializedName("price")
    val salePrice: String? = "",
    @SerializedName("title")
    val title: String? = ""
) : Serializable
