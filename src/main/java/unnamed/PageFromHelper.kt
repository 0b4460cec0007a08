package unnamed

import android.content.Intent

/** Where a page was opened from: the "from" extra, else the "from" query of the link that opened it. */
object PageFromHelper {
    fun getFrom(intent: Intent?): String =
        intent?.getStringExtra("from") ?: intent?.data?.getQueryParameter("from") ?: ""
}
