/*
 * Declares the gateway endpoints behind the account pages: four paged feed lists, the last refund
 * transaction, customer user info, resource banners and the user's feed statistics and promoted
 * coupon. Every call returns a Resource wrapping its model type, and the interface is registered
 * under the GW_SERVICE key. The four paged feed methods share one shape: a nullable
 * userIdentityId, a page number, a nullable cparam and a page size. userPostFeed instead goes
 * through a generic endpoint that is selected by a code value.
 */
package com.fd.mod.account

import com.fd.mod.account.model.LastRefundTransaction
import com.brimeto.android.model.CommonDataResult
import com.brimeto.android.model.ItemDocsData
import com.brimeto.android.model.ResourceBannerInfo
import com.brimeto.android.model.UserFeedSummaryStatistic
import com.brimeto.android.model.UserPromotedCoupon
import com.brimeto.android.note.model.UserInfo
import com.google.gson.JsonObject
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import unnamed.QueryName
import unnamed.RetrofitService
import unnamed.Resource
import unnamed.Summary

@RetrofitService(key = "GW_SERVICE")
interface AccountApiService {

    /**
     * The four paged feed calls differ only in path. pageSize defaults to 20, so a Kotlin caller
     * that passes only userIdentityId, page and cparam gets 20 items per page.
     */
    @GET("gw/dwp.feed-center.userCollectedFeed/1")
    fun userCollectedFeed(
        @QueryName("userIdentityId") userIdentityId: String?,
        @QueryName("page") page: Int,
        @QueryName("cparam") cparam: String?,
        @QueryName("pageSize") pageSize: Int = 20
    ): Resource<ItemDocsData>

    @GET("gw/dwp.feed-center.userLikedFeed/1")
    fun userLikedFeed(
        @QueryName("userIdentityId") userIdentityId: String?,
        @QueryName("page") page: Int,
        @QueryName("cparam") cparam: String?,
        @QueryName("pageSize") pageSize: Int = 20
    ): Resource<ItemDocsData>


    @GET("gw/dwp.feed-center.userRecentlyViewed/1")
    fun userRecentlyViewed(
        @QueryName("userIdentityId") userIdentityId: String?,
        @QueryName("page") page: Int,
        @QueryName("cparam") cparam: String?,
        @QueryName("pageSize") pageSize: Int = 20
    ): Resource<ItemDocsData>

    @GET("gw/dwp.feed-center.feedPostList/1")
    fun feedPostList(
        @QueryName("userIdentityId") userIdentityId: String?,
        @QueryName("page") page: Int,
        @QueryName("cparam") cparam: String?,
        @QueryName("pageSize") pageSize: Int = 20
    ): Resource<ItemDocsData>

    /**
     * Takes no parameters, so the gateway must work out whose refund to return without any
     * argument from this call.
     */
    @GET("gw/dwp.trade-center-api.getLastRefundTransaction/1")
    fun getLastRefundTransaction(): Resource<LastRefundTransaction>

    @Summary("gw/dwp.customerCenter.customerUserInfo/1")
    @FormUrlEncoded
    fun customerUserInfo(
        @Field("userKey") userKey: String?,
        @Field("userId") userId: String?
    ): Resource<UserInfo>

    /**
     * Fetches a single resource by pid and parses it straight into ResourceBannerInfo.
     */
    @GET("gw/dwp.cheetah.get/1")
    fun getResourceBanner(
        @QueryName("pid") pid: Int
    ): Resource<CommonDataResult<Any, ResourceBannerInfo>>

    /**
     * The multi-fetch takes all pids in one string. Each value comes back as a raw JsonObject, and
     * the caller must parse it itself.
     */
    @GET("gw/dwp.cheetah.mget/1")
    fun getZebraResource(
        @QueryName("pids") pids: String
    ): Resource<Map<String, JsonObject>>

    @GET("gw/dwp.feed-center.getUserFeedSummaryStatistic/1")
    fun getUserFeedSummaryStatistic(
        @QueryName("userIdentityId") userIdentityId: String?
    ): Resource<UserFeedSummaryStatistic>

    @GET("gw/dwp.feed-center.getUserPromotedCoupon/1")
    fun getUserPromotedCoupon(
        @QueryName("userIdentityId") userIdentityId: String?
    ): Resource<UserPromotedCoupon>

    /**
     * code has a default but the parameters after it do not. To keep "app_feed_account", a caller
     * must pass userIdentityId, page and cparam by name. There is no pageSize here.
     */
    @GET("gw/dwp.pandora.api/1")
    fun userPostFeed(
        @QueryName("code") code: String = "app_feed_account",
        @QueryName("userIdentityId") userIdentityId: String?,
        @QueryName("page") page: Int,
        @QueryName("cparam") cparam: String? = null
    ): Resource<ItemDocsData>

}
