package unnamed

import android.net.Uri

/** The bridge that opens a deep link or web link natively (UriRouteHandler implements it). */
interface DeepLinkService : DefaultPageActions {

    /** Opens the uri natively; false when the app leaves it to the caller. */
    fun handleUri(uri: Uri?): Boolean

    fun canHandle(uri: Uri?): Boolean = handleUri(uri)
}
