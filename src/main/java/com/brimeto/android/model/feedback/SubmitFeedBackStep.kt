/*
 * Gson-mapped data for one step of a feedback submission, holding that step's rating, tag, text,
 * contact and picture answers under fixed JSON keys.
 */
package com.brimeto.android.model.feedback

import com.google.gson.annotations.SerializedName

/**
 * Only pics has no default and cannot be null, so every constructor call must supply a list.
 * content defaults to "" rather than null.
 */
data class SubmitFeedBackStep(
    @SerializedName("solve")
    val solve: Int? = null,
    @SerializedName("star")
    val star: Int? = null,
    @SerializedName("tags")
    val tags: List<String>? = null,
    @SerializedName("subTags")
    val subTags: List<String>? = null,
    @SerializedName("content")
    val content: String? = "",
    @SerializedName("contactDetail")
    val contactDetail: String? = null,
    @SerializedName("contactType")
    val contactType: String? = null,
    @SerializedName("callingCode")
    val callingCode: String? = null,
    @SerializedName("pics")
    val pics: List<String>
)
