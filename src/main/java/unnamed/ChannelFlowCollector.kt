package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

// Custom Flow Collector implementation for sending to Channel
class ChannelFlowCollector<T>(val channel: SendChannel<T>) : FlowCollector<T> {
    /**
     * send suspends while the channel is full and throws if the channel is closed.
     */
    override suspend fun emit(value: T) {
        channel.send(value)
    }
}
