/*
 * Link handler that removes a leading language segment from a URI path before passing it to the
 * next handler. The part of the first segment before '-' is compared in lower case against the
 * lower-cased languages of PersistentCache's supported locales.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import java.util.Locale

class LanguagePathMatcher(next: LinkHandler) : LinkHandler(next) {
    override fun handle(activity: Activity, uri: Uri): Boolean {
        // A null or empty segment list passes the URI on unchanged.
        val pathSegments = uri.pathSegments?.toMutableList()
            ?: // No path
            return handleNext(activity, uri)

        if (pathSegments.isEmpty()) {
            return handleNext(activity, uri)
        }

        val languages = PersistentCache.getInstance().getSupportLanguages().map {
            it.locale.language.lowercase(Locale.ENGLISH)
        }
        // Example: for "/en-US/item/5", "en-US" becomes "en". If that is supported, the path is
        // rebuilt as "item/5" with scheme, host and query kept.
        val match = pathSegments[0]
            .substringBefore("-")
            .lowercase(Locale.ENGLISH)
        if (languages.contains(match)) {
            pathSegments.removeAt(0)
            val newPath = pathSegments.joinToString("/")
            val newUri = uri.buildUpon().path(newPath).build()
            Logger4.log("lang_matcher", "newUri: $newUri")
            return handleNext(activity, newUri)
        } else {
            return handleNext(activity, uri)
        }
    }
}
