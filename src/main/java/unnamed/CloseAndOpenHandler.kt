/*
 * Handles a close_and_open link by navigating to the route resolved from its url query parameter
 * and then finishing the current activity.
 */
package unnamed

import android.app.Activity
import android.net.Uri

class CloseAndOpenHandler : HostMatchingUriFilter() {

    override fun getName(): String {
        return "close_and_open"
    }

    /**
     * Returns false and leaves the activity open when url is missing or empty.
     */
    override fun handle(context: Activity, uri: Uri): Boolean {
        val url = uri.getQueryParameter("url")
        if (url.isNullOrEmpty()) {
            return false
        }
        val wrappedUri = RouteRegistry.resolvePath(url)
        wrappedUri.navigate(context)
        context.finish()
        return true
    }
}
