package unnamed

import unnamed.PagingSource.LoadResult.Page

public class PagingState<Key : Any, Value : Any>(
    public val pages: List<Page<Key, Value>>,
    public val anchorPosition: Int?,
    public val config: PagingConfig,
    private val leadingPlaceholderCount: Int
) {
    /**
     * Maps an absolute position to a page and an offset in it. Example: 10 leading placeholders
     * and two pages of 10 items each put position 25 at page 1, offset 5.
     */
    @Suppress("NOTHING_TO_INLINE")
    internal inline fun <T> withPageIndex(
        anchorPosition: Int,
        block: (pageIndex: Int, indexInPage: Int) -> T
    ): T {
        // Negative when the position falls inside the leading placeholders.
        var indexInPage = anchorPosition - leadingPlaceholderCount
        var pageIndex = 0

        // Stops at the last page, so positions past the loaded data yield an offset beyond that
        // page's last index; callers must check both ends.
        while (
            pageIndex < pages.lastIndex &&
            indexInPage > pages[pageIndex].data.lastIndex
        ) {
            indexInPage -= pages[pageIndex].data.size
            pageIndex++
        }

        return block.invoke(pageIndex, indexInPage)
    }

    /**
     * Returns the closest page to the most recently accessed index in [PagingState].
     *
     * **Note**: [anchorPosition] is relative to [leadingPlaceholderCount] and may not always map
     * directly to the closest page.
     */
    public fun closestPageToPosition(anchorPosition: Int): Page<Key, Value>? {
        if (isEmpty()) {
            return null
        }
        return withPageIndex(anchorPosition) { pageIndex, indexInPage ->
            if (indexInPage < 0) {
                // This is only possible if requested index accesses a page before the first, i.e. if
                // trying to access the placeholder count.
                return@withPageIndex pages.first()
            }
            return@withPageIndex pages[pageIndex]
        }
    }

    /**
     * Returns the presented item at the most recently accessed index in [PagingState], or null if
     * there are no presented items at the most recently accessed index.
     */
    public fun closestItemToPosition(anchorPosition: Int): Value? {
        // Guarantees the searches below find a non-empty page; without it they would throw.
        if (isEmpty()) return null

        return withPageIndex(anchorPosition) { pageIndex, indexInPageNotYetAdjusted ->
            val indexInPage = indexInPageNotYetAdjusted
            // These can differ from the first and last page when edge pages hold no data.
            val firstLoadedPage = pages.first { it.data.isNotEmpty() }
            val lastLoadedPage = pages.last { it.data.isNotEmpty() }
            when {
                // Denotes a position prior to the start of data, returns the first item.
                indexInPage < 0 -> firstLoadedPage.data.first()
                // Denotes a position exceeding the loaded data, returning the last item.
                pageIndex == pages.lastIndex && indexInPage > pages.last().data.lastIndex ->
                    lastLoadedPage.data.last()
                // Else we return the item at the provided index.
                else -> pages[pageIndex].data[indexInPage]
            }
        }
    }

    /**
     * Returns the first item loaded into memory, or null if no data is loaded.
     */
    public val firstItemOrNull: Value?
        get() = pages.firstOrNull { page -> page.data.isNotEmpty() }?.data?.firstOrNull()

    /**
     * Returns the last item loaded into memory, or null if no data is loaded.
     */
    public fun lastItemOrNull(): Value? {
        return pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()
    }

    public override fun equals(other: Any?): Boolean {
        return other is PagingState<*, *> &&
            pages == other.pages &&
            anchorPosition == other.anchorPosition &&
            config == other.config &&
            leadingPlaceholderCount == other.leadingPlaceholderCount
    }

    /**
     * Uses the same four fields as equals; a null anchorPosition adds 0.
     */
    public override fun hashCode(): Int {
        return pages.hashCode() +
            anchorPosition.hashCode() +
            config.hashCode() +
            leadingPlaceholderCount.hashCode()
    }

    /** @suppress */
    public override fun toString(): String {
        return "PagingState(pages=$pages, anchorPosition=$anchorPosition, config=$config, " +
            "leadingPlaceholderCount=$leadingPlaceholderCount)"
    }

    /** @suppress */
    public fun isEmpty(): Boolean {
        // Also true when there are no pages at all.
        return pages.all { it.data.isEmpty() }
    }
}
