/*
 * Forms a chain of URI handlers. handle reports whether the link was consumed, and handleNext
 * passes the link to next. The chain's end yields false.
 */
package unnamed

import android.app.Activity
import android.net.Uri

abstract class LinkHandler(val next: LinkHandler? = null) {
    abstract fun handle(activity: Activity, uri: Uri): Boolean

    fun handleNext(activity: Activity, uri: Uri): Boolean =
        next?.handle(activity, uri) ?: false

    fun copyQueryParams(oldUri: Uri, newUri: Uri.Builder) {
        // For each parameter name, only the first value is copied.
        for (it in oldUri.queryParameterNames) {
            newUri.appendQueryParameter(it, oldUri.getQueryParameter(it))
        }
    }
}
