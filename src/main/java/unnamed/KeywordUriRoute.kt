/*
 * A search route that is trackable only when its URI has a non-blank keyword parameter, and is
 * never loggable or shareable.
 */
package unnamed

import android.net.Uri

class KeywordUriRoute(uri: Uri?) : SearchRoute(uri) {
	override fun isTrackable() = uri?.getQueryParameter("keyword")?.isNotBlank() == true

	override fun isLoggable() = false
	override fun isShareable() = false
}
