/*
 * Declares gateway endpoints as Retrofit interfaces; apart from the download, every relative path
 * starts with gw/ and usually reads gw/<service>.<method>/<version>, as in
 * gw/dwp.carnival.userCouponEndTime/1. The top level has two generic calls: one takes the endpoint
 * from the caller, and the other downloads from any URL. Each nested interface groups one backend
 * service and is its own type, so it needs its own Retrofit proxy. Companion objects hold const
 * names and paths, because annotation arguments must be compile-time constants.
 */
package com.brimeto.android.net

import androidx.lifecycle.LiveData
import com.alibaba.fastjson.JSONObject
import com.fd.mod.account.model.AccountDialogVipInfo
import com.fd.mod.account.model.OrderLogisticsInfo
import com.brimeto.android.model.AdInfo
import com.brimeto.android.model.AfLinkInfo
import com.brimeto.android.model.BrandItemData
import com.brimeto.android.model.BrandUpData
import com.brimeto.android.model.CartRedDotInfo
import com.brimeto.android.model.CommonDataResult
import com.brimeto.android.model.CouponEndTime
import com.brimeto.android.model.CustomerInfo
import com.brimeto.android.model.ForceUpdateInfo
import com.brimeto.android.model.GrowthConfig
import com.brimeto.android.model.HomeData
import com.brimeto.android.model.HomeLoginGuide
import com.brimeto.android.model.HomePopFloatData
import com.brimeto.android.model.HomePopInfo
import com.brimeto.android.model.HomeTopCategoryData
import com.brimeto.android.model.HomeTopTabData
import com.brimeto.android.model.ItemListShopData
import com.brimeto.android.model.LandingInfoRuleData
import com.brimeto.android.model.NavigationIconInfo
import com.brimeto.android.model.OrderCountResp
import com.brimeto.android.model.PromoCode
import com.brimeto.android.model.ShopCategoryData
import com.brimeto.android.model.ShopInfo
import com.brimeto.android.model.VoteDialogConfig
import com.brimeto.android.model.account.AccountBalanceData
import com.brimeto.android.model.home.HomeTopAtmo
import com.brimeto.uuid.module.TokenEntity
import com.google.gson.JsonElement
import okhttp3.ResponseBody
import retrofit2.http.Field
import unnamed.FormPost
import unnamed.GetRequest
import retrofit2.http.Headers
import unnamed.HttpCall
import unnamed.MapBody
import retrofit2.http.Body
import retrofit2.http.Path
import unnamed.QueryName
import androidx.annotation.NonNull as Required
import unnamed.Resource
import unnamed.SingleData
import retrofit2.http.Streaming
import retrofit2.http.POST
import retrofit2.http.Url

interface GwApi {

    /**
     * Because of encoded = true, Retrofit leaves slashes in api unescaped, so
     * "dwp.item_api.getShopDetail/1" becomes gw/dwp.item_api.getShopDetail/1. The JSONObject is
     * sent as the request body, and the reply stays a raw JsonElement for the caller to parse.
     */
    @POST("gw/{api}")
    fun commonReq(
        @Path(encoded = true, value = "api") @Required api: String,
        @Body params: JSONObject
    ): Resource<JsonElement>

    @Streaming
    @Headers("escape_stat:true", "escape_sign:true")
    @GetRequest
    fun commonDownload(
        @Url @Required url: String
    ): HttpCall<ResponseBody>

    /**
     * Only shop and valuation calls are annotated here. The companion names are plain
     * service.method strings; for example, getItemDetailName expands to
     * dwp.item_api.getItemDetail.
     */
    interface ItemApi {
        companion object {
            const val itemApiService = "dwp.item_api"
            /**
             * This is an Int, while the other companions keep their versions as Strings.
             * "gw/$getShopDetailName/$itemApiVersion" gives gw/dwp.item_api.getShopDetail/1, the
             * same path that shopInfo spells out.
             */
            const val itemApiVersion = 1
            const val getItemDetailName = "$itemApiService.getItemDetail"
            const val getShopDetailName = "$itemApiService.getShopDetail"
            const val getSkuDetailName = "$itemApiService.getSkuDetail"
            const val itemDetailAggregateName = "$itemApiService.itemDetailAggregate"
            const val listCommentsName = "$itemApiService.listComments"
            /**
             * It uses the dwp.item_valuation_service prefix, not itemApiService, so the name
             * points at another service: dwp.item_valuation_service.listCommentDetail.
             */
            const val listCommentDetailName = "dwp.item_valuation_service.listCommentDetail"
        }

        // The Resource comes wrapped in LiveData, so callers read it by observing rather than as a
        // returned value.
        @GetRequest("gw/dwp.item_api.getShopDetail/1")
        fun shopInfo(
            @QueryName("shopId") shopId: String?
        ): LiveData<Resource<SingleData<ShopInfo>>>

        @GetRequest("gw/dwp.item_api.followShop/1")
        fun followShop(
            @QueryName("shopId") shopId: String
        ): Resource<Int>

        @GetRequest("gw/dwp.item_api.getNowTimestamp/1")
        fun getNowTimestamp(): Resource<String>

        @GetRequest("gw/dwp.item_api.listValuationOrders/1")
        fun listValuedOrders(): Resource<List<String>>

        // Eleven form fields. height and weight are the only non-null Strings, so Kotlin callers
        // must always pass them. Retrofit leaves out any @Field whose value is null, so a null id
        // or token simply drops out of the form.
        @POST("gw/dwp.item_api.saveValuation/1")
        @FormPost
        fun saveValuation(
            @Field("orderId") orderId: String?,
            @Field("cartId") cartId: String?,
            @Field("skuId") skuId: String?,
            @Field("itemId") itemId: String?,
            @Field("tags") tags: String?,
            @Field("content") content: String?,
            @Field("photos") photos: String?,
            @Field("token") token: String?,
            @Field("height") height: String,
            @Field("weight") weight: String,
            @Field("timestamp") timestamp: Long?
        ): Resource<Boolean>
    }

    /**
     * Holds only the service name and version; this interface declares no endpoints.
     */
    interface Silk {
        companion object {
            const val silkService = "dwp.silk"
            const val silkVersion = "1"
        }

    }

    interface Carnival {
        companion object {
            const val carnivalService = "dwp.carnival"
            const val carnivalVersion = "1"
        }

        /**
         * When Kotlin callers pass only resourceId, the DefaultImpls bridge that Kotlin generates
         * fills in couponWithActivated, so the proxy always receives both values.
         */
        @GetRequest("gw/dwp.carnival.userCouponEndTime/1")
        fun couponEndTime(
            @QueryName("resourceId") resourceId: String,
            @QueryName("resourceType") resourceType: String = "couponWithActivated"
        ): Resource<CouponEndTime>
    }

    /**
     * Two path shapes are used. Every method on cheetahGetPath returns CommonDataResult<Any, T>,
     * and every method on cheetahMakeupPath returns its own model, such as HomeData. The pid is
     * either fixed in the annotation string or supplied by the caller.
     */
    interface Cheetah {
        companion object {
            const val cheetahService = "dwp.cheetah"
            const val cheetahVersion = "1"
            /**
             * This equals "gw/" + cheetahGetService + "/1" but is written out literally, so
             * changing one does not update the other.
             */
            const val cheetahGetPath = "gw/dwp.cheetah.get/1"
            const val cheetahMakeupPath = "gw/dwp.cheetah.makeup/1"

            const val cheetahMgetService = "dwp.cheetah.mget"
            const val cheetahGetService = "dwp.cheetah.get"
            const val cheetahMgetPath = "gw/dwp.cheetah.mget/1"
        }

        /**
         * The const template expands at compile time to gw/dwp.cheetah.get/1?pid=619, and that is
         * what makes it legal inside an annotation.
         */
        @GetRequest("$cheetahGetPath?pid=619")
        fun fetchForceUpdateInfo(): Resource<CommonDataResult<Any, ForceUpdateInfo>>

        @GetRequest("$cheetahGetPath?pid=864")
        fun adStr(): Resource<CommonDataResult<Any, AdInfo>>

        @GetRequest(cheetahMakeupPath)
        fun fetchCategoryInfo(@QueryName("pid") pid: String): Resource<HomeTopCategoryData>

        /**
         * The caller names both pid and page, so this one method can page through any pid served
         * on the get path.
         */
        @GetRequest(cheetahGetPath)
        fun fetchShopByCategory(
            @QueryName("pid") pid: String,
            @QueryName("page") page: Int
        ): Resource<CommonDataResult<Any, ShopInfo>>

        @GetRequest("$cheetahGetPath?pid=867")
        fun getShopBrandItem(
            @QueryName("page") pageIndex: Int
        ): Resource<CommonDataResult<Any, BrandItemData>>

        @GetRequest("$cheetahMakeupPath?pid=866")
        fun getShopBrandData(): Resource<BrandUpData>

        @GetRequest("$cheetahMakeupPath?pid=879")
        fun shopCategory(): Resource<ShopCategoryData>

        @GetRequest("$cheetahGetPath?pid=882")
        fun getNavigationIcon(): Resource<CommonDataResult<Any, NavigationIconInfo>>

        /**
         * The path is written out rather than built from cheetahGetPath, but it resolves to the
         * same gw/dwp.cheetah.get/1. The fixed pid is joined by page, top_item and cparam, and
         * only cparam may be null.
         */
        @GetRequest("gw/dwp.cheetah.get/1?pid=315")
        fun getHomeRecommend(
            @QueryName("page") page: Int,
            @QueryName("top_item") topItem: String,
            @QueryName("cparam") cparam: String?
        ): Resource<CommonDataResult<Any, ItemListShopData>>

        /**
         * Like shopInfo, the result comes through LiveData and must be observed.
         */
        @GetRequest("gw/dwp.cheetah.get/1?pid=877")
        fun getPromoCode(): LiveData<Resource<CommonDataResult<Any, PromoCode>>>

        @GetRequest("gw/dwp.cheetah.get/1?pid=117927")
        fun getAccountVipInfo(): Resource<CommonDataResult<Any, AccountDialogVipInfo>>

        /**
         * The payload type is Any?, so the caller inspects the raw data instead of a model.
         */
        @GetRequest("gw/dwp.cheetah.get/1?pid=114649")
        fun isNewCustomer(): Resource<CommonDataResult<Any, Any?>>

        @GetRequest("$cheetahGetPath?pid=289")
        fun getShopRecommend(@QueryName("page") page: Int): Resource<CommonDataResult<Any, ShopInfo>>

        @GetRequest("gw/dwp.cheetah.get/1?pid=291")
        fun getFollowShop(@QueryName("page") page: Int): Resource<CommonDataResult<Any, ShopInfo>>

        @GetRequest("$cheetahMakeupPath?pid=872")
        fun homePageData(): Resource<HomeData>

        @GetRequest("$cheetahMakeupPath?pid=873")
        fun homeTopTab(): Resource<HomeTopTabData>

        @GetRequest("$cheetahGetPath?pid=893")
        fun homeBottomTabSwitch(): Resource<CommonDataResult<Any, Any?>>

        /**
         * Kotlin callers that leave out pid get 9073. homeFloatButton uses the same path and
         * result type but has no default, so its pid always comes from the caller.
         */
        @GetRequest(cheetahGetPath)
        fun homePopInfo(@QueryName("pid") pid: Int = 9073): Resource<CommonDataResult<Any, HomePopInfo>>

        /**
         * Uses the makeup path with a caller-chosen pid, so the result is a HomePopFloatData
         * rather than a CommonDataResult.
         */
        @GetRequest(cheetahMakeupPath)
        fun homeFloatPopData(@QueryName("pid") pid: Int): Resource<HomePopFloatData>

        @GetRequest(cheetahGetPath)
        fun homeFloatButton(@QueryName("pid") pid: Int): Resource<CommonDataResult<Any, HomePopInfo>>

        @GetRequest("$cheetahGetPath?pid=10608")
        fun homeAtomData(): Resource<CommonDataResult<Any, HomeTopAtmo>>

        @GetRequest(cheetahGetPath)
        fun showLoginGuide(@QueryName("pid") pid: Int): Resource<CommonDataResult<Any, HomeLoginGuide>>
    }

    interface Customer {
        companion object {
            const val customerCenterService = "dwp.customerCenter"
            const val customerCenterVersion = "1"
        }

        /**
         * This is version 1 of login_verify, a GET returning a String. loginVerify below calls
         * version 2 as a form POST and returns a TokenEntity, so the two cannot be swapped.
         */
        @GetRequest("gw/dwp.customerCenter.login_verify/1")
        fun loginCheck(
            @QueryName("number") number: String,
            @QueryName("code") code: String
        ): Resource<String>

        @POST("gw/dwp.customerCenter.unbindAccount/1")
        fun unbindAccount(): Resource<TokenEntity>

        @GetRequest("gw/dwp.customerCenter.get_customer_info/1")
        fun getCustomerInfo(): Resource<CustomerInfo>

        /**
         * Every value comes from one String map, so the caller picks the keys.
         */
        @GetRequest("gw/dwp.customerCenter.set_customer_info/1")
        fun setCustomerInfo(@MapBody params: Map<String, String>): Resource<String>

        @GetRequest("gw/dwp.customerCenter.login_verify_send/1")
        fun verifySend(@QueryName("number") number: String): Resource<String>

        @GetRequest("gw/dwp.customerCenter.didReport/1")
        fun didReport(): Resource<Any>

        /**
         * Unlike loginCheck, number and code travel as form fields here.
         */
        @POST("gw/dwp.customerCenter.login_verify/2")
        @FormPost
        fun loginVerify(
            @Field("number") number: String,
            @Field("code") code: String
        ): Resource<TokenEntity>

        /**
         * Kotlin fills in quickCod = false when it is left out. The parameter is nullable, so a
         * caller can still pass null explicitly.
         */
        @GetRequest("gw/dwp.customerCenter.codVerify/1")
        fun codVerify(
            @QueryName("number") number: String,
            @QueryName("code") code: String,
            @QueryName("orderNo") orderNo: String,
            @QueryName("quickCod") quickCod: Boolean? = false
        ): Resource<Any>

        /**
         * type defaults to TEXT for Kotlin callers that leave it out, and it is nullable like
         * quickCod.
         */
        @GetRequest("gw/dwp.customerCenter.codVerifySend/1")
        fun codVerifySend(
            @QueryName("number") number: String,
            @QueryName("orderNo") orderNo: String,
            @QueryName("type") type: String? = "TEXT"
        ): Resource<Any>
    }

    /**
     * The service name contains hyphens; every path below repeats it literally as
     * dwp.growth-api-svr.
     */
    interface GrowthApi {
        companion object {
            const val growthApiService = "dwp.growth-api-svr"
            const val growthApiVersion = "1"
        }

        @GetRequest("gw/dwp.growth-api-svr.growth_configs/1")
        fun getGrowthConfig(): Resource<GrowthConfig>

        /**
         * The whole attribution payload travels as one JSON string in the data form field, so the
         * caller must serialize it first.
         */
        @POST("gw/dwp.growth-api-svr.attribution-form/1")
        @FormPost
        fun postAttribution(@Field("data") json: String): Resource<Any>

        @GetRequest("gw/dwp.growth-api-svr.landing_info/1")
        fun getLandingInfo(): Resource<LandingInfoRuleData>

        /**
         * As in setCustomerInfo, the caller's map supplies all the keys and values.
         */
        @GetRequest("gw/dwp.growth-api-svr.get_ad_info/1")
        fun getAdInfo(@MapBody map: Map<String, String>): Resource<AfLinkInfo>

        @GetRequest("gw/dwp.growth-api-svr.growth_popups/1")
        fun voteDialogConfig(): Resource<VoteDialogConfig>
    }

    /**
     * tradeCartWebPath already includes the gw/ prefix, unlike the bare service names in ItemApi
     * or Cheetah. "$tradeCartWebPath.countCart/$tradeApiVersion" yields
     * gw/dwp.tradeCartWeb.countCart/1, matching getCartNum.
     */
    interface TradeApi {
        companion object {
            const val tradeCartWebPath = "gw/dwp.tradeCartWeb"
            const val tradeApiVersion = "1"
        }

        @GetRequest("gw/dwp.tradeCartWeb.countCart/1")
        fun getCartNum(): Resource<CartRedDotInfo>
    }

    /**
     * The five methods without parameters are POSTs with no body, for which Retrofit sends an
     * empty one. The three that take orderNo send it as a form field or through QueryName.
     */
    interface TradeCenterApi {
        companion object {
            /**
             * Private, so only tradeCenterApiPath is visible outside, and it resolves to
             * gw/dwp.trade-center-api.
             */
            private const val tradeCenterApiService = "dwp.trade-center-api"
            const val tradeCenterApiPath = "gw/$tradeCenterApiService"
            const val tradeCenterApiVersion = "1"
            /**
             * Both versions are Strings; every path annotated in this interface spells version 1.
             */
            const val tradeCenterApiAltVersion = "2"
        }

        /**
         * 是否可以退货
         */
        @POST("gw/dwp.trade-center-api.selfReverseIsUserActive/1")
        fun checkCanReverse(): Resource<Boolean>

        /**
         * 查询余额/ 奖励
         */
        @POST("gw/dwp.trade-center-api.currentAccount/1")
        fun currentAccount(): Resource<AccountBalanceData>

        /**
         * 查询各个状态订单数
         */
        @POST("gw/dwp.trade-center-api.orderCnt/1")
        fun fetchOrderTypeCount(): Resource<OrderCountResp>

        /**
         * 获取物流提示 account
         */
        @POST("gw/dwp.trade-center-api.orderLogisticTips/1")
        fun getOrderLogisticTips(): Resource<List<OrderLogisticsInfo?>>

        /**
         * 查询order signed info
         */
        @POST("gw/dwp.trade-center-api.hasSignedOrder/1")
        fun hasSignedOrder(): Resource<Boolean>
        /**
         * 更新退货状态为已读
         */
        @POST("gw/dwp.trade-center-api.markReverseMovingReaded/1")
        @FormPost
        fun markReverseMovingReaded(
            @Field("orderNo") orderNo: String,
        ): Resource<Any>
        /**
         *quit pay mode
         */
        @POST("gw/dwp.trade-center-api.quitCashier/1")
        @FormPost
        fun quitCashier(
            @Field("orderNo") orderNo: String,
        ): Resource<Any>

        /**
         * The only GetRequest in this interface; orderNo and code both go through QueryName.
         */
        @GetRequest("gw/dwp.trade-center-api.payDot/1")
        fun payDot(
            @QueryName("orderNo") orderNo: String,
            @QueryName("code") code: String
        ): Resource<Any>
    }


}
