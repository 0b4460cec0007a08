package com.brimeto.android.postnote.net

import com.brimeto.android.note.model.FeedDetail
import com.brimeto.android.postnote.data.BatchShortUrlRequest
import com.brimeto.android.postnote.data.BatchShortUrlResponse
import com.brimeto.android.postnote.data.HashTagListResponse
import com.brimeto.android.postnote.data.NotePostBody
import com.brimeto.android.postnote.data.PostTemplatesResponse
import com.brimeto.android.postnote.data.ShortCodeResponse
import com.brimeto.android.postnote.data.ShortCodeToLinkResponse
import com.brimeto.android.postnote.data.Text2ImageResponse
import com.brimeto.android.ui.item.ItemCommonSingleColumnInfo
import com.brimeto.android.ui.trade.model.PageData
import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.http.Body
import unnamed.Encoded
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import unnamed.HttpCall
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.Resource
import unnamed.BaseResponse
import retrofit2.http.Streaming
import retrofit2.http.Url

interface NotePostApi {
    /**
     * 获取笔记流详情（通过商品ID）
     * @param itemId 商品ID
     * @return 笔记详情数据
     */
    @GET("gw/dwp.feed-center.getFeedDetailByItem/1")
    fun getFeedDetailByItem(@Query("itemId") itemId: String): Resource<FeedDetail>

    /**
     * 获取图片发布模板
     * API: POST gw/dwp.feed-center.imagePostGallery/1
     */
    @POST("gw/dwp.feed-center.imagePostGallery/1")
    fun imagePostGallery(): Resource<PostTemplatesResponse>
    /**
     * 删除帖子
     * API: POST gw/dwp.feed-center.feedDelete/1
     *
     * @param feedId 需要删除的帖子ID
     * @return 删除请求的结果
     */
    @POST("gw/dwp.feed-center.feedDelete/1")
    @FormUrlEncoded
    fun deleteNote(@Field("feedId") feedId: String): Resource<Any?>

    /**
     * 生成短链
     * API: gw/dwp.feed-center.externalUrlSave/1
     *
     * @param originUrl 需要生成短码的原始 URL
     * @return 短码响应
     */
    @POST("gw/dwp.feed-center.externalUrlSave/1")
    @FormUrlEncoded
    fun generateShortCode(@Field("originUrl") originUrl: String): Resource<ShortCodeResponse>



    /**
     * 批量生成短链
     * @param originUrlListRequest 请求参数
     * @return 批量短链响应
     */
    @POST("gw/dwp.feed-center.batchExternalUrlSave/1")
    fun generateShortCodeList(@Body originUrlListRequest: BatchShortUrlRequest): HttpCall<BaseResponse<BatchShortUrlResponse>>

    /**
     * 根据短码获取链接详情
     * API: POST gw/dwp.feed-center.shortCodeToLink/1
     *
     * @param request 请求参数
     * @return 链接详情响应
     */
    @POST("gw/dwp.feed-center.shortCodeToLink/1")
    fun shortCodeToLink(@Body request: JsonObject): Resource<ShortCodeToLinkResponse>

    /**
     * 发布笔记
     * API: gw/dwp.feed-center.feedPublish/1
     *
     * @param notePostBody 笔记发布请求体
     * @return 发布结果
     */
    @POST("gw/dwp.feed-center.feedPublish/1")
    fun postNote(@Body notePostBody: NotePostBody): Resource<String>

    /**
     * 获取愿望单列表
     * API: GET gw/dwp.customerCenter.wishListGet/1
     *
     * @param page 页码
     * @param pageSize 每页大小
     * @return 分页数据
     */
    @GET("gw/dwp.customerCenter.wishListGet/1")
    fun getWishList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Resource<PageData<ItemCommonSingleColumnInfo>>

    /**
     * 通用下载文件API
     * @param url 文件URL地址
     * @return ResponseBody 包含文件内容
     */
    @GET
    @Streaming
    @Headers("escape_stat:true", "escape_sign:true")
    fun commonDownload(@Url @Encoded url: String): HttpCall<ResponseBody>

    /**
     * 根据文本生成图片
     * API: gw/dwp.feed-center.text2img/1
     *
     * @param text 需要生成图片的文本内容
     * @return 文本生成图片的响应
     */
    @POST("gw/dwp.feed-center.text2img/1")
    @FormUrlEncoded
    fun text2img(@Field("text") text: String): Resource<Text2ImageResponse>


    /**
     * 获取话题联想
     * API: gw/dwp.pandora.topic_suggest/1
     */
    @POST("gw/dwp.pandora.topic_suggest/1")
    @FormUrlEncoded
    fun getTopicSuggest(@Field("keyword") keyword: String): Resource<HashTagListResponse>

}
