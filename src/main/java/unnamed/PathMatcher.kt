package unnamed

import android.net.Uri

/** Tells whether an uri opens a route: one rule of the router's route lookup. */
interface PathMatcher {
    fun matches(uri: Uri, route: String): Boolean
}
