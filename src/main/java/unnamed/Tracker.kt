package unnamed

import com.alibaba.fastjson.JSONObject
import com.fd.lib.eventcenter.EventCenter

/**
 * Reports a feed action (like, collect, comment, item click) together with the trace id of the
 * response that it followed, as a "feed_trace" event of the event center.
 */
object Tracker {

    @JvmStatic
    val instance: Tracker
        get() = this

    @JvmStatic
    val reporter: Tracker
        get() = this

    @JvmStatic
    @JvmOverloads
    fun report(traceId: String?, feedId: String?, event: String? = null, value: String? = null) {
        val params = JSONObject()
        params["trace_id"] = traceId
        params["feed_id"] = feedId
        params["event"] = event
        params["value"] = value
        EventCenter.getInstance().logEvent(null, "feed_trace", params.toJSONString())
    }

    @JvmStatic
    @JvmOverloads
    fun track(traceId: String?, feedId: String?, event: String? = null, value: String? = null) =
        report(traceId, feedId, event, value)

    @JvmStatic
    @JvmOverloads
    fun trackEvent(traceId: String?, feedId: String?, event: String? = null, value: String? = null) =
        report(traceId, feedId, event, value)

    @JvmOverloads
    fun reportFeedEvent(traceId: String?, feedId: String?, event: String? = null, value: String? = null) =
        report(traceId, feedId, event, value)
}
