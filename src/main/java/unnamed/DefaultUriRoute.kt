package unnamed

import android.net.Uri

/**
 * A search opened from any other entrance. It keeps every default of SearchRoute.
 */
class DefaultUriRoute(uri: Uri?) : SearchRoute(uri)
