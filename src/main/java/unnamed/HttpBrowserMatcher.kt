/*
 * Opens http and https links in an outside activity through ACTION_VIEW, but only for hosts in a
 * list loaded once at construction from AllowHostStore. Any other link, or a failed start, returns
 * false.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * http | https 链接交给系统处理
 */
internal class HttpBrowserMatcher : LinkHandler(null) {
    override fun handle(activity: Activity, uri: Uri): Boolean {
        val scheme = uri.scheme
        if (scheme != null && scheme.startsWith("http")) {
            // http or https
            if (allowedHosts.contains(uri.host)) {
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    return true
                } catch (e: Exception) {
                    // If no activity can take the intent or starting it fails, the error is logged
                    // and false is returned.
                    Logger4.e("BrowserMatcher", "mapping", e)
                }
            }
        }
        return false
    }

    /**
     * This list must exist before the init block below fills it, which holds because property
     * initializers and init blocks run in the order they appear.
     */
    private val allowedHosts: MutableList<String?> = ArrayList()

    init {
        allowedHosts.addAll(AllowHostStore(AppContext.getApplication()).getTypeThreeHosts())
    }
}
