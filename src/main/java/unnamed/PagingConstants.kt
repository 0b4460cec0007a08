/*
 * Fixed paging values: 20 items per page, prefetch distance 10.
 */
package unnamed

object PagingConstants {
    const val PAGE_SIZE = 20
    const val PREFETCH_DISTANCE = 10
}
