/*
 * Immutable holder for one entry item whose ten properties are all nullable and default to null,
 * so any may be omitted.
 */
package com.brimeto.android.model.wall

import androidx.annotation.Keep

@Keep
data class FlexIndexCateEntryItem(
    val client_url: String? = null,
    val image_height: Int? = null,
    val image_width: Int? = null,
    val id: String? = null,
    val native_url: String? = null,
    val title: String? = null,
    val type: String? = null,
    val display_image: String? = null,
    val ctm: String? = null,
    val feed_id: String? = null
)
