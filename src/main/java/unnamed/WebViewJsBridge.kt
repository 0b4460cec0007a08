/*
 * Signals the page in a BridgeWebView by loading javascript: URLs. Most scripts create
 * window.FdNative if it is absent and call a named hook on it only when the page defines that
 * function, so pages without the hook ignore the call. callJsFunction builds this script for any
 * name and arguments, and the notify methods use it. reload instead plays autoplay videos. Every
 * load goes through webView?., so nothing runs until webView is set.
 */
package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.brimeto.android.util.ViewUtils

class WebViewJsBridge : JsBridgeCallback {

    companion object {
        private const val JS_INVOKER_NAME = "jsInvoker"
    }

    var webView: BridgeWebView? = null

    override fun loadUrl(url: String?) {
        val sendMessageToJS =
            "javascript: (function(){if(!window.FdNative){window.FdNative={}}if(typeof window.FdNative.webviewStartLoadUrl=='function'){window.FdNative.webviewStartLoadUrl()}})();"
        webView?.loadUrl(sendMessageToJS)
    }

    override fun reload() {
        playAutoplayVideos()
    }

    override fun goBack() {
        val sendMessageToJS =
            "javascript: (function(){if(!window.FdNative){window.FdNative={}}if(typeof window.FdNative.navRightBtnFired=='function'){window.FdNative.navRightBtnFired()}})();"
        webView?.loadUrl(sendMessageToJS)
    }


    /**
     * params is pasted in as raw JavaScript, so string arguments need their own quotes, as the
     * share methods add, and "" makes a call with no arguments.
     */
    override fun callJsFunction(fucName: String, params: String) {
        try {
            // Removing newlines keeps the script on one line for the javascript: URL; each line
            // ends in a semicolon or brace, so the joined script stays valid.
            val sendMessageToJS = """
            (function(){
                if(!window.FdNative){
                    window.FdNative={};
                }
                if(typeof window.FdNative.$fucName=='function'){
                    window.FdNative.$fucName($params);
                }
            })();
        """.trimIndent().replace("\n", "")
            val callString = "javascript:$sendMessageToJS"
            webView?.loadUrl(callString)
        } catch (e: Exception) {
            // Errors while building or loading the script are logged under the function name
            // instead of being thrown.
            Logger4.e(JS_INVOKER_NAME, fucName, e)
        }
    }

    fun notifyAppLogin() {
        callJsFunction("appDidLogin", "")
    }

    fun notifyTitleBarStatus(isHide: Boolean) {
        // Example: a hidden bar with a status bar height of 24 gives the arguments 1,
        // {"statusBarHeight":24}.
        val params =
            "${if (isHide) 1 else 0}, ${GsonUtils.toJson(mapOf("statusBarHeight" to ViewUtils.getStatusBarHeight(AppContext.getContext())))}"

        callJsFunction("hideNativeTitleBarStatus", params)
    }

    /*
 * @param channel 分享渠道
 * @param status 结果
 */
    fun notifyShareSuccessWithStatus(channel: String, status: Boolean) {
        callJsFunction("shareSuccess", "'$channel', $status")
    }

    /*
  * @param channel 分享渠道
  */
    fun notifyShareSuccess(channel: String) {
        callJsFunction("shareSuccess", "'$channel'")
    }


    fun playAutoplayVideos() {

        val playVideos =
            "javascript: var videos = document.querySelectorAll(\"video\"); for (var i = 0; i < videos.length; i++) { var video = videos[i]; if (video.autoplay) { video.play(); }}"

        webView?.loadUrl(playVideos)
    }

    /**
     * 通知H5当前webview页面destory 可做资源释放处理
     */
    override fun onDestroy() {
        try {
            val sendMessageToJS =
                "javascript: (function(){if(!window.FdNative){window.FdNative={}}if(typeof window.FdNative.webviewWillDestory=='function'){window.FdNative.webviewWillDestory()}})();"
            webView?.loadUrl(sendMessageToJS)
        } catch (throwable: Throwable) {
            Logger4.d("webViewActivity", "onDestroy nullPointer")
        }
    }
}
