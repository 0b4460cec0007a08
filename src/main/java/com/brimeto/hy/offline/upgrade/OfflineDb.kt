/*
 * Stores OfflineItem records in an ObjectBox box and looks them up by url or envType. One url
 * query is built lazily and shared across calls. hasUrl and findByUrl are synchronized on the
 * instance, so binding the url parameter and running the query happen together without another
 * thread rebinding it in between.
 */
package com.brimeto.hy.offline.upgrade

import com.brimeto.android.model.hy.OfflineItem
import com.brimeto.android.model.hy.OfflineItem_
import io.objectbox.Box
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder.StringOrder
import unnamed.CartHelper

class OfflineDb {
    @Volatile
    var query: Query<OfflineItem>? = null

    val box: Box<OfflineItem> by lazy { CartHelper.boxStore.boxFor(OfflineItem::class.java) }

    @Synchronized
    fun hasUrl(url: String): Boolean {
        return getOrCreateQuery().setParameter(OfflineItem_.url, url).count() > 0
    }

    fun listByEnvType(env: String) : List<OfflineItem> {
        return box.query().equal(OfflineItem_.envType, env, StringOrder.CASE_SENSITIVE).build().use { it.find() }
    }

    // Built once and reused; callers bind the url parameter per lookup
    @Synchronized
    fun getOrCreateQuery(): Query<OfflineItem> {
        if (query == null) {
            // The real url is bound on each call through setParameter in hasUrl and findByUrl, so
            // this query is compiled only once.
            query = box.query().equal(OfflineItem_.url, "", StringOrder.CASE_SENSITIVE).build()
        }
        return query!!
    }

    @Synchronized
    fun findByUrl(url: String): OfflineItem? {
        return getOrCreateQuery().setParameter(OfflineItem_.url, url).findFirst()
    }

    fun replaceAll(list: List<OfflineItem>?) {
        box.removeAll()
        box.put(list)
    }

    fun insert(item: OfflineItem) {
        box.put(item)
    }

}
