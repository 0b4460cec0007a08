/*
 * Treats a route as a prefix pattern: a URI matches when its host-plus-path segments begin with
 * all of the route's segments.
 */
package unnamed

import android.net.Uri
import android.util.Log

class FuzzyRouteMatcher : PlaceholderTemplate() {

    override fun matches(uri: Uri, route: String): Boolean {
        val matchUri = Uri.parse(route)
        val inputList = (uri.host.orEmpty() + uri.path).split("/")
        val routeList = (matchUri.host.orEmpty() + matchUri.path).split("/")
        if (inputList.size < routeList.size) return false
        val size = minOf(routeList.size, inputList.size)
        if (size == 0) return false
        for (i in 0 until size) {
            if (inputList[i] != routeList[i]) {
                return false
            }
        }
        Log.e("route", "Fuzzy matching $route")
        return true
    }

}
