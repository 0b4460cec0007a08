/*
 * Forwards the fragment's lifecycle to an optional HyWebview, covering start, stop, pause, resume,
 * hide and show, and destroy. While webView is null, every hook only calls super.
 */
package unnamed

import com.brimeto.hy.ui.HyWebview

open class WebViewFragment : BaseFragment() {
    var webView: HyWebview? = null

    override
    fun onDestroy() {
        // The web view is destroyed before super.onDestroy runs.
        webView?.let(HyWebview::handleDestroy)
        super.onDestroy()
    }

    override
    fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding makes the same handlePause(false) call as onPause, and showing makes the same
        // handleResume(false) call as onResume.
        webView?.apply {
            if (hidden) {
                handlePause(false)
            } else {
                handleResume(false)
            }
        }
    }

    override
    fun onPause() {
        super.onPause()
        webView?.handlePause(false)
    }

    override
    fun onResume() {
        super.onResume()
        webView?.handleResume(false)
    }

    override
    fun onStart() {
        super.onStart()
        // handleStart and handleStop run after their super calls.
        webView?.handleStart()
    }

    override
    fun onStop() {
        super.onStop()
        webView?.handleStop()
    }
}
