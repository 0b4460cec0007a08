/*
 * Holds follow entries with a raw and a formatted total, plus an end flag.
 */
package com.brimeto.android.note.model

import androidx.annotation.Keep

@Keep
data class FollowDataRes (
    val total: Int,
    val docs: List<FollowData>?,
    val totalFormatted: String?,
    val cparam: String?,
    val isEnd: Boolean
)
