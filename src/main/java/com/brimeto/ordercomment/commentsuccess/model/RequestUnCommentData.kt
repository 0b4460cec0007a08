/*
 * Fetches one page of uncommented items for the view model's order and hands the call's outcome to
 * unCommentResult.
 */
package com.brimeto.ordercomment.commentsuccess.model

import com.brimeto.android.di.service.client.awaitResource
import com.brimeto.ordercomment.writecomment.net.WriteCommentApi
import unnamed.ListUnCommentRequestBody

suspend fun SubmitOrderReviewSuccessViewModel.requestUnCommentDataBody() {

    // The view model's current orderId, page and pageSize are read here, so they must be set
    // before this runs.
    val rqCall = WriteCommentApi.getApi().listUnComment(
        ListUnCommentRequestBody(
            orderId, page, pageSize
        )
    )
    rqCall.awaitResource(unCommentResult)
}
