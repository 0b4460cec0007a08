/*
 * Wraps a flow collector and passes on only non-empty strings. Empty values are dropped silently,
 * while whitespace-only strings still pass.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyFilterCollector(private val downstream: FlowCollector<String>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.length > 0) {
            downstream.emit(value)
        }
    }
}
