/*
 * A sink that holds items and takes new ones through addItem; isEmpty by default checks the items
 * collection.
 */
package unnamed

import androidx.paging.multicast.ChannelManager

interface ItemSink<T> {
    val items: Collection<ChannelManager.b.b_2.c<T>>
    fun addItem(item: ChannelManager.b.b_2.c<T>)
    fun isEmpty() = items.isEmpty()
}
