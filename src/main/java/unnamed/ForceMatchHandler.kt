/*
 * One handler in a chain: it rewrites an http or https URL into the app's own scheme and starts
 * the activity that RouteRegistry resolves for it. When the URL doesn't qualify, no intent is
 * produced or starting the activity throws, it passes the original URI to the next handler.
 */
package unnamed

import android.app.Activity
import android.net.Uri

class ForceMatchHandler(next: LinkHandler?) : LinkHandler(next) {

    override fun handle(activity: Activity, data: Uri): Boolean {
        val scheme = data.scheme
        // startsWith("http") accepts both http and https.
        if (scheme.isNullOrEmpty() || !scheme.startsWith("http")) {
            return handleNext(activity, data)
        }
        val path = data.path
        if (path.isNullOrEmpty()) {
            return handleNext(activity, data)
        }
        if (!path.startsWith("/")) {
            return handleNext(activity, data)
        }
        val query = data.query
        val encodedQuery = if (query.isNullOrEmpty()) "" else "?$query"
        // path 以 ".html" 结尾时去掉后缀
        val suffix = ".html"
        val finalPath = if (path.endsWith(suffix)) {
            path.substringBeforeLast(".")
        } else {
            path
        }
        val schemaStr = AppInfo.name + ":/" + finalPath + encodedQuery
        val transferUri = Uri.parse(schemaStr)
        Logger4.logWithTag("url_map", "ForceMatcher transfer from:$data, schema:$transferUri")

        val intent = RouteRegistry.resolveUri(transferUri).toIntent(activity)
        if (intent != null) {
            try {
                activity.startActivity(intent)
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return handleNext(activity, data)
    }
}
