/*
 * Wraps a nullable list of HashTagItem entries under the suggest field.
 */
package com.brimeto.android.postnote.data

import androidx.annotation.Keep

@Keep
data class HashTagListResponse(
    val suggest: List<HashTagItem>?
)
