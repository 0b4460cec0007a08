/*
 * Decides whether a link may be opened by checking its host against a whitelist from
 * ItemListProvider, and logs each host decision.
 */
package unnamed

import android.app.Activity
import android.net.Uri

class HostWhitelistUrlHandler : LinkHandler() {

    override fun handle(activity: Activity, uri: Uri): Boolean {
        val scheme = uri.scheme
        // A null scheme, or one not starting with "http", returns true without the host check.
        if (scheme == null || !scheme.startsWith("http")
        ) {
            return true
        }
        val items = ItemListProvider.getItems()
        val host = uri.host
        val allowed = HostWhiteListUtils.isHostAllowed(items, host)

        Logger4.log(
            "url_map",
            "HostMatcher:$uri, return:$allowed"
        )
        return allowed
    }
}
