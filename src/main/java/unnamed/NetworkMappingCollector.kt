/*
 * Turns a flow of connectivity statuses into a flow of networks by forwarding each status's
 * network downstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import android.net.Network

class NetworkMappingCollector(@JvmField val downstream: FlowCollector<Network>) : FlowCollector<ConnectivityStatus> {
    override suspend fun emit(value: ConnectivityStatus) {
        downstream.emit(value.network)
    }
}
