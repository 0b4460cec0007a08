/*
 * Routes an incoming URI by its scheme, launching from the topmost activity. Zenvolia links go
 * through RouteRegistry, accepted web links open in WebViewActivity, and any other scheme is
 * refused.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.brimeto.hy.ui.WebViewActivity

class UriRouteHandler : DeepLinkService {

    override fun handleUri(uri: Uri?): Boolean {
        if (uri == null) return false

        // With no top activity there is nothing to launch from, so the URI is reported as
        // unhandled.
        val activity: Activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity() ?: return false

        val scheme = uri.scheme ?: return false

        return when (scheme) {
            "zenvolia" -> {
                RouteRegistry.resolveUri(uri).navigate(activity)
                true
            }
            "https", "http" -> {
                val wasHandled = HostWhitelistUrlHandler().handle(activity, uri)
                // A web link opens in the app only when the whitelist handler returns true and
                // native is not "0". A missing native parameter counts as allowed, while ?native=0
                // returns false even for an accepted host.
                if (wasHandled && uri.getQueryParameter("native") != "0") {
                    val intent = Intent(activity, WebViewActivity::class.java)
                    intent.putExtra("URL", uri.toString())
                    activity.startActivity(intent)
                    true
                } else {
                    false
                }
            }
            else -> false
        }
    }
}
