package unnamed

import com.fd.mod.orders.models.OrderDetailInfo

/**
 * The order buttons of the detail page read the detail through the same summary the order list
 * gives them.
 */
object FooterStateMapper {
    @JvmStatic
    fun map(detail: OrderDetailInfo): OrderInfo = OrderInfo(
        orderId = detail.id,
        orderNo = detail.sn,
        orderType = detail.orderType,
        orderSkuItems = detail.items,
        btnControls = detail.buttonControls,
        showCancelReason = detail.showCancelReason,
        capitecPayInfo = detail.capitecPayInfo,
        bizumPayInfo = detail.bizumPayInfo,
        pixPayInfo = detail.pixPayInfo,
    )
}
