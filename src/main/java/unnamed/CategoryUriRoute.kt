package unnamed

import android.net.Uri

/**
 * A search opened from a category entrance (searchEntrance 1, 2 or 6). It keeps every default of SearchRoute.
 */
class CategoryUriRoute(uri: Uri?) : SearchRoute(uri)
