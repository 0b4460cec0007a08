/*
 * Wraps a CordovaHost engine, which the class also hands out as its HybridKeyEvents. init builds
 * the resource API and the PluginManager, gives the manager to the engine and then creates the
 * plugins. Page loads go through loadUrlIntoView, which rebuilds the plugins unless the url is a
 * script. A plugin result becomes a cordova.callbackFromNative script; sendJavascript posts it to
 * the view's thread, where it is evaluated. Key codes that the page claims are kept in a set.
 * Custom views, full screen and new intents are ignored.
 */
package com.brimeto.hy;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.BridgeWebView;
import unnamed.CordovaCookieProvider;
import unnamed.CordovaHost;
import unnamed.HyHost;
import unnamed.HyPreferences;
import unnamed.HyResourceApi;
import unnamed.PluginInfo;

/**
 * The container web view over its engine (Cordova's CordovaWebViewImpl): it loads pages, keeps the
 * plugins and sends their results back into the page through cordova.js's callbackFromNative.
 */
public class BridgeWebViewImpl implements BridgeWebView {
    private final CordovaHost engine;
    private PluginManager pluginManager;
    private HyPreferences preferences;
    private HyResourceApi resourceApi;
    /**
     * Only records which key codes the page claimed; isButtonPlumbedToJs reads this set.
     */
    private final Set<Integer> boundKeyCodes = new HashSet<>();
    /**
     * Every call hands out the process-wide CookieManager, so cookies are shared with every other
     * WebView in the app.
     */
    private final CordovaCookieProvider cookieProvider = new CordovaCookieProvider() {
        @Override
        public CookieManager getCookieManager() {
            return CookieManager.getInstance();
        }
    };

    public BridgeWebViewImpl(CordovaHost engine) {
        this.engine = engine;
    }

    /**
     * The plugin manager exists before engine.init receives it, and the plugins are created only
     * after the engine is set up. isInitialized turns true here.
     */
    @Override
    public void init(HyHost host, List<PluginInfo> plugins, HyPreferences preferences) {
        this.preferences = preferences;
        this.resourceApi = new HyResourceApi(engine.getView().getContext());
        pluginManager = new PluginManager(this, host, plugins);
        engine.init(this, host, pluginManager);
        pluginManager.init();
    }

    @Override
    public boolean isInitialized() {
        return pluginManager != null;
    }

    @Override
    public View getView() {
        return engine.getView();
    }

    @Override
    public void loadUrl(String url) {
        loadUrlIntoView(url, true);
    }

    @Override
    public void loadUrlIntoView(String url, boolean recreatePlugins) {
        // a script runs in the page that is there: its plugins and history stay
        if (url.startsWith("javascript:")) {
            engine.loadUrl(url, false);
            return;
        }
        // Rebuilding drops every plugin's state. Before init there is no manager, so the url is
        // loaded without plugins.
        if (recreatePlugins && pluginManager != null) {
            pluginManager.init();
        }
        // recreatePlugins doubles as the engine's clearNavigationStack flag, so a load that
        // rebuilds the plugins also starts a new history. loadUrl always passes true.
        engine.loadUrl(url, recreatePlugins);
    }

    @Override
    public String getUrl() {
        return engine.getUrl();
    }

    @Override
    public boolean canGoBack() {
        return engine.canGoBack();
    }

    @Override
    public boolean backHistory() {
        return engine.goBack();
    }

    @Override
    public void stopLoading() {
        engine.stopLoading();
    }

    @Override
    public void clearCache() {
        engine.clearCache();
    }

    /** Loads url here, or opens it in another app when openInAppBrowse is false; options are not read. */
    @Override
    public void showWebPage(String url, boolean cancelLoadUrl, boolean openInAppBrowse, Map<String, Object> options) {
        if (openInAppBrowse) {
            if (cancelLoadUrl) {
                engine.stopLoading();
            }
            // Passes false, so the plugins keep their state and the history is kept.
            loadUrlIntoView(url, false);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // NEW_TASK lets the start work even when the view's context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            engine.getView().getContext().startActivity(intent);
        }
    }

    @Override
    public void sendJavascript(String statement) {
        // Posting runs evaluateJavascript on the view's thread, so results may be sent from worker
        // threads such as the host's pool.
        engine.getView().post(() -> engine.evaluateJavascript(statement, null));
    }

    @Override
    public void sendPluginResult(PluginResult pluginResult, String callbackId) {
        // NO_RESULT without keepCallback tells the page nothing, so no script is sent.
        if (pluginResult.getStatus() == PluginResult.Status.NO_RESULT.ordinal() && !pluginResult.getKeepCallback()) {
            return;
        }
        // OK and NO_RESULT count as success and every other status as an error; the status ordinal
        // is passed on as well.
        boolean success = pluginResult.getStatus() == PluginResult.Status.OK.ordinal()
                || pluginResult.getStatus() == PluginResult.Status.NO_RESULT.ordinal();
        String message = pluginResult.getMessage();
        // callbackId is quoted as a JSON string, while the message goes inside the brackets as it
        // is, not quoted; a null message gives empty brackets. Example: a kept OK result with the
        // message text "hi" in quotes, for id a1, gives cordova.callbackFromNative("a1",true,<OK's
        // ordinal>,["hi"],true);
        sendJavascript("cordova.callbackFromNative(" + org.json.JSONObject.quote(callbackId) + "," + success + ","
                + pluginResult.getStatus() + ",[" + (message == null ? "" : message) + "]," + pluginResult.getKeepCallback() + ");");
    }

    @Override
    public Object postMessage(String id, Object data) {
        // Before init there is no plugin manager, so any message gets null.
        return pluginManager == null ? null : pluginManager.postMessage(id, data);
    }

    /**
     * A custom view asked for by the page is not shown and its callback is not called, so
     * isCustomViewShowing is always false.
     */
    @Override
    public void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
    }

    @Override
    public void hideCustomView() {
    }

    @Override
    public boolean isCustomViewShowing() {
        return false;
    }

    @Override
    public boolean isButtonPlumbedToJs(int keyCode) {
        return boundKeyCodes.contains(keyCode);
    }

    @Override
    public void setButtonPlumbedToJs(int keyCode, boolean override) {
        if (override) {
            boundKeyCodes.add(keyCode);
        } else {
            boundKeyCodes.remove(keyCode);
        }
    }

    /** The container's pages have no full-screen or immersive mode of their own. */
    @Override
    public void setFullScreen(boolean fullScreen) {
    }

    @Override
    public void setImmersiveMode(boolean immersiveMode) {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void handleStop() {
        // Tells the plugins that the page is hidden; before init this does nothing.
        if (pluginManager != null) {
            pluginManager.onPageVisibilityChanged(false);
        }
    }

    @Override
    public void handleDestroy() {
        // Only the engine is destroyed; the plugins get no call here.
        engine.destroy();
    }

    @Override
    public HybridKeyEvents getEngine() {
        return engine;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public HyPreferences getPreferences() {
        return preferences;
    }

    @Override
    public HyResourceApi getResourceApi() {
        return resourceApi;
    }

    @Override
    public CordovaCookieProvider getCookieManager() {
        return cookieProvider;
    }
}
