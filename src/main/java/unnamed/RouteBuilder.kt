/*
 * Defines a chainable builder for a navigation route. Each with* call returns a RouteBuilder, so
 * the route's URI, extras, params, flags, request and result code can be set in any order. The
 * builder then either launches the route with open, reporting success as a Boolean, or produces an
 * Intent that may be null.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.brimeto.router.model.RouteRequest

interface RouteBuilder {

    fun withUri(uri: Uri): RouteBuilder

    fun withExtras(prams: Bundle?): RouteBuilder

    fun withParams(param: Map<String, String>): RouteBuilder

    fun withResultCode(resultCode: Int): RouteBuilder

    fun open(context: Context): Boolean

    /** open under the name most callers use. */
    fun navigate(context: Context): Boolean = open(context)

    fun withNoAnimation(): RouteBuilder

    fun withRequest(routeRequest: RouteRequest): RouteBuilder

    fun withParam(param: Pair<String, String>): RouteBuilder

    fun withNewTask(): RouteBuilder

    fun withFlags(flags: Int): RouteBuilder

    fun toIntent(context: Context): Intent?

}
