/*
 * Declares the note endpoints: feed lists, post detail, likes, pins, saves, comments, interaction
 * inboxes, related products, translation and share data. Several lists share the path
 * gw/dwp.pandora.api/1 and differ by a code value, sent either as a query field or fixed in the
 * path. Feed ids are Strings here. Most calls return Resource, but feedPinned and feedUnpinned
 * return HttpCall<BaseResponse<Any>>, a different wrapper for their callers to handle.
 */
package com.brimeto.android.note.net

import com.fd.mod.share.ShareData
import com.brimeto.android.model.ItemDocsData
import com.brimeto.android.note.model.CommentListData
import com.brimeto.android.note.model.FeedDetail
import com.brimeto.android.note.model.InspiredCollectionNameListResponse
import com.brimeto.android.note.model.InspiredDetailReleaseItems
import com.brimeto.android.note.model.NewCommentsData
import com.brimeto.android.note.model.NewLikesAndSavesData
import com.brimeto.android.note.model.NoteCommentItem
import com.brimeto.android.note.model.NoteCommentRequest
import com.brimeto.android.note.model.TranslateResp
import com.google.gson.JsonObject

import unnamed.FormField
import unnamed.QueryParams
import unnamed.Summary
import unnamed.FormFieldMap
import unnamed.HttpCall
import unnamed.FormEncoded
import unnamed.Resource
import unnamed.QueryName
import unnamed.BaseResponse
import unnamed.ParameterAnnotation
import unnamed.GetRequest

interface NoteNetApi {
    /**
     * The caller builds the whole JsonObject, so which feed comes back depends only on what it
     * puts in.
     */
    @Summary("gw/dwp.pandora.api/1")
    fun noteFeed(@ParameterAnnotation params: JsonObject): Resource<ItemDocsData>
    /**
     * Because code has a default but the following page does not, a caller keeping the default
     * must name page, as in getHomeFeedRecommend(page = 2); a positional first argument would be
     * taken as code. tops is sent as top_ids and promotedTop as feed_top_ids.
     */
    @GetRequest("gw/dwp.pandora.api/1")
    fun getHomeFeedRecommend(
        @QueryName("code") code: String = "app_feed_home_recommend",
        @QueryName("page") page: Int,
        @QueryName("cparam") cparam: String? = null,
        @QueryName("f") f: String? = null,
        @QueryName("top_ids") tops: String? = null,
        @QueryName("feed_top_ids") promotedTop: String? = null
    ): Resource<ItemDocsData>

    /**
     * params has no default, so a caller with no extra query pairs must still pass an empty map.
     */
    @GetRequest("gw/dwp.feed-center.getFeedDetail/1")
    fun getFeedDetail(
        @QueryName("feedId") feedId: String,
        @QueryParams params: Map<String, String>
    ): Resource<FeedDetail>

    /**
     * feedId defaults to null but comes before the required page, so callers either pass feedId or
     * name page, as in getNoteList(code, page = 1).
     */
    @GetRequest("gw/dwp.pandora.api/1")
    fun getNoteList(
        @QueryName("code") code: String,
        @QueryName("feed_id") feedId: String? = null,
        @QueryName("page") page: Int,
        @QueryName("cparam") cparam: String? = null,
        @QueryName("customer_trace") customerTrace: String? = null
    ): Resource<ItemDocsData>

    @FormEncoded
    @Summary("gw/dwp.feed-center.feedLike/1")
    fun feedLike(
        @FormField("feedId") feedId: String
    ): Resource<Any>

    @FormEncoded
    @Summary("gw/dwp.feed-center.feedDislike/1")
    fun feedDislike(
        @FormField("feedId") feedId: String
    ): Resource<Any>

    /**
     * Returns HttpCall<BaseResponse<Any>> rather than Resource, as feedUnpinned does.
     */
    @Summary("gw/dwp.feed-center.feedPinned/1")
    @FormEncoded
    fun feedPinned(
        @FormField("feedId") feedId: String
    ): HttpCall<BaseResponse<Any>>

    @Summary("gw/dwp.feed-center.feedUnpinned/1")
    @FormEncoded
    fun feedUnpinned(
        @FormField("feedId") feedId: String
    ): HttpCall<BaseResponse<Any>>

    @Summary("gw/dwp.feed-center.feedCollect/1")
    @FormEncoded
    fun feedCollect(
        @FormField("feedId") feedId: String
    ): Resource<Any>

    @Summary("gw/dwp.feed-center.feedUncollect/1")
    @FormEncoded
    fun feedUncollect(
        @FormField("feedId") feedId: String
    ): Resource<Any>

    /**
     * scrollToCommentId is sent under the name commentId; cursor, rootCommentId and
     * scrollToCommentId are nullable but have no defaults, so each call passes all three.
     */
    @GetRequest("gw/dwp.feed-center.feedCommentList/1")
    fun getFeedCommentList(
        @QueryName("feedId") feedId: String,
        @QueryName("pageSize") pageSize: Int,
        @QueryName("cursor") cursor: String?,
        @QueryName("rootCommentId") rootCommentId: String?,
        @QueryName("commentId") scrollToCommentId: String?,
    ): Resource<CommentListData>

    @Summary("gw/dwp.feed-center.feedCommentDelete/1")
    @FormEncoded
    fun feedCommentDelete(
        @FormField("feedId") feedId: String,
        @FormField("commentId") commentId: String,
    ): Resource<Any>

    /**
     * Shares its path with the overload below: this one sends feedId, parentCommentId and content
     * as form fields plus any pairs in paramsMap, while the other sends one NoteCommentRequest.
     */
    @Summary("gw/dwp.feed-center.feedComment/1")
    @FormEncoded
    fun feedComment(
        @FormField("feedId") feedId: String,
        @FormField("parentCommentId") parentCommentId: String,
        @FormField("content") content: String,
        @FormFieldMap paramsMap: Map<String, String>? = null,
    ): Resource<NoteCommentItem>

    @Summary("gw/dwp.feed-center.feedComment/1")
    fun feedComment(
        @ParameterAnnotation body: NoteCommentRequest
    ): Resource<NoteCommentItem>

    @Summary("gw/dwp.feed-center.collectionWordList/1")
    fun collectionWordList(): Resource<InspiredCollectionNameListResponse>

    @Summary("gw/dwp.feed-center.feedCommentLike/1")
    @FormEncoded
    fun commentLike(
        @FormField("feedId") feedId: String,
        @FormField("commentId") commentId: String,
    ): Resource<Any>

    @Summary("gw/dwp.feed-center.feedCommentDislike/1")
    @FormEncoded
    fun commentNotLike(
        @FormField("feedId") feedId: String,
        @FormField("commentId") commentId: String,
    ): Resource<Any>

    @GetRequest("gw/dwp.feed-center.listInteractionNewLike/1")
    fun listInteractionNewLike(
        @QueryName("pageSize") pageSize: Int,
        @QueryName("cursor") cursor: String?
    ): Resource<NewLikesAndSavesData>

    @GetRequest("gw/dwp.feed-center.listInteractionNewComment/1")
    fun listInteractionNewComment(
        @QueryName("pageSize") pageSize: Int,
        @QueryName("cursor") cursor: String?
    ): Resource<NewCommentsData>

    /**
     * The code value is fixed in the path's query string, so each call adds only feed_id,
     * customer_trace and the params pairs; fetchRelativeExpandItems works the same way with
     * another code.
     */
    @GetRequest("gw/dwp.pandora.api/1?code=feed_relative_items")
    fun fetchInspiredProducts(
        @QueryName("feed_id") feedId: String,
        @QueryName("customer_trace") customerTrace: String,
        @QueryParams params: Map<String, String>
    ): Resource<InspiredDetailReleaseItems>

    @GetRequest("gw/dwp.pandora.api/1?code=feed_relative_expand_items")
    fun fetchRelativeExpandItems(
        @QueryParams params: Map<String, String>
    ): Resource<InspiredDetailReleaseItems>

    @GetRequest("gw/dwp.pandora.image_search/1")
    fun fetchMoreInspiredProducts(
        @QueryParams params: Map<String, String>
    ): Resource<InspiredDetailReleaseItems>

    /**
     * scene and feedId are required, while commentId may be null.
     */
    @FormEncoded
    @Summary("gw/dwp.feed-center.translateContent/1")
    fun translateContent(
        @FormField("scene") scene: String,
        @FormField("feedId") feedId: String,
        @FormField("commentId") commentId: String?,
    ): Resource<TranslateResp>

    /**
     * shortCode defaults to null; source and sourceId are required.
     */
    @GetRequest("gw/dwp.feed-center.getFeedShare/1")
    fun getFeedShareInfo(
        @QueryName("source") source: String,
        @QueryName("sourceId") sourceId: String,
        @QueryName("shortCode") shortCode: String? = null
    ): Resource<ShareData>

}
