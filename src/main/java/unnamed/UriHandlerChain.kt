/*
 * Passes a deep-link URI to its handlers in order, currently only a CloseAndOpenHandler. It
 * returns true at the first handler that accepts the URI and reports it handled.
 */
package unnamed

import android.app.Activity
import android.net.Uri

class UriHandlerChain : DeepLinkHandler3 {
    private val uriHandlers: MutableList<DeepLinkHandler3> =
        mutableListOf<DeepLinkHandler3>()

    init {
        uriHandlers.add(CloseAndOpenHandler())
    }

    override fun canHandle(uri: Uri): Boolean {
        return false
    }

    override fun handle(context: Activity, uri: Uri): Boolean {
        // An exception from any handler stops the search, and the result is false.
        try {
            for (handler in uriHandlers) {
                if (handler.canHandle(uri)) {
                    val handled = handler.handle(context, uri)
                    if (handled) {
                        return true
                    }
                }
            }
        } catch (_: Exception) {}
        return false
    }

    override fun getName(): String {
        return ""
    }
}
