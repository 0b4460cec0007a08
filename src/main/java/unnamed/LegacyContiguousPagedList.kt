package unnamed

import androidx.annotation.RestrictTo
import androidx.paging.ContiguousPagedList
import androidx.paging.LegacyPagingSource
import androidx.paging.PagedList
import androidx.paging.PagingSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * [ContiguousPagedList] whose paging source is a [LegacyPagingSource] over an empty data source.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class LegacyContiguousPagedList<K : Any, V : Any>(
    coroutineScope: CoroutineScope,
    notifyDispatcher: CoroutineDispatcher,
    backgroundDispatcher: CoroutineDispatcher,
    config: PagedList.Config,
    initialLastKey: K?
) : ContiguousPagedList<K, V>(
    LegacyPagingSource(
        notifyDispatcher,
        EmptyPageKeyedDataSource()
    ),
    coroutineScope,
    notifyDispatcher,
    backgroundDispatcher,
    null,
    config,
    PagingSource.LoadResult.Page.empty(),
    initialLastKey
)
