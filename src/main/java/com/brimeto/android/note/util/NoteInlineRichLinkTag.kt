package com.brimeto.android.note.util

import androidx.annotation.Keep

/**
 * A link tag from inline rich text, made of its [type] and [value].
 */
@Keep
internal data class NoteInlineRichLinkTag(
    val type: String? = null,
    val value: String? = null,
)
