/*
 * Holds one page of comments with a cursor, a more-results flag and a display count.
 */
package com.brimeto.android.note.model

import androidx.annotation.Keep

@Keep
data class CommentListData(
    val docs: List<NoteCommentItem>?,
    val cursor: String?,
    val hasMore: Boolean,
    val displayCommentCount: Int
)
