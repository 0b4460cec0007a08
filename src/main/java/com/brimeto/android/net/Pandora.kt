/*
 * Declares the item feed and search endpoints. Two path roots are used: apiServicePath endpoints
 * pick their behaviour only through the code query value, while servicePath endpoints add a method
 * name such as search or category_nav before the fixed code. Most feeds take page and cparam for
 * paging, and results come wrapped in Resource as ItemDocsData, ItemListData, SimilarGoodsData,
 * CategoryInfo or, for openWorld, Any.
 */
package com.brimeto.android.net

import com.brimeto.android.model.CategoryInfo
import com.brimeto.android.model.ItemDocsData
import com.brimeto.android.model.ItemListData
import com.brimeto.android.model.SimilarGoodsData
import unnamed.FieldParam
import unnamed.FormEncoded
import unnamed.GetRequest
import unnamed.QueryMapParam
import unnamed.QueryName
import unnamed.Resource
import retrofit2.http.POST

interface Pandora {

    /**
     * All three must be const so they can be interpolated into the annotation paths;
     * apiServicePath already contains the pandora segment, so it is used without a method suffix.
     */
    companion object {
        const val servicePath = "dwp.pandora"
        const val version = "1"
        const val apiServicePath = "dwp.pandora.api"
    }

    /**
     * code is fixed in the path, page and cparam come from the arguments, and cparam is nullable
     * here.
     */
    @GetRequest("gw/$apiServicePath/$version?code=account_center_recommend")
    fun accountCenterRecommend(
        @QueryName("page") page: Int,
        @QueryName("cparam") cparam: String?
    ): Resource<ItemDocsData>

    /**
     * This is the only POST here: code, page and cparam are sent through FieldParam instead of the
     * query. A Kotlin caller that omits code gets app_home_recommend.
     */
    @POST("gw/$apiServicePath/$version")
    @FormEncoded
    fun appHomeRecommend(
        @FieldParam("code") code: String = "app_home_recommend",
        @FieldParam("page") page: Int,
        @FieldParam("cparam") cparam: String?
    ): Resource<ItemDocsData>

    /**
     * This overload sends only the fixed code; the next one targets the same path and also sends
     * page and cparam.
     */
    @GetRequest("gw/$servicePath.search/$version?code=cart_recommend")
    fun cartRecommend(): Resource<ItemDocsData>

    /**
     * Same route as the overload above, with page and a non-null cparam added to the query.
     */
    @GetRequest("gw/$servicePath.search/$version?code=cart_recommend")
    fun cartRecommend(@QueryName("page") page: Int, @QueryName("cparam") cparam: String): Resource<ItemDocsData>

    /**
     * Uses the more_like_recommend code on the search method, keyed by cartId, and returns
     * SimilarGoodsData rather than ItemDocsData.
     */
    @GetRequest("gw/$servicePath.search/$version?code=more_like_recommend")
    fun cartSimilarGoods(
        @QueryName("cartId") cartId: String,
        @QueryName("page") page: Int,
        @QueryName("cparam") cparam: String
    ): Resource<SimilarGoodsData>


    /**
     * fcid is the only argument; the category_nav code is already fixed in the path.
     */
    @GetRequest("gw/$servicePath.category_nav/$version?code=category_nav")
    fun categoryTree( @QueryName("fcid") fcid: String ): Resource<CategoryInfo>

    /**
     * Unlike the other apiServicePath calls, code is a nullable argument here, and map adds any
     * extra query entries next to page and cparam.
     */
    @GetRequest("gw/$apiServicePath/$version")
    fun commonItemSimilar(
        @QueryName("code") code: String?,
        @QueryMapParam map: Map<String, String>,
        @QueryName("page") page: Int,
        @QueryName("cparam") cparam: String
    ): Resource<SimilarGoodsData>

    /**
     * 获取首页类目导航下的商品列表
     * @param fcid   查询的类目ID
     * @param sort   排序条件
     * @param query  过滤参数
     * @param page   页码
     * @param cparam 客户端参数
     */
    @GetRequest("gw/$servicePath.search/$version?code=category_search")
    fun homeCategoryList(
        @QueryName("fcid") fcid: String?,
        @QueryName("sort") sort: String?,
        @QueryMapParam query: Map<String, String>,
        @QueryName("page") page: Int,
        @QueryName("cparam") cparam: String
    ): Resource<ItemListData>

    /**
     * 商品详情页相似商品列表
     * @param itemId     商品ID
     * @param page       页码
     * @param cparam     客户端参数
     **/
    @GetRequest("gw/$servicePath.search/$version?code=item_detail")
    fun itemLike(
        @QueryName("itemId") itemId: String,
        @QueryName("page") page: Int,
        @QueryName("cparam") cparam: String
    ): Resource<ItemDocsData>

    // ?code=coupon_recommend
    @GetRequest("gw/$servicePath.search/$version?code=coupon_recommend")
    fun newUser(
        @QueryName("page") page: Int,
        @QueryName("cparam") cparam: String?
    ): Resource<ItemDocsData>

    /**
     * Takes no parameters and returns an untyped Any payload, so callers must interpret the data
     * themselves.
     */
    @GetRequest("gw/$apiServicePath/$version?code=open_world")
    fun openWorld(): Resource<Any>

    @GetRequest("gw/$apiServicePath/$version?code=pay_success_recommend")
    fun paySuccessRecommend(
        @QueryName("page") page: Int,
        @QueryName("cparam") cparam: String
    ): Resource<ItemDocsData>

    /**
     * Besides shopId, sort and paging, queryMap appends any further query entries to the
     * shop_detail search.
     */
    @GetRequest("gw/$servicePath.search/$version?code=shop_detail")
    fun shopWallDetail(
        @QueryName("shopId") shopId: String,
        @QueryName("sort") sort: String,
        @QueryName("page") page: Int,
        @QueryName("cparam") cparam: String,
        @QueryMapParam queryMap: Map<String, String>
    ): Resource<ItemDocsData>

    /**
     * The item context travels only inside map, while wishListSimilar below passes itemId as a
     * named query value.
     */
    @GetRequest("gw/$apiServicePath/$version?code=wall_more_like")
    fun wallListSimilar(
        @QueryMapParam map: Map<String, String>,
        @QueryName("page") page: Int,
        @QueryName("cparam") cparam: String
    ): Resource<SimilarGoodsData>

    @GetRequest("gw/$apiServicePath/$version?code=wish_list_more_like")
    fun wishListSimilar(
        @QueryName("itemId") itemId: String,
        @QueryName("page") page: Int,
        @QueryName("cparam") cparam: String
    ): Resource<SimilarGoodsData>
}
