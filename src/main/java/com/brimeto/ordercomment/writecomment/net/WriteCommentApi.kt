/*
 * Declares the remote calls used to write order comments: listing items still awaiting a comment,
 * listing bad-comment items, batch-saving item comments and fetching an order's comment info. Each
 * method returns an HttpCall wrapping a BaseResponse, and callers get an implementation through
 * getApi.
 */
package com.brimeto.ordercomment.writecomment.net

import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.ordercomment.commentsuccess.net.NotWorthBuyCommentInfo
import unnamed.BaseResponse
import unnamed.BatchSaveItemCommentBody
import unnamed.OrderCommentOrderInfo
import unnamed.CommentOrderInfoRequestBody
import unnamed.HttpCall
import unnamed.ListUnCommentRequestBody
import unnamed.ParameterAnnotation
import unnamed.Summary
import unnamed.UnCommentInfo

interface WriteCommentApi {

    /**
     * Every path here embeds VERSION, so changing that constant moves all four endpoints together.
     */
    @Summary("gw/dwp.item_valuation_service.listUnComment/$VERSION")
    fun listUnComment(@ParameterAnnotation req: ListUnCommentRequestBody): HttpCall<BaseResponse<UnCommentInfo>>

    /**
     * Uses the same request body type as listUnComment.
     */
    @Summary("gw/dwp.item_valuation_service.listBadComment/$VERSION")
    fun listBadComment(@ParameterAnnotation req: ListUnCommentRequestBody): HttpCall<BaseResponse<NotWorthBuyCommentInfo>>

    @Summary("gw/dwp.item_valuation_service.batchSaveItemComment/$VERSION")
    fun batchSaveItemComment(@ParameterAnnotation req: BatchSaveItemCommentBody): HttpCall<BaseResponse<SaveOrderCommentResult>>

    @Summary("gw/dwp.item_valuation_service.getCommentOrderInfo/$VERSION")
    fun getCommentOrderInfo(@ParameterAnnotation request: CommentOrderInfoRequestBody): HttpCall<BaseResponse<OrderCommentOrderInfo>>

    companion object {

        @JvmStatic
        fun getApi(): WriteCommentApi {
            return ServiceProvider.getService(WriteCommentApi::class.java)
        }

        const val SERVICE_NAME = "dwp.item_valuation_service"
        const val VERSION = "1"
    }
}
