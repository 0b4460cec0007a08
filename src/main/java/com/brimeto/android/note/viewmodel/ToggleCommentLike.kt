/*
 * Toggles a comment's like state and reports the outcome through one of two callbacks.
 */
package com.brimeto.android.note.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

 suspend fun NoteViewModel.toggleCommentLike(
    onSuccessCallBack: () -> Unit,
    onFailedCallBack: (message: String) -> Unit,
    currentLikedState: Boolean,
    feedCommentId: String
) {
    // The request runs on IO, and the callbacks run afterwards on the caller's context.
    val resultReq = withContext(Dispatchers.IO) {
        toggleCommentLikeResult(currentLikedState, feedCommentId)
    }
    if (resultReq.isStatusSuccess) {
        onSuccessCallBack()
    } else {
        onFailedCallBack(resultReq.message.orEmpty())
    }
}
