/*
 * Treats a search route as trackable when its URI has a non-blank keyword or shopCategoryPath, and
 * never as shareable.
 */
package unnamed

import android.net.Uri

class SearchUriRoute(uri: Uri?) : SearchRoute(uri) {
    override fun isTrackable(): Boolean {
        return !(uri?.getQueryParameter("shopCategoryPath").isNullOrBlank()
            && uri?.getQueryParameter("keyword").isNullOrBlank())
    }

    override fun isShareable(): Boolean {
        return false
    }
}
