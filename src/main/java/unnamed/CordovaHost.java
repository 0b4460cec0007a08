/*
 * Drives the platform WebView that shows the hybrid pages. init has to run before a page loads,
 * because it stores the parent view, host and plugin manager that the other methods and the bridge
 * read. It also turns on the web settings the pages need and registers the bridge object.
 * Navigation and cache calls go straight to the same WebView, and script calls come in through
 * ExposedJsApi.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;

import com.brimeto.hy.HybridKeyEvents;
import com.brimeto.hy.PluginManager;
import com.brimeto.hy.engine.SystemWebView;

/**
 * The engine of the container web view on the platform WebView (Cordova's SystemWebViewEngine): it
 * sets the WebView up for the pages, installs the clients and the JavaScript bridge that cordova.js
 * calls as _cordovaNative.exec(...).
 */
public class CordovaHost implements HybridKeyEvents {
    public final SystemWebView webView;
    public final HyPreferences preferences;
    /**
     * Null until init runs, and so are host and pluginManager.
     */
    public BridgeWebView parentWebView;
    public HyHost host;
    public PluginManager pluginManager;

    public CordovaHost(SystemWebView webView, HyPreferences preferences) {
        this.webView = webView;
        this.preferences = preferences;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void init(BridgeWebView parentWebView, HyHost host, PluginManager pluginManager) {
        this.parentWebView = parentWebView;
        this.host = host;
        this.pluginManager = pluginManager;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Lets page audio and video start without a tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.attachHost(this, host);
        // The page reaches this object under the global name _cordovaNative. A page already loaded
        // before this call does not see it until the next load.
        webView.addJavascriptInterface(new ExposedJsApi(), "_cordovaNative");
    }

    public BridgeWebView getCordovaWebView() {
        return parentWebView;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public HyHost getHost() {
        return host;
    }

    @Override
    public View getView() {
        return webView;
    }

    @Override
    public void loadUrl(String url, boolean clearNavigationStack) {
        webView.loadUrl(url);
        if (clearNavigationStack) {
            webView.clearHistory();
        }
    }

    @Override
    public String getUrl() {
        return webView.getUrl();
    }

    @Override
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    @Override
    public boolean goBack() {
        // Returns false when there is no earlier page, so the caller can handle the back key
        // itself.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void stopLoading() {
        webView.stopLoading();
    }

    @Override
    public void clearCache() {
        // Passing true also removes the disk cache, not only the in-memory one.
        webView.clearCache(true);
    }

    @Override
    public void reset() {
        webView.clearHistory();
    }

    @Override
    public void destroy() {
        webView.destroy();
    }

    @Override
    public void evaluateJavascript(String script, ValueCallback<String> callback) {
        webView.evaluateJavascript(script, callback);
    }

    /** The page's side of the bridge: each call runs on the main thread, where the plugins touch views. */
    public class ExposedJsApi {
        @JavascriptInterface
        public String exec(int bridgeSecret, String service, String action, String callbackId, String arguments) {
            // JavascriptInterface methods run on a WebView background thread, so the call is
            // posted to the view's thread before it reaches the plugin manager. The return value
            // is always the empty string, so the page gets no result from it.
            webView.post(() -> pluginManager.exec(service, action, callbackId, arguments));
            return "";
        }
    }
}
