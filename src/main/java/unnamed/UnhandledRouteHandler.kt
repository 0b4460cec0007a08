/*
 * A route interceptor that returns false for every request and so never intercepts one.
 */
package unnamed

import android.content.Context
import com.brimeto.router.model.RouteRequest

class UnhandledRouteHandler : RouteInterceptor {
    override fun interceptRoute(context: Context, routerRequest: RouteRequest) = false
}
