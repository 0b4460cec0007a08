/*
 * Response carrying a collectionId, which defaults to 0 when built without one.
 */
package com.brimeto.android.note.model

import androidx.annotation.Keep

@Keep
data class CollectionCreateResponse(
    val collectionId: Long = 0L
)
