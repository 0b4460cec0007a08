package unnamed

import androidx.collection.LruCache
import com.brimeto.android.model.ItemGroupRes

/** The goods groups (styles of one goods) already fetched, by group id. */
object ItemGroupCache {
    private val groups = LruCache<String, ItemGroupRes>(5)

    fun get(groupId: String): ItemGroupRes? = groups[groupId]

    /** A group without its id isn't kept. */
    fun put(group: ItemGroupRes?) {
        val groupId = group?.groupId ?: return
        groups.put(groupId, group)
    }
}
