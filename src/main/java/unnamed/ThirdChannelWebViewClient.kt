/*
 * Intercepts WebView navigation. URLs that do not start with "http" are opened as app routes and
 * consumed. URLs matching the payment success or fail patterns report once to the fragment and
 * listener. All other http URLs load normally.
 */
package unnamed

import android.webkit.WebView
import android.webkit.WebViewClient
import com.fd.mod.trade.ThirdChannelFragment
import com.fd.mod.trade.utils.PayUtils

/**
 * 第三方渠道 [WebViewClient]：拦截非 http 链接，并处理支付成功/失败的回调。
 *
 * @param fragment 可选的宿主 Fragment，用于回传支付结果（可为 null）。
 */
abstract class ThirdChannelWebViewClient(
    private val fragment: ThirdChannelFragment? = null
) : WebViewClient() {

    /** 支付成功/失败时的外部回调。 */
    var payResultListener: TaxPayListener? = null

    /**
     * 是否已处理过成功/失败回调。
     *
     * 通过此旗标保证每个 [ThirdChannelWebViewClient] 实例只回调一次。
     */
    private var handled = false

    override fun onPageCommitVisible(view: WebView, url: String) {
        Logger4.debug("ThirdChannelWeb", "onPageCommitVisible: url=$url")
        super.onPageCommitVisible(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        Logger4.info("shouldOverrideUrlLoading url = $url")
        Logger4.info("webview ua = ${view.settings.userAgentString}")

        // "https" also starts with "http", so both web schemes fall through. Returning true stops
        // the WebView from loading the routed URL itself.
        if (!url.startsWith("http")) {
            RouteRegistry.resolvePath(url).open(view.context)
            return true
        }

        // Success is tested first, so a URL that matches both patterns counts as success.
        return when {
            PayUtils.matchesSuccessUrl(url) -> {
                // Once a result has been reported, later matches are still consumed but report
                // nothing, because handled is never reset on this instance.
                if (handled) return true
                handled = true
                fragment?.trackResult("success")
                payResultListener?.onSuccess(url)
                true
            }
            PayUtils.matchesFailUrl(url) -> {
                if (handled) return true
                handled = true
                fragment?.trackResult("fail")
                payResultListener?.onFail(url)
                true
            }
            else -> false
        }
    }
}
