package unnamed

import org.json.JSONArray

/**
 * Whether a search keyword is restricted: its result page then shows no no-result row (no guess
 * item, banner or deal web). The words are the remote setting "search.restricted.keywords", a JSON
 * array matched case-insensitively against the trimmed keyword; with no setting nothing is
 * restricted.
 */
object SearchKeywordChecker {

    @JvmStatic
    fun isRestricted(keyword: String?): Boolean {
        val word = keyword?.trim()?.lowercase()
        if (word.isNullOrEmpty()) return false
        val words = try {
            JSONArray(RemoteConfigHelper.getConfigValue("search.restricted.keywords") ?: return false)
        } catch (_: Exception) {
            return false
        }
        return (0 until words.length()).any { words.optString(it).trim().lowercase() == word }
    }
}
