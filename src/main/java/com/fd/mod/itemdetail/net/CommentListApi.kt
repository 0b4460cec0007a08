/*
 * Declares the gateway calls for product reviews: a paged review list filtered by tag, a like
 * toggle on one review, and the review tags together with the good-rating ratio. Each method
 * returns a Resource typed to its response model. The two GET calls pass their arguments through
 * QueryName, and the like call posts form fields.
 */
package com.fd.mod.itemdetail.net

import com.brimeto.android.model.comment.CommentDetailPageInfo
import com.brimeto.android.model.comment.GoodsReviewMetaInfo
import com.brimeto.android.model.comment.LikeOrUnLikeResp
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import unnamed.QueryName
import unnamed.Resource
import retrofit2.http.POST

/**
 * isDetailPage and isItemDetailPage default to false, so callers that leave them out send false.
 * pageNum and pageSize are nullable and have no default, so paging is up to each caller.
 */
interface CommentListApi {
    /**
     *  @param itemId    商品id
     * @param tagName   标签名
     * @param tagId    标签id
     *
     *  获取评论数据
     */
    @GET("gw/dwp.item_valuation_service.listCommentDetail/1")
    fun getListCommentDetail(
        @QueryName("itemId") itemId: String?,
        @QueryName("tagName") tagName: String?,
        @QueryName("tagId") tagId: String?,
        @QueryName("isDetailPage") isDetailPage: Boolean = false,
        @QueryName("from") from: String?,
        @QueryName("deepPageId") deepPageId: String?,
        @QueryName("pageNum") pageNum: Int?,
        @QueryName("pageSize") pageSize: Int?,
    ): Resource<CommentDetailPageInfo>


    /**
     * Posts commentId and type as form fields to the clickLike path. A caller that leaves out type
     * sends 1.
     */
    @POST("gw/dwp.item_valuation_service.clickLike/1")
    @FormUrlEncoded
    fun clickHelpful(
        @Field("commentId") commentId: String?,
        @Field("type") type: Int = 1
    ): Resource<LikeOrUnLikeResp>

    /**
     *  @param itemId    商品id
     *  @param isItemDetailPage 是否卖场详情页调用
     *
     *   获取评论的标签和评论的好评率
     */
    @GET("gw/dwp.item_valuation_service.getTagAndGoodRate/1")
    fun getTagAndGoodRate(
        @QueryName("itemId") itemId: String?,
        @QueryName("isItemDetailPage") isItemDetailPage: Boolean = false,
    ): Resource<GoodsReviewMetaInfo>

}
