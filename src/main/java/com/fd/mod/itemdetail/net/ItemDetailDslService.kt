/*
 * Declares the gateway calls behind the item detail page. The main and extra item data are posted
 * as nested parameter maps to versioned DSL paths, and the version argument is put into the URL in
 * place of {version}. Other calls cover a shop's review list paged by lastCommentId or offset,
 * shipping cost for one SKU, the shop's review tags and rating, and shop recommendations. Return
 * types differ: some calls give an HttpCall wrapping a nullable BaseResponse, and others give a
 * Resource. Callers must handle each form, including a null body. The shipping and recommendation
 * calls post form fields, and the review calls send query names.
 */
package com.fd.mod.itemdetail.net

import com.brimeto.android.model.ShippingInfoRes
import com.brimeto.android.model.item.CommentListResp
import com.brimeto.android.model.item.ItemDetail
import com.brimeto.android.model.item.ItemDetailOther
import com.brimeto.android.model.item.ItemDetailShopRecommendLevel
import com.brimeto.android.model.item.ShopCommentDetail
import com.brimeto.android.model.item.ShopTagAndGoodRate
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import unnamed.HttpCall
import unnamed.PageStatData
import unnamed.ParameterAnnotation
import retrofit2.http.Path
import unnamed.QueryName
import unnamed.Resource
import retrofit2.http.POST
import retrofit2.http.Tag
import unnamed.BaseResponse

/**
 * itemDetailMain and itemDetailMainNew hit the same path with the same arguments and differ only
 * in return type, HttpCall versus Resource. Their version fills {version} with no default, while
 * itemDetailOther defaults to 2. In listShopCommentDetail, lastCommentId and offset default to
 * null and pageSize to 20. The page's PageStatData rides on the request as its tag, which OkHttpClientWrapper reads.
 */
interface ItemDetailDslService {
    /**
     * 获取商品详细信息
     */
    @POST("gw/dsl.common.android_itemDetailMain/{version}")
    fun itemDetailMain(
        @Tag pageStatData: PageStatData,
        @ParameterAnnotation params: MutableMap<String, MutableMap<String, Any?>?>,
        @Path("version") version: Int
    ): HttpCall<BaseResponse<ItemDetail?>?>

    /**
     * 获取商品详细信息
     */
    @POST("gw/dsl.common.android_itemDetailMain/{version}")
    fun itemDetailMainNew(
        @Tag pageStatData: PageStatData,
        @ParameterAnnotation params: MutableMap<String, MutableMap<String, Any?>?>,
        @Path("version") version: Int
    ): Resource<ItemDetail?>

    /**
     * 商品详情-更多信息
     */
    @POST("gw/dsl.common.android_itemDetailOther/{version}")
    fun itemDetailOther(
        @ParameterAnnotation params: MutableMap<String, MutableMap<String, Any?>?>,
        @Path("version") version: Int = 2
    ): HttpCall<BaseResponse<ItemDetailOther?>?>


    /**
     * 查询店铺评论列表
     */
    @GET("gw/dwp.item_valuation_service.listShopCommentDetail/1")
    fun listShopCommentDetail(
        @QueryName("itemId") itemId: String,
        @QueryName("shopId") shopId: String,
        @QueryName("tagId") tagId: String,
        @QueryName("lastCommentId") lastCommentId: String? = null,
        @QueryName("from") from: String?,
        @QueryName("deepPageId") deepPageId: String?,
        @QueryName("offset") offset: Int? = null,
        @QueryName("pageSize") pageSize: Int = 20,
        @QueryName("originTag") originTag: Boolean = false
    ): HttpCall<BaseResponse<CommentListResp<ShopCommentDetail>?>?>


    /**
     * 获取商品物流信息
     */
    @POST("gw/dwp.item_api.getSkuShippingInfo/1")
    @FormUrlEncoded
    fun getSkuShippingInfo(
        @Field("calcWeight") calcWeight: String,
        @Field("calcPrice") calcPrice: String,
        @Field("itemId") itemId: String,
        @Field("skuId") skuId: String
    ): Resource<ShippingInfoRes?>

    /**
     * Fetches a shop's review tags and rating. The Kotlin parameter originItemTag goes out under
     * the query key originTag, the same key that listShopCommentDetail sends. Both flags are sent
     * as false unless the caller sets them.
     */
    @GET("gw/dwp.item_valuation_service.getShopTagAndGoodRate/1")
    fun getShopTagAndGoodRate(
        @QueryName("shopId") shopId: String,
        @QueryName("isItemDetailPage") isItemDetailPage: Boolean = false,
        @QueryName("originTag") originItemTag: Boolean = false
    ): HttpCall<BaseResponse<ShopTagAndGoodRate?>?>


    /**
     * 获取商详推荐的商品详情
     */
    @POST("gw/dwp.item_valuation_service.getShopRecommend/1")
    @FormUrlEncoded
    fun getShopRecommend(@Field("shopId") shopId: String): HttpCall<BaseResponse<ItemDetailShopRecommendLevel>?>

}
