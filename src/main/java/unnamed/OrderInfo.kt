/*
 * Holds one order's id, number, type, SKU items and button controls. showCancelReason defaults to
 * true, and three optional payment-detail objects each default to null.
 */
package unnamed

import com.fd.mod.orders.models.BizumPayInfo
import com.fd.mod.orders.models.ButtonControl
import com.fd.mod.orders.models.CapitecPayInfo
import com.fd.mod.orders.models.OrderSkuItem
import com.fd.mod.orders.models.PixPayInfo
import com.brimeto.android.ui.trade.model.order.OrderType

class OrderInfo(
  val orderId: Long,
  val orderNo: String,
  val orderType: OrderType?,
  val orderSkuItems: List<OrderSkuItem>?,
  val btnControls: List<ButtonControl>?,
  val showCancelReason: Boolean = true,
  val capitecPayInfo: CapitecPayInfo? = null,
  val bizumPayInfo: BizumPayInfo? = null,
  val pixPayInfo: PixPayInfo? = null)
