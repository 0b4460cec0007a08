/*
 * Describes a collection with id, title, counts, cover images and user info; every field has a
 * default, so it can be built with no arguments.
 */
package com.brimeto.android.note.model

import androidx.annotation.Keep

@Keep
data class FeedCollection(
        val collectionId: Long = 0,
        val title: String = "",
        val visibility: Int = 0,
        val total: Int = 0,
        val totalFormatted: String = "",
        val collectionType: Int = 1,
        val coverImages: List<String>? = null,
        val userInfo: UserInfo? = null,
        val client_url: String? = null,
        val ctm: String? = null
)
