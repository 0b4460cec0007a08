/*
 * Tracks the lifecycle of web pages shown in WebViews, keeping one WebPageState per uuid in a
 * concurrent map and turning WebView callbacks and script messages into analytics events sent
 * through EventCenter. Injected JavaScript posts JSON to a window.h5Monitor bridge; onMessage
 * parses it and hands it to the main thread, where dispatchMessage routes each type to a handle
 * method that updates session counters or reports. Many per-uuid callbacks look up an existing
 * session and return silently when none exists, so the session must first be created by
 * onPageStart, startOriginSession or one of the creating failure callbacks. onPageStart also arms
 * a timeout that probes the page for a blank screen and may reload or show a message through the
 * WebViewBridge. endSession removes the session and sends one summary built from the accumulated
 * counters.
 */
package unnamed

import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.webkit.WebView
import com.fd.lib.eventcenter.EventCenter
import com.brimeto.hy.offline.HyOfflineManager
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

class H5Monitor private constructor() {

    companion object {

        /**
         * Volatile so the unlocked read in getInstance sees an instance that another thread fully
         * published inside the synchronized block.
         */
        @Volatile
        private var INSTANCE: H5Monitor? = null

        /**
         * Double-checked locking: an existing instance returns without locking; otherwise the null
         * check is repeated under the companion's monitor, so two racing threads still create only
         * one H5Monitor.
         */
        @JvmStatic
        fun getInstance(): H5Monitor {
            INSTANCE?.let { return it }
            return synchronized(this) {
                INSTANCE ?: H5Monitor().also { INSTANCE = it }
            }
        }

        const val ENTRY_MENU: String = "menu"


        /**
         * 最大API错误详情数量限制，防止过多
         */
        const val MAX_API_DETAILS: Int = 10

        /**
         * 慢页面告警入口
         */
        const val ENTRY_SLOW_ALERT: String = "slow_alert"


        /**
         * 最大会话缓存数量
         */
        const val MAX_SESSIONS: Int = 16

        /**
         * buildErrorDescription maps these negative codes to readable diagnoses with the failing
         * host; any other code falls through to a generic text that carries the raw code and the
         * platform's description.
         */
        const val ERROR_UNKNOWN: Int = -1

        const val ERROR_HOST_LOOKUP: Int = -2

        const val ERROR_CONNECT: Int = -6

        const val ERROR_IO: Int = -7

        const val ERROR_TIMEOUT: Int = -8

        const val ERROR_SSL: Int = -11

        /**
         * 注入的 JavaScript 代码，用于监控 JS 错误、Promise rejection、资源加载失败、接口请求和页面加载耗时
         */
        const val MONITOR_SCRIPT: String =
"""(function(){
var _h5m = window.h5Monitor;
if(!_h5m) return;
if(window.__h5MonitorInstalled) return;
window.__h5MonitorInstalled = true;
function _post(o){ try{ _h5m.postMessage(JSON.stringify(o)); }catch(e){} }
window.onerror = function(msg, source, lineno, colno, error){
    var msgStr = String(msg);
    if(msgStr.indexOf('_XHR')!==-1 || msgStr.indexOf('xhr.DONE')!==-1) return;
    var stack = (error && error.stack) ? error.stack.substring(0, 500) : '';
    _post({type:'js_error', message:msgStr, source:String(source||''), lineno:lineno||0, colno:colno||0, stack:stack});
};
window.addEventListener('unhandledrejection', function(e){
    var msg = e.reason ? (e.reason.message || String(e.reason)) : 'Unhandled rejection';
    var stack = (e.reason && e.reason.stack) ? e.reason.stack.substring(0, 500) : '';
    _post({type:'js_error', message:msg, source:'promise', lineno:0, colno:0, stack:stack});
});
window.addEventListener('error', function(e){
    if(e.target && e.target !== window){
        var tag = (e.target.tagName||'').toLowerCase();
        var url = e.target.src || e.target.href || '';
        if(url){ _post({type:'resource_error', resource_url:url, resource_type:tag}); }
    }
}, true);
try{
    var po = new PerformanceObserver(function(list){
        var entries = list.getEntries();
        for(var i=0;i<entries.length;i++){
            var e = entries[i];
            var opaque = (e.transferSize === 0 && (e.decodedBodySize||0) === 0 && (!e.responseStatus || e.responseStatus === 0));
            if(opaque) continue;
            var noResponse = (e.transferSize === 0 && e.responseEnd === 0 && e.duration > 0);
            var httpError = (typeof e.responseStatus === 'number' && e.responseStatus > 0 && (e.responseStatus < 200 || e.responseStatus >= 300));
            if(noResponse || httpError){
                _post({type:'request_fail', resource_url:e.name, resource_type:e.initiatorType||'', duration_ms:Math.round(e.duration), transfer_size:e.transferSize||0, response_status:e.responseStatus||0});
            }
        }
    });
    po.observe({type:'resource', buffered:true});
}catch(ex){}
(function(){
    var _origOpen = XMLHttpRequest.prototype.open;
    var _origSend = XMLHttpRequest.prototype.send;
    XMLHttpRequest.prototype.open = function(m, u){ this._mUrl = u; this._mMethod = m; return _origOpen.apply(this, arguments); };
    XMLHttpRequest.prototype.send = function(){
        var xhr = this; var st = Date.now();
        xhr.addEventListener('loadend', function(){
            try{
                var _u=xhr._mUrl||xhr.responseURL||'',_m=xhr._mMethod||'GET',_s=xhr.status;
                _post({type:'api_timing', url:_u, method:_m, status:_s, duration_ms:Date.now()-st});
                var _rb=''; try{_rb=xhr.responseText||'';}catch(eb){}
                if(_s<=0||_s>=300){
                    _post({type:'api_error', url:_u, method:_m, status:_s, status_text:xhr.statusText||'', response_body:_rb});
                }else if(_s>=200&&_s<300){
                    try{var _j=JSON.parse(_rb);if(_j&&_j.code&&_j.code!=1001&&_u.indexOf('selfReverseApply')>=0){
                        _post({type:'api_error', url:_u, method:_m, status:_s, status_text:'biz_code:'+_j.code, response_body:_rb});
                    }}catch(ej){}
                }
            }catch(e){}
        });
        return _origSend.apply(this, arguments);
    };
    if(window.fetch){
        var _origFetch = window.fetch;
        window.fetch = function(input, init){
            var url = (typeof input === 'string') ? input : (input.url||'');
            var method = (init && init.method) ? init.method : 'GET';
            var st = Date.now();
            return _origFetch.apply(this, arguments).then(function(resp){
                try{
                    _post({type:'api_timing', url:url, method:method, status:resp.status, duration_ms:Date.now()-st});
                    resp.clone().text().then(function(t){
                        try{
                            if(resp.status<200||resp.status>=300){
                                _post({type:'api_error', url:url, method:method, status:resp.status, status_text:resp.statusText||'', response_body:t||''});
                            }else{
                                var _j=JSON.parse(t||'{}');if(_j&&_j.code&&_j.code!=1001&&url.indexOf('selfReverseApply')>=0){
                                    _post({type:'api_error', url:url, method:method, status:resp.status, status_text:'biz_code:'+_j.code, response_body:t||''});
                                }
                            }
                        }catch(e2){}
                    }).catch(function(){});
                }catch(e){}
                return resp;
            }).catch(function(err){
                try{
                    _post({type:'api_timing', url:url, method:method, status:0, duration_ms:Date.now()-st});
                    _post({type:'api_error', url:url, method:method, status:0, status_text:err.message||'', response_body:''});
                }catch(e){}
                throw err;
            });
        };
    }
})();
window.addEventListener('load', function(){
    setTimeout(function(){
        try{
            var p = window.performance;
            if(!p || !p.timing) return;
            var t = p.timing;
            var dns = t.domainLookupEnd - t.domainLookupStart;
            var tcp = t.connectEnd - t.connectStart;
            var ssl = t.secureConnectionStart > 0 ? (t.connectEnd - t.secureConnectionStart) : 0;
            var ttfb = t.responseStart - t.requestStart;
            var download = t.responseEnd - t.responseStart;
            var domParse = t.domInteractive - t.responseEnd;
            var domReady = t.domContentLoadedEventEnd - t.navigationStart;
            var loadTotal = t.loadEventEnd - t.navigationStart;
            var redirect = t.redirectEnd - t.redirectStart;
            var fp = 0; var fcp = 0;
            if(p.getEntriesByType){
                var paints = p.getEntriesByType('paint');
                for(var i=0;i<paints.length;i++){
                    if(paints[i].name==='first-paint') fp=Math.round(paints[i].startTime);
                    if(paints[i].name==='first-contentful-paint') fcp=Math.round(paints[i].startTime);
                }
            }
            var nav = (p.getEntriesByType && p.getEntriesByType('navigation')[0]) || {};
            _post({type:'page_timing', dns_ms:dns, tcp_ms:tcp, ssl_ms:ssl, ttfb_ms:ttfb, download_ms:download, dom_parse_ms:domParse, dom_ready_ms:domReady, load_total_ms:loadTotal, redirect_ms:redirect, first_paint_ms:fp, fcp_ms:fcp, transfer_size:nav.transferSize||0, decoded_size:nav.decodedBodySize||0});
        }catch(ex2){}
    }, 100);
});
})();"""

        /**
         * 监听 copy/cut 事件，通过 h5Monitor 通知 Native
         */
        const val COPY_LISTENER_SCRIPT: String = "(function(){try{if(window.__h5CopyListenInstalled)return;window.__h5CopyListenInstalled=true;function n(){try{window.h5Monitor&&window.h5Monitor.postMessage(JSON.stringify({type:'copied'}));}catch(e){}}document.addEventListener('copy',n,true);document.addEventListener('cut',n,true);}catch(e){}})();"

        /**
         * 白屏探测脚本：返回 body 下元素数、body 内容长度、可见文本长度，以及 Navigation Timing 数据（perf）。
         */
        const val PERF_SCRIPT: String =
"""(function(){
var elCount = document.querySelectorAll('body *').length;
var innerLen = (document.body && document.body.innerHTML) ? document.body.innerHTML.length : 0;
var textLen = (document.body && document.body.innerText) ? document.body.innerText.trim().length : 0;
var perf = {};
try {
    var t = performance.timing;
    if (t && t.navigationStart > 0) {
        var ns = t.navigationStart;
        perf.dns_ms = t.domainLookupEnd > 0 ? t.domainLookupEnd - t.domainLookupStart : -1;
        perf.tcp_ms = t.connectEnd > 0 ? t.connectEnd - t.connectStart : -1;
        perf.ssl_ms = t.secureConnectionStart > 0 ? t.connectEnd - t.secureConnectionStart : -1;
        perf.ttfb_ms = t.responseStart > 0 ? t.responseStart - t.requestStart : -1;
        perf.download_ms = t.responseEnd > 0 ? t.responseEnd - t.responseStart : -1;
        perf.dom_ready_ms = t.domContentLoadedEventEnd > 0 ? t.domContentLoadedEventEnd - ns : -1;
        perf.load_total_ms = t.loadEventEnd > 0 ? t.loadEventEnd - ns : -1;
    }
} catch(e) {}
return JSON.stringify({el:elCount, inner:innerLen, text:textLen, perf:perf});
})()"""


        /**
         * Reads the uncached appVersion getter; it is only called through appVersionLazy, so the
         * package lookup runs at most once per monitor instance.
         */
        private fun appVersionOf(cb: H5Monitor): String = cb.appVersion

        /**
         * JSONObject.quote returns a double-quoted string with quotes and backslashes escaped,
         * which is also a valid JavaScript string literal for the pattern array built in
         * buildUrlMatchScript.
         */
        private fun quoteJson(s: String): String = JSONObject.quote(s)

        /**
         * This and the following small wrappers only forward to the WebViewBridge; every caller
         * shown invokes them inside runOnMain, so they run on the main thread.
         */
        private fun reloadPage(fb: WebViewBridge) {
            fb.reload()
        }

        private fun showMessage(fb: WebViewBridge, msg: String) {
            fb.sendMessage(msg)
        }

        /**
         * Used only by autoRecover for its single automatic retry: the notice is sent first, then
         * the page is reloaded.
         */
        private fun showNetworkReloading(fb: WebViewBridge) {
            fb.sendMessage("Network unstable, reloading for you...")
            fb.reload()
        }

        private fun showNetworkError(fb: WebViewBridge) {
            fb.sendMessage("Network error, please check your connection and retry.")
        }

        /**
         * Passes session.uuid rather than the session, so checkBlankScreen looks the session up
         * again and drops the probe result if the uuid was removed by endSession or eviction
         * meanwhile.
         */
        private fun forwardBlankCheck(
            cb: H5Monitor,
            session: WebPageState,
            trigger: String?,
            applyRecovery: Boolean,
            raw: String
        ) {
            cb.checkBlankScreen(session.uuid, trigger, raw, applyRecovery)
        }

        /**
         * Runs on mainHandler after the delay set in scheduleFinishDelay. It stands down when the
         * page went to the background or the callback fired far too late, and otherwise asks
         * triggerRecovery for a probe with applyRecovery left at its default false, so a blank
         * result is reported but not acted on.
         */
        private fun finishDelayCheck(
            cb: H5Monitor,
            session: WebPageState,
            scheduledElapsed: Long,
            delayMs: Long,
            uuid: String
        ) {
            if (cb.isDelayExpired(session, scheduledElapsed, delayMs)) {
                return
            }
            cb.triggerRecovery(uuid, "finish_delay")
        }

        private fun showPageLoadError(fb: WebViewBridge) {
            fb.sendMessage("Loading error (3001) [PG]")
        }

        /**
         * Fires blankScreenTimeoutSec after onPageStart. The session is read again by uuid and the
         * check ends if the load already finished, failed, was intercepted or cancelled, or is no
         * longer monitored; a committed page is only probed and reported, while an uncommitted one
         * may also be recovered from the probe result.
         */
        private fun timeoutFallbackCheck(
            cb: H5Monitor,
            session: WebPageState,
            scheduledElapsed: Long,
            timeoutMs: Long,
            uuid: String
        ) {
            if (cb.isDelayExpired(session, scheduledElapsed, timeoutMs)) {
                return
            }
            // The map entry can differ from the captured session when the uuid was evicted and
            // created again, so the state checks below use the current entry.
            val latest = cb.sessions[uuid]
            if (latest == null || latest.didFinish || latest.didFail || latest.navigationInterrupted || !latest.isMonitored) {
                return
            }
            if (latest.didCommit) {
                cb.triggerRecovery(uuid, "timeout_fallback", false)
            } else {
                cb.triggerRecovery(uuid, "timeout_fallback", true)
            }
        }

        /**
         * Runs on the main thread. The session is matched by WebView identity first and by uuid
         * second; unknown message types are ignored, and "copied" only sets a flag that the
         * summary reports for search_deal_web sessions.
         */
        private fun dispatchMessage(
            cb: H5Monitor,
            webView: WebView?,
            uuid: String?,
            type: String,
            json: JSONObject
        ) {
            val session = cb.findSession(webView, uuid) ?: return
            when (type) {
                "js_error" -> cb.handleJsError(session, json)
                "resource_error" -> cb.handleResourceError(session, json)
                "request_fail" -> cb.handleRequestFail(session, json)
                "api_error" -> cb.handleApiError(session, json)
                "api_timing" -> cb.handleApiTiming(session, json)
                "page_timing" -> cb.handlePagePerformance(session, json)
                "copied" -> session.didCopy = true
            }
        }

        private fun runAction(action: () -> Unit) {
            action()
        }

        /**
         * Runs on the worker thread started by resolveShortLink. Redirects are followed by hand
         * with instanceFollowRedirects off, so each Location header is seen, and the first URL
         * that answers with a non-3xx code is the result. The timeout is the configured seconds
         * times 1000 with a floor of 1000 ms: 3 gives 3000 ms, 0 gives 1000 ms.
         */
        private fun resolveRedirects(
            shortURL: String,
            cb: H5Monitor,
            userAgent: String?,
            callback: (String?) -> Unit
        ) {
            var current = shortURL
            var resolved: String? = null
            var didFollowRedirect = false
            var openConn: HttpURLConnection? = null
            try {
                val timeoutMs = (cb.config.getShortLinkResolveTimeout() * 1000).toInt().coerceAtLeast(1000)
                var hops = 0
                // At most 10 hops; if all 10 answers are redirects the loop ends with resolved
                // still null, and the check after the loop returns the last Location reached.
                while (hops < 10) {
                    val url = URL(current)
                    val conn = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                    openConn = conn
                    conn.instanceFollowRedirects = false
                    conn.requestMethod = "GET"
                    conn.connectTimeout = timeoutMs
                    conn.readTimeout = timeoutMs
                    if (!userAgent.isNullOrBlank()) {
                        conn.setRequestProperty("User-Agent", userAgent)
                    }
                    // Reading responseCode sends the request; any code outside 300..399, such as
                    // 200, 404 or 500, ends resolution at the current URL.
                    val code = conn.responseCode
                    if (code !in 300..399) {
                        resolved = current
                        conn.disconnect()
                        break
                    }
                    val location = conn.getHeaderField("Location")
                    conn.disconnect()
                    // A redirect without a Location header stops the loop with resolved null, so
                    // the result is the last URL reached when earlier hops happened and null when
                    // the very first answer was such a redirect.
                    if (location.isNullOrBlank()) {
                        break
                    }
                    // A relative Location such as "/p/1" is resolved against the current URL; if
                    // that throws, the raw header is kept and the next iteration's URL constructor
                    // decides whether it is usable.
                    current = try {
                        URL(URL(current), location).toString()
                    } catch (e: Exception) {
                        location
                    }
                    didFollowRedirect = true
                    hops++
                }
                if (resolved == null && didFollowRedirect) {
                    resolved = current
                }
            } catch (e: Exception) {
                openConn?.disconnect()
                resolved = if (didFollowRedirect) current else null
            }
            val finalResolved = resolved
            // The callback is always delivered on the main thread; finalResolved is a val copy of
            // the local var for capture in the lambda.
            cb.runOnMain { callback(finalResolved) }
        }

        /**
         * Runs PERF_SCRIPT in the page: it counts elements under body, the body's innerHTML length
         * and its trimmed innerText length, and adds navigation timing fields, each set to -1 when
         * its end mark is zero. A null result becomes an empty string, which checkBlankScreen
         * treats as a probe that could not run.
         */
        private fun dispatchRecovery(
            fb: WebViewBridge,
            cb: H5Monitor,
            session: WebPageState,
            trigger: String,
            applyRecovery: Boolean
        ) {
            fb.evaluateJavascript2(PERF_SCRIPT) { raw ->
                forwardBlankCheck(cb, session, trigger, applyRecovery, raw.orEmpty())
            }
        }

        /**
         * 创建离线管理器（首次访问时才创建）
         */
        private fun createOfflineManager(): HyOfflineManager = HyOfflineManager()

    }

    /**
     * 按 uuid 索引的页面会话
     */
    val sessions: ConcurrentHashMap<String, WebPageState> = ConcurrentHashMap()

    /**
     * Every delayed check and every main-thread hop from runOnMain goes through this handler, so
     * those actions run one after another on the main looper.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Kotlin's default lazy is synchronized, so the offline manager is created once, on the first
     * isOfflineCached call.
     */
    val offlineManagerLazy = lazy { createOfflineManager() }

    /**
     * Caches the version string for all events; networkType, by contrast, is queried again for
     * every event.
     */
    val appVersionLazy = lazy { appVersionOf(this) }

    /**
     * Prepares a session for the native origin_tag container: always monitored, Ajax hook off,
     * source and final URL both set to the given URL, and started in background state, so
     * foreground time counts only after setForeground(uuid, true). A blank entry becomes
     * "unknown"; a parent id marks the session as opened from inside a page.
     */
    fun startOriginSession(
        uuid: String?,
        url: String?,
        entry: String?,
        parentSessionId: String? = null
    ) {
        if (uuid.isNullOrEmpty()) return
        val session = getOrCreateSession(uuid)
        session.containerType = "origin_tag"
        session.entry = if (entry.isNullOrBlank()) "unknown" else entry
        val resolvedUrl = url
        session.isOrigin = true
        session.isMonitored = true
        session.ajaxHookEnabled = false
        session.sourceUrl = resolvedUrl
        session.finalUrl = resolvedUrl
        session.isForeground = false
        // 记录父会话，并标记为页内打开
        if (!parentSessionId.isNullOrBlank()) {
            session.parentSessionId = parentSessionId
            session.openFrom = "inpage"
        }
    }

    /**
     * Counts the click and overwrites exitReason; the last reason recorded before endSession is
     * the one resolveExitReason reports.
     */
    fun onInpageNavigation(uuid: String?) {
        if (uuid.isNullOrEmpty()) return
        sessions[uuid]?.let {
            it.inpageNavClickCount++
            it.exitReason = Reason.INPAGE_NAV
        }
    }

    /**
     * pendingWindowOpen rises here and falls in onInpageBack, never below zero, and is reported as
     * pending_window_open in the summary.
     */
    fun onWindowOpen(uuid: String?) {
        if (uuid.isNullOrEmpty()) return
        sessions[uuid]?.let { it.pendingWindowOpen++ }
    }

    fun onInpageBack(uuid: String?) {
        if (uuid.isNullOrEmpty()) return
        sessions[uuid]?.let {
            if (it.pendingWindowOpen > 0) it.pendingWindowOpen--
        }
    }

    /**
     * A null or empty source leaves any earlier openBrowserFrom value in place.
     */
    fun onOpenBrowser(from: String?, uuid: String?) {
        if (uuid.isNullOrEmpty()) return
        sessions[uuid]?.let {
            it.openBrowserCount++
            if (!from.isNullOrEmpty()) it.openBrowserFrom = from
            it.exitReason = Reason.OPEN_BROWSER
        }
    }

    fun onRefresh(uuid: String?) {
        if (uuid.isNullOrEmpty()) return
        sessions[uuid]?.let { it.refreshCount++ }
    }

    /**
     * Every attempt is counted and failures also counted separately; the scheme is lowercased, so
     * "HTTPS" and "https" report the same, and the exit reason becomes deeplink_out or
     * deeplink_fail.
     */
    fun onDeeplink(scheme: String?, success: Boolean, uuid: String?) {
        if (uuid.isNullOrEmpty()) return
        val session = sessions[uuid] ?: return
        session.deeplinkClickCount++
        if (!success) session.deeplinkFailCount++
        if (!scheme.isNullOrEmpty()) session.lastDeeplinkScheme = scheme.lowercase()
        markReason(if (success) Reason.DEEPLINK_OUT else Reason.DEEPLINK_FAIL, uuid)
    }

    /**
     * Only maxima are kept: negative offsets clamp to 0, viewport height changes only when
     * positive and content height only grows. These values feed scroll_screens and
     * scroll_depth_pct in the summary.
     */
    fun updateScroll(offsetY: Int, viewportH: Int, contentH: Int, uuid: String?) {
        if (uuid.isNullOrEmpty()) return
        val session = sessions[uuid] ?: return
        val y = offsetY.coerceAtLeast(0).toFloat()
        if (viewportH > 0) session.viewportHeight = viewportH.toFloat()
        if (contentH.toFloat() > session.maxContentHeight) session.maxContentHeight = contentH.toFloat()
        if (y > session.maxScrollY) session.maxScrollY = y
    }

    /**
     * didCommit makes autoRecover stand down, turns the timeout fallback into a probe only, and
     * makes the default exit reason back instead of load_fail.
     */
    fun markPageCommitted(uuid: String?) {
        if (uuid.isNullOrEmpty()) return
        sessions[uuid]?.let { it.didCommit = true }
    }

    /**
     * One-shot gate per session: only the first call returns true; an unknown uuid or a second
     * call returns false.
     */
    fun markRecoveryStarted(uuid: String?): Boolean {
        if (uuid.isNullOrEmpty()) return false
        val session = sessions[uuid] ?: return false
        if (session.recoveryStarted) return false
        session.recoveryStarted = true
        return true
    }

    /**
     * The session is removed before reporting, so later callbacks for this uuid find nothing; an
     * open foreground segment is added to the total first, so the summary includes it.
     */
    fun endSession(uuid: String?) {
        if (uuid.isNullOrEmpty()) return
        val s = sessions.remove(uuid) ?: return
        accumulateForeground(s)
        reportSessionSummary(s)
    }

    /**
     * Extra keys are copied onto the base event with put, so an extra key with the same name as a
     * base key replaces its value. Any Throwable from EventCenter is caught and only logged, so
     * reporting never throws to callers.
     */
    fun reportEvent(eventName: String, session: WebPageState, extra: JSONObject?) {
        val json = buildBaseEvent(session)
        json.put("event_name", eventName)
        if (extra != null) {
            val keys = extra.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                json.put(key, extra.opt(key))
            }
        }
        try {
            EventCenter.getInstance().logEvent(session.page, eventName, json.toString())
        } catch (e: Throwable) {
            CartHelper.logMessage("h5_monitor", "report fail: ${e.message}")
        }
    }

    /**
     * url and final_url both carry finalUrl; the redirect chain is joined with " → ", a missing
     * container type reports as in_app_h5, and timestamp is taken for each event.
     */
    fun buildBaseEvent(session: WebPageState): JSONObject {
        val json = JSONObject()
            .put("url", session.finalUrl.orEmpty())
            .put("source_url", session.sourceUrl.orEmpty())
            .put("final_url", session.finalUrl.orEmpty())
            .put("is_redirect", session.isRedirect)
            .put("redirect_chain", session.redirectChain.joinToString(" → "))
            .put("ajax_hook_enabled", session.ajaxHookEnabled)
            .put("offline_cache_hit", session.offlineCacheHit)
            .put("blank_screen_retry_count", session.blankScreenRetryCount)
            .put("device_model", Build.MODEL)
            .put("os_version", Build.VERSION.RELEASE)
            .put("app_version", appVersionName)
            .put("network_type", networkType)
            .put("random_uuid", session.uuid.orEmpty())
            .put("timestamp", System.currentTimeMillis())
            .put(
                "container_type",
                if (!session.containerType.isNullOrEmpty()) session.containerType else "in_app_h5"
            )
            .put("entry", session.entry.orEmpty())
            .put("final_host", extractHost(session.finalUrl))

        // 原生容器会话附带来源与父会话
        if (session.isOrigin ||
            session.containerType == "origin_tag"
        ) {
            json.put("open_from", session.openFrom.orEmpty())
            json.put("parent_session_id", session.parentSessionId.orEmpty())
        }
        return json
    }
    /**
     * session_duration_ms is wall-clock time since the session object was created, across all
     * loads of this uuid, not foreground time.
     */
    fun reportSessionSummary(session: WebPageState) {
        if (!isMonitoringEnabled(session)) return
        if (!session.isMonitored) return
        val sessionDuration = System.currentTimeMillis() - session.createdAt
        val json = JSONObject()
            .put("session_duration_ms", sessionDuration)
            .put("did_finish", session.didFinish)
            .put("did_fail", session.didFail)
            .put("js_error_count", session.jsErrorCount)
            .put("terminate_count", session.terminateCount)
        // 原生容器会话的扩展字段
        if (session.isOrigin ||
            session.containerType == "origin_tag"
        ) {
            json.put("did_commit", session.didCommit)
            json.put("foreground_duration_ms", session.foregroundDurationMs)
            json.put("inpage_nav_click", session.inpageNavClickCount)
            json.put("chrome_open_browser", session.openBrowserCount)
            json.put("open_browser_from", session.openBrowserFrom.orEmpty())
            json.put("chrome_refresh", session.refreshCount)
            // scroll_screens is the deepest scroll divided by viewport height, rounded to one
            // decimal: maxScrollY 1500 and viewport 800 give 1.875, times 10 rounds to 19, so 1.9.
            // A zero viewport divides by 1, giving raw pixels.
            val sr = if (session.viewportHeight > 0f) session.viewportHeight else 1f
            json.put("scroll_screens", kotlin.math.round(session.maxScrollY / sr * 10f) / 10.0)
            // Scrollable height is content minus viewport: content 3000 and viewport 800 give
            // 2200, and maxScrollY 1100 gives 50 percent. Without more than 1 px to scroll or
            // without any scroll the depth is 0, and the result is clamped to 0..100.
            val sh = session.maxContentHeight - session.viewportHeight
            val sd = if (sh > 1f && session.maxScrollY > 0f)
                    kotlin.math.round(session.maxScrollY / sh * 100f).toInt().coerceIn(0, 100)
                else 0
            json.put("scroll_depth_pct", sd)
            json.put("deeplink_click", session.deeplinkClickCount)
            json.put("deeplink_fail", session.deeplinkFailCount)
            json.put("last_deeplink_scheme", session.lastDeeplinkScheme.orEmpty())
            json.put("pending_window_open", session.pendingWindowOpen)
            json.put("exit_reason", resolveExitReason(session))
            // did_copy is only meaningful for search_deal_web, the one entry that gets the copy
            // listener script.
            if (session.entry == "search_deal_web") json.put("did_copy", session.didCopy)
        }
        if (session.apiErrorDetails.isNotEmpty()) {
            json.put("api_error_details", session.apiErrorDetails.joinToString("; "))
        }
        // API 接口性能聚合：仅在采集过请求时写入
        if (session.apiRequestCount > 0) {
            // The total is a Double divided by the Int count, and toInt truncates: 3 requests
            // totalling 1000.0 ms give 333.
            val avgMs = session.apiTotalDurationMs / session.apiRequestCount
            json.put("api_request_count", session.apiRequestCount)
            json.put("api_error_count", session.apiErrorCount)
            json.put("api_avg_duration_ms", avgMs.toInt())
            json.put("api_max_duration_ms", session.apiMaxDurationMs.toInt())
            json.put("api_slow_count", session.apiSlowCount)
            json.put("api_slowest_url", session.apiSlowestUrl.orEmpty())
            val distJson = JSONObject()
            // Keys are status codes as strings, such as "200" or "0"; the map is sent as a JSON
            // string rather than a nested object.
            for ((k, v) in session.apiStatusCounts) distJson.put(k, v.toInt())
            json.put("api_status_distribution", distJson.toString())
        }
        reportEvent("h5_session_summary", session, json)
    }

    /**
     * Config is refreshed before the uuid check, so even an ignored call refreshes it. Per-load
     * flags (finish, fail, interruption, finishReported) are reset, while counters such as errors
     * and API timings keep accumulating across loads of the same uuid. WebView, host and page are
     * held weakly.
     */
    fun onPageStart(
        url: String?,
        sourceURL: String?,
        uuid: String?,
        webView: WebView?,
        host: WebViewBridge?,
        page: ActivityAware?
    ) {
        // 每次页面加载时刷新配置
        config.refreshIfStale()
        if (uuid.isNullOrEmpty()) return
        val session = getOrCreateSession(uuid)
        if (!isMonitoringEnabled(session)) return

        session.sourceUrl = sourceURL ?: url
        session.finalUrl = url
        session.webViewRef = if (webView != null) WeakReference(webView) else null
        session.hostRef = if (host != null) WeakReference(host) else null
        session.pageRef = if (page != null) WeakReference(page) else null
        session.didFinish = false
        session.didFail = false
        session.navigationInterrupted = false
        session.finishReported = false

        // In-page sessions are always monitored without URL matching; others are monitored only
        // when the current or source URL contains a configured pattern, and isMonitored is
        // recomputed on every start, so a value set by onRedirect is replaced here.
        if (isInPageSession(session)) {
            // 原生容器会话：强制监控，跳过业务 URL 匹配
            session.ajaxHookEnabled = false
            session.isMonitored = true
            session.isOrigin = true
            if (session.containerType.isNullOrEmpty()) session.containerType = "origin_tag"
        } else {
            session.isMonitored = (
                matchesRedirectRule(url) ||
                    matchesRedirectRule(sourceURL)
                )
            session.ajaxHookEnabled = session.isMonitored
            if (session.isMonitored && !url.isNullOrEmpty()) {
                session.offlineCacheHit = isOfflineCached(url)
            }
        }

        // Start and finish events are sent only when isReportable holds; most other events check
        // monitoring separately or not at all.
        if (isReportable(session)) {
            reportEvent("h5_page_load_start", session, null)
        }
        // 兜底：如果 onPageFinished 因网络卡慢/页面挂起未触发，超时后判白屏恢复
        scheduleBlankCheck(session)
    }

    /**
     * Resetting terminateCount gives the render-crash retry budget a fresh start after a
     * successful load. load_duration_ms is measured from session creation, so a second load of the
     * same uuid reports time from the first start.
     */
    fun onPageFinished(url: String?, uuid: String?) {
        if (uuid.isNullOrEmpty()) return
        val session = sessions[uuid] ?: return
        if (!isMonitoringEnabled(session)) return

        session.didFinish = true
        session.terminateCount = 0
        if (!url.isNullOrEmpty()) session.finalUrl = url

        // Origin sessions report finish once per onPageStart; other sessions report every finish
        // callback.
        if (session.isOrigin && session.finishReported) return
        session.finishReported = true

        val duration = System.currentTimeMillis() - session.createdAt
        if (isReportable(session)) {
            reportEvent(
                "h5_page_load_finish",
                session,
                JSONObject().put("load_duration_ms", duration)
            )
        }
    }

    /**
     * H5 JS 错误上报
     */
    fun handleJsError(session: WebPageState, json: JSONObject) {
        // Errors whose stack or source contains a configured third-party domain are dropped before
        // counting; the first kept message is stored for the blank-screen diagnosis.
        val stack = json.optString("stack")
        val source = json.optString("source")
        if (isIgnoredJsError(stack, source)) return
        session.jsErrorCount++
        if (session.firstErrorMsg == null) {
            session.firstErrorMsg = json.optString("message")
        }
        reportEvent(
            "h5_js_error",
            session,
            JSONObject()
                .put("message", json.optString("message").orEmpty())
                .put("source", source.orEmpty())
                .put("lineno", json.optInt("lineno", 0))
                .put("colno", json.optInt("colno", 0))
                .put("stack", stack.orEmpty())
                .put("diagnosis", "JS 运行时错误 - ${json.optString("message", "unknown")} at $source:${json.optInt("lineno", 0)}")
        )
    }

    /**
     * These messages come from the script's capture-phase error listener, which posts only for
     * elements with a src or href.
     */
    fun handleResourceError(session: WebPageState, json: JSONObject) {
        val type = json.optString("resource_type", "unknown")
        val url = json.optString("resource_url", "unknown")
        if (isIgnoredResource(url)) return
        reportEvent(
            "h5_resource_load_error",
            session,
            JSONObject()
                .put("resource_url", url.orEmpty())
                .put("resource_type", type.orEmpty())
                .put("diagnosis", "$type 加载失败 - $url")
        )
    }

    /**
     * Entries with status 0 and no bytes transferred return early. Status 300 or more, or 1..199,
     * gives an HTTP diagnosis; any other remaining case, such as status 0 with 512 bytes
     * transferred, gets the no-response text.
     */
    fun handleRequestFail(session: WebPageState, json: JSONObject) {
        val url = json.optString("resource_url", "unknown")
        if (isIgnoredResource(url)) return
        val duration = json.optLong("duration_ms", 0L)
        val status = json.optInt("response_status", 0)
        val transferSize = json.optLong("transfer_size", 0L)
        if (status == 0 && transferSize == 0L) {
            return
        }

        val diagnosis = when {
            status >= 300 -> "HTTP $status - $url, 耗时 ${duration}ms"
            status in 1..199 -> "HTTP $status - $url, 耗时 ${duration}ms"
            else -> "网络请求无响应 - $url, 耗时 ${duration}ms"
        }
        reportEvent(
            "h5_request_fail",
            session,
            JSONObject()
                .put("resource_url", url.orEmpty())
                .put("resource_type", json.optString("resource_type").orEmpty())
                .put("duration_ms", duration)
                .put("transfer_size", transferSize)
                .put("response_status", status)
                .put("diagnosis", diagnosis)
        )
    }
    /**
     * 上报 h5_api_error，diagnosis 规则：
     * - status == -1001 → API 超时
     * - status <= 0     → API 网络错误
     * - 300..399        → API 重定向
     * - 其他            → API HTTP {status}({statusText}) - {method} {url}
     *
     * 状态码 >= 400 且页面尚未加载完成时，向用户提示一次加载错误。
     */
    fun handleApiError(session: WebPageState, json: JSONObject) {
        // The URL must pass both the third-party filter and the API whitelist before anything is
        // counted.
        val url = json.optString("url", "unknown")
        if (isIgnoredResource(url) || !isMonitoredApi(url)) return
        val method = json.optString("method", "GET")
        val status = json.optInt("status", 0)
        val statusText = json.optString("status_text")

        // HTTP 200 的业务码错误只上报 selfReverseApply 接口
        if (status == 200 && statusText.startsWith("biz_code:") && !url.contains("selfReverseApply")) {
            return
        }

        // Only the last tailLen characters are kept: with tailLen 200 and a 1000-character body,
        // characters 800..999 remain; a tailLen of zero or less keeps the whole body.
        val rawBody = json.optString("response_body")
        val tailLen = config.getResponseBodyTailLength()
        val responseBody = if (tailLen > 0 && rawBody.length > tailLen) {
            rawBody.substring(rawBody.length - tailLen)
        } else {
            rawBody
        }

        // Order matters: -1001 is tested before the general non-positive case, and status 0, which
        // the script sends for a rejected fetch, becomes a network error.
        val diagnosis = when {
            status == -1001 -> "API 超时 - $method $url"
            status <= 0 -> "API 网络错误(status=$status) - $method $url"
            status in 300..399 -> "API 重定向 $status($statusText) - $method $url"
            else -> "API HTTP $status($statusText) - $method $url"
        }

        // The list stops growing at MAX_API_DETAILS entries; later errors are still sent as events
        // but are missing from the summary and the blank-screen diagnosis.
        if (session.apiErrorDetails.size < MAX_API_DETAILS) {
            session.apiErrorDetails.add("$method $url → $status")
        }

        reportEvent(
            "h5_api_error",
            session,
            JSONObject()
                .put("api_url", url.orEmpty())
                .put("method", method.orEmpty())
                .put("status", status)
                .put("status_text", statusText.orEmpty())
                .put("response_body", responseBody.orEmpty())
                .put("diagnosis", diagnosis)
        )
        if (!session.didFinish && !session.errorShown && status >= 400) {
            showErrorOnce("Loading error ($status) ${extractServiceName(url)} [EH]", session)
        }
    }

    /**
     * 从 API URL 提取服务名称
     */
    fun extractServiceName(url: String?): String {
        // With "/dwp." in the URL, the text after it up to the next slash is used, or up to "?"
        // when there is no slash: ".../dwp.order/get" and ".../dwp.order?x=1" both give "order".
        // Otherwise the last path segment is used, and a path ending in "/", a missing path or an
        // unparseable URL gives "unknown".
        if (url.isNullOrEmpty()) return "unknown"
        val dwpIndex = url.indexOf("/dwp.")
        if (dwpIndex != -1) {
            var serviceName = url.substring(dwpIndex + "/dwp.".length)
            val slashIndex = serviceName.indexOf("/")
            if (slashIndex != -1) {
                serviceName = serviceName.substring(0, slashIndex)
            } else {
                val question = serviceName.indexOf("?")
                if (question != -1) {
                    serviceName = serviceName.substring(0, question)
                }
            }
            return serviceName
        }
        return try {
            val path = URI(url).path
            if (path != null) {
                path.substringAfterLast('/').ifEmpty { "unknown" }
            } else {
                "unknown"
            }
        } catch (e: Throwable) {
            "unknown"
        }
    }

    /**
     * 累计 API 请求次数、耗时、错误数、慢请求与状态码分布
     */
    fun handleApiTiming(session: WebPageState, json: JSONObject) {
        // Full mode only. Failures are status zero or below or 300 and above; slow means over 3000
        // ms. The slowest URL changes only on a strictly longer duration, so ties keep the earlier
        // one.
        if (!config.isFullMode()) return
        val url = json.optString("url")
        if (!isMonitoredApi(url)) return
        val duration = json.optDouble("duration_ms", 0.0)
        val status = json.optInt("status", 0)
        session.apiRequestCount += 1
        session.apiTotalDurationMs += duration
        if (status <= 0 || status >= 300) session.apiErrorCount += 1
        val k = status.toString()
        session.apiStatusCounts[k] = (session.apiStatusCounts[k] ?: 0) + 1
        if (duration > 3000) session.apiSlowCount += 1
        if (duration > session.apiMaxDurationMs) {
            session.apiMaxDurationMs = duration
            session.apiSlowestUrl = url
        }
    }

    /**
     * The script posts page_timing 100 ms after the load event, from performance.timing and paint
     * entries; any missing field is reported as 0.
     */
    fun handlePagePerformance(session: WebPageState, json: JSONObject) {
        if (!config.isFullMode()) return
        reportEvent(
            "h5_page_performance",
            session,
            JSONObject()
                .put("dns_ms", json.optLong("dns_ms", 0L))
                .put("tcp_ms", json.optLong("tcp_ms", 0L))
                .put("ssl_ms", json.optLong("ssl_ms", 0L))
                .put("ttfb_ms", json.optLong("ttfb_ms", 0L))
                .put("download_ms", json.optLong("download_ms", 0L))
                .put("dom_parse_ms", json.optLong("dom_parse_ms", 0L))
                .put("dom_ready_ms", json.optLong("dom_ready_ms", 0L))
                .put("load_total_ms", json.optLong("load_total_ms", 0L))
                .put("redirect_ms", json.optLong("redirect_ms", 0L))
                .put("first_paint_ms", json.optLong("first_paint_ms", 0L))
                .put("fcp_ms", json.optLong("fcp_ms", 0L))
                .put("transfer_size", json.optLong("transfer_size", 0L))
                .put("decoded_size", json.optLong("decoded_size", 0L))
        )
    }

    /**
     * Returns the script only for monitored sessions outside the native container. The script does
     * nothing without window.h5Monitor and installs once per window through a flag; it reports
     * window.onerror (skipping messages mentioning _XHR or xhr.DONE), unhandled rejections and
     * failed src or href elements, with stacks cut to 500 characters, plus resource timing entries
     * with no response or a non-2xx status, skipping opaque ones.
     */
    fun getInjectedScriptFor(uuid: String?): String? {
        if (!config.isEnabled()) return null
        if (uuid.isNullOrEmpty()) return null
        val session = sessions[uuid] ?: return null
        if (isInPageSession(session)) return null
        if (!session.isMonitored) return null
        // The script also wraps XHR and fetch: every finished request posts api_timing, and
        // api_error follows for non-2xx answers, for rejected fetches, or when a selfReverseApply
        // response parses as JSON with a code other than 1001.
        return MONITOR_SCRIPT
    }

    /**
     * 构建 URL 匹配注入脚本：仅当 location.href 命中配置的 URL 规则时才执行监控 JS。
     */
    fun buildUrlMatchScript(): String? {
        config.refreshIfStale()
        if (!config.isEnabled()) return null
        val patterns = config.getUrlPatterns()
        if (patterns.isEmpty()) return null
        // The pattern test and an early return come first inside one function; an exception during
        // the test also returns, so MONITOR_SCRIPT's inner function runs only on a match.
        return "(function(){try{var _p=[" + patterns.joinToString(",") { quoteJson(it) } +
            "];var _h=(location&&location.href)||'';var _m=false;for(var _i=0;_i<_p.length;_i++){if(_h.indexOf(_p[_i])!==-1){_m=true;break;}}if(!_m)return;}catch(_e){return;}\n" +
            MONITOR_SCRIPT +
            "\n})();"
    }

    /**
     * Only search_deal_web sessions get the listener, which catches copy and cut events on
     * document in the capture phase, posts a copied message, and installs once per window.
     */
    fun getCopyListenerScript(uuid: String?): String? {
        if (uuid.isNullOrEmpty()) return null
        val session = sessions[uuid] ?: return null
        if (session.entry != "search_deal_web") return null
        return COPY_LISTENER_SCRIPT
    }

    /**
     * didFail is set even for unmonitored sessions, which makes the timeout fallback and
     * autoRecover stand down; the event itself is sent only for monitored ones.
     */
    fun onPageLoadFail(
        url: String?,
        errorCode: Int,
        errorDescription: String?,
        uuid: String?
    ) {
        if (uuid.isNullOrEmpty()) return
        val session = sessions[uuid]
        if (session == null || !isMonitoringEnabled(session)) return
        session.didFail = true
        if (!url.isNullOrEmpty()) session.finalUrl = url
        if (!session.isMonitored) return

        val diagnosis = buildErrorDescription(errorCode, errorDescription, url)
        reportEvent(
            "h5_page_load_fail",
            session,
            JSONObject()
                .put("error_code", errorCode)
                .put("error_description", errorDescription.orEmpty())
                .put("diagnosis", diagnosis)
        )
    }

    /**
     * 导航拦截上报
     */
    fun onNavigationIntercepted(
        url: String?,
        type: String?,
        route: String?,
        uuid: String?
    ) {
        // The URL rule is checked before anything else, so only interceptions of configured URLs
        // create a session or report; navigationInterrupted later stops the timeout fallback.
        if (!matchesRedirectRule(url)) return
        if (uuid.isNullOrEmpty()) return
        val session = getOrCreateSession(uuid)
        session.navigationInterrupted = true
        if (!url.isNullOrEmpty()) session.finalUrl = url
        val diagnosis = "导航被 Native 拦截(${type ?: "unknown"}) - ${url ?: "unknown"} → ${route ?: "N/A"}"
        reportEvent(
            "h5_navigation_intercepted",
            session,
            JSONObject()
                .put("intercept_type", type.orEmpty())
                .put("target_route", route.orEmpty())
                .put("diagnosis", diagnosis)
        )
    }

    /**
     * terminateCount counts crashes since the last finished load. Nothing happens after counting
     * unless the session is monitored or the URL matches. With getMaxTerminateRetry 2, crashes one
     * and two reload the page and crash three shows "Loading error (3001) [PG]" once; in-page
     * sessions are never reloaded or messaged here.
     */
    fun onRenderProcessGone(url: String?, uuid: String?, didCrash: Boolean) {
        if (uuid.isNullOrEmpty()) return
        val session = getOrCreateSession(uuid)
        session.terminateCount++
        if (!url.isNullOrEmpty()) session.finalUrl = url
        if (!session.isMonitored && !matchesRedirectRule(url)) return

        val diagnosis = if (session.terminateCount > 1) {
            "渲染进程连续崩溃(第${session.terminateCount}次) - 疑似页面内存泄漏或系统内存不足"
        } else {
            "WebKit 渲染进程被系统终止 - 设备 ${Build.MODEL}(${Build.VERSION.RELEASE}), App 内存 ${memoryUsageMb}MB, 已自动 reload"
        }
        reportEvent(
            "h5_content_process_terminated",
            session,
            JSONObject()
                .put("memory_usage", memoryUsageMb)
                .put("retry_count", session.terminateCount)
                .put("did_crash", didCrash)
                .put("diagnosis", diagnosis)
        )

        val fb = session.host
        if (session.terminateCount <= config.getMaxTerminateRetry()) {
            if (!isInPageSession(session) && fb != null) {
                runOnMain { reloadPage(fb) }
            }
        } else if (!isInPageSession(session) && !session.errorShown) {
            session.errorShown = true
            if (fb != null) {
                runOnMain { showPageLoadError(fb) }
            }
        }
    }

    /**
     * 处理白屏探测脚本的结果：命中白屏时上报 h5_blank_screen_detected；
     * applyRecovery 为 true 时额外触发自动恢复。
     */
    fun checkBlankScreen(
        uuid: String,
        trigger: String?,
        rawResult: String?,
        applyRecovery: Boolean
    ) {
        // Reads the probe result from PERF_SCRIPT; the trigger is "timeout_fallback" or
        // "finish_delay" from the scheduled checks, or another value passed to triggerRecovery.
        val session = sessions[uuid] ?: return
        val isTimeout = "timeout_fallback" == trigger
        val jsonStr = unwrapJsonString(rawResult)
        // An empty result means the probe could not run: for the timeout trigger a stuck-load
        // event with -1 counts is sent, and whatever the trigger, recovery follows when
        // applyRecovery is set.
        if (jsonStr.isNullOrEmpty()) {
            if (isTimeout) {
                val checkTime = System.currentTimeMillis() - session.createdAt
                val diagnosis = "白屏(加载卡住) - 页面 ${config.getBlankScreenTimeoutSec()}s 内未触发 onPageFinished，JS 无法执行"
                reportEvent(
                    "h5_blank_screen_detected",
                    session,
                    JSONObject()
                        .put("check_time_ms", checkTime)
                        .put("dom_element_count", -1)
                        .put("body_inner_length", -1)
                        .put("visible_text_length", -1)
                        .put("has_js_error", session.jsErrorCount > 0)
                        .put("js_error_count", session.jsErrorCount)
                        .put("first_error_msg", session.firstErrorMsg.orEmpty())
                        .put("api_error_count", session.apiErrorDetails.size)
                        .put("trigger", "timeout_fallback")
                        .put("diagnosis", diagnosis)
                )
            }
            if (applyRecovery) autoRecover(uuid)
            return
        }
        val json: JSONObject = try {
            JSONObject(jsonStr)
        } catch (e: Throwable) {
            // 探测结果无法解析时直接走恢复流程
            if (applyRecovery) autoRecover(uuid)
            return
        }
        val elCount = json.optInt("el", 0)
        val visibleText = json.optInt("text", 0)
        val bodyInnerLength = json.optInt("inner", 0)
        // Both limits must hold: 3 elements and no text is blank, while 40 elements with no text
        // is not. A non-blank page produces no event and no recovery.
        val isBlank = elCount < 5 && visibleText < 10
        if (isBlank) {
            val checkTime = System.currentTimeMillis() - session.createdAt
            val apiDetails = if (session.apiErrorDetails.isNotEmpty())
                session.apiErrorDetails.joinToString("; ") else ""
            // Causes are chosen in priority order: recorded API errors first, then JS errors, then
            // an empty body, else elements present without visible text.
            val diagnosis = when {
                session.apiErrorDetails.isNotEmpty() ->
                    "白屏(接口异常) - ${session.apiErrorDetails.size} 个 API 报错: $apiDetails"
                session.jsErrorCount > 0 ->
                    "白屏(JS 崩溃) - 捕获 ${session.jsErrorCount} 个 JS 错误: ${session.firstErrorMsg ?: "unknown"}"
                elCount == 0 -> "白屏(渲染失败) - body 无内容，疑似主 JS 入口执行失败"
                else -> "白屏(数据缺失) - DOM 有 $elCount 个元素但无可见文本"
            }
            val ev = JSONObject()
                .put("check_time_ms", checkTime)
                .put("dom_element_count", elCount)
                .put("body_inner_length", bodyInnerLength)
                .put("visible_text_length", visibleText)
                .put("has_js_error", session.jsErrorCount > 0)
                .put("js_error_count", session.jsErrorCount)
                .put("first_error_msg", session.firstErrorMsg.orEmpty())
                .put("api_error_count", session.apiErrorDetails.size)
                .put("api_errors", apiDetails)
                .put("trigger", trigger.orEmpty())
                .put("diagnosis", diagnosis)
            // 把 Navigation Timing 原样搬运到事件
            json.optJSONObject("perf")?.let { perf ->
                val pk = perf.keys()
                // Navigation timing keys from the probe are copied as they are, with -1 for marks
                // that had not happened yet.
                while (pk.hasNext()) {
                    val pkey = pk.next()
                    ev.put(pkey, perf.opt(pkey))
                }
            }
            reportEvent("h5_blank_screen_detected", session, ev)
            if (!applyRecovery) return
            autoRecover(uuid)
        }
    }

    /**
     * Returns true when the session is in the background or the callback fired more than 10 s
     * after its delay: a delay of 8000 ms run 19000 ms after scheduling exceeds 18000 and is
     * skipped. elapsedRealtime keeps counting through device sleep.
     */
    fun isDelayExpired(
        session: WebPageState,
        scheduledElapsed: Long,
        delayMs: Long
    ): Boolean {
        if (!session.isForeground) return true
        val elapsed = SystemClock.elapsedRealtime() - scheduledElapsed
        return elapsed > delayMs + 10_000
    }

    // ---- helpers ----
    /**
     * evaluateJavascript 的结果可能是带引号的 JSON 字符串，需要解包。
     */
    fun unwrapJsonString(raw: String?): String? {
        // The text "null" counts as no result. A quoted result is unescaped by parsing it as the
        // value of a one-key JSON object, so "\"{\\\"el\\\":3}\"" becomes {"el":3}; if that parse
        // fails the raw text is returned, and unquoted text is returned as given.
        if (raw == null || raw == "null") return null
        if (raw.length >= 2 && raw.startsWith("\"") && raw.endsWith("\"")) {
            return try {
                JSONObject("{\"v\":$raw}").optString("v")
            } catch (e: Throwable) {
                raw
            }
        }
        return raw
    }

    /**
     * Plain substring matching against the configured patterns; a null or empty URL or an empty
     * pattern list never matches.
     */
    fun matchesRedirectRule(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val patterns = config.getUrlPatterns()
        if (patterns.isEmpty()) return false
        return patterns.any { url.contains(it) }
    }

    /**
     * Same substring test; any on an empty pattern list already returns false.
     */
    fun matchesConfiguredUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        return config.getUrlPatterns().any { url.contains(it) }
    }

    /**
     * 页面加载结束后延迟探测白屏。
     */
    fun scheduleFinishDelay(uuid: String?) {
        // The delay is the configured seconds times 1000, so 3 gives 3000 ms; the posted check
        // captures this session object and the scheduling time.
        if (uuid.isNullOrEmpty()) return
        val session = sessions[uuid] ?: return
        if (!isMonitoringEnabled(session) || !session.isMonitored) return
        val delayMs = (config.getBlankScreenDelaySec() * 1000).toLong()
        val scheduledAt = SystemClock.elapsedRealtime()
        mainHandler.postDelayed({ finishDelayCheck(this, session, scheduledAt, delayMs, uuid) }, delayMs)
    }

    /**
     * 页面开始加载时挂超时检测：超时仍未结束加载则探测白屏并恢复。
     */
    fun scheduleBlankCheck(session: WebPageState) {
        // Posted on every monitored onPageStart; earlier pending checks are not cancelled, and
        // each reads the session state again when it fires.
        if (!session.isMonitored) return
        val uuid = session.uuid
        val timeoutMs = (config.getBlankScreenTimeoutSec() * 1000).toLong()
        val scheduledAt = SystemClock.elapsedRealtime()
        mainHandler.postDelayed({ timeoutFallbackCheck(this, session, scheduledAt, timeoutMs, uuid) }, timeoutMs)
    }

    /**
     * Stands down once the page finished, failed or committed. The first time, with auto retry
     * enabled, it shows a notice and reloads once; after that, or with retry disabled, it shows
     * one network error message, and then does nothing more because errorShown is set.
     */
    fun autoRecover(uuid: String) {
        val session = sessions[uuid] ?: return
        if (session.didFinish || session.didFail || session.didCommit) return
        if (!session.isMonitored) return
        if (config.isBlankScreenAutoRetryEnabled() && !session.blankScreenRetried) {
            session.blankScreenRetried = true
            session.blankScreenRetryCount++
            session.host?.let { fb -> runOnMain { showNetworkReloading(fb) } }
        } else if (!session.errorShown) {
            session.errorShown = true
            session.host?.let { fb -> runOnMain { showNetworkError(fb) } }
        }
    }

    /**
     * 每个会话只向用户提示一次错误。
     */
    fun showErrorOnce(msg: String, session: WebPageState) {
        // errorShown is set before the host check, so a call without a host also blocks later
        // messages from autoRecover and the render-crash path.
        if (session.errorShown) return
        session.errorShown = true
        val fb = session.host ?: return
        runOnMain { showMessage(fb, msg) }
    }

    /**
     * Without a host the probe cannot run, so the decision goes straight to autoRecover when
     * applyRecovery is set; with a host the probe is started on the main thread.
     */
    fun triggerRecovery(uuid: String, trigger: String, applyRecovery: Boolean = false) {
        val session = sessions[uuid] ?: return
        if (!session.isMonitored) return
        val fb = session.host ?: run {
            // 没有宿主时无法执行探测脚本，按开关决定是否直接恢复
            if (applyRecovery) autoRecover(uuid)
            return
        }
        runOnMain { dispatchRecovery(fb, this, session, trigger, applyRecovery) }
    }

    /**
     * On the main thread the action runs at once, inside the caller; from any other thread it is
     * queued on mainHandler and runs later.
     */
    fun runOnMain(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
            return
        }
        mainHandler.post { runAction(action) }
    }

    /**
     * 处理 H5 通过 h5Monitor 发来的消息，在主线程分发。
     */
    fun onMessage(uuid: String?, json: String?, webView: WebView? = null) {
        // Malformed JSON or a missing type is dropped silently; parsing happens on the calling
        // thread and session work on the main thread.
        if (json.isNullOrEmpty()) return
        val body: JSONObject = try {
            JSONObject(json)
        } catch (e: Throwable) {
            return
        }
        val type = body.optString("type")
        if (type.isEmpty()) return
        runOnMain { dispatchMessage(this, webView, uuid, type, body) }
    }

    fun getSession(uuid: String?): WebPageState? {
        if (uuid.isNullOrEmpty()) return null
        return sessions[uuid]
    }

    /**
     * 判断是否为短链域名
     */
    fun matchesBlockedUrl(url: String?): Boolean {
        // Always false while short-link pre-resolution is disabled; otherwise a substring match
        // against the configured domains.
        if (!config.isShortLinkPreResolveEnabled()) return false
        if (url.isNullOrEmpty()) return false
        return config.getShortLinkPreResolveDomains().any { url.contains(it) }
    }

    /**
     * Any exception from parsing or from the offline manager counts as a miss; the first call also
     * creates the manager.
     */
    fun isOfflineCached(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        return try {
            offlineManager.shouldIntercept(Uri.parse(url))
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * 延迟创建的离线缓存管理器
     */
    val offlineManager: HyOfflineManager
        get() = offlineManagerLazy.value

    /**
     * Reads the shared MonitorConfig on every access, so a refresh by refreshIfStale is seen by
     * all later checks.
     */
    val config: MonitorConfig
        get() = MonitorConfig.getSharedInstance()

    val appVersionName: String
        get() = appVersionLazy.value

    /**
     * 读取应用版本名与版本号
     */
    val appVersion: String
        get() = try {
            val context = CartHelper.requireAppContext
            val pkg = context.packageManager.getPackageInfo(context.packageName, 0)
            val code = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                pkg.longVersionCode else pkg.versionCode.toLong()
            "${pkg.versionName}($code)"
        } catch (e: Throwable) {
            "unknown"
        }

    val networkType: String
        get() = try {
            // A null network type or any exception reports as "unknown".
            NetworkUtils.getNetworkType(CartHelper.requireAppContext) ?: "unknown"
        } catch (e: Throwable) {
            "unknown"
        }

    /**
     * 判断是否为需要监控的 API：
     * - 排除 horizon.config 与 /api/dotData
     * - 域名白名单为空时全部监控，否则需命中白名单且不命中排除列表
     */
    fun isMonitoredApi(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        if (url.contains("horizon.config")) return false
        if (url.contains("/api/dotData")) return false
        val domains = config.getApiDomains()
        if (domains.isEmpty()) return true
        if (domains.none { url.contains(it) }) return false
        return config.getApiExcludePatterns().none { url.contains(it) }
    }

    /**
     * A null or empty URL is never ignored.
     */
    fun isIgnoredResource(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        return config.getThirdPartyDomains().any { url.contains(it) }
    }

    /**
     * Stack and source are joined with a space; when both are missing the text is blank and the
     * error is kept.
     */
    fun isIgnoredJsError(stack: String?, source: String?): Boolean {
        val content = (stack ?: "") + " " + (source ?: "")
        if (content.isBlank()) return false
        return config.getThirdPartyDomains().any { content.contains(it) }
    }

    /**
     * 会话数达到上限时按创建时间淘汰最旧的会话，只保留最新的 MAX_SESSIONS - 1 个。
     */
    fun getOrCreateSession(uuid: String): WebPageState {
        // With 16 sessions stored, dropCount is 16 - 16 + 1 = 1, so the oldest by createdAt is
        // removed and the new one becomes the 16th. Evicted sessions are dropped without a summary
        // event.
        val existing = sessions[uuid]
        if (existing != null) return existing
        if (sessions.size >= MAX_SESSIONS) {
            val sorted = sessions.values.sortedWith { a, b -> (a.createdAt.compareTo(b.createdAt)) }
            val dropCount = sessions.size - MAX_SESSIONS + 1
            for (victim in sorted.take(dropCount)) {
                sessions.remove(victim.uuid)
            }
        }
        // putIfAbsent returns the entry another thread inserted first, so racing callers share one
        // WebPageState.
        return sessions.getOrElse(uuid) {
            val fresh = WebPageState(uuid)
            sessions.putIfAbsent(uuid, fresh) ?: fresh
        }
    }

    /**
     * A linear scan compares each session's WebView by identity, so a WebView bound through
     * bindWebView or onPageStart wins over the uuid; the uuid is used only when no session
     * matches.
     */
    fun findSession(webView: WebView?, uuid: String?): WebPageState? {
        if (webView != null) {
            val session = sessions.values.firstOrNull { it.webView === webView }
            if (session != null) return session
        }
        if (!uuid.isNullOrEmpty()) {
            return sessions[uuid]
        }
        return null
    }

    /**
     * Pages outside the native container need full mode to report start and finish events; native
     * container pages report whenever monitored.
     */
    fun isReportable(session: WebPageState): Boolean {
        return session.isMonitored && (config.isFullMode() || session.isOrigin)
    }

    /**
     * Native container sessions bypass the global enable switch.
     */
    fun isMonitoringEnabled(session: WebPageState): Boolean {
        return config.isEnabled() || isInPageSession(session)
    }

    fun isInPageSession(session: WebPageState): Boolean {
        return session.isOrigin ||
            session.containerType == "origin_tag"
    }

    /**
     * 退出原因：
     * - 已记录的 exitReason 优先
     * - 否则页面已提交 → back，未提交 → load_fail
     */
    fun resolveExitReason(session: WebPageState): String {
        // A recorded reason wins; otherwise a committed page reads as back and an uncommitted one
        // as load_fail.
        val reason = session.exitReason
        if (!reason.isNullOrEmpty()) return reason
        return if (session.didCommit) Reason.BACK else Reason.LOAD_FAIL
    }

    /**
     * 提取 URL 的 host（最多 64 字符），解析失败返回空串。
     */
    fun extractHost(url: String?): String {
        // The host is cut to 64 characters; a URL without a host, or one that fails to parse,
        // gives an empty string.
        if (url.isNullOrEmpty()) return ""
        return try {
            val host = Uri.parse(url).host ?: ""
            if (host.length > 64) host.substring(0, 64) else host
        } catch (e: Exception) {
            ""
        }
    }

    fun nullToEmpty(value: String?): String = value.orEmpty()

    fun resolveShortLink(
        shortURL: String?,
        userAgent: String? = null,
        callback: (String?) -> Unit
    ) {
        // A null or blank link calls back with null at once on the calling thread; otherwise each
        // call starts its own thread and the callback arrives on the main thread.
        val url = shortURL?.trim().orEmpty()
        if (url.isEmpty()) {
            callback(null)
            return
        }
        Thread { resolveRedirects(url, this, userAgent, callback) }.start()
    }

    /**
     * 上报短链 Native 兜底结果事件。
     *
     * @param resolvedURL 兜底成功时的真实落地 URL；失败时为 null/空
     * @param originalErrorCode 触发兜底的原始错误码
     */
    fun reportShortLinkFallback(
        shortURL: String?,
        resolvedURL: String?,
        originalErrorCode: Int,
        uuid: String?
    ) {
        // Success means a non-blank resolved URL; the event is sent whether or not the session is
        // monitored, and creates the session when absent.
        if (uuid.isNullOrEmpty()) return
        val session = getOrCreateSession(uuid)
        if (!isMonitoringEnabled(session)) return
        val success = !resolvedURL.isNullOrBlank()
        val diagnosis = if (success) {
            "短链 Native 兜底成功 - $shortURL → $resolvedURL"
        } else {
            "短链 Native 兜底失败 - $shortURL (原始错误: $originalErrorCode)"
        }
        reportEvent(
            "h5_shortlink_fallback",
            session,
            JSONObject()
                .put("short_url", shortURL.orEmpty())
                .put("resolved_url", resolvedURL.orEmpty())
                .put("fallback_success", success)
                .put("original_error_code", originalErrorCode)
                .put("diagnosis", diagnosis)
        )
    }

    fun buildErrorDescription(
        errorCode: Int,
        errorDescription: String?,
        url: String?
    ): String {
        // The host comes from java.net.URI; an unparseable URL or one without a host reports
        // "unknown".
        val host = try {
            URI(url ?: "").host ?: "unknown"
        } catch (e: Throwable) {
            "unknown"
        }
        return when (errorCode) {
            ERROR_UNKNOWN -> "未知网络错误 - $host"
            ERROR_HOST_LOOKUP -> "DNS 解析失败 - 域名 $host 无法解析，检查用户网络/DNS"
            ERROR_IO -> "网络 IO 错误 - $host 连接中断"
            ERROR_CONNECT -> "无法连接服务器 - $host 拒绝连接"
            ERROR_TIMEOUT -> "请求超时 - $host 未响应"
            ERROR_SSL -> "SSL 握手失败 - $host 证书验证异常"
            else -> "加载失败($errorCode) - ${errorDescription.orEmpty()}"
        }
    }

    /**
     * Used JVM heap in whole MiB, truncated: 256 MiB total with 100 MiB free gives 156; any
     * failure gives -1.
     */
    val memoryUsageMb: Long
        get() = try {
            val rt = Runtime.getRuntime()
            (rt.totalMemory() - rt.freeMemory()) / (1024L * 1024)
        } catch (e: Throwable) {
            -1L
        }

    /**
     * 把最近一段前台时间计入累计前台时长。
     */
    fun accumulateForeground(s: WebPageState) {
        // The segment is added and then restarted at now, so calling this twice in a row does not
        // count the same time twice; outside the foreground only the start mark is cleared.
        if (s.isForeground && s.foregroundStartElapsed > 0L) {
            val now = SystemClock.elapsedRealtime()
            val delta = now - s.foregroundStartElapsed
            if (delta > 0L) s.foregroundDurationMs += delta
            s.foregroundStartElapsed = now
        } else {
            s.foregroundStartElapsed = 0L
        }
    }

    /**
     * 切换前后台：离开前台时累计当前前台段；进入前台时记录起始时间。
     */
    fun setForeground(uuid: String?, foreground: Boolean) {
        // No change in state does nothing; leaving the foreground closes the open segment, and
        // entering starts a new one.
        if (uuid.isNullOrEmpty()) return
        val s = sessions[uuid] ?: return
        if (s.isForeground == foreground) return
        if (s.isForeground) accumulateForeground(s)
        s.isForeground = foreground
        s.foregroundStartElapsed = if (foreground) SystemClock.elapsedRealtime() else 0L
    }

    /**
     * 把目标 WebView 绑定到会话，使后续回调能定位到该 uuid。
     */
    fun bindWebView(webView: WebView?, uuid: String?) {
        // Only an existing session is bound; the reference is weak, so findSession stops matching
        // once the WebView is collected.
        if (uuid.isNullOrEmpty() || webView == null) return
        sessions[uuid]?.let { it.webViewRef = WeakReference(webView) }
    }

    /**
     * 记录会话的退出原因（取值见 Reason）。
     */
    fun markReason(reason: String, uuid: String?) {
        // Empty reasons are ignored, so a stored reason is never cleared here.
        if (uuid.isNullOrEmpty() || reason.isEmpty()) return
        sessions[uuid]?.let { it.exitReason = reason }
    }

    /**
     * Unlike onPageLoadFail, this creates the session when absent and also reports unmonitored
     * sessions whose failing URL matches a configured pattern.
     */
    fun reportProvisionalLoadFail(
        url: String?,
        errorCode: Int,
        errorDescription: String?,
        uuid: String?
    ) {
        if (uuid.isNullOrEmpty()) return
        val session = getOrCreateSession(uuid)
        if (!isMonitoringEnabled(session)) return
        session.didFail = true
        if (!url.isNullOrEmpty()) session.finalUrl = url
        if (!session.isMonitored && !matchesRedirectRule(url)) return

        val diagnosis = buildErrorDescription(errorCode, errorDescription, url)
        reportEvent(
            "h5_provisional_load_fail",
            session,
            JSONObject()
                .put("error_code", errorCode)
                .put("error_description", errorDescription.orEmpty())
                .put("diagnosis", diagnosis)
        )
    }

    /**
     * Sets navigationInterrupted even when nothing is reported, which stops a pending timeout
     * fallback; the diagnosis shows the original and current URLs.
     */
    fun onNavigationCancelled(
        url: String?,
        errorCode: Int,
        errorDescription: String?,
        uuid: String?
    ) {
        if (uuid.isNullOrEmpty()) return
        val session = getOrCreateSession(uuid)
        session.navigationInterrupted = true
        if (!url.isNullOrEmpty()) session.finalUrl = url
        if (!session.isMonitored && !matchesRedirectRule(url)) return

        val diagnosis = "导航被取消($errorCode) - 原始 URL: ${session.sourceUrl ?: "unknown"}, 当前 URL: ${url ?: "unknown"}"
        reportEvent(
            "h5_navigation_cancelled",
            session,
            JSONObject()
                .put("error_code", errorCode)
                .put("error_description", errorDescription.orEmpty())
                .put("diagnosis", diagnosis)
        )
    }

    /**
     * Only the target is appended to the chain, with null as "", so the first URL stays in
     * sourceUrl; a matching target can turn monitoring on here, but never off.
     */
    fun onRedirect(
        fromURL: String?,
        toURL: String?,
        uuid: String?
    ) {
        if (uuid.isNullOrEmpty()) return
        val session = sessions[uuid] ?: return
        session.isRedirect = true
        session.finalUrl = toURL
        session.redirectChain.add(nullToEmpty(toURL))
        if (!session.isMonitored) {
            session.isMonitored = matchesRedirectRule(toURL)
        }
    }

    /**
     * Reported whenever monitoring is enabled, even for sessions that are not monitored.
     */
    fun retryCurrentPage(reason: String?, autoRetry: Boolean, uuid: String?) {
        if (uuid.isNullOrEmpty()) return
        val session = sessions[uuid] ?: return
        if (!isMonitoringEnabled(session)) return
        reportEvent(
            "h5_retry",
            session,
            JSONObject()
                .put("reason", nullToEmpty(reason))
                .put("auto", autoRetry)
        )
    }

    /**
     * Values stored in exitReason and reported as exit_reason; LOAD_FAIL and BACK are the defaults
     * from resolveExitReason, and the others come from markReason and the navigation callbacks.
     */
    object Reason {
        const val DEEPLINK_OUT: String = "deeplink_out"

        const val DEEPLINK_FAIL: String = "deeplink_fail"

        const val INPAGE_NAV: String = "inpage_nav"

        const val OPEN_BROWSER: String = "open_browser"

        const val ONELINK_OUT: String = "onelink_out"

        const val NATIVE_ROUTE: String = "native_route"

        const val APP_STORE: String = "app_store"

        const val LOAD_FAIL: String = "load_fail"

        const val BACK: String = "back"
    }
}
