/*
 * Declares a hook that receives a context and a route request and returns a Boolean for that
 * request.
 */
package unnamed

import android.content.Context

import com.brimeto.router.model.RouteRequest

interface RouteInterceptor {
    fun interceptRoute(context: Context, routerRequest: RouteRequest): Boolean
}
