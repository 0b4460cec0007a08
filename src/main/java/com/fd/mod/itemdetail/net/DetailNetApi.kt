package com.fd.mod.itemdetail.net

import androidx.lifecycle.q
import com.fd.mod.share.ShareData
import com.brimeto.android.model.BaseItemDocsData
import com.brimeto.android.model.ItemDetailInfo
import com.brimeto.android.model.ItemDetailRecommendDocsData
import com.brimeto.android.model.ItemDetailSkuInfo
import com.brimeto.android.model.ItemGroupRes
import com.brimeto.android.model.SizeChart
import com.brimeto.android.model.item.ActReceiveResult
import com.brimeto.android.model.item.CouponReceiveResult
import com.brimeto.android.ui.item.ItemCommonSingleColumnInfo
import com.brimeto.android.ui.trade.model.AddCartInfo
import com.google.gson.JsonObject
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import unnamed.HttpCall
import unnamed.ParameterAnnotation
import retrofit2.http.QueryMap
import unnamed.QueryName
import unnamed.Resource
import unnamed.SingleData
import retrofit2.http.POST
import unnamed.BaseResponse

/**
 * 详情页接口类
 */
interface DetailNetApi {
    /**
     * 获取分享信息
     */
    @GET("gw/dwp.item_api.getItemShare/1")
    fun detailShareInfo(
        @QueryName("itemId") itemId: String,
    ): Resource<ShareData>


    /**
     * 获取sku信息
     */
    @GET("gw/dwp.item_api.getSkuDetail/1")
    fun skuInfoCall(@QueryName("itemId") itemId: String?): HttpCall<BaseResponse<SingleData<ItemDetailSkuInfo>>>

    /**
     *  商品详情推荐
     */
    @GET("gw/dwp.pandora.api/1")
    fun getItemDetailRecommend(@QueryMap urlParams: Map<String, String?>): Resource<ItemDetailRecommendDocsData>

    /**
     * Feed推荐列表接口
     */
    @POST("gw/dwp.pandora.api/1")
    fun itemDetailFeedRecommend(
        @ParameterAnnotation json: JsonObject
    ): Resource<ItemDetailRecommendDocsData>

    /**
     * 查询微详情列表。
     */
    @GET("gw/dwp.pandora.api/1")
    fun getMicroDetailList(
        @QueryMap initParam: Map<String, String?>,
        @QueryName("page") page: Int,
        @QueryName("cparam") cparam: String
    ): HttpCall<BaseResponse<BaseItemDocsData<ItemDetailInfo>>>


    /**
     * 加入购物车
     */
    @POST("gw/dwp.tradeCartWeb.addCart/1")
    @FormUrlEncoded
    fun addCart(
        @Field("num") addNum: String,
        @Field("skuId") skuId: String,
        @Field("customerTrace") customTrace: String? = null,
        @Field("replaceCartId") replaceCartId: String? = null
    ): Resource<AddCartInfo>

    /**
     * 编辑购物车
     */
    @POST("gw/dwp.tradeCartWeb.editCart/1")
    @FormUrlEncoded
    fun editCart(
        @Field("cartId") cartId: Long,
        @Field("skuId") skuId: Long,
        @Field("num") num: String
    ): Resource<Any>

    /**
     * 领取优惠券
     */
    @GET("gw/dwp.carnival.receiveCoupon/1?resourceType=detailCouponId&source=detail")
    fun detailReceiveCoupon(
        @QueryName("resourceId") resourceId: String
    ): HttpCall<BaseResponse<CouponReceiveResult?>>

    /**
     * 获取商品组
     */
    @GET("gw/dwp.item_api.getItemGroup/1")
    fun getItemGroup(
        @QueryName("itemId") itemId: String
    ): Resource<ItemGroupRes>

    /**
     * 缺货登记
     */
    @GET("gw/dwp.item_api.subOutOfStock/1")
    fun subOutOfStock(
        @QueryName("skuId") skuId: String?,
        @QueryName("itemId") itemId: String?,
        @QueryName("phone") phone: String?,
        @QueryName("country") region: String?
    ): HttpCall<BaseResponse<Boolean?>>

    /**
     * 尺码表
     */
    @GET("gw/dwp.item_api.sizeChart/1")
    fun sizeChart(
        @QueryName("itemId") itemId: String
    ): q<Resource<SizeChart>>

    /**
     * 领取商品
     */
    @GET("gw/dwp.carnival.receiveActItem/1")
    fun receiveActCall(
        @QueryName("itemId") itemId: String?,
        @QueryName("bizId") bizId: String?
    ): HttpCall<BaseResponse<ActReceiveResult?>>

    /**
     * wish或unwish接口
     */
    @GET("gw/dwp.customerCenter.wish/1")
    fun wishOrUnWishCall(
        @QueryName("itemId") itemId: String?
    ): HttpCall<BaseResponse<ItemCommonSingleColumnInfo?>>
}
