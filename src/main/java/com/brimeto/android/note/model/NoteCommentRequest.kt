package com.brimeto.android.note.model

import androidx.annotation.Keep

/**
 * 发表评论 请求参数
 */
@Keep
data class NoteCommentRequest(
    val feedId: String,
    val parentCommentId: String,
    val content: String,
    val mediaComment: MediaComment? = null
)
