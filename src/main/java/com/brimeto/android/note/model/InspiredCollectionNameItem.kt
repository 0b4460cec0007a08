/*
 * Holds a collection's Int id, name and ctm, all with defaults.
 */
package com.brimeto.android.note.model

import androidx.annotation.Keep

@Keep
data class InspiredCollectionNameItem(
    val inspiredCollectionId: Int = 0,
    val name: String? = null,
    val ctm: String? = null
)
