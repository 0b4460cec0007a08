/*
 * ItemInfo subtype carrying a rating, a review count, its optional preformatted count text and an
 * optional detail link.
 */
package com.brimeto.android.note.model

import androidx.annotation.Keep

import com.brimeto.android.model.ItemInfo

@Keep
data class NoteRatingItemInfo(
    val reviewCountFormatted: String? = null,
    val reviewCount: Int,
    val rating: Float,
    val reviewDetailLink: String? = null
): ItemInfo()
