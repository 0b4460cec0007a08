package unnamed

import android.net.Uri

class UriNavigation : SearchRoute {

    constructor(uri: Uri?) : super(uri, null) {}

    /**
     * Never tracked; the second SearchRoute argument is always null.
     */
    override fun isTrackable(): Boolean {
        return false
    }
}
