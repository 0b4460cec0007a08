/*
 * Acts as one step in a chain of link handlers. It opens links whose host is "open" and that carry
 * a non-empty link_click_id through RouteRegistry, and passes every other link on.
 */
package unnamed

import android.app.Activity
import android.net.Uri

// http/https 链接交给下一个处理器
// host 为 open 且参数中包含 link_click_id 时在这里处理
internal class OpenLinkHandler(
    next: LinkHandler?,
) : LinkHandler(next) {

    override fun handle(activity: Activity, uri: Uri): Boolean {
        // Any scheme starting with "http", https included, is passed on first, so web links with
        // host "open" never reach the check below.
        if (uri.scheme?.startsWith("http") == true) {
            return handleNext(activity, uri)
        }

        val linkClickId = uri.getQueryParameter("link_click_id")
        if (uri.host == "open" && !linkClickId.isNullOrEmpty()) {
            return RouteRegistry.resolveUri(uri).open(activity)
        }

        return handleNext(activity, uri)
    }
}
