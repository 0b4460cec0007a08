/*
 * Builds a FunctionLruCache, and any omitted hooks fall back to unit sizing, null creation and
 * no-op removal.
 */
package unnamed

import android.util.LruCache

fun <K, V> createLruCache(
    maxSize: Int,
    sizeOf: (K, V) -> Int = DefaultSizeOf,
    create: (K) -> V? = DefaultCreate,
    onEntryRemoved: QuadFunction<Boolean, K, V, V?, Unit> = DefaultEntryRemoved
): LruCache<K, V> = FunctionLruCache(maxSize, sizeOf, create, onEntryRemoved)
