/*
 * Holds one feed entry's id and image size; every field has a default.
 */
package com.brimeto.android.note.model

import androidx.annotation.Keep

@Keep
data class UnorganizedFeedItem(
        val feedId : String = "",
        val imageUrl: String = "",
        val imageWidth: Int = 0,
        val imageHeight: Int = 0
)
