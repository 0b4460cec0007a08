/*
 * Path matcher that accepts a route only when it is non-empty and equals the whole URI string,
 * query included, and logs each match.
 */
package unnamed

import android.net.Uri
import android.text.TextUtils
import android.util.Log

class DirectUriMatcher : PathMatcher {
    override fun matches(uri: Uri, route: String): Boolean {
        val pass = !TextUtils.isEmpty(route) && uri.toString() == route
        if (pass) {
            Log.e("route", "DirectMatcher -> uri: $uri,route:$route")
        }
        return pass
    }
}
