/*
 * Declares the search module's remote endpoints with Retrofit annotations, one method per gateway
 * path under gw/. Many paths already carry a fixed code or pid query value, so several methods
 * share a base path and differ only in that value. Results come in three wrappers: Resource,
 * LiveData of Resource, and HttpCall of BaseResponse. The method a caller picks therefore decides
 * how the result is received. The item-detail call yields SearchNoResultItemDetailData from the
 * model package.
 */
package com.fd.mod.search.net

import androidx.lifecycle.LiveData
import com.fd.mod.search.model.ImgSearchTipsDTO
import com.fd.mod.search.model.SearchNoResultItemDetailData
import com.brimeto.android.model.CommonDataResult
import com.brimeto.android.model.ItemDocsData
import com.brimeto.android.model.NewUserCouponConfig
import com.brimeto.android.model.NewUserCouponData
import com.brimeto.android.model.NewUserCouponInfo
import com.brimeto.android.model.SearchExtraInfoResp
import com.brimeto.android.model.SearchUserResultRes
import com.brimeto.android.model.SuggestData
import com.brimeto.android.model.category.CategoryForest
import com.brimeto.android.model.category.DocsWrapper
import com.brimeto.android.model.category.FetchSearchCount
import com.brimeto.android.model.category.FilterCatProp
import com.brimeto.android.model.category.SearchResult
import com.brimeto.android.model.search.SearchHotTag
import com.brimeto.android.model.search.SearchPlaceHolder
import com.brimeto.android.ui.discover.models.DiscoverInfo
import com.brimeto.android.ui.discover.models.ShopBanner
import unnamed.BaseResponse
import unnamed.CalcPriceAndPromotionInfo
import unnamed.CalcPriceInfo
import retrofit2.http.GET
import unnamed.HttpCall
import unnamed.MarketingInfo
import unnamed.ParameterAnnotation
import retrofit2.http.QueryMap
import unnamed.QueryName
import unnamed.Resource
import retrofit2.http.POST

interface SearchNetApi {

    /**
     * Shares its path and parameters with searchLiveData, which differs only in its return
     * wrapper. Leaving out searchSource passes "0".
     */
    @GET("gw/dwp.pandora.search/1?code=keyword_search")
    fun search(
        @QueryName("page") page: Int,
        @QueryMap queryMap: Map<String, String>,
        @QueryName("searchSource") searchSource: String? = "0"
    ): Resource<SearchResult>

    /**
     * Takes the same parameters as search but uses code=feed_keyword_search_by_item, and its reply
     * is parsed as the same SearchResult type.
     */
    @GET("gw/dwp.pandora.search/1?code=feed_keyword_search_by_item")
    fun searchItem(
        @QueryName("page") page: Int,
        @QueryMap queryMap: Map<String, String>,
        @QueryName("searchSource") searchSource: String? = "0"
    ): Resource<SearchResult>

    @GET("gw/dwp.pandora.search/1?code=keyword_search")
    fun searchLiveData(
        @QueryName("page") page: Int,
        @QueryMap queryMap: Map<String, String>,
        @QueryName("searchSource") searchSource: String? = "0"
    ): LiveData<Resource<SearchResult>>

    /**
     * keyword may be null here, unlike searchExtraInfo where it is required. cparam defaults to
     * null.
     */
    @GET("gw/dwp.pandora.search_user/1")
    fun searchUser(
        @QueryName("keyword") keyword: String?,
        @QueryName("page") page: Int,
        @QueryName("cparam") cparam: String? = null
    ): Resource<SearchUserResultRes>

    @GET("gw/dwp.pandora.search_extra_info/1")
    fun searchExtraInfo(
        @QueryName("keyword") keyword: String
    ): Resource<SearchExtraInfoResp>

    /**
     * Both the current search map and the keyword may be null.
     */
    @GET("gw/dwp.pandora.search_word/1")
    fun searchSuggest(
        @QueryMap currentSearchParam: Map<String, String>?,
        @QueryName("keyword") keyword: String?
    ): Resource<SuggestData>

    /**
     * Returns the same FilterCatProp type as fetchFilterPropByCat, but is driven by the full
     * search query rather than a single category id.
     */
    @GET("gw/dwp.pandora.api/1?code=search_filter")
    fun fetchFilterCatAndProp(
        @QueryMap searchQuery: Map<String, String>
    ): LiveData<Resource<FilterCatProp>>

    @GET("gw/dwp.pandora.api/1?code=place_holder_v2")
    fun searchHint(): Resource<DocsWrapper<SearchPlaceHolder>>

    @GET("gw/dwp.pandora.api/1?code=hot_search")
    fun hotSearch(
        @QueryMap queryMap: Map<String, String>
    ): Resource<DocsWrapper<SearchHotTag>>

    @GET("gw/dwp.pandora.category_tree/1?code=category_tree")
    fun fetchCategoryForest(): HttpCall<BaseResponse<CategoryForest>>

    /**
     * Takes the same kind of query map as fetchFilterCatAndProp, uses code=search_filter_predict,
     * and is observed as LiveData.
     */
    @GET("gw/dwp.pandora.api/1?code=search_filter_predict")
    fun countNum(@QueryMap queryMap: Map<String, String>): LiveData<Resource<FetchSearchCount>>

    /**
     * Every level of this nested result is nullable: the body, the map, each entry and each inner
     * string map. Callers must null-check each level before reading a value.
     */
    @GET("gw/dwp.cheetah.makeup/1?pid=114590")
    fun fetchCategoryBanner(): HttpCall<BaseResponse<Map<String, CommonDataResult<Any, Map<String, String?>?>?>?>>

    @GET("gw/dwp.cheetah.get/1?pid=120885")
    fun getImageSearchTips(): Resource<CommonDataResult<Any, ImgSearchTipsDTO?>?>

    @GET("gw/dwp.carnival.receiveCoupon/1?resourceType=couponWithActivated")
    fun getNewUserCoupon(@QueryName("resourceId") resourceId: String?): HttpCall<BaseResponse<NewUserCouponInfo?>?>

    /**
     * Shares resourceType=couponWithActivated with getNewUserCoupon and also sets
     * needCouponInfo=true in the path.
     */
    @GET("gw/dwp.carnival.userCouponEndTime/1?resourceType=couponWithActivated&needCouponInfo=true")
    fun newUserCouponData(@QueryName("resourceId") resourceId: String?): HttpCall<BaseResponse<NewUserCouponData?>?>

    @GET("gw/dwp.cheetah.get/1?pid=114716")
    fun newUserCouponConfig(): HttpCall<BaseResponse<CommonDataResult<Any, NewUserCouponConfig?>?>?>

    @GET("gw/dwp.pandora.api/1?code=search_filter_props")
    fun fetchFilterPropByCat(@QueryName("postCatId") catId: String): LiveData<Resource<FilterCatProp>>

    @GET("gw/dwp.pandora.image_search/1")
    fun searchByImg(
        @QueryName("imageUrl") imgUrl: String,
        @QueryName("page") page: Int,
        @QueryName("cparam") cparam: String?
    ): Resource<ItemDocsData>

    /**
     * The detail sits two nullable levels down: the body's data, then its item field.
     */
    @GET("gw/dwp.item_api.getItemDetail/1")
    fun getItemDetail(
        @QueryName("itemId") itemId: String
    ): HttpCall<BaseResponse<SearchNoResultItemDetailData>>

    @GET("gw/dwp.disney.marketingActInfo/1")
    fun marketingActInfo(@QueryMap param: Map<String, String>): HttpCall<BaseResponse<MarketingInfo>>

    @POST("gw/dwp.tradeCartWeb.calcPromotion/1")
    fun calcPrice(@ParameterAnnotation params: @JvmSuppressWildcards Map<String, Any>?): HttpCall<BaseResponse<CalcPriceInfo>>

    /**
     * Takes the same request map as calcPrice, but the reply is parsed into
     * CalcPriceAndPromotionInfo.
     */
    @POST("gw/dwp.tradeCartWeb.calcPriceForAddMore/1")
    fun calcPriceNew(@ParameterAnnotation params: @JvmSuppressWildcards Map<String, Any>?): HttpCall<BaseResponse<CalcPriceAndPromotionInfo>>

    /**
     * The DiscoverInfo type is nullable, so callers must handle a missing payload. cparam defaults
     * to null.
     */
    @GET("gw/dwp.pandora.shopRecommend/1")
    fun getDiscoverShops(@QueryName("page") page: Int, @QueryName("cparam") cparam: String? = null): Resource<DiscoverInfo?>

    @GET("gw/dwp.cheetah.get/1?pid=124143")
    fun shopDiscoverBanner(): Resource<CommonDataResult<Any, ShopBanner>>
}
