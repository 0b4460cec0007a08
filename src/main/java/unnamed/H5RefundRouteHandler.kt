/*
 * When the loaded refund config switches H5 on, redirects a refund route to refundApplyUrl with
 * the order number appended, copies every incoming query parameter across, and returns true.
 * Otherwise it returns false.
 */
package unnamed

import android.content.Context
import android.net.Uri

import com.brimeto.router.model.RouteRequest

class H5RefundRouteHandler : RouteInterceptor {

    override fun interceptRoute(context: Context, routerRequest: RouteRequest): Boolean {
        // Uses the first non-empty value of the orderNo query parameter or the extras entry, and
        // falls back to the URI's last path segment.
        val orderNo = routerRequest.uri?.getQueryParameter("orderNo").takeIf {
            !it.isNullOrEmpty()
        } ?: routerRequest.extras?.getString("orderNo").takeIf {
            !it.isNullOrEmpty()
        } ?: routerRequest.uri?.lastPathSegment
        val refundConfig = RefundConfigHolder.loadConfig()
        if (refundConfig == null || refundConfig.switchH5 != true || refundConfig.refundApplyUrl.isNullOrEmpty() || orderNo.isNullOrEmpty()) {
            return false
        }
        val uriBuilder = Uri.parse(refundConfig.refundApplyUrl + orderNo).buildUpon()
        routerRequest.uri?.queryParameterNames?.forEach {
            uriBuilder.appendQueryParameter(it, routerRequest.uri?.getQueryParameter(it))
        }
        RouteRegistry.resolvePath(uriBuilder.toString()).open(context)
        return true
    }

}
