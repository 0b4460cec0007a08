package unnamed

import android.net.Uri

/** Whether a link opens the search page (SearchActivity's routes), so that a search page can search in place. */
fun String?.isSearchUrl(): Boolean {
    if (isNullOrBlank()) return false
    val uri = Uri.parse(this)
    val route = uri.host ?: uri.pathSegments.firstOrNull()
    return route == "search" || route == "s" || route == "shopSearch"
}
