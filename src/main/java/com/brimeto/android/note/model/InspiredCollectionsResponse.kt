/*
 * Wraps a nullable list of collection entries, defaulting to null.
 */
package com.brimeto.android.note.model

import androidx.annotation.Keep

@Keep
data class InspiredCollectionsResponse(
    val collections: List<InspiredCollectionItem>? = null
)
