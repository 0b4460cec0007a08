package unnamed

import android.net.Uri

/**
 * The group that a route falls in: the first segment of its host and path, so "app://order/12?x=1",
 * "order" and "order/{id}" are all in group "order". The route table is kept per group, and a uri
 * is looked up in its own group only.
 */
object RouteKeyUtil {

    @JvmStatic
    fun getGroup(route: String): String {
        val uri = Uri.parse(route)
        return ((uri.host ?: "") + (uri.path ?: "")).trimStart('/').substringBefore('/')
    }

    @JvmStatic
    fun keyOf(path: String): String = getGroup(path)
}
