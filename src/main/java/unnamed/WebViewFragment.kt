package unnamed

import com.brimeto.hy.ui.HyWebview

open class WebViewFragment : BaseFragment() {
    /**
     * Stays null until assigned. Until then every lifecycle hook below does nothing.
     */
    var webView: HyWebview? = null

    override
    fun onDestroy() {
        // Runs before super.onDestroy.
        webView?.let(HyWebview::f)
        super.onDestroy()
    }

    override
    fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding makes the same k(false) call as onPause, and showing makes the same q(false) call
        // as onResume.
        webView?.apply {
            if (hidden) {
                k(false)
            } else {
                q(false)
            }
        }
    }

    override
    fun onPause() {
        super.onPause()
        webView?.k(false)
    }

    override
    fun onResume() {
        super.onResume()
        webView?.q(false)
    }

    override
    fun onStart() {
        super.onStart()
        webView?.o()
    }

    override
    fun onStop() {
        super.onStop()
        webView?.j()
    }
}
