/*
 * Recommended-item data whose property names act as keys for name-based mapping, so @Keep stops
 * the shrinker from renaming them.
 */
package com.brimeto.android.model

import androidx.annotation.Keep

@Keep
data class SimilarRecommend(
        val btnText: String?,
        val client_url: String?,
        val ctm: String?,
        val display_discount_price_text: String?,
        val display_image: String?,
        val title: String?,
        val topTitle: String?,
        val item_id: String?,
        val needRedirct: Boolean,
)
