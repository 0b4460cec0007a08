/*
 * Holds a total, an end flag and collections, each with a default when absent.
 */
package com.brimeto.android.note.model

import androidx.annotation.Keep

@Keep
data class FeedCollectionResData(
    val total: Long = 0,
    val cparam: String? = null,
    val isEnd: Boolean = false,
    val collections: List<FeedCollection>? = null
)
