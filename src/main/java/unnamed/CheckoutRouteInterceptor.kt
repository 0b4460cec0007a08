package unnamed

import android.content.Context
import android.os.Bundle
import com.fd.mod.trade.OrderCheckoutActivity
import com.fd.mod.trade.model.pay.CheckoutItem
import com.brimeto.router.model.RouteRequest

/**
 * The checkout route carries the items to buy (OrderCheckoutActivity.KEY_PARAMS). A link (a web page's checkout)
 * names its item instead (skuId, num, and cartId when it is a cart line): the page checks it out as a checkout
 * from a url (FROM_TYPE). A link that names no item opens the cart, where the items are chosen.
 */
class CheckoutRouteInterceptor : RouteInterceptor {

    override fun interceptRoute(context: Context, routerRequest: RouteRequest): Boolean {
        if (routerRequest.extras?.containsKey(OrderCheckoutActivity.KEY_PARAMS) == true) {
            return false
        }
        val uri = routerRequest.uri
        val skuId = uri?.getQueryParameter("skuId")?.toLongOrNull()
        if (skuId != null) {
            val item = CheckoutItem(
                uri.getQueryParameter("cartId")?.toLongOrNull(), skuId,
                uri.getQueryParameter("num")?.toIntOrNull() ?: 1, uri.getQueryParameter("freeShipGroupCode")
            )
            routerRequest.extras = (routerRequest.extras ?: Bundle()).apply {
                putParcelableArrayList(OrderCheckoutActivity.KEY_PARAMS, arrayListOf(item))
                putBoolean(OrderCheckoutActivity.FROM_TYPE, true)
            }
            return false
        }
        RouteRegistry.resolvePath("cart").open(context)
        return true
    }
}
