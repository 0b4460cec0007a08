/*
 * Logs a feed_like event for an item under the given page through EventCenter, as a JSON string.
 */
package unnamed

import com.fd.lib.eventcenter.EventCenter
import com.brimeto.android.model.ItemInfo
import com.google.gson.JsonObject

class FeedLikeReporter(
    val eventPage: ActivityAware
) {
    fun reportLike(info: ItemInfo, isLike: Boolean) {
        val params = JsonObject().apply {
            addProperty("feed_id", info.feed_id)
            addProperty("client_url", info.client_url)
            // num is 1 for a like and -1 for an unlike.
            addProperty("num", if (isLike) 1 else -1)
            addProperty("loc", "idx")
        }.toString()
        EventCenter.getInstance().logEvent(eventPage, "feed_like", params)
    }
}
