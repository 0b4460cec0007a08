/*
 * Wraps a nullable, mutable list of Text2ImageResult entries that is null unless given.
 */
package com.brimeto.android.postnote.data

import androidx.annotation.Keep

@Keep
data class Text2ImageResponse(
    val imageResults: MutableList<Text2ImageResult>? = null
)
