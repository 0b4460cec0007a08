package unnamed

import kotlinx.coroutines.flow.StateFlow

/** Something whose current state can be watched as a flow (NetworkMonitor: the connectivity). */
interface StateSource<T> {
    fun getNetworkState(): StateFlow<T>
}
