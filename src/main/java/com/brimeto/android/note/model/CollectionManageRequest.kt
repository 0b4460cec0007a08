/*
 * Request body with an action, feedIds, collectionId and targetCollectionId; every field required.
 */
package com.brimeto.android.note.model

import androidx.annotation.Keep

@Keep
data class CollectionManageRequest(
    val collectionId: Long,
    val action: String,
    val feedIds: List<Long>,
    val targetCollectionId: Long
)
