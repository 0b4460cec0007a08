/*
 * Models a search route built from a deep-link Uri, with boolean flags that default to true and a
 * list of excluded query keys, all open for subclasses to override.
 */
package unnamed

import android.net.Uri

sealed class SearchRoute(val uri: Uri?) {

    open val excludedParams: List<String> = listOf("fcid", "cids")

    open fun isTrackable(): Boolean {
        return true
    }

    open fun isLoggable(): Boolean {
        return true
    }

    open fun isCacheable(): Boolean {
        return true
    }

    open fun isShareable(): Boolean {
        return true
    }

    companion object {
        fun fromUri(uri: Uri?): SearchRoute {
            // The shopSearch host wins over searchEntrance; otherwise that parameter picks the
            // type, e.g. searchEntrance=7 gives KeywordUriRoute, and a null uri or unknown value
            // gives DefaultUriRoute.
            if (uri?.host == "shopSearch") return SearchUriRoute(uri)

            return when (uri?.getQueryParameter("searchEntrance")) {
                "1", "2", "6" -> {
                    CategoryUriRoute(uri)
                }
                "3" -> SearchUriRoute(uri)
                "4", "8" -> UriNavigation(uri)
                "5", "7" -> KeywordUriRoute(uri)
                else -> DefaultUriRoute(uri)
            }
        }
    }
}
