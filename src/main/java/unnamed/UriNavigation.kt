package unnamed

import android.net.Uri

class UriNavigation : SearchRoute {

    constructor(uri: Uri?) : super(uri) {}

    /**
     * Never tracked; the route keeps only its uri.
     */
    override fun isTrackable(): Boolean {
        return false
    }
}
