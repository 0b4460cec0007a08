/*
 * A page-keyed data source that never yields data: every load reports an empty list with null page
 * keys, so no further pages are ever requested.
 */
package unnamed

import androidx.paging.PageKeyedDataSource

internal class EmptyPageKeyedDataSource<K : Any, V : Any> : PageKeyedDataSource<K, V>() {
    override fun t(params: LoadParams<K>, callback: LoadCallback<K, V>) {
        callback.onResult(emptyList(), null)
    }

    override fun v(params: LoadParams<K>, callback: LoadCallback<K, V>) {
        callback.onResult(emptyList(), null)
    }

    override fun loadInitial(params: LoadInitialParams<K>, callback: LoadInitialCallback<K, V>) {
        // Position 0 and total count 0 report a list with no items and no placeholders on either
        // side.
        callback.onResult(emptyList(), 0, 0, null, null)
    }
}
