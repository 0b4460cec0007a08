/*
 * Logs push notification clicks and receipts to EventCenter. Both paths send a customer_trace
 * value read from a URL query and a JSON extras string built from the notification's text, link
 * and image.
 */
package unnamed

import android.net.Uri
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.lib.eventcenter.EventCenter

object PushTracker {

    @JvmStatic
    fun trackPushClick(
        gotoUrl: String?,
        title: String?,
        body: String?,
        imageUrl: String?,
    ) {
        EventCenter.getInstance().logEventWithExtend(
            null,
            "event_device_click_push",
            parseCustomerTrace(gotoUrl),
            buildPushExtras(
                title = title,
                body = body,
                gotoUrl = gotoUrl,
                image = imageUrl,
            )
        )
    }

    @JvmStatic
    fun trackPushReceived(
        info: NotifyData,
        uri: Uri,
    ) {
        // Here the trace comes from the supplied uri, not from goto_url as in trackPushClick.
        val customerTrace = uri.getQueryParameter("customer_trace")
        EventCenter.getInstance().logEventWithExtend(
            null,
            "event_device_receive_push",
            customerTrace,
            buildPushExtras(
                title = info.title,
                body = info.body,
                gotoUrl = info.goto_url,
                image = info.largeIconUrl,
            )
        )
    }

    private fun buildPushExtras(
        title: String?,
        body: String?,
        gotoUrl: String?,
        image: String?,
    ): String {
        // A linked map keeps insertion order, so the JSON lists title, body, goto_url, image_url,
        // then push_ts. Null or empty values are left out, and push_ts is written on every call.
        val extras = linkedMapOf<String, Any>()
        title?.takeIf { it.isNotEmpty() }?.let {
            extras["title"] = it
        }
        body?.takeIf { it.isNotEmpty() }?.let {
            extras["body"] = it
        }
        gotoUrl?.takeIf { it.isNotEmpty() }?.let {
            extras["goto_url"] = it
        }
        image?.takeIf { it.isNotEmpty() }?.let {
            extras["image_url"] = it
        }

        extras["push_ts"] = System.currentTimeMillis()

        return GsonHolder.getGson().toJson(extras)
    }

    private fun parseCustomerTrace(
        gotoUrl: String?,
    ): String? {
        if (gotoUrl.isNullOrEmpty()) {
            return null
        }
        // Uri.getQueryParameter throws on a non-hierarchical URI such as a mailto link.
        // runCatching turns that into null, just as a missing parameter would be.
        return runCatching {
            Uri.parse(gotoUrl).getQueryParameter("customer_trace")
        }.getOrNull()
    }

}
