package com.brimeto.ordercomment.writecomment.model

import com.brimeto.android.di.service.client.awaitResource
import com.brimeto.ordercomment.writecomment.net.WriteCommentApi
import unnamed.BatchSaveItemCommentBody

// Sends the batch comment request and publishes the result into commentResult
suspend fun WriteOrderCommentViewModel.submitBatchComment(
    reqBody:BatchSaveItemCommentBody){

    // Suspends until the request finishes, so it has to be called from a coroutine.
    WriteCommentApi.getApi().batchSaveItemComment(reqBody)
        .awaitResource(commentResult)

}
