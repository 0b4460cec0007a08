/*
 * Holds one page of comments with a cursor string and a flag saying whether more exist.
 */
package com.brimeto.android.note.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * docs is nullable, so a page may come with no list at all.
 */
@Keep
@Parcelize
data class NewCommentsData(
    val docs: List<NewComment>?,
    val cursor: String?,
    val hasMore: Boolean
) : Parcelable
