/*
 * Declares the Retrofit endpoints of the customer-service consult backend: routing, queueing,
 * problem types, order and item lists, and comment submission. Every path joins PATH, an operation
 * name and VERSION, and each call returns an ApiResult that wraps its model. create() gets the
 * implementation from ServiceProvider instead of building a Retrofit instance here.
 */
package com.fd.mod.customservice.api

import com.drabebex.android.base.netclient.repository.ApiResult
import com.fd.mod.customservice.models.Cart
import com.fd.mod.customservice.models.CommentIdInfo
import com.fd.mod.customservice.models.CsCommentBody
import com.fd.mod.customservice.models.CsItemInfo
import com.fd.mod.customservice.models.EnqueueReq
import com.fd.mod.customservice.models.EnqueueResult
import com.fd.mod.customservice.models.HasConsultInfo
import com.fd.mod.customservice.models.IMRouteInfo
import com.fd.mod.customservice.models.Order
import com.fd.mod.customservice.models.QuestionRes
import com.fd.mod.customservice.models.ReselectParam
import com.brimeto.android.di.service.client.ServiceProvider
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ConsultService {
    /**
     * With the constants below, this path expands to gw/dwp.cscrm/dwp.cscrm.imReselect/1, and the
     * ReselectParam is serialized as the request body.
     */
    @POST("$PATH/dwp.cscrm.imReselect/$VERSION")
    fun reselect(@Body reselectParam: ReselectParam): ApiResult<Any>

    /**
     * Form-encoded, so the three values go as form fields, and Retrofit leaves peerId out when it
     * is null.
     */
    @FormUrlEncoded
    @POST("$PATH/dwp.cscrm.getCommentId/$VERSION")
    fun getCommentId(@Field("im7moorConsultId") im7moorConsultId: String, @Field("sendTime") sendTime: Long, @Field("peerId") peerId: String?): ApiResult<CommentIdInfo>

    @POST("$PATH/dwp.cscrm.commentSubmit/$VERSION")
    fun commentSubmit(@Body commentBody: CsCommentBody): ApiResult<Any>

    @POST("$PATH/dwp.cscrm.imSyncConsultId/$VERSION")
    fun syncConsultId(@Body enqueueReq: EnqueueReq): ApiResult<Any>

    @FormUrlEncoded
    @POST("$PATH/dwp.cscrm.imroute/$VERSION")
    fun imRoute(@Field("accountId") accountId: String, @Field("supplier") supplier: String): ApiResult<IMRouteInfo>

    /**
     * The order id is sent as the orderId query parameter, for example ?orderId=42.
     */
    @GET("$PATH/dwp.cscrm.itemlist/$VERSION")
    fun itemList(@Query("orderId") orderId: Long): ApiResult<List<Cart>>

    @GET("$PATH/dwp.cscrm.imorderlist/$VERSION")
    fun orderList(): ApiResult<List<Order>>

    @GET("$PATH/dwp.cscrm.recentItemList/$VERSION")
    fun recentItemList(): ApiResult<List<CsItemInfo>>

    @POST("$PATH/dwp.cscrm.enqueue/$VERSION")
    fun enqueue(@Body req: EnqueueReq): ApiResult<EnqueueResult>

    @FormUrlEncoded
    @POST("$PATH/dwp.cscrm.hasconsult/$VERSION")
    fun hasConsult(@Field("supplier") supplier: String, @Field("accountId") accountId: String, @Field("entrance") entrance: String): ApiResult<HasConsultInfo>

    /**
     * The thirdSid argument is sent under the form field name consultId, and it is omitted when
     * null.
     */
    @FormUrlEncoded
    @POST("$PATH/dwp.cscrm.imProblemTypes/$VERSION")
    fun getProblemType(@Field("accountId") accountId: String, @Field("consultId") thirdSid: String?, @Field("supplier") supplier: String, @Field("entrance") entrance: String): ApiResult<QuestionRes>

    companion object {

        // Shared prefix, so the service name appears twice in each URL: once here and once in the
        // operation name.
        const val PATH = "gw/dwp.cscrm"
        const val VERSION = "1"

        fun create(): ConsultService {
            return ServiceProvider.getService(ConsultService::class.java)
        }
    }

}
