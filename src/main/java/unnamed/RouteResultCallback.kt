/*
 * Receives a route request together with whether routing it succeeded.
 */
package unnamed

import com.brimeto.router.model.RouteRequest

/**
 * 路由结果回调接口
 */
interface RouteResultCallback {
    fun onRouteResult(routeRequest: RouteRequest, isRouteSuccess: Boolean)
}
