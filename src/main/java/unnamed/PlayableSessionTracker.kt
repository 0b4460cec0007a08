/*
 * Keeps one Session per id in a map from startSession until endSession removes it. Every other
 * call looks its session up and does nothing when the id is unknown or already ended. Times come
 * from SystemClock.elapsedRealtime, so they keep counting through deep sleep and are not moved by
 * wall-clock changes. Visible time adds up across setActive on and off pairs. endSession closes
 * any open interval, builds a JSON payload and hands it to EventCenter. The views and the event
 * page are held by weak references, so a tracked session does not keep them alive.
 */
package unnamed

import android.os.SystemClock
import android.view.View
import android.webkit.WebView
import com.alibaba.fastjson.JSONObject
import com.fd.lib.eventcenter.EventCenter
import java.lang.ref.WeakReference

/**
 * Times one playable (web page shown in a note) per session id: how long it was open and visible,
 * when its page committed and finished loading, whether its renderer died; endSession reports it
 * as a "playable_session" event.
 */
class PlayableSessionTracker private constructor() {

    /**
     * Timing state of one session. A committedMs or finishedMs of -1 means that event has not
     * happened yet, and both are reported as -1 if it never does. An activeSince of 0 means the
     * playable is not visible now.
     */
    private class Session(val url: String, val from: String?, val extra: String?) {
        /**
         * Set when startSession builds the session; every reported time is measured from here.
         */
        val startedAt = SystemClock.elapsedRealtime()
        var activeSince = 0L
        var activeMs = 0L
        var committedMs = -1L
        var finishedMs = -1L
        var rendererGone = false
        var rendererCrashed = false
        var pageUrl: String? = null
        var webView: WeakReference<WebView>? = null
        var container: WeakReference<View>? = null
        var eventPage: WeakReference<Any>? = null

        fun sinceStart() = SystemClock.elapsedRealtime() - startedAt
    }

    /**
     * Calling startSession again with a live id replaces its session and drops the earlier timings
     * without reporting them.
     */
    private val sessions = HashMap<String, Session>()

    fun startSession(sessionId: String, url: String, from: String?, extra: String?) {
        sessions[sessionId] = Session(url, from, extra)
    }

    fun attachWebView(webView: WebView, sessionId: String) {
        sessions[sessionId]?.webView = WeakReference(webView)
    }

    fun bindPage(url: String, originUrl: String, sessionId: String, webView: WebView, container: View, eventPage: Any?) {
        val session = sessions[sessionId] ?: return
        // An empty url falls back to originUrl. A later page-finished or renderer-gone callback
        // with a non-empty url overwrites it.
        session.pageUrl = url.ifEmpty { originUrl }
        session.webView = WeakReference(webView)
        session.container = WeakReference(container)
        // A null eventPage stays null, so endSession logs with no page.
        session.eventPage = eventPage?.let { WeakReference(it) }
    }

    /** Visible time is counted while active. */
    fun setActive(sessionId: String, active: Boolean) {
        val session = sessions[sessionId] ?: return
        val now = SystemClock.elapsedRealtime()
        if (active) {
            // Repeated active calls keep the first start: active at 100 and again at 300 still
            // counts from 100.
            if (session.activeSince == 0L) session.activeSince = now
        } else if (session.activeSince != 0L) {
            // Example: active at 1000 and inactive at 4000 adds 3000 ms. A second inactive call
            // finds activeSince 0 and adds nothing.
            session.activeMs += now - session.activeSince
            session.activeSince = 0L
        }
    }

    fun onPageCommitted(sessionId: String) {
        val session = sessions[sessionId] ?: return
        // Only the first commit is kept, as milliseconds since startSession.
        if (session.committedMs < 0) session.committedMs = session.sinceStart()
    }

    fun onPageFinished(url: String?, sessionId: String) {
        val session = sessions[sessionId] ?: return
        if (session.finishedMs < 0) session.finishedMs = session.sinceStart()
        if (!url.isNullOrEmpty()) session.pageUrl = url
    }

    fun onRenderProcessGone(url: String?, sessionId: String, didCrash: Boolean) {
        val session = sessions[sessionId] ?: return
        // A later call overwrites rendererCrashed, so the last report decides it.
        session.rendererGone = true
        session.rendererCrashed = didCrash
        if (!url.isNullOrEmpty()) session.pageUrl = url
    }

    fun endSession(sessionId: String) {
        // Removing the session first means a second endSession for the same id, or any later
        // callback, finds nothing and reports nothing.
        val session = sessions.remove(sessionId) ?: return
        // Folds an open visible interval into activeMs, so time up to now counts.
        setActiveOf(session)
        val params = JSONObject()
        params["session_id"] = sessionId
        // Reports the page url seen last, or else the url that startSession was given.
        params["url"] = session.pageUrl ?: session.url
        params["from"] = session.from
        params["extra"] = session.extra
        params["duration"] = session.sinceStart()
        params["active_duration"] = session.activeMs
        params["commit_time"] = session.committedMs
        params["finish_time"] = session.finishedMs
        params["render_gone"] = session.rendererGone
        params["render_crash"] = session.rendererCrashed
        // The page is passed only if it is still alive and is an ActivityAware; otherwise null is
        // passed.
        EventCenter.getInstance().logEvent(session.eventPage?.get() as? ActivityAware, "playable_session", params.toJSONString())
    }

    /**
     * Does what setActive(id, false) does, but on a session already taken out of the map, where
     * setActive could no longer find it.
     */
    private fun setActiveOf(session: Session) {
        if (session.activeSince != 0L) {
            session.activeMs += SystemClock.elapsedRealtime() - session.activeSince
            session.activeSince = 0L
        }
    }

    companion object {
        /**
         * Single shared tracker, so all callers see the same session map.
         */
        private val instance = PlayableSessionTracker()

        @JvmStatic
        fun getInstance(): PlayableSessionTracker = instance
    }
}
