/*
 * Connects WebView events to the hybrid container. Page starts, page ends and main-frame errors
 * are forwarded as messages through the host's bridge web view. Url loads go to the plugin manager
 * first. Resource requests are checked against the offline package, and the WebView falls back to
 * the network whenever nothing is served.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brimeto.hy.offline.HyOfflineManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The WebViewClient of the container (Cordova's SystemWebViewClient): it tells the plugins and the
 * page about page starts, ends and errors, lets the plugins take urls, and serves the offline
 * package's files for the requests it holds.
 */
public class HybridWebViewClient extends WebViewClient {
    public final CordovaHost parentEngine;
    /**
     * Each client has its own offline manager, which decides which requests it can serve.
     */
    private final HyOfflineManager offlineManager = new HyOfflineManager();

    public HybridWebViewClient(CordovaHost parentEngine) {
        this.parentEngine = parentEngine;
    }

    private Object postMessage(String id, Object data) {
        BridgeWebView webView = parentEngine.getCordovaWebView();
        // Once the host has no web view, messages are dropped and null is returned.
        return webView == null ? null : webView.postMessage(id, data);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning false lets the WebView load the url itself. That happens when there is no
        // plugin manager or when no plugin takes the url.
        return parentEngine.pluginManager != null && parentEngine.pluginManager.handleUrl(request.getUrl().toString());
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        postMessage("onPageStarted", url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        postMessage("onPageFinished", url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Errors of subresources such as images or scripts are ignored; only a failed page load is
        // reported.
        if (!request.isForMainFrame()) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("errorCode", error.getErrorCode());
            // The description is a CharSequence, so it is turned into a string; a null description
            // becomes "null".
            data.put("description", String.valueOf(error.getDescription()));
            data.put("url", request.getUrl().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postMessage("onReceivedError", data);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        try {
            if (offlineManager.shouldIntercept(uri)) {
                HyHost host = parentEngine.getHost();
                // The host's page info is passed along when a host exists, and null otherwise.
                return offlineManager.interceptRequest(uri, host == null ? null : host.getPageInfo());
            }
        } catch (Exception e) {
            // Any failure while serving offline is logged, and the request then goes to the
            // network.
            Logger4.e("HybridWebViewClient", "offline resource of " + uri, e);
        }
        // A null response tells the WebView to load the resource normally.
        return null;
    }
}
