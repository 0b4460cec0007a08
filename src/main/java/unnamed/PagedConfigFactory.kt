/*
 * Builds a PagedList.Config from a page size, with these defaults: prefetch one page ahead, an
 * initial load of three pages (pageSize 20 gives 60), placeholders enabled and maxSize
 * Integer.MAX_VALUE.
 */
@file:JvmName("PagedConfigFactory")

package unnamed

import androidx.paging.PagedList

fun createConfig(
    pageSize: Int,
    prefetchDistance: Int = pageSize,  // 默认提前一页加载
    enablePlaceholders: Boolean = true,
    initialLoadSizeHint: Int = pageSize * 3,  // 首次加载3页数据
    maxSize: Int = Integer.MAX_VALUE
): PagedList.Config {
    return PagedList.Config.Builder()
        .setPageSize(pageSize)  // 每页大小
        .setPrefetchDistance(prefetchDistance)  // 提前加载距离
        .setEnablePlaceholders(enablePlaceholders)  // 启用占位符
        .setInitialLoadSizeHint(initialLoadSizeHint)  // 首次加载大小
        .setMaxSize(maxSize)  // 最大数据量
        .build()
}
