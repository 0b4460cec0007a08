/*
 * Sends refund-list routes to a web page when the loaded config turns the web switch on and
 * supplies a URL.
 */
package unnamed

import android.content.Context
import com.brimeto.router.model.RouteRequest

class RefundRouteHandler : RouteInterceptor {
    override fun interceptRoute(context: Context, routerRequest: RouteRequest): Boolean {
        val config = RefundConfigHolder.loadConfig();
        // Returns false, leaving the route unhandled, if the config is missing, the switch is not
        // true, or the URL is null or empty.
        if (config == null || config.switchH5 != true || config.refundlistUrl.isNullOrEmpty()) {
            return false;
        }
        ///Use H5
        RouteRegistry.resolvePath(config.refundlistUrl).navigate(context);

        return true;
    }
}
