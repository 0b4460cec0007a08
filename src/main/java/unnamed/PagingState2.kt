/*
 * Holds mutable paging state: page number, load flags, cursor, observable commands, results, count
 * and items, plus id sets for loaded, failed and pending entries.
 */
package unnamed

import com.fd.lib.paging.PageResult

open class PagingState2<T> {
    var page = 1
    var isLoading = false
    var isRefreshing = false

    val commands = LiveValue<SealedState>()
    val pageResult = LiveValue<PageResult<T>>()
    val totalCount = LiveValue(0)

    val items = LiveValue<MutableList<T>>(mutableListOf())

    val loadedIds = mutableSetOf<String>()

    val failedIds = mutableSetOf<String>()
    val pendingIds = mutableSetOf<String>()
    var cursor: String? = null
}
