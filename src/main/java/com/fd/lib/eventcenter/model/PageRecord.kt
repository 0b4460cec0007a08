/*
 * Holds one page's timestamps, URL, name and activity hash; the id holder is fixed at creation,
 * while the other fields change in place.
 */
package com.fd.lib.eventcenter.model

import unnamed.ActivityAware
import unnamed.SessionIdHolder

data class PageRecord internal constructor(
    var pageCreateTime: Long = System.currentTimeMillis(),
    var pageEnterTime: Long = System.currentTimeMillis(),
    var pageUrl: String? = null,
    var pageName: String? = null,
    var activityHashCode: Int,
    internal val pageID: SessionIdHolder
) {
    /**
     * Only the hash, entry time and URL change here; pageName and pageCreateTime are kept.
     */
    fun update(page: ActivityAware) {
        this.activityHashCode = page.hashCode()
        this.pageEnterTime = System.currentTimeMillis()
        this.pageUrl = page.getPageUrl()
    }
}
