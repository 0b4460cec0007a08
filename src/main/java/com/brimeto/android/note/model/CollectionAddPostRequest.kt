/*
 * Request body pairing a collectionId with a list of feedIds; both required.
 */
package com.brimeto.android.note.model

import androidx.annotation.Keep

@Keep
data class CollectionAddPostRequest(
    val collectionId: Long,
    val feedIds: List<Long>
)
