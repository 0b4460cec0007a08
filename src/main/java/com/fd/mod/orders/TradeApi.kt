/*
 * Declares the trade-center endpoints for order lists, details, trade config, cancellation, the
 * two mark…Readed calls, reviews, the address check and out-of-stock SKUs, each returning its
 * model wrapped in Resource. Callers obtain an implementation through the companion, where
 * getInstance, api and provide all return ServiceProvider.getService(TradeApi::class.java). Every
 * route repeats the SERVICE_PATH prefix plus an operation name and version suffix as a literal, so
 * editing the constant alone changes no route.
 */
package com.fd.mod.orders

import com.fd.mod.orders.models.AddressImproveInfo
import com.fd.mod.orders.models.CancelOrderRequest
import com.fd.mod.orders.models.CancelOrderResult
import com.fd.mod.orders.models.OrderDetailInfo
import com.fd.mod.orders.models.OrderListInfo
import com.fd.mod.orders.models.OrderReviewInfo
import com.fd.mod.orders.models.OrderReviewsResp
import com.fd.mod.orders.models.SkuOutOfStockRequest
import com.fd.mod.orders.models.SkuOutOfStockResult
import com.fd.mod.orders.models.TradeConfig
import com.brimeto.android.di.service.client.ServiceProvider
import unnamed.FormField
import unnamed.GetRequest
import retrofit2.http.FormUrlEncoded
import unnamed.ParameterAnnotation
import com.google.firebase.annotations.PublicApi
import unnamed.QueryName
import unnamed.Resource
import unnamed.Summary

interface TradeApi {
    // 订单列表接口
    @GetRequest("gw/dwp.trade-center-api.orderList/1")
    fun getOrderList(
        @QueryName("type") type: String,
        @QueryName("page") page: Int,
        @QueryName("pageSize") pageSize: Int? = 20,
        @QueryName("queryDidTag") queryDidTag: Boolean
    ): Resource<OrderListInfo>

    @GetRequest("gw/dwp.trade-center-api.orderDetail/1")
    fun orderDetail(
        @QueryName("orderNo") orderNo: String
    ): Resource<OrderDetailInfo>

    @Summary("gw/dwp.trade-center-api.tradeConfig/1")
    fun tradeConfig(
    ): Resource<TradeConfig>

    /**
     * Sends the whole CancelOrderRequest as one parameter; any failure title, message and button
     * come back inside CancelOrderResult.
     */
    @Summary("gw/dwp.trade-center-api.orderCancel/2")
    fun cancelOrder(@ParameterAnnotation cancelRequest: CancelOrderRequest):
            Resource<CancelOrderResult>

    @Summary("gw/dwp.trade-center-api.markReverseMovingReaded/1")
    @FormUrlEncoded
    fun markReverseMovingReaded(@FormField("orderNo") orderNo: String): Resource<Any>

    @Summary("gw/dwp.trade-center-api.markExchangeMovingReaded/1")
    @FormUrlEncoded
    fun markExchangeMovingReaded(@FormField("orderNo") orderNo: String): Resource<Any>

    /**
     * pageSize defaults to 20 when omitted, but its nullable type also lets callers pass null
     * explicitly.
     */
    @GetRequest("gw/dwp.trade-center-api.orderReviews/1")
    fun orderReviews(
        @QueryName("page") page: Int,
        @QueryName("pageSize") pageSize: Int? = 20
    ): Resource<OrderReviewsResp>

    /**
     * Shares its name with the paged call; the empty argument list selects this version-2 overload
     * and its different model.
     */
    @Summary("gw/dwp.trade-center-api.orderReviews/2")
    fun orderReviews(): Resource<OrderReviewInfo>

    @Summary("gw/dwp.trade-center-api.addressCheckNeedImprove/1")
    fun checkAddressPop(): Resource<AddressImproveInfo>

    @Summary("gw/dwp.trade-center-api.skuOutOfStock/1")
    fun skuOutOfStock(
        @ParameterAnnotation req: SkuOutOfStockRequest
    ): Resource<SkuOutOfStockResult>

    companion object factory {
        @PublicApi
        fun getInstance(): TradeApi {
            return ServiceProvider.getService(TradeApi::class.java)
        }

        fun api(): TradeApi = getInstance()

        @JvmStatic
        fun provide(): TradeApi = getInstance()

        /**
         * 服务路径
         */
        const val SERVICE_PATH = "gw/dwp.trade-center-api"

        /**
         * 服务名称
         */
        private const val SERVICE_NAME = "dwp.trade-center-api"

        /**
         *  版本
         */

        const val VERSION_1 = "1"

        // Matches the /2 suffix on the orderCancel and orderReviews routes.
        const val VERSION_2 = "2"

    }
}
