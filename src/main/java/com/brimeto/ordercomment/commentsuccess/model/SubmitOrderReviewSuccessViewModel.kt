package com.brimeto.ordercomment.commentsuccess.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimeto.android.di.service.client.awaitResource
import com.brimeto.ordercomment.commentsuccess.net.NotWorthBuyCommentInfo
import com.brimeto.ordercomment.writecomment.net.SaveOrderCommentResult
import com.brimeto.ordercomment.writecomment.net.WriteCommentApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ListUnCommentRequestBody
import unnamed.Resource
import unnamed.UnCommentInfo

/**
 * The review-success page: the saved review's result, and the order's skus still to review and those reviewed
 * as not worth buying, both loaded at once when the page opens.
 */
class SubmitOrderReviewSuccessViewModel(
    val saveResult: SaveOrderCommentResult?,
    orderId: String?,
    val orderNo: String?,
) : ViewModel() {
    val orderId: String = orderId.orEmpty()
    var page = 1
    var pageSize = 20
    val unCommentResult = MutableLiveData<Resource<UnCommentInfo>>()
    val badCommentResult = MutableLiveData<Resource<NotWorthBuyCommentInfo>>()

    init {
        viewModelScope.launch { requestListsInParallel { } }
    }

    /** Starts both list requests side by side in [requestListsInParallel]'s scope. */
    fun CoroutineScope.requestListsInParallelBody() {
        launch { requestUnCommentDataBody() }
        launch {
            WriteCommentApi.getApi().listBadComment(ListUnCommentRequestBody(orderId, page, pageSize))
                .awaitResource(badCommentResult)
        }
    }

    /** Drops the shown lists before the page hands over to writing another review. */
    fun resetResults() {
        unCommentResult.value = null
        badCommentResult.value = null
    }
}
