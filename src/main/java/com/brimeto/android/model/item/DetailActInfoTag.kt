/*
 * Gson-mapped tag record holding display text, a numeric showType, a string-to-string extra map,
 * and link fields. Every property has a default, so missing keys keep those values, and
 * Serializable lets it be stored as a serialized object.
 */
package com.brimeto.android.model.item

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import unnamed.ApiField

data class DetailActInfoTag(
    @SerializedName("showType")
    val showType: Int = 0,
    @ApiField
    @SerializedName("tagExtra")
    val tagExtra: Map<String, String> = mapOf(),
    @ApiField
    @SerializedName("text")
    val text: String = "",
    @SerializedName("typeName")
    val typeName: String = "",
    @SerializedName("actId")
    val actId: String = "",
    @SerializedName("linkUrl")
    val linkUrl: String = "",
    @SerializedName("directLink")
    val directLink: Boolean = false
) : Serializable
