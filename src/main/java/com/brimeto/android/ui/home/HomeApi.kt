/*
 * Declares blocking Retrofit GET endpoints, each reached through a gateway path of the form
 * gw/service.method/version and each returning its body inside a Resource wrapper. Query
 * parameters are passed with QueryName, which names the query key. Callers build the service
 * through ServiceProvider and run it off the main thread, for example inside
 * withContext(Dispatchers.IO).
 */
package com.brimeto.android.ui.home

import com.fd.mod.login.model.SendEmailData
import com.brimeto.android.model.ZebraData
import com.brimeto.android.model.home.CheckAndSendRes
import com.brimeto.android.model.home.HomeBirthdayCoupon
import com.brimeto.android.model.home.SaraHomeCategory
import com.brimeto.android.model.home.YepHomeData
import com.brimeto.android.model.wall.FlexIndexCateEntryGroup
import com.google.gson.JsonElement
import retrofit2.http.GET
import unnamed.QueryName
import unnamed.Resource

interface HomeApi {
    companion object {
        const val TRADE_CENTER_SERVICE = "dwp.trade-center-api"
        const val CUSTOMER_CENTER_SERVICE = "dwp.customerCenter"
        /**
         * Most paths interpolate this version, while sendBindingMail hardcodes version 2 in its
         * path.
         */
        const val VERSION = "1"
    }

    @GET("gw/dwp.cheetah.makeup/$VERSION")
    fun getYepZebraData(@QueryName("pid") pid: Int): Resource<YepHomeData>

    /**
     * Returns raw JSON per pid, so callers parse each entry into the type they expect, as
     * ExpressViewModel does with Gson.
     */
    @GET("gw/dwp.cheetah.mget/$VERSION")
    fun getZebraResource(@QueryName("pids") pids: String): Resource<Map<String, JsonElement>>

    /**
     * Unlike the batched call, this one takes a single numeric pid and returns an already typed
     * ZebraData.
     */
    @GET("gw/dwp.cheetah.get/$VERSION")
    fun getSaraHomeCategoryList(@QueryName("pid") pid: Int): Resource<ZebraData<Any, SaraHomeCategory>>

    @GET("gw/dwp.pandora.feedCardRecommend/$VERSION")
    fun feedCardRecommend(): Resource<FlexIndexCateEntryGroup>

    /**
     * needCouponInfo defaults to 1, so callers may pass only the resource id and type.
     */
    @GET("gw/dwp.carnival.receiveCoupon/$VERSION")
    fun homeBirthdayCoupon(
        @QueryName("resourceId") resourceId: String,
        @QueryName("resourceType") resourceType: String,
        @QueryName("needCouponInfo") needCouponInfo: Int = 1
    ): Resource<HomeBirthdayCoupon>

    @GET("gw/$CUSTOMER_CENTER_SERVICE.sendBindingMail/2")
    fun sendBindingMail(@QueryName("email") email: String): Resource<SendEmailData>

    /**
     * Takes the same email parameter as sendBindingMail but uses version 1 and returns a
     * CheckAndSendRes.
     */
    @GET("gw/$CUSTOMER_CENTER_SERVICE.checkAndSendBindingMail/$VERSION")
    fun checkAndSend(@QueryName("email") email: String): Resource<CheckAndSendRes>

}
