/*
 * Pairs a nullable comment id with a nullable cursor.
 */
package com.brimeto.android.note.model

import androidx.annotation.Keep

@Keep
data class CommentMoreReply(
    val commentId: String?,
    val cursor: String?
)
