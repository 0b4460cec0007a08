/*
 * Builds a PagedList from a legacy DataSource in one call, passing the executors, the optional
 * boundary callback and the optional initial key straight to PagedList.Builder.
 */
package unnamed

import androidx.paging.DataSource
import androidx.paging.PagedList
import java.util.concurrent.Executor

@Suppress("DEPRECATION")
@Deprecated("DataSource is deprecated and has been replaced by PagingSource")
fun <Key : Any, Value : Any> createPagedList(
    dataSource: DataSource<Key, Value>,
    config: PagedList.Config,
    notifyExecutor: Executor,
    fetchExecutor: Executor,
    boundaryCallback: PagedList.BoundaryCallback<Value>? = null,
    initialKey: Key? = null
): PagedList<Value> {
    // A null boundary callback and a null initial key are passed through unchanged.
    return PagedList.Builder(dataSource, config)
        .setNotifyExecutor(notifyExecutor)
        .setFetchExecutor(fetchExecutor)
        .setBoundaryCallback(boundaryCallback)
        .setInitialKey(initialKey)
        .build()
}
