/*
 * Sends either a like or an unlike request for a comment on the current feed, chosen from the
 * comment's current state.
 */
package com.brimeto.android.note.viewmodel

import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.note.net.NoteNetApi
import unnamed.Resource

suspend fun NoteViewModel.toggleCommentLikeResult(
    currentLikedState: Boolean,
    feedCommentId: String
): Resource<*> {
    val actionApi = ServiceProvider.createService(NoteNetApi::class.java)
    // When currentLikedState is true, commentNotLike is sent; otherwise commentLike is sent. Both
    // ids are trimmed first.
    return if (currentLikedState) {
        actionApi.commentNotLike(feedId.trim(),  feedCommentId.trim())
    } else {
        actionApi.commentLike( feedId.trim(), feedCommentId.trim())
    }
}
