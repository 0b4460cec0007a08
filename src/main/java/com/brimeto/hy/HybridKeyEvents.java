package com.brimeto.hy;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;

import unnamed.BridgeWebView;

/**
 * The engine under the container's web view (Cordova's CordovaWebViewEngine): the platform WebView
 * that renders the page.
 */
public interface HybridKeyEvents {
    View getView();

    void loadUrl(String url, boolean clearNavigationStack);

    String getUrl();

    boolean canGoBack();

    boolean goBack();

    void stopLoading();

    void clearCache();

    /** Forgets the page history, so that the next page starts a new one. */
    void reset();

    void destroy();

    void evaluateJavascript(String script, ValueCallback<String> callback);

    /** The engine's view, which knows the container web view that owns it (Cordova's EngineView). */
    interface KeyEventInterceptor {
        BridgeWebView getCordovaWebView();
    }

    /** Decides a key event before the WebView does; null leaves it to the WebView. */
    interface KeyDispatcher {
        Boolean interceptKeyEvent(KeyEvent event);
    }

    /** The container decides no key event here: the back key reaches the activity's OnBackPressedDispatcher. */
    KeyDispatcher dispatcher = event -> null;
}
