/*
 * Collects helpers that send a link or page event out of the caller. In-app keys go through
 * RouteRegistry, and URIs go to the system as ACTION_DIAL or ACTION_VIEW intents. Page show, page
 * hide and event logs go to EventCenter, each wrapped in a one-off ActivityAware that carries only
 * the page URL. Intent starts catch and print any exception, so a URI with no handler opens
 * nothing and does not crash the caller.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.fd.lib.eventcenter.EventCenter

internal object ExternalLinkOpener {

    const val HTTP_SCHEME = "http"

    const val HTTPS_SCHEME = "https"

    fun navigateRoute(context: Context, key: String?) {
        // key may be null and is handed to resolvePath as it is.
        RouteRegistry.resolvePath(key).open(context)
    }

    fun postPageQuery(pageUrl: String?) {
        // The anonymous page object only supplies the URL. Here and in postPageNotice it returns
        // true from logPageEventSelf, which logPageEvent does not override.
        EventCenter.getInstance().onPageShow(object : ActivityAware {
            override fun getPageUrl(): String? = pageUrl
            override fun logPageEventSelf(): Boolean = true
        })
    }

    fun postPageNotice(pageUrl: String?) {
        EventCenter.getInstance().onPageHide(object : ActivityAware {
            override fun getPageUrl(): String? = pageUrl
            override fun logPageEventSelf(): Boolean = true
        })
    }

    fun dialPhone(context: Context, uri: Uri) {
        try {
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = uri
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openViewUri(context: Context, uri: Uri) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = uri
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** A link that the app does not handle itself, opened by the system (ACTION_VIEW); an empty one opens nothing. */
    fun open(context: Context, link: String?) {
        if (!link.isNullOrEmpty()) openViewUri(context, Uri.parse(link))
    }

    fun openView(context: Context, uri: Uri) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = uri
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks the DeepLinkService bridge whether the app itself handles this URI.
     */
    fun canHandleUri(uri: Uri?): Boolean = BridgeRegistry.getInstance(DeepLinkService::class.java).canHandle(uri)

    fun logPageEvent(aid: String?, apar: String?, pageUrl: String?) {
        // A null or empty aid logs nothing, while apar and pageUrl may be null.
        if (aid.isNullOrEmpty()) return
        EventCenter.getInstance().logEvent(object : ActivityAware {
            override fun getPageUrl(): String? = pageUrl
        }, aid, apar)
    }
}
