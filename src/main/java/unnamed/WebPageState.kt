/*
 * Holds the mutable state of one web page session, identified by uuid, as a plain set of fields
 * read and written by other code. The WebView, the bridge controller and the activity-aware
 * delegate are held only through weak references, with getters that read through them. hostRef,
 * host, pageRef and page are second names for the same controller and delegate fields. Only active
 * is volatile; no other field or collection here is synchronized.
 */
package unnamed

import android.os.SystemClock
import android.webkit.WebView
import java.lang.ref.WeakReference

class WebPageState(val uuid: String) {
    var retryCount = 0

    var originalUrl: String? = null

    var lastError: String? = null
    /**
     * Returns null when no reference has been set or when the WebView has been garbage-collected.
     */
    val webView: WebView?
        get() = webViewRef?.get()
    var finished = false

    var loading = false

    var failed = false

    var paused = false

    var cancelled = false

    var ready = false

    var visible = false

    var progress = 0

    var lineCount = 0

    var depth = 0

    var canonicalUrl: String? = null

    var contentWidth = 0

    var contentHeight = 0

    var viewportHeight = 0f

    var scaleFactor = 0.0

    var density = 0.0

    var userAgent: String? = null

    /**
     * Weak, so this state never keeps the view, bridge or delegate alive; to change the target,
     * assign a new reference.
     */
    var webViewRef: WeakReference<WebView>? = null

    var controllerRef: WeakReference<WebViewBridge>? = null

    var delegateRef: WeakReference<ActivityAware>? = null
    val controller: WebViewBridge?
        get() = controllerRef?.get()
    val delegate: ActivityAware?
        get() = delegateRef?.get()
    var title: String? = null

    var referrer: String? = null
    val tags: MutableList<String> = ArrayList()

    val counters: MutableMap<String, Int> = HashMap()

    var enabled: Boolean = false

    var locked: Boolean = false

    var muted: Boolean = false

    var autoplay: Boolean = false

    var debug: Boolean = false

    var language: String? = null

    var encoding: String? = null

    var region: String? = null

    var channel: String? = null

    var nightMode: Boolean = false

    var offline: Boolean = false

    var startTime: Long = 0L

    var endTime: Long = 0L

    var errorCode: Int = 0

    var statusCode: Int = 0

    var message: String? = null

    var queueSize: Int = 0

    var alpha: Float = 0f

    var offsetY: Float = 0f

    var offsetX: Float = 0f

    /**
     * Volatile, so a write made on one thread is seen by reads on other threads.
     */
    @Volatile
    var active: Boolean = true
    val history: MutableList<String> = ArrayList()

    var bufferSize: Int = 0

    var bufferCount: Int = 0
    /**
     * Wall-clock time taken at construction and fixed for the object's life.
     */
    val createdAt: Long = System.currentTimeMillis()

    // What H5Monitor records of the page session and reports in its events and summary.
    /** The bridge and the page, as H5Monitor names the controller and the delegate. */
    var hostRef: WeakReference<WebViewBridge>?
        get() = controllerRef
        set(value) { controllerRef = value }
    /**
     * Reads through controllerRef, so host and controller always return the same object, and
     * assigning hostRef replaces controllerRef.
     */
    val host: WebViewBridge?
        get() = controller
    /**
     * The delegate is aliased the same way: writing pageRef writes delegateRef.
     */
    var pageRef: WeakReference<ActivityAware>?
        get() = delegateRef
        set(value) { delegateRef = value }
    val page: ActivityAware?
        get() = delegate

    var isMonitored = false
    var isOrigin = false
    var containerType: String? = null
    var entry: String? = null
    var openFrom: String? = null
    var parentSessionId: String? = null
    var sourceUrl: String? = null
    var finalUrl: String? = null
    var isRedirect = false
    /**
     * Starts empty. This list and the other collections here are vals, so each is created once and
     * never replaced.
     */
    val redirectChain: MutableList<String> = ArrayList()
    var ajaxHookEnabled = false
    var offlineCacheHit = false

    var didCommit = false
    var didFinish = false
    var didFail = false
    var navigationInterrupted = false
    var finishReported = false
    var terminateCount = 0
    var errorShown = false
    var recoveryStarted = false
    var blankScreenRetried = false
    var blankScreenRetryCount = 0
    var jsErrorCount = 0
    var firstErrorMsg: String? = null

    /** A page starts in the foreground; an origin (native container) session is set to the background. */
    var isForeground = true
    /**
     * Taken from the monotonic elapsed clock at construction rather than from wall time, so
     * intervals measured against it are unaffected by clock changes.
     */
    var foregroundStartElapsed: Long = SystemClock.elapsedRealtime()
    var foregroundDurationMs = 0L
    var maxScrollY = 0f
    var maxContentHeight = 0f

    var exitReason: String? = null
    var inpageNavClickCount = 0
    var pendingWindowOpen = 0
    var openBrowserCount = 0
    var openBrowserFrom: String? = null
    var refreshCount = 0
    var deeplinkClickCount = 0
    var deeplinkFailCount = 0
    var lastDeeplinkScheme: String? = null
    var didCopy = false

    var apiRequestCount = 0
    var apiErrorCount = 0
    var apiSlowCount = 0
    /**
     * Kept as doubles, so fractional milliseconds are preserved; both start at 0.0.
     */
    var apiTotalDurationMs = 0.0
    var apiMaxDurationMs = 0.0
    var apiSlowestUrl: String? = null
    /**
     * Counts keyed by status as a String, empty until something records a status.
     */
    val apiStatusCounts: MutableMap<String, Int> = HashMap()
    val apiErrorDetails: MutableList<String> = ArrayList()


}
