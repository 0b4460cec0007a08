package unnamed

import android.net.Uri
import android.os.Bundle
import android.util.Log

class RouteMatcher : PlaceholderTemplate() {

    override fun matches(uri: Uri, route: String): Boolean {

        if (!hasPlaceholder(route)) {
            return false
        }
        val targetUri = Uri.parse(route)

        val targetSegments = ((targetUri.host ?: "") + targetUri.path).split("/")

        val inputSegments =
            ((uri.host ?: "") + uri.path).split("/")

        val segmentSize = inputSegments.size
        if (segmentSize < 1 || segmentSize != targetSegments.size) {
            return false
        }
        val bundle = Bundle()
        for (i in 0 until segmentSize) {
            val key = targetSegments[i]
            // Only a whole segment matching the pattern counts as a placeholder; other segments
            // must equal the input exactly.
            if (placeholderPattern.matcher(key).matches()) {
                // The stored key is the name inside the braces: "{id}" stores "id".
                val realKey = key.substring(1, key.length - 1)
                bundle.putString(realKey, inputSegments[i])
                continue
            }
            if (key != inputSegments[i]) {
                return false
            }
        }
        Log.e("route", "PlaceHolder match:$route,$bundle")
        return true
    }

    fun hasPlaceholder(route: String): Boolean {
        return placeholderPattern.matcher(route).find()
    }


}
