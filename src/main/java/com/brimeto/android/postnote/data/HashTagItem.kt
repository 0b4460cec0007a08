/*
 * Pairs a nullable sug string with a required, non-null Long id.
 */
package com.brimeto.android.postnote.data

import androidx.annotation.Keep

@Keep
data class HashTagItem(
    val sug: String?,
    val id: Long
)
