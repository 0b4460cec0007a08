/*
 * Response model pairing a similar-items recommendation with an optional parameter string.
 */
package com.brimeto.android.model

import androidx.annotation.Keep

@Keep
data class SimilarRecommendResp(
    val similarRecommend: SimilarRecommend?,
    val cparam: String?,
)
