package unnamed

import android.net.Uri

/**
 * Matches a route without placeholders when the uri's host and path equal the route's, whatever
 * the scheme and query: "app://order_list?orderType=1" opens "order_list".
 */
class HostMatcher : PathMatcher {
    override fun matches(uri: Uri, route: String): Boolean {
        if (route.isEmpty() || route.indexOf('{') >= 0) return false
        return hostAndPath(uri) == hostAndPath(Uri.parse(route))
    }

    private fun hostAndPath(uri: Uri): String = (uri.host.orEmpty() + uri.path.orEmpty()).trim('/')
}
