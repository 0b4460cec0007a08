/*
 * Forwards a value to the wrapped collector only when flag is false and payload is not blocked; it
 * drops the rest.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class GuardedCollector internal constructor(
    val collector: FlowCollector<EmitValue>
) : FlowCollector<EmitValue> {

    override suspend fun emit(value: EmitValue) {
        if (!value.flag && !value.payload.blocked) {
            collector.emit(value)
        }
    }
}
