/*
 * Android LruCache whose sizing, create-on-miss and removal hooks are delegated to the supplied
 * functions.
 */
package unnamed

import android.util.LruCache

class FunctionLruCache<K, V>(
    maxSize: Int,
    private val sizeOfFn: (K, V) -> Int,
    private val createFn: (K) -> V?,
    private val entryRemovedFn: QuadFunction<Boolean, K, V, V?, Unit>
) : LruCache<K, V>(maxSize) {
    override fun sizeOf(key: K, value: V) = sizeOfFn(key, value)
    override fun create(key: K) = createFn(key)
    /**
     * LruCache passes evicted as true for space reclaim and false for remove or replace, and
     * newValue is non-null only on replace.
     */
    override fun entryRemoved(evicted: Boolean, key: K, oldValue: V, newValue: V?) {
        return entryRemovedFn(evicted, key, oldValue, newValue)
    }
}
