/*
 * Carries one collection entry; each field defaults, so it builds without arguments.
 */
package com.brimeto.android.note.model

import androidx.annotation.Keep

@Keep
data class InspiredCollectionItem(
    val inspiredCollectionId: Long = 0,
    val image: String? = null,
    val name: String? = null,
    val ctm: String? = null,
    val client_url: String? = null
)
