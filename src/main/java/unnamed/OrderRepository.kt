/*
 * Provides order data to callers. getOrderItems returns an order's SKU items from the in-memory
 * orderCache when the order is there, and otherwise fetches the order detail from ChatTradeApi.
 * fetchOrderList passes list queries straight to ChatTradeApi and returns its Resource unchanged.
 */
package unnamed

import com.fd.mod.customservice.chat.tencent.network.ChatTradeApi
import com.fd.mod.orders.models.OrderListInfo
import com.fd.mod.orders.models.OrderListItem
import com.fd.mod.orders.models.OrderSkuItem

object OrderRepository {
    /**
     * Keyed by order number. A hit lets getOrderItems skip the network call.
     */
    val orderCache = mutableMapOf<String, OrderListItem>()

    fun getOrderItems(orderNo: String): List<OrderSkuItem>? {
        val cachedOrder = orderCache[orderNo]
        return if (cachedOrder == null) {
            val orderDetail = ChatTradeApi.obtain().orderDetail(orderNo)
            // The fetched detail is not stored in orderCache, so each miss repeats the request. A
            // failed status or missing data gives null.
            if (orderDetail.isStatusSuccess) orderDetail.data?.items else null
        } else {
            cachedOrder.items
        }
    }

    fun fetchOrderList(
        type: String,
        page: Int,
        pageSize: Int,
        queryDidTag: Boolean
    ): Resource<OrderListInfo> {
        val orderList = ChatTradeApi.obtain().getOrderList(type, page, pageSize, queryDidTag)
        return orderList

    }
}
