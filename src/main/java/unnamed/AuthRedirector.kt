package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/** Hands an authorized third-party app's redirect URI back to the system, which opens that app (or its page). */
object AuthRedirector {
    fun redirect(activity: Activity, redirectUri: String?) {
        if (redirectUri.isNullOrEmpty()) return
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(redirectUri)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
