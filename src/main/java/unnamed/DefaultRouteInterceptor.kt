/*
 * Route interceptor whose interceptRoute returns false for every context and request, ignoring
 * both.
 */
package unnamed

import android.content.Context
import com.brimeto.router.model.RouteRequest

public class DefaultRouteInterceptor : RouteInterceptor {

    override fun interceptRoute(context: Context, routerRequest: RouteRequest): Boolean {
        return false
    }


}
