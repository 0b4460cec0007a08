/*
 * Creates item sinks sized by a buffer count.
 */
package unnamed

import androidx.paging.multicast.ChannelManager

internal fun <T> createBufferedChannel(drainBufferSize: Int): ItemSink<T> {
    // A positive size gives a bounded sink of that capacity, and zero or a negative size gives
    // EmptyChannelSet.
    return if (drainBufferSize > 0) BoundedItemSink<T>(drainBufferSize) else EmptyChannelSet<T>()
}

internal fun createChannel(channelSize: Int): ItemSink<Any?> = createBufferedChannel(channelSize)

internal fun <T> ChannelManager.b.b_2.c<T>.completeSignal(): Boolean = a().complete(Unit)
