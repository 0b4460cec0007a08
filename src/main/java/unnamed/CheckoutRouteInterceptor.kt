package unnamed

import android.content.Context
import com.fd.mod.trade.OrderCheckoutActivity
import com.brimeto.router.model.RouteRequest

/**
 * The checkout route carries the items to buy (OrderCheckoutActivity.KEY_PARAMS). A link without
 * them (a web page's /checkout) opens the cart instead, where the items are chosen.
 */
class CheckoutRouteInterceptor : RouteInterceptor {

    override fun interceptRoute(context: Context, routerRequest: RouteRequest): Boolean {
        if (routerRequest.extras?.containsKey(OrderCheckoutActivity.KEY_PARAMS) == true) {
            return false
        }
        RouteRegistry.resolvePath("cart").open(context)
        return true
    }
}
