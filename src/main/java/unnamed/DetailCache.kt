/*
 * Keeps recently used item and feed details in memory, keyed by id, so callers can reuse a detail
 * without loading it again.
 */
package unnamed

import android.util.LruCache
import com.brimeto.android.model.ItemDetailData
import com.brimeto.android.note.model.FeedDetail

object DetailCache {
    /**
     * Each cache holds at most 5 entries; adding a sixth evicts the least recently used one.
     */
    private val itemDetailCache = LruCache<String, ItemDetailData>(5)
    private val feedDetailCache = LruCache<String, FeedDetail>(5)
    fun putItemDetail(itemId: String, itemDetail: ItemDetailData) {
        itemDetailCache.put(itemId, itemDetail)
    }

    fun putFeedDetail(itemId: String, feedDetail: FeedDetail) {
        feedDetailCache.put(itemId, feedDetail)
    }

    /**
     * Returns null when the id was never stored or has already been evicted.
     */
    fun getItemDetail(itemId: String): ItemDetailData? = itemDetailCache[itemId]
    fun getFeedDetail(feedId: String): FeedDetail? = feedDetailCache[feedId]
}
