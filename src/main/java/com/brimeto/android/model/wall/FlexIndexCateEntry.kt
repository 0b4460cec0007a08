/*
 * Category entry with a title, a label image, a clip-mode number and nested items; every field
 * defaults to null.
 */
package com.brimeto.android.model.wall

import androidx.annotation.Keep

@Keep
data class FlexIndexCateEntry (
    val labelImg: String? = null,
    val goodsImgClipMode: Int? = null,
    val title: String? = null,
    val ctm: String? = null,
    val items: List<FlexIndexCateEntryItem>? = null
)
