/*
 * Gson field mapping for the feedback submission payload, which nests a list of SubmitFeedBackStep
 * entries under "steps".
 */
package com.brimeto.android.model.feedback

import com.google.gson.annotations.SerializedName

/**
 * If the caller passes no values, businessType defaults to 3 and steps to an empty list, so the
 * serialized body carries "steps": [].
 */
data class SubmitFeedBackParam(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("businessType")
    val businessType: Int? = 3,
    @SerializedName("steps")
    val steps: List<SubmitFeedBackStep> = emptyList(),
    @SerializedName("from")
    val from: String? = null,
    @SerializedName("reason")
    val reason: String? = null
)
