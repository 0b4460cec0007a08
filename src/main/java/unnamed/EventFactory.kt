/*
 * Turns the logger's values into Event objects of three types. Each factory sets type and event_ts
 * and copies its arguments into the same-named fields. Fields a factory does not pass keep Event's
 * defaults.
 */
package unnamed

import com.fd.lib.eventcenter.model.Event

/** Builds the events that EventLogManager hands to the event pool: a dot, a page enter, a page shutdown. */
object EventFactory {
    /**
     * A dot event carries aid and apar but no page start or end times.
     */
    const val TYPE_DOT = "dot"

    /** A page enter: the only kind that EventPool may upload at once (uploadWhenPageChange). */
    const val TYPE_PAGE = "page"
    const val TYPE_SHUTDOWN = "shutdown"

    fun createDotEvent(
        time: Long, pageUrl: String?, pageName: String?, pageId: String?, pageCreateTs: Long?,
        aid: String, apar: String?, extend: String?, prePageUrl: String?,
    ) = Event(
        type = TYPE_DOT, event_ts = time, page_url = pageUrl, page_name = pageName, page_id = pageId,
        page_create_ts = pageCreateTs, aid = aid, apar = apar, extend = extend, pre_page_url = prePageUrl,
    )

    /**
     * Sets page_start_ts to time, so an enter event starts at its own timestamp. For example, time
     * 1000 gives event_ts 1000 and page_start_ts 1000.
     */
    fun createEnterEvent(
        time: Long, pageUrl: String?, pageName: String?, pageId: String?, pageCreateTs: Long?,
        prePageUrl: String?, prePageId: String?, customerTrace: String?, extend: String?,
    ) = Event(
        type = TYPE_PAGE, event_ts = time, page_url = pageUrl, page_name = pageName, page_id = pageId,
        page_create_ts = pageCreateTs, page_start_ts = time, pre_page_url = prePageUrl, pre_page_id = prePageId,
        customer_trace = customerTrace, extend = extend,
    )

    /**
     * Takes pageStartTs and pageEndTs separately from time. A shutdown event can therefore carry a
     * page span whose end differs from its own event_ts.
     */
    fun createShutdownEvent(
        time: Long, prePageUrl: String?, pageUrl: String?, pageName: String?, pageId: String?, pageCreateTs: Long?,
        pageStartTs: Long?, pageEndTs: Long, customerTrace: String?, apar: String?, pkgInfo: String?,
    ) = Event(
        type = TYPE_SHUTDOWN, event_ts = time, pre_page_url = prePageUrl, page_url = pageUrl, page_name = pageName,
        page_id = pageId, page_create_ts = pageCreateTs, page_start_ts = pageStartTs, page_end_ts = pageEndTs,
        customer_trace = customerTrace, apar = apar, pkg_info = pkgInfo,
    )
}
