package unnamed

import com.fd.lib.eventcenter.EventCenter
import org.json.JSONObject

/** Reports a deep link that did not open its page: the event [event], with why ([reason]) and the link, if any. */
object InvalidUriReporter {

    @JvmStatic
    fun reportNotLanded(event: String, reason: String, url: String?) {
        val apar = JSONObject().put("reason", reason).put("url", url.orEmpty())
        EventCenter.getInstance().logEvent(null, event, apar.toString())
    }
}
