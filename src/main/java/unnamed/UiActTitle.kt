/*
 * Nullable title, url and actId values, each defaulting to an empty string.
 */
package unnamed

data class UiActTitle(
    val title: String? = "",
    val url: String? = "",
    val actId: String? = "",
) {
    override fun toString(): String {
        return "UIActTitle(title=$title, url=$url, actId=$actId)"
    }
}
