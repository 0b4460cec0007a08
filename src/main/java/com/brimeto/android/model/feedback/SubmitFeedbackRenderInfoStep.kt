/*
 * Gson-mapped rendering settings for one feedback step. The need flags decide which inputs are
 * shown, alongside their titles, the default text, the picture limit, the selectable tags and a
 * customer service link.
 */
package com.brimeto.android.model.feedback

import com.google.gson.annotations.SerializedName

/**
 * Each flag defaults to false and picCount to 0, so any input whose field is omitted stays
 * disabled. Note that picCount reads the lowercase JSON key "piccount".
 */
data class SubmitFeedbackRenderInfoStep(
    @SerializedName("defaultContent")
    val defaultContent: String? = "",
    @SerializedName("needContent")
    val needContent: Boolean? = false,
    @SerializedName("needPicUpload")
    val needPicUpload: Boolean? = false,
    @SerializedName("needSolve")
    val needSolve: Boolean? = false,
    @SerializedName("needStar")
    val needStar: Boolean? = false,
    @SerializedName("needTags")
    val needTags: Boolean? = false,
    @SerializedName("needContact")
    val needContact: Boolean? = false,
    @SerializedName("piccount")
    val picCount: Int? = 0,
    @SerializedName("solveTitle")
    val solveTitle: String? = "",
    @SerializedName("tags")
    val tags: List<Tag>? = emptyList(),
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("customerServiceLink")
    val customerServiceLink: CustomerServiceLink? = null
) {
    /**
     * Keeps only tags whose detail is non-blank, and yields null when tags is null. For example,
     * tags with details "a", "  " and a null element reduce to the single "a" tag.
     */
    val validTags get() = tags?.filter { it?.detail.isNullOrBlank().not() }
}
