/*
 * Forwards each gesture downstream only while the current time is before the state's scope
 * deadline. Later gestures are dropped silently.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ThrottledCollector(
    private val downstream: FlowCollector<MotionGesture>,
    private val state: GestureStateHolder
) : FlowCollector<MotionGesture> {
    override suspend fun emit(value: MotionGesture) {
        val now = TimeProvider.currentTimeMillis()
        val scope = state.scope
        val onTime = now < scope.deadlineMillis
        if (onTime) {
            downstream.emit(value)
        }
    }
}
