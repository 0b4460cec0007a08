package unnamed

import android.webkit.CookieManager

/** The web container's cookie store (Cordova's ICordovaCookieManager): the WebView CookieManager that its pages read. */
interface CordovaCookieProvider {
    val cookieManager: CookieManager
}
