/*
 * Route builder returned for a missing uri or path; it absorbs every configuration call and opens
 * nothing. Each with method returns this same unchanged instance, so a caller's chain still runs
 * to the end. open then reports false and toIntent gives null, and these two results are the only
 * signs that no page matched.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.brimeto.router.model.RouteRequest

/** What RouteRegistry gives for a missing uri or path: a builder that opens nothing. */
class NotFoundRouteResult : RouteBuilder {

    override fun withUri(uri: Uri): RouteBuilder = this

    override fun withExtras(prams: Bundle?): RouteBuilder = this

    override fun withParams(param: Map<String, String>): RouteBuilder = this

    override fun withResultCode(resultCode: Int): RouteBuilder = this

    override fun open(context: Context): Boolean = false

    override fun withNoAnimation(): RouteBuilder = this

    override fun withRequest(routeRequest: RouteRequest): RouteBuilder = this

    override fun withParam(param: Pair<String, String>): RouteBuilder = this

    override fun withNewTask(): RouteBuilder = this

    override fun withFlags(flags: Int): RouteBuilder = this

    override fun toIntent(context: Context): Intent? = null
}
