/*
 * Parcelable comment data; denyAction is a non-null Int, the other three fields may be null, and
 * nothing has a default.
 */
package com.brimeto.android.note.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CommentInfo(
    val commentId: String?,
    val parentCommentContent: String?,
    val denyAction: Int,
    val denyReason: String?
) : Parcelable
