/*
 * Runs each block on one shared AccessorState under a ReentrantLock, then puts that state's e()
 * value into a StateFlow that getState hands out read-only.
 */
package unnamed

import androidx.paging.AccessorState
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class AccessorStateHolder<Key : Any, Value : Any> {
    private val lock = ReentrantLock()
    private val state = MutableStateFlow(d3b.e.a())

    val accessorState = AccessorState<Key, Value>()

    fun getState(): StateFlow<d3b> = state

    fun <R> withAccessor(block: AccessorState<Key, Value>.() -> R): R {
        lock.withLock {
            return with(accessorState) {
                block().also {
                    // This still runs inside the lock, so flow updates keep the order the blocks
                    // ran in; a block that throws leaves the flow unchanged.
                    state.value = e()
                }
            }
        }
    }
}
