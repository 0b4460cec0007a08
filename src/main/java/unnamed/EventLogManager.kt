/*
 * Tracks one PageRecord per page object, keyed by hashCode, and turns page lifecycle calls into
 * enter, shutdown and dot events submitted to EventPool. onPageCreate registers a record whose
 * session id can come from saved state. onPageEnter sets currentPageRecord and onPageShutdown sets
 * lastShutdownRecord, so later events can name the previous page. onPageDestroy moves records into
 * a capped recent list. Lookups therefore still succeed briefly after destruction.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.Fragment
import com.fd.lib.eventcenter.EventPool
import com.fd.lib.eventcenter.model.PageRecord
import com.fd.lib.eventcenter.model.UploadConfig
import java.util.LinkedList

class EventLogManager(context: Context, private val config: EventConfig) {
    private val appContext: Context = context.applicationContext
    private val logTag = "EventLogManager"
    /**
     * Copy of the last shut-down page's record; its URL is sent as the previous page in dot and
     * shutdown events.
     */
    private var lastShutdownRecord: PageRecord? = null
    /**
     * Records of pages created and not yet destroyed, searched before recentPages.
     */
    private val activePages = LinkedList<PageRecord>()
    /**
     * Destroyed pages' records, newest first, capped at maxRecentPages by addRecentPage.
     */
    private val recentPages = ArrayList<PageRecord>()
    private val maxRecentPages = 10
    /**
     * Copy of the record of the last page whose enter passed the URL and blacklist checks.
     */
    private var currentPageRecord: PageRecord? = null
    private val eventPool: EventPool = EventPool(context)

    fun isBlacklisted(pageUrl: String?): Boolean {
        for (url in config.getBlackPageUrls()) {
            if (url == pageUrl) {
                return true
            }
        }
        return false
    }

    /**
     * With notSaveRecord true, the record is built but not tracked, so later lookups by activity
     * or page id won't find it.
     */
    internal fun addPageRecord(page: ActivityAware, pageID: SessionIdHolder, notSaveRecord: Boolean = false): PageRecord {
        val record = buildPageRecord(page, pageID)
        if (!notSaveRecord) {
            activePages.add(record)
        }
        return record
    }

    internal fun buildPageRecord(eventPage: ActivityAware, pageID: SessionIdHolder): PageRecord {
        return PageRecord(
            pageUrl = eventPage.pageUrl,
            pageName = eventPage.pageName,
            activityHashCode = eventPage.hashCode(),
            pageID = pageID
        )
    }

    /**
     * Matches by hashCode alone, searching snapshots of the active list and then the recent list;
     * returns null when neither holds a match.
     */
    fun findRecordByActivity(any: Any): PageRecord? {
        val hashCode = any.hashCode()
        return ArrayList(activePages).find { it.activityHashCode == hashCode }
            ?: ArrayList(recentPages).find { it.activityHashCode == hashCode }
    }

    /**
     * Searches active pages only, comparing session ids rather than object identity.
     */
    internal fun findRecordByPageId(pageID: SessionIdHolder): PageRecord? {
        return ArrayList(activePages).find { pageID.sessionId == it.pageID.sessionId }
    }

    fun getCurrentPageRecord(): PageRecord? {
        return currentPageRecord
    }

    fun logError(msg: String) {
        Log.e(logTag, msg)
    }

    fun logEvent(
        page: ActivityAware?,
        aid: String,
        apar: String? = "",
        extend: String?
    ) {
        // Falls back to the current page's record when page is null or has no record, so the dot
        // event still carries a page id and creation time.
        var record: PageRecord? = if (page != null) findRecordByActivity(page) else null
        if (record == null) {
            record = currentPageRecord
        }
        // The page's own URL wins, then the parent fragment or activity URL, then the record's.
        // Only null falls back to the record, so an empty string returned for a non-fragment page
        // is kept.
        var pageUrl = resolvePageUrl(page)
        if (!page?.pageUrl.isNullOrEmpty()) {
            pageUrl = page?.pageUrl
        } else if (pageUrl == null) {
            pageUrl = record?.pageUrl
        }
        logDotEvent(
            pageUrl = pageUrl,
            pageName = page?.pageName,
            pageId = record?.pageID?.sessionId,
            pageCreateTs = record?.pageCreateTime ?: 0L,
            aid = aid,
            apar = apar,
            extend = extend,
            prePageUrl = lastShutdownRecord?.pageUrl
        )
    }

    fun logDotEvent(
        pageUrl: String? = null,
        pageName: String? = null,
        pageId: String?,
        pageCreateTs: Long?,
        aid: String,
        apar: String?,
        extend: String?,
        prePageUrl: String?,
    ) {
        Log.d(logTag, "dot event-> page:$pageUrl,aid:{$aid},apar:{$apar}")
        val time = System.currentTimeMillis()
        eventPool.submitEvent(
            EventFactory.createDotEvent(
                time, pageUrl, pageName, pageId, pageCreateTs,
                aid, apar, extend, prePageUrl
            )
        )
    }

    @PageEvent
    fun onPageEnter(page: ActivityAware, notSaveRecord: Boolean = false, extend: String? = null) {
        // A page already registered by onPageCreate keeps its session id; otherwise a fresh
        // SessionIdHolder is made here.
        var record = findRecordByActivity(page)
        if (record == null) {
            val pageId = SessionIdHolder()
            record = addPageRecord(page, pageId, notSaveRecord)
        }
        // The update runs before the URL and blacklist checks, so it also happens for pages whose
        // enter event is skipped.
        record.update(page)
        if (TextUtils.isEmpty(page.pageUrl)) {
            logError("empty page Url :${page.javaClass.simpleName}")
            return
        }
        val url = page.pageUrl
        if (isBlacklisted(url)) {
            logError("black page url:${page.pageUrl}")
            return
        }
        logError("enter event->> pre page:${currentPageRecord?.pageUrl},enter page:${page.pageUrl}")
        // The previous page's id and URL are read before currentPageRecord is replaced below.
        val preSessionId = currentPageRecord?.pageID?.sessionId
        val prePageUrl = currentPageRecord?.pageUrl
        val enterTime = System.currentTimeMillis()

        // Stores a copy that shares the same pageID object.
        currentPageRecord =
            record.copy(pageID = record.pageID)

        eventPool.submitEvent(
            EventFactory.createEnterEvent(
                enterTime,
                page.pageUrl,
                page.pageName,
                record.pageID.sessionId,
                record.pageCreateTime,
                prePageUrl,
                preSessionId,
                page.customerTrace,
                extend
            )
        )
    }

    @PageEvent
    fun onPageShutdown(page: ActivityAware) {
        if (TextUtils.isEmpty(page.pageUrl)) {
            logError("empty page Url :${page.javaClass.simpleName}")
            return
        }
        val url = page.pageUrl
        if (isBlacklisted(url)) {
            logError("black page url:${page.pageUrl}")
            return
        }
        val now = System.currentTimeMillis()
        val record = findRecordByActivity(page)
        val shutdownPageUrl = page.pageUrl ?: record?.pageUrl

        // Logs stay time in seconds: an enter 4500 ms before now prints 4.5. With no record, 0 is
        // used and the full timestamp is printed.
        logError("shutdown event->> shutdown page:${page.pageUrl},停留时间:${(now - (record?.pageEnterTime ?: 0L)) / 1000f}")

        eventPool.submitEvent(
            EventFactory.createShutdownEvent(
                now,
                lastShutdownRecord?.pageUrl,
                shutdownPageUrl,
                page.pageName,
                record?.pageID?.sessionId,
                record?.pageCreateTime,
                record?.pageEnterTime,
                now,
                page.customerTrace,
                page.pageApar,
                page.extData?.get("pkg_info")
            )
        )

        // Set after the event is built, so this shutdown event still names the page that shut down
        // before it.
        lastShutdownRecord =
            record?.copy(pageID = record.pageID)
    }

    fun onPageDestroy(eventPage: Any) {
        val record = findRecordByActivity(eventPage)
        // Only a record still in the active list moves to recent pages, so a repeated destroy
        // won't add it twice.
        if (record != null && activePages.remove(record)) {
            addRecentPage(record)
        }
        // The pool is flushed on every destroy, even when no record matched.
        eventPool.flushOnDestroy()
        logError("EventLogManager page size:${activePages.size}")
    }

    fun onPageSaveState(page: Any, outState: Bundle?) {
        val record = findRecordByActivity(page)
        // Writes the session id into the bundle, so onPageCreate can restore it through
        // SessionIdHolder(saveInstanceState) after recreation.
        record?.pageID?.saveState(outState)
    }

    fun onPageCreate(page: ActivityAware, saveInstanceState: Bundle?) {
        val pageId = SessionIdHolder(saveInstanceState)
        addPageRecord(page, pageId, false)
    }

    private fun addRecentPage(
        page: PageRecord
    ) {
        // Inserts at the front and drops the oldest. Adding an 11th record removes the one at
        // index 10.
        recentPages.add(0, page)
        val size = recentPages.size
        if (size > maxRecentPages) {
            recentPages.removeAt(size - 1)
        }
    }

    /**
     * A non-empty own URL wins. A fragment whose parent fragment is ActivityAware takes the
     * parent's URL, climbing further up when that URL is empty. Otherwise it takes its host
     * activity's URL when the activity is ActivityAware.
     */
    fun resolvePageUrl(page: ActivityAware?): String? {
        if (!page?.pageUrl.isNullOrEmpty()) {
            return page?.pageUrl
        }
        if (page is Fragment) {
            val parentFragment = page.parentFragment
            if (parentFragment != null && parentFragment is ActivityAware) {
                if (!parentFragment.pageUrl.isNullOrEmpty()) {
                    return parentFragment.pageUrl
                } else {
                    return resolvePageUrl(parentFragment)
                }
            } else {
                return (page.activity as? ActivityAware)?.pageUrl
            }
        }
        return page?.pageUrl
    }

    fun setUploadConfig(uploadConfig: UploadConfig?) {
        eventPool.updateUploadConfig(uploadConfig)
    }
}
