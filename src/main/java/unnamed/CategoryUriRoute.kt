package unnamed

import android.net.Uri

/**
 * A search opened from a search bar (searchEntrance 1 home, 2 category or 6): it shows results only when the link
 * carries a keyword; otherwise the search box opens on its history for the user to type.
 */
class CategoryUriRoute(uri: Uri?) : SearchRoute(uri) {
    override fun isTrackable() = uri?.getQueryParameter("keyword")?.isNotBlank() == true
}
