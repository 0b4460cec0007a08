/*
 * Describes one order in a list as parsed by Gson: sn also accepts the JSON key orderNo, and
 * number is read from skuNum.
 */
package com.fd.mod.orders.models

import com.brimeto.android.ui.trade.model.Price
import com.brimeto.android.ui.trade.model.order.OrderType
import com.google.gson.annotations.SerializedName

/**
 * statusKey, sn and the other non-null fields have no defaults, so code building an item directly
 * must supply them; items and buttonControls may be null.
 */
class OrderListItem(
    val buttonControls: List<ButtonControl>?, //订单按钮
    // 商品种类数，接口字段名为 'skuNum'
    @SerializedName("skuNum")
    val number: Int, //商品种数
    val createAt: Long,
    val orderId: Long,
    val payment: Price?, //实付
    @SerializedName(value = "sn", alternate = ["orderNo"])
    val sn: String,
    val statusTag: String? = null,
    val statusSubTag: String? = null,
    val statusDesc: String? = null,
    val statusKey: String,
    val warehouseTip: String? = "",//仓库提示语
    val items: List<OrderSkuItem>?,//订单中商品信息
    val cashBackTip: String?,//返现标签
    // 是否有返现标签
    val hasCashBackTag: Boolean = false,

    val banToDetail: Boolean = false,
    val orderType: OrderType? = OrderType.PHYSICAL_ORDER,//商品类型
    val logisticInfo: LogisticExceptionInfo? = null,
    val deliveryTimeInfo: String? = "",
    val showCancelReason: Boolean = true,
    val warehouseTipIcon: String? = null, //仓库提示中的图标
    val finishText: String?,
    val finishTime: Long?,
    val orderShippingCost: String?
)
