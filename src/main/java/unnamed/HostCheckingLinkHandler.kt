package unnamed

import android.app.Activity
import android.net.Uri

/** The native chain's gate: a link with no host opens no native page and stays in the web view. */
class HostCheckingLinkHandler(next: LinkHandler?) : BaseLinkHandler(next) {
    override fun handle(activity: Activity, uri: Uri): Boolean =
        !uri.host.isNullOrEmpty() && handleNext(activity, uri)
}
