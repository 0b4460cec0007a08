/*
 * Accepts a Uri only when its scheme equals AppContextHolder3.appName and its host, stripped of
 * surrounding slashes, starts with getName().
 */
package unnamed

import android.net.Uri

abstract class HostMatchingUriFilter : UriFilter {

    /**
     * Strips every leading and trailing '/' but keeps inner ones: "//a/b/" gives "a/b", and "//"
     * gives an empty string because st passes end.
     */
    private fun CharSequence.trimSlash(): String {
        var len = length
        val startChar = '/'
        val endChar = '/'
        var st = 0
        var end = len - 1

        var startFound = false

        while (st <= end) {
            val index = if (startFound) end else st
            val match = this[index] == startChar
            if (!startFound) {
                if (!match) startFound = true
                else st += 1
            } else {
                if (!match) break
                else end -= 1
            }
        }
        return subSequence(st, end + 1).toString()
    }

    override fun canHandle(uri: Uri): Boolean {
        if (uri.scheme != AppContextHolder3.appName) {
            return false
        }
        // A null host makes the check below null == true, so the result is false.
        val trimSlash = uri.host?.trimSlash()
        return trimSlash?.startsWith(getName()) == true
    }
}
