/*
 * Holds a read-only page number, default 1, and an isDidQuery flag.
 */
package unnamed

class PageRequest(private val page: Int = 1, private val didQuery: Boolean = false) {
    fun getPage(): Int {
        return page
    }

    val isDidQuery: Boolean
        get() = didQuery
}
