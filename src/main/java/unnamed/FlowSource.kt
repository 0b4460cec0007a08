package unnamed

import kotlinx.coroutines.flow.StateFlow

/** Something whose current value can be watched as a flow (AppForegroundTracker: foreground state and last activity event). */
interface FlowSource<T> {
    val flow: StateFlow<T>
}
