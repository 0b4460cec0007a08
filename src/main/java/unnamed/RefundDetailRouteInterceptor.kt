package unnamed

import android.content.Context
import android.net.Uri
import com.brimeto.router.model.RouteRequest

class RefundDetailRouteInterceptor : RouteInterceptor {

    override fun interceptRoute(context: Context, request: RouteRequest): Boolean {
        val uriReserveNo = request.uri?.getQueryParameter("reverseNo")
        val extraReserveNo = request.extras?.getString("reverseNo")
        // Precedence is the query parameter, then the extras, then the last path segment. An empty
        // string counts as absent, and so does a route with no path.
        val reverseNo = when {
            !uriReserveNo.isNullOrEmpty() -> uriReserveNo
            !extraReserveNo.isNullOrEmpty() -> extraReserveNo
            else -> request.uri?.pathSegments?.lastOrNull()
        }
        val config = RefundConfigHolder.loadConfig()
        // It redirects only when the switch is on and both the base URL and the number are
        // non-empty. Otherwise it returns false without navigating.
        if (config?.switchH5 == true
            && !config.refundDetailUrl.isNullOrEmpty()
            && !reverseNo.isNullOrEmpty()
        ) {
            // The number is appended directly, so refundDetailUrl must end where the number
            // belongs.
            val refundDetailUrl = "${config.refundDetailUrl}$reverseNo"
            val builder = Uri.parse(refundDetailUrl).buildUpon()
            // Every original query parameter is copied, including reverseNo.
            request.uri?.queryParameterNames?.forEach { key ->
                builder.appendQueryParameter(key, request.uri?.getQueryParameter(key))
            }
            RouteRegistry.resolvePath(builder.toString()).navigate(context)
            return true
        }
        return false
    }
}
