/*
 * Contract for a holder of a current value that can be observed through listeners or as a Flow,
 * and released.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface StateHolder3<T> {

    fun runWithValue(blockValue: T, block: () -> Any?)

    fun runInScope(scope: CoroutineScope, blockValue: T, block: () -> Any?)

    fun addListener(listener: DataConsumer<T>)
    fun release()
    fun asFlow(): Flow<T>
    fun removeListener(listener: DataConsumer<T>)

    val value: T
}
