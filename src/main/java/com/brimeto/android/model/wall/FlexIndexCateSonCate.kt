/*
 * Immutable record whose nine properties are all nullable with null defaults, so any may be left
 * out.
 */
package com.brimeto.android.model.wall

import androidx.annotation.Keep

/**
 * Nothing here checks startTime against endTime or limits sort.
 */
@Keep
data class FlexIndexCateSonCate(
    val client_url: String? = null,
    val img: String? = null,
    val created: Long? = null,
    val cat_id: String? = null,
    val startTime: Long? = null,
    val sort: Int? = null,
    val endTime: Long? = null,
    val title: String? = null,
    val ctm: String? = null
)
