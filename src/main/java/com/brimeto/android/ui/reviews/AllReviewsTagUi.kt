package com.brimeto.android.ui.reviews

import androidx.annotation.Keep
import com.fd.models.coment.Tag
import com.brimeto.android.model.comment.OdrLevelTagContentDTO
import unnamed.UITagPercent

/**
 * Immutable UI state for the review tags.
 */
@Keep
data class AllReviewsTagUi(
        val tagsVersion: Int,
        val selectedTagId: String?,
        val tags: List<Tag>,
        val tagPercents: List<UITagPercent>?,
        val odrContent: OdrLevelTagContentDTO?
)
