/*
 * Holds the title, steps and submit flag for a feedback form.
 */
package com.brimeto.android.model.feedback

import com.google.gson.annotations.SerializedName
import unnamed.Introspectable

data class FeedBackSubmitRenderInfo(
    @SerializedName("mainTitle") val mainTitle: String? = "",
    @SerializedName("steps") val steps: List<SubmitFeedbackRenderInfoStep>? = emptyList(),
    @SerializedName("submit") val submit: Boolean? = false,
) : Introspectable {

    /**
     * Returns true only if steps has a non-null first element; null or empty steps give false.
     */
    override fun introspectSelf(): Boolean {
        return steps?.firstOrNull() != null
    }
}
