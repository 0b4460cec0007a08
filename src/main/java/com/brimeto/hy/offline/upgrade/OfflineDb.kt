package com.brimeto.hy.offline.upgrade

import com.brimeto.android.model.hy.OfflineItem
import com.brimeto.android.model.hy.OfflineItem_
import com.brimeto.hy.hy.HyUtils
import io.objectbox.Box
import io.objectbox.query.Query

class OfflineDb {
    @Volatile
    var query: Query<OfflineItem>? = null

    val box: Box<OfflineItem> by lazy { HyUtils.getBoxStore().boxFor(OfflineItem::class.java) }

    @Synchronized
    fun hasUrl(url: String): Boolean {
        // The url is bound and the query run under one lock, so a concurrent findByUrl cannot
        // rebind the shared query in between.
        return getOrCreateQuery().setParameter(OfflineItem_.url, url).g() > 0
    }

    fun listByEnvType(env: String) : List<OfflineItem> {
        return box.query().equal(OfflineItem_.envType, env).build().find()
    }

    // Built once and reused; callers bind the url parameter per lookup
    @Synchronized
    fun getOrCreateQuery(): Query<OfflineItem> {
        if (query == null) {
            // The url value here is only a placeholder; every caller replaces it through
            // setParameter before running the query.
            query = box.query().equal(OfflineItem_.url, "").build()
        }
        return query!!
    }

    @Synchronized
    fun findByUrl(url: String): OfflineItem? {
        return getOrCreateQuery().setParameter(OfflineItem_.url, url).m()
    }

    fun replaceAll(list: List<OfflineItem>?) {
        box.Q()
        box.E(list)
    }

    fun insert(item: OfflineItem) {
        box.D(item)
    }

}
