package unnamed

import android.app.Activity
import android.net.Uri

/** A link of the web container's native chain that this step leaves to the next one; the chain's end opens nothing. */
open class BaseLinkHandler(next: LinkHandler?) : LinkHandler(next) {
    override fun handle(activity: Activity, uri: Uri): Boolean = handleNext(activity, uri)
}
