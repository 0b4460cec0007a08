/*
 * Posts an upload failure to submitResult as an error, with empty text when the exception message
 * is null.
 */
package com.brimeto.android.ui.comment.ui

import unnamed.Resource

private suspend fun handleUploadError(
    e: Throwable,
    model: WriteSkuCommentViewModel
) {
    model.submitResult.postValue(Resource.error<Boolean>(e.message ?: "", "", -1002, null, false, e))
}
