/*
 * Holds an optional comment id and is kept by @Keep from renaming during code shrinking.
 */
package com.fd.mod.customservice.models

import androidx.annotation.Keep

@Keep
data class CommentIdInfo(
    val commentId: String?=null,
)
