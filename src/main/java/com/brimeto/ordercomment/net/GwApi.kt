/*
 * Declares the request interfaces used by order reviews. MediaUploadApi, tagged with the
 * MEDIA_SERVICE key, posts media to media/upload/v2. ItemApi builds its paths from the Constants
 * companion, so "gw/${serviceName}.listOrderReview/${version}" becomes
 * "gw/dwp.item_valuation_service.listOrderReview/1". Each method returns either an HttpCall
 * wrapping a BaseResponse or a Resource, and callers handle whichever one the chosen method gives.
 */
package com.brimeto.ordercomment.net

import com.brimeto.android.di.service.client.api.ImgUploadResult
import unnamed.BaseResponse
import unnamed.FormEncoded
import unnamed.FormField
import unnamed.HttpCall
import unnamed.HttpGet
import unnamed.LogisticsComment
import unnamed.MediaUploadRequest
import unnamed.OrderCommentList
import unnamed.OrderCommentTag
import unnamed.ParameterAnnotation
import unnamed.ParameterMarker
import unnamed.QueryName
import unnamed.RequestHeaders
import unnamed.RetrofitService
import unnamed.Resource
import unnamed.Summary
import unnamed.SubmitOriginItemReviewParam
import unnamed.SubmitSkuReviewParam

interface GwApi {
    @RetrofitService(key = "MEDIA_SERVICE")
    interface MediaUploadApi {
        /**
         * The two upload methods share a path and headers and differ only in their return type:
         * HttpCall<BaseResponse<ImgUploadResult>> here and Resource<ImgUploadResult> below.
         */
        @RequestHeaders("escape_sign:true", "use_system_ua:true")
        @Summary("media/upload/v2")
        fun uploadPic(@ParameterMarker @ParameterAnnotation uploadFile: MediaUploadRequest): HttpCall<BaseResponse<ImgUploadResult>>

        @RequestHeaders("escape_sign:true", "use_system_ua:true")
        @Summary("media/upload/v2")
        fun uploadRefundPic(@ParameterMarker @ParameterAnnotation uploadFile: MediaUploadRequest): Resource<ImgUploadResult>
    }

    interface ItemApi {

        /**
         * The form field is named pageNum but is filled from the page argument, because the
         * annotation value, not the Kotlin parameter name, sets the field name.
         */
        @Summary("gw/${Constants.serviceName}.listOrderReview/${Constants.version}")
        @FormEncoded
        fun fetchOrderComment(
            @FormField("type") type: Int,
            @FormField("orderId") orderId: String,
            @FormField("pageNum") page: Int,
        ): HttpCall<BaseResponse<OrderCommentList>>

        @HttpGet("gw/${Constants.serviceName}.getBadCommentContact/${Constants.version}")
        fun getBadCommentContact(@QueryName("orderId") orderId: String): HttpCall<BaseResponse<Map<String, String>>>

        @Summary("gw/${Constants.serviceName}.saveOriginItemComment/${Constants.version}")
        fun saveOriginItemComment(@ParameterAnnotation submitOriginItemReviewParam: SubmitOriginItemReviewParam): Resource<Boolean>

        @Summary("gw/${Constants.serviceName}.saveItemComment/${Constants.version}")
        fun submitSkuReview(@ParameterAnnotation submitSkuReviewParam: SubmitSkuReviewParam): HttpCall<BaseResponse<Boolean?>>

        /**
         * All four query values may be null, and tagIds is sent under the name tagId.
         */
        @HttpGet("gw/${Constants.serviceName}.saveLogisticComment/${Constants.version}")
        fun submitLogisticReview(
            @QueryName("dimension") dimension: String?,
            @QueryName("tagId") tagIds: String?,
            @QueryName("content") content: String?,
            @QueryName("orderId") orderId: String?,
        ): HttpCall<BaseResponse<Boolean>>

        @HttpGet("gw/${Constants.serviceName}.listLogisticComment/${Constants.version}")
        fun listLogisticComment(@QueryName("orderId") orderId: String?): HttpCall<BaseResponse<LogisticsComment>>

        /**
         * This method and listSkuTagInfos call the same listTagInfosv2 path. They differ only in
         * the commentType fixed in the query, which is 1 here and 0 for the SKU variant. The SKU
         * variant also adds an itemId.
         */
        @HttpGet("gw/${Constants.serviceName}.listTagInfosv2/${Constants.version}?commentType=1")
        fun listLogisticTagInfos(): HttpCall<BaseResponse<List<OrderCommentTag>?>>

        @HttpGet("gw/${Constants.serviceName}.listTagInfosv2/${Constants.version}?commentType=0")
        fun listSkuTagInfos(@QueryName("itemId") itemId: Int?): HttpCall<BaseResponse<List<OrderCommentTag>?>>

        /**
         * These values are const so they can be placed inside annotation strings, which must be
         * compile-time constants. The *Method values have no gw/ prefix or version, for example
         * "dwp.item_valuation_service.listComments".
         */
        companion object Constants {
            const val serviceName = "dwp.item_valuation_service"
            const val version = 1
            const val listCommentDetailMethod = "$serviceName.listCommentDetail"
            const val listCommentsMethod = "$serviceName.listComments"
            const val getSkuDetailMethod = "$serviceName.getSkuDetail"
            const val getItemDetailMethod = "$serviceName.getItemDetail"
            const val itemDetailAggregateMethod = "$serviceName.itemDetailAggregate"
            const val getShopDetailMethod = "$serviceName.getShopDetail"
        }
    }
}
