/*
 * Gives one static entry that wraps a paging RemoteMediator in RemoteMediatorAccessImpl bound to a
 * coroutine scope, returned as a PagingMediatorSource.
 */
package unnamed

import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediatorAccessImpl
import kotlinx.coroutines.CoroutineScope

object RemoteMediatorFactory {

    /**
     * Wraps [delegate] in a [RemoteMediatorAccessImpl] that runs in [scope].
     */
    @JvmStatic
    internal fun <Key : Any, Value : Any> create(
        scope: CoroutineScope,
        delegate: RemoteMediator<Key, Value>
    ): PagingMediatorSource<Key, Value> {
        return RemoteMediatorAccessImpl(scope, delegate)
    }
}
