/*
 * Groups every url-to-Mapping entry from the route table by a RouteKeyUtil key, once, when the
 * object initializes. The resolve methods hand a Uri or RouteRequest to a new RouteNavigator, or
 * give NotFoundRouteResult for a null Uri or empty path.
 */
package unnamed

import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.brimeto.router.RouteTable as RouteMappings
import com.brimeto.router.model.Mapping
import com.brimeto.router.model.RouteRequest

object RouteRegistry {

    private val routeGroups = ItemListMap<String, MappingList>()

    /**
     * The table is filled before any resolve method or getRouteGroups can return, and the log
     * shows the time the load took.
     */
    init {
        val currentTimeMillis = System.currentTimeMillis()
        registerMappings(RouteMappings.mappings)
        Log.e("Route", "init time ${System.currentTimeMillis() - currentTimeMillis}")
    }

    @JvmStatic
    fun resolveUri(uri: Uri?): RouteBuilder {
        return uri.run { if (uri == null) NotFoundRouteResult() else RouteNavigator().withUri(uri) }
    }

    @JvmStatic
    fun resolvePath(path: String?): RouteBuilder {
        // Null or empty text never reaches Uri.parse; any other string becomes a Uri and goes
        // through resolveUri.
        return if (TextUtils.isEmpty(path)) NotFoundRouteResult() else resolveUri(Uri.parse(path))
    }

    @JvmStatic
    fun resolveRequest(
        routeRequest: RouteRequest
    ): RouteBuilder {
        return RouteNavigator().withRequest(routeRequest)
    }

    internal fun getRouteGroups() = routeGroups

    // Groups the route mappings by the group key derived from each url
    internal fun registerMappings(urlToClazz: Map<String, Mapping>) {
        for (entrySet in urlToClazz.entries) {
            val group = RouteKeyUtil.getGroup(entrySet.key)

            var list = routeGroups.get(group)

            // The first url seen for a group creates its list; later urls with the same group key
            // append to it.
            if (list == null) {
                list = MappingList(
                    group,
                    mutableListOf()
                )
                routeGroups.put(group, list)
            }

            // The full url is kept beside its Mapping because many urls share one group.
            list.mappings.add(Pair(entrySet.key, entrySet.value))
        }
    }
}
