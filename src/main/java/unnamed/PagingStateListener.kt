/*
 * Receives paging load-state changes for each LoadType, with a separate callback for refreshes.
 */
package unnamed

import androidx.paging.LoadType

/**
 * 监听分页加载状态
 */
interface PagingStateListener<Key : Any, Value : Any> {

    fun onStateChanged(
        loadType: LoadType,
        pagingState: PageLoadState<Key, Value>,
    )

    /**
     * 刷新时回调
     */
    fun onRefresh(
        pagingState: PageLoadState<Key, Value>
    )
}
