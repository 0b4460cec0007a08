/*
 * Groups one list of NewFollower entries with a cursor and a hasMore flag.
 */
package com.brimeto.android.note.model

import androidx.annotation.Keep

@Keep
data class NewFollowerData(
    val docs: List<NewFollower>?,
    val cursor: String?,
    val hasMore: Boolean
)
