/*
 * Attaches an f value to deep-link URIs and records it through AnalyticsService2. Entry points
 * either store an f that is already in the URI or, when it is missing, call getUserF with a feed
 * id or user key on the IO executor. The returned f is appended to the URI and stored on the main
 * thread. Any exception from the call is printed and dropped, so nothing is stored.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.SearchExtraInfo
import com.brimeto.android.util.AffHomeCoreApiService
import com.google.gson.JsonObject

object DeepLinkHandler {

    /**
     * Posts results back to the main thread after the IO call.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun fetchUserAndNavigate(feedId: String?, userKey: String?, uri: Uri) {
        try {
            val obj = JsonObject()
            // Only non-empty ids are sent; with both ids null the request body is an empty object.
            if (feedId?.isNotEmpty() == true)
                obj.addProperty("feedId", feedId)
            if (userKey?.isNotEmpty() == true)
                obj.addProperty("userKey", userKey)
            val result = ServiceProvider.getService(AffHomeCoreApiService::class.java).getUserF(obj)
            if (result.isStatusSuccess) {
                val f = result.data?.f
                if (!f.isNullOrEmpty()) {
                    // Example: a URI ending in ?a=1 with f=x returned becomes one ending in
                    // ?a=1&f=x.
                    val newUri = uri.buildUpon().appendQueryParameter("f", f).build()
                    mainHandler.post {
                        this.storeDeepLinkF(newUri.toString(), f)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun storeDeepLinkF(uri: String, f: String) {
        BridgeRegistry.getInstance(AnalyticsService2::class.java).setF(uri, "DEEPLINK", f)
    }


    /**
     * 打开主页 DeepLink
     *
     * @param userKey 用户key
     * @param info 含用户主页链接的信息
     */
    fun openHomepageDeepLink(userKey: String?, info: SearchExtraInfo?) {
        // Both arguments must be non-null and the homepage URL non-empty; otherwise nothing
        // happens.
        if (userKey != null && info != null) {
            val urlString = info.userInfo?.homepageUrl
            if (urlString?.isNotEmpty() == true) {
                val uri = try {
                    Uri.parse(urlString)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (uri != null) {
                    // An f already in the link is stored at once on the caller's thread; otherwise
                    // it is fetched by user key.
                    val f = uri.getQueryParameter("f")
                    if (f?.isNotEmpty() == true) {
                        BridgeRegistry.getInstance(AnalyticsService2::class.java).setF(uri.toString(), "DEEPLINK", f)
                    } else {
                        launchDeepLinkAsync(uri, null, userKey)
                    }
                }
            }
        }
    }

    /**
     * 处理 Intent 中的 DeepLink URI，并在需要时异步获取 f 参数。
     *
     * @param id feedId，直接传给接口
     */
    fun handleIntentWithId(intent: Intent, id: String?) {
        val deepLinkUri = intent.data
        // Opaque URIs are rejected first because getQueryParameter throws on non-hierarchical
        // URIs; the && order keeps shouldHandleDeepLink from ever seeing them.
        if (deepLinkUri != null && !deepLinkUri.isOpaque && id != null && shouldHandleDeepLink(
                deepLinkUri,
                intent.getBooleanExtra("Is_Deferred_DeepLink", false)
            )
        ) {
            launchDeepLinkAsync(deepLinkUri, id, null)
        }
    }

    /**
     * 处理 Intent 中的 DeepLink URI，并在需要时异步获取 f 参数。
     *
     * @param key 用户key，通过接口获取 f 参数
     */
    fun handleIntentWithUserKey(intent: Intent, key: String?) {
        val deepLinkUri = intent.data
        if (deepLinkUri != null && !deepLinkUri.isOpaque && key != null && shouldHandleDeepLink(
                deepLinkUri,
                intent.getBooleanExtra("Is_Deferred_DeepLink", false)
            )
        ) {
            launchDeepLinkAsync(deepLinkUri, null, key)
        }
    }


    /**
     * 在 IO 线程异步获取 F 参数并处理 DeepLink。
     */
    fun launchDeepLinkAsync(uri: Uri, feedId: String?, userKey: String?) {
        // getUserF returns its result directly, so the whole fetch runs on the IO executor instead
        // of the caller's thread.
        TaskExecutor.ioExecutor().execute {
            fetchUserAndNavigate(feedId, userKey, uri)
        }
    }

    /**
     * 判断 DeepLink 是否需要处理。
     * - 开关关闭或为延迟 DeepLink，且 URI 中没有 f 参数
     */
    fun shouldHandleDeepLink(uri: Uri, isDeferredDeepLink: Boolean): Boolean {
        // Example: with the switch on and the link not deferred, this gives false; with the switch
        // on, the link deferred and no f, it gives true; any non-empty f gives false.
        return (!DeepLinkSettings.isEnabled() || isDeferredDeepLink) && uri.getQueryParameter("f").isNullOrEmpty()
    }

}
