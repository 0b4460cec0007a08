/*
 * Declares GET endpoints for a paged order list, one order's details and the customer's
 * notification config. A static obtain() creates the implementation through
 * ServiceProvider.createService. The order paths write out the same trade-center base that the
 * companion constants spell out.
 */
package com.fd.mod.customservice.chat.tencent.network

import com.fd.mod.orders.models.OrderDetailInfo
import com.fd.mod.orders.models.OrderListInfo
import com.fd.models.customer.NotificationConfigInfo
import com.brimeto.android.di.service.client.ServiceProvider

import unnamed.HttpGet
import com.google.firebase.annotations.PublicApi
import unnamed.QueryName
import unnamed.Resource

interface ChatTradeApi {

    /**
     * 获取订单列表
     */
    @HttpGet("gw/dwp.trade-center-api.orderList/1")
    fun getOrderList(
        @QueryName("type") type: String,
        @QueryName("page") page: Int,
        @QueryName("pageSize") pageSize: Int? = 20,
        @QueryName("queryDidTag") queryDidTag: Boolean,
    ): Resource<OrderListInfo>

    /**
     * 获取订单详情
     */
    @HttpGet("gw/dwp.trade-center-api.orderDetail/1")
    fun orderDetail(
        @QueryName("orderNo") orderNo: String
    ): Resource<OrderDetailInfo>


    /**
     * 获取通知配置
     */
    @HttpGet("gw/dwp.customerCenter.notificationConfig/1")
    fun requestNotificationConfig(): Resource<NotificationConfigInfo>

    companion object {
        private const val SERVICE_NAME = "dwp.trade-center-api"
        // Expands to gw/dwp.trade-center-api; the annotated paths above repeat this text literally
        // instead of referring to it.
        const val TRADE_CENTER_PATH = "gw/$SERVICE_NAME"
        const val VERSION = "1"

        // @JvmStatic lets Java callers write ChatTradeApi.obtain() without going through
        // Companion.
        @JvmStatic
        @PublicApi
        fun obtain(): ChatTradeApi {
            return ServiceProvider.createService(ChatTradeApi::class.java)
        }
    }
}
