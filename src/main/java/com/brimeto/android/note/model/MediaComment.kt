/*
 * Carries a comment's media attachment as a Parcelable value.
 */
package com.brimeto.android.note.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so an empty instance holds null strings and zero width and height.
 */
@Keep
@Parcelize
data class MediaComment(
    val type: String? = null,
    val url: String? = null,
    val width: Int = 0,
    val height: Int = 0
) : Parcelable
