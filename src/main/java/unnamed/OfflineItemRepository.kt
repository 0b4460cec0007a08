/*
 * Stores and looks up offline items in an ObjectBox box opened lazily from CartHelper's store on
 * first use. URL lookups share one cached, parameterized query whose parameter is reset on each
 * call, so those calls are synchronized on the repository. Environment lookups instead build a
 * fresh query and close it.
 */
package unnamed

import com.brimeto.android.model.hy.OfflineItem
import com.brimeto.android.model.hy.OfflineItem_
import io.objectbox.Box
import io.objectbox.query.Query

class OfflineItemRepository {

    private val lazyBox by lazy { openBox() }

    val box: Box<OfflineItem>
        get() = lazyBox

    @Volatile
    var queryCache: Query<OfflineItem>? = null

    @get:Synchronized
    val urlQuery: Query<OfflineItem>
        get() {
            if (queryCache == null) {
                // The empty string is only a placeholder; containsUrl and findByUrl set the real
                // url before each run.
                queryCache = box.query().equalTo(OfflineItem_.url, "").build()
            }
            return queryCache!!
        }

    @Synchronized
    fun containsUrl(url: String): Boolean {
        return urlQuery.setParameter(OfflineItem_.url, url).count() > 0
    }

    fun listByEnvType(env: String): List<OfflineItem> {
        val query = box.query().equalTo(OfflineItem_.envType, env).build()
        try {
            return query.find()
        } finally {
            query.close()
        }
    }

    @Synchronized
    fun findByUrl(url: String): OfflineItem? {
        return urlQuery.setParameter(OfflineItem_.url, url).findFirst()
    }

    /**
     * Clears the box and then stores the new list as two separate operations.
     */
    fun replaceAll(items: List<OfflineItem>?) {
        box.removeAll()
        box.put(items)
    }

    fun insert(item: OfflineItem) {
        box.put(item)
    }

    companion object {
        private fun openBox(): Box<OfflineItem> {
            return CartHelper.boxStore.boxFor(OfflineItem::class.java)
        }
    }
}
