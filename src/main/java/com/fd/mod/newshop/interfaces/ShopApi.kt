/*
 * Declares Retrofit endpoints that read a shop's profile, categories, statistics and item
 * listings, or follow the shop, each identified by a shopId string. Each method returns its typed
 * body wrapped in Resource. Extra filters for the item wall are passed through a QueryMap, so its
 * query string can grow without changes to the interface.
 */
package com.fd.mod.newshop.interfaces

import com.fd.mod.newshop.models.ItemShopDocsData
import com.fd.mod.newshop.models.ShopCategoryDTO
import com.fd.mod.newshop.models.ShopSearchPlaceHolderDTO
import com.brimeto.android.model.ShopInfo
import com.brimeto.android.model.item.ItemDetailShopRecommendLevel
import com.brimeto.android.model.item.ShopTagAndGoodRate
import retrofit2.http.Field
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import unnamed.Resource
import unnamed.Secure
import unnamed.SingleData
import retrofit2.http.POST

interface ShopApi {
    /**
     * The only POST here: shopId goes in a form field instead of the query string.
     */
    @POST("gw/dwp.item_valuation_service.getShopRecommend/1")
    @Secure
    fun getShopRecommend(@Field("shopId") shopId: String): Resource<ItemDetailShopRecommendLevel>

    @GET("gw/dwp.item_api.getShopDetail/1")
    fun shopDetail(@Query("shopId") shopId: String): Resource<SingleData<ShopInfo>>

    /**
     * The code query value is fixed in the URL, so only shopId varies; shopSearchPlaceHolder below
     * uses the same path with code passed as an argument.
     */
    @GET("gw/dwp.pandora.api/1?code=shop_category")
    fun shopCategory(@Query("shopId") shopId: String): Resource<ShopCategoryDTO>

    /**
     * Kotlin callers that omit code send shop_search_placeholder.
     */
    @GET("gw/dwp.pandora.api/1")
    fun shopSearchPlaceHolder(
        @Query("shopId") shopId: String,
        @Query("code") code: String = "shop_search_placeholder",
    ): Resource<ShopSearchPlaceHolderDTO>

    /**
     * 获取店铺页面推荐商品数据
     */
    @GET("gw/dwp.pandora.search/1?code=shop_detail")
    fun shopWallDetail(
        @Query("shopId") shopId: String,
        @Query("sort") sort: String,
        @Query("page") page: Int,
        @Query("cparam") cparam: String,
        @QueryMap queryMap: Map<String, String>,
    ): Resource<ItemShopDocsData>

    /**
     * 获取店铺统计数据
     *  */
    @GET("gw/dwp.item_valuation_service.getShopTagAndGoodRate/1")
    fun getShopTagAndGoodRate(
        @Query("shopId") shopId: String,
        @Query("isItemDetailPage") isItemDetailPage: Boolean = false,
    ): Resource<ShopTagAndGoodRate>

    /** 店铺关注 */
    @GET("gw/dwp.item_api.followShop/1")
    fun followShop(@Query("shopId") shopId: String): Resource<Int>


    companion object {
        const val BASE_PATH = "dwp.item_api"
    }
}
