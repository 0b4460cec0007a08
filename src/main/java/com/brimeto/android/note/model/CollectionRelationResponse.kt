/*
 * Response listing collectionIds; null by default, so readers must handle a missing list.
 */
package com.brimeto.android.note.model

import androidx.annotation.Keep

@Keep
data class CollectionRelationResponse(
    val collectionIds: List<Long>? = null
)
