package unnamed

import android.app.Activity

/**
 * Where the app was opened from (a push, a link, an ad network's deferred deep link) for the attribution reports,
 * and the deferred deep link that waits for the home page: saved by saveDeepLink, opened by jumpTo / the next
 * onActivityActive. The attribution services themselves are not rebuilt: each source is logged.
 */
object AnalyticsTracker {

    private const val TAG = "AnalyticsTracker"

    private var channel: String? = null

    private var pendingDeepLink: String? = null

    @JvmStatic
    fun getInstance(): AnalyticsTracker = this

    @JvmStatic
    fun instance(): AnalyticsTracker = this

    /** The app was opened with [url] from [source] (PUSH, URL, BRANCH, APPSFLYER ...), with its campaign [f]. */
    @JvmOverloads
    fun trackOpen(url: String?, source: String?, f: String? = null) {
        Logger4.d(TAG, "open url=$url source=$source f=$f channel=$channel")
    }

    fun recordSource(url: String?, source: String?) = trackOpen(url, source)

    fun setReferer(url: String?, source: String?) = trackOpen(url, source)

    fun trackLink(url: String?, source: String?, f: String?) = trackOpen(url, source, f)

    fun track(deepLink: String?, dpSource: String?, f: String?) = trackDeepLink(deepLink, dpSource, f)

    /** A link with its campaign [f] (the app's setF): kept for the tracking's events too (AppTrackingUtils). */
    fun trackDeepLink(deepLink: String?, dpSource: String?, f: String?) {
        AppTrackingUtils.setDeeplink(deepLink, dpSource, f)
        trackOpen(deepLink, dpSource, f)
    }

    /** An ad network's answer for this install: its [data], and the deep link it gave ([found]) or none. */
    fun trackConversion(data: Any?, deepLink: String?, found: Boolean, source: String) {
        Logger4.d(TAG, "conversion source=$source found=$found deepLink=$deepLink data=$data")
    }

    fun trackDeepLink(data: Any?, deepLink: String?, found: Boolean, source: String) =
        trackConversion(data, deepLink, found, source)

    fun saveChannel(channel: String?, deepLink: String?) {
        this.channel = channel
        Logger4.d(TAG, "channel=$channel deepLink=$deepLink")
    }

    /** Keeps the deferred deep link until the home page can open it. */
    fun saveDeepLink(deepLink: String?, dpSource: String?, apiId: String?) {
        pendingDeepLink = deepLink
        trackOpen(deepLink, dpSource, apiId)
    }

    /** Opens the deferred deep link, once, from [activity]. */
    fun jumpTo(activity: Activity) {
        val link = pendingDeepLink ?: return
        pendingDeepLink = null
        RouteRegistry.resolvePath(link).open(activity)
    }

    fun onActivityActive(activity: Activity) = jumpTo(activity)
}
