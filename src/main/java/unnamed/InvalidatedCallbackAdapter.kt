/*
 * Wraps a Kotlin lambda as a paging invalidation callback, with equality and hash delegated to
 * that lambda instance.
 */
package unnamed

import androidx.paging.DataSource

class InvalidatedCallbackAdapter(
    val callback: () -> Unit,
) : DataSource.InvalidatedCallback {
    override fun onInvalidated() {
        callback()
    }

    override fun equals(other: Any?): Boolean =
        other is InvalidatedCallbackAdapter && callback == other.callback

    override fun hashCode(): Int = callback.hashCode()
}
