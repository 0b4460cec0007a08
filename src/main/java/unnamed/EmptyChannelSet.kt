/*
 * An ItemSink whose items are always an empty list and whose addItem drops every value.
 */
package unnamed

import androidx.paging.multicast.ChannelManager
import java.util.Collections

internal class EmptyChannelSet<T> : ItemSink<T> {
    override val items: Collection<ChannelManager.b.b.c<T>>
        get() = Collections.emptyList()

    override fun addItem(value: ChannelManager.b.b.c<T>) {
    }
}
