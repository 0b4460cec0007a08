package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The WebChromeClient of the container (Cordova's SystemWebChromeClient): the page's loading progress
 * and title go to the plugins and the page host as messages.
 */
public class HybridChromeClient extends WebChromeClient {
    public final CordovaHost parentEngine;

    public HybridChromeClient(CordovaHost parentEngine) {
        this.parentEngine = parentEngine;
    }

    private void postMessage(String id, Object data) {
        BridgeWebView webView = parentEngine.getCordovaWebView();
        if (webView != null) {
            webView.postMessage(id, data);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        postMessage("webViewLoading", newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        postMessage("onReceivedTitle", title);
    }
}
