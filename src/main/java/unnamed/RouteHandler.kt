package unnamed

import android.content.Context
import com.brimeto.router.model.RouteRequest

/**
 * Each route supplies an implementation. It receives the caller's Context and the request being
 * routed.
 */
interface RouteHandler {
    fun handle(context: Context, routerRequest: RouteRequest)
}
