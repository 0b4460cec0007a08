/*
 * Holds an optional page URL and page name, both null by default.
 */
package unnamed

data class PageStatData(
    val page_url: String? = null,
    val page_name: String? = null,
) {

    override fun toString(): String {
        return "PageStatData(" +
                "page_url=$page_url, " +
                "page_name=$page_name)"
    }
}
