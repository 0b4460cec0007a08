/*
 * Copies the HTTP client's stored cookies for a URL into the WebView CookieManager, which is taken
 * from the cookie provider at construction, so pages in the WebView send the same cookies.
 * syncCookies parses the URL and loads ServiceProvider.client's cookies for it. It maps each
 * cookie's domain to a URL through resolveCookieDomain, writes each cookie in its Set-Cookie
 * string form, and then flushes the manager to storage. Before and after the writes it logs the
 * cookie lengths and the time taken.
 */
package unnamed

import com.blankj.utilcode.util.LogUtils

import android.webkit.CookieManager
import com.brimeto.android.di.service.client.ServiceProvider
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class CookieInitializer(cookieProvider: CordovaCookieProvider) {

    companion object {
        const val TAG = "CookieIniter"
    }

    private val cookieManager: CookieManager

    init {
        cookieManager = cookieProvider.cookieManager
    }

    /**
     * A null or empty URL, a URL that cannot be parsed and an empty cookie list all end the call
     * without writing. Any exception is caught and printed.
     */
    fun syncCookies(url: String?) {
        if (url.isNullOrEmpty()) return
        try {
            LogUtils.d(
                TAG,
                "oldCookie length = ${cookieManager.getCookie(url)?.length ?: 0}"
            )
            val httpUrl = url.toHttpUrl()
            val cookieList = ServiceProvider.client.loadCookies(httpUrl)
            LogUtils.d(
                TAG,
                "gw api cookie count = ${cookieList.size}"
            )
            if (cookieList.isEmpty()) {
                return
            }
            val start = System.currentTimeMillis()
            for (okCookie in cookieList) {
                val cookieDomain = resolveCookieDomain(okCookie.domain, httpUrl)
                cookieManager.setCookie(
                    cookieDomain,
                    okCookie.toString()
                )
            }
            cookieManager.flush()
            LogUtils.d(
                TAG,
                "set cookie cost time = ${(System.currentTimeMillis() - start)}"
            )
            LogUtils.d(
                TAG,
                "newCookie length = ${cookieManager.getCookie(url)?.length ?: 0}"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun resolveCookieDomain(
        domain: String,
        httpUrl: HttpUrl
    ): String {
        return if (domain.isEmpty()) {
            HttpUrl.Builder()
                .scheme(httpUrl.scheme)
                .host(httpUrl.host)
                .build()
                .toString()
        } else if (domain.startsWith("http")) {
            domain
        } else {
            "${httpUrl.scheme}://$domain"
        }
    }
}
