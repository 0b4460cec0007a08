/*
 * WebView subclass that implements BridgeWebView mostly by forwarding to a BridgeWebViewImpl
 * delegate. The delegate is built in initDelegate, which runs only from attach or
 * attachWithHandler. Until one of those runs, delegate and pluginHandler are null, and the
 * forwarding methods would throw. Attaching picks or creates a HyHostImpl, builds the delegate
 * around a CordovaHost wrapping this view and the loaded plugins, then gives the delegate's
 * PluginManager back to the host. Several interface methods (init, sendJavascript, hideCustomView,
 * showCustomView) are empty, and the isInitialized and isCustomViewShowing answers are constants.
 */
package com.brimeto.hy.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;

import com.brimeto.hy.BridgeWebViewImpl;
import com.brimeto.hy.HyHostImpl;
import com.brimeto.hy.PluginManager;
import com.brimeto.hy.PluginResult;
import com.brimeto.hy.HybridKeyEvents;
import com.brimeto.hy.engine.SystemWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import unnamed.BridgeWebView;
import unnamed.CartHelper;
import unnamed.CordovaCookieProvider;
import unnamed.CordovaHost;
import unnamed.HyHost;
import unnamed.HyPreferences;
import unnamed.HyResourceApi;
import unnamed.Logger4;
import unnamed.PluginConfig;
import unnamed.PluginInfo;

public class HyWebview extends SystemWebView implements BridgeWebView {
    public static final String TAG = "HyWebview";

    /**
     * The host that receives activity results and permission results; it is set only by
     * attachWithHandler.
     */
    public HyHostImpl pluginHandler;
    public BridgeWebView delegate;

    /**
     * pluginHandler must already be set, because it is passed to delegate.init here. The plugin
     * list is read after loadPlugins, and the same preferences object goes into both the
     * CordovaHost and delegate.init. Each call replaces the delegate with a fresh one.
     */
    public final void initDelegate() {
        PluginConfig notRequiredPlugin = new PluginConfig();
        HyPreferences preferences = notRequiredPlugin.getPreferences();
        CordovaHost cordovaHost = new CordovaHost(this, preferences);
        delegate = new BridgeWebViewImpl(cordovaHost);
        notRequiredPlugin.loadPlugins();
        ArrayList<PluginInfo> notRequiredPlugins = notRequiredPlugin.getPlugins();
        delegate.init(pluginHandler, notRequiredPlugins, preferences);

    }

    /**
     * Empty: host, plugins and preferences reach the delegate's init through initDelegate instead.
     */
    @Override
    public void init(HyHost host, List<PluginInfo> plugins, HyPreferences preferences) {

    }

    @Override
    public CordovaCookieProvider getCookieManager() {
        return delegate.getCookieManager();
    }

    public HyWebview(Context context) {
        super(context);
    }

    public HyWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attach(Activity activity) {
        attachWithHandler(activity, null);
    }

    /**
     * When no handler is given, a new HyHostImpl is created for the activity. In either branch,
     * the field and the local refer to the same object afterwards.
     */
    public void attachWithHandler(Activity activity, HyHostImpl pluginHandler) {
        if (pluginHandler == null) {
            pluginHandler = new HyHostImpl(activity);
            this.pluginHandler = pluginHandler;
        } else {
            this.pluginHandler = pluginHandler;
        }
        pluginHandler.setActivity(activity);
        initDelegate();
        // This must come after initDelegate, because the delegate that owns the PluginManager is
        // created there.
        this.pluginHandler.setPluginManager(delegate.getPluginManager());
    }

    /**
     * attach must have run first; otherwise pluginHandler is null.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent intent) {
        pluginHandler.onActivityResult(requestCode, resultCode, intent);
    }


    /**
     * A JSONException from the host is logged and swallowed, so the caller never sees it.
     */
    public void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            pluginHandler.onRequestPermissionResult(requestCode, permissions, grantResults);
        } catch (JSONException e) {
            Logger4.log(TAG, "JSONException: Parameters fed into the method are not valid");
            Logger4.logError(TAG, "JSONException", e);
        }
    }


    @Override
    public void clearCache() {
        delegate.clearCache();
    }

    @Override
    public void sendJavascript(String str) {
    }

    @Override
    public Object postMessage(String service, Object params) {
        return delegate.postMessage(service, params);
    }

    @Override
    public void hideCustomView() {
    }

    @Override
    public void sendPluginResult(PluginResult pluginResult, String callbackId) {
        delegate.sendPluginResult(pluginResult, callbackId);

    }

    @Override
    public void stopLoading() {
        delegate.stopLoading();
    }

    @Override
    public void showWebPage(String url, boolean cancelLoadUrl, boolean openInAppBrowse, Map<String, Object> options) {
        delegate.showWebPage(url, cancelLoadUrl, openInAppBrowse, options);
    }


    @Override
    public HybridKeyEvents getEngine() {
        return delegate.getEngine();
    }

    @Override
    public PluginManager getPluginManager() {
        return delegate.getPluginManager();
    }

    @Override
    public HyPreferences getPreferences() {
        return delegate.getPreferences();
    }

    @Override
    public HyResourceApi getResourceApi() {
        return delegate.getResourceApi();
    }

    @Override
    public View getView() {
        return delegate.getView();
    }

    @Override
    public void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
    }

    @Override
    public boolean isCustomViewShowing() {
        return false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        delegate.onNewIntent(intent);
    }


    @Override
    public void handleStop() {
        delegate.handleStop();
    }

    /** The page is paused with its host (WebViewFragment); keepRunning leaves its timers running. */
    public void handlePause(boolean keepRunning) {
        // Android's pauseTimers is process-wide, so skipping it when keepRunning is true keeps
        // JavaScript timers running in every WebView.
        onPause();
        if (!keepRunning) {
            pauseTimers();
        }
    }

    public void handleResume(boolean keepRunning) {
        // resumeTimers is called in every case, so timers stopped by handlePause(false) restart
        // here.
        onResume();
        resumeTimers();
    }

    /** The host starts again: the plugins see the page visible, as handleStop tells them it is hidden. */
    public void handleStart() {
        // Goes through the delegate; the null check covers a delegate with no PluginManager.
        PluginManager pluginManager = getPluginManager();
        if (pluginManager != null) {
            pluginManager.onPageVisibilityChanged(true);
        }
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
        delegate.setFullScreen(fullScreen);
    }

    @Override
    public boolean backHistory() {
        return delegate.backHistory();
    }

    @Override
    public void handleDestroy() {
        delegate.handleDestroy();
    }

    @Override
    public boolean isButtonPlumbedToJs(int keyCode) {
        return delegate.isButtonPlumbedToJs(keyCode);
    }

    @Override
    public void setImmersiveMode(boolean immersiveMode) {
        delegate.setImmersiveMode(immersiveMode);
    }

    @Override
    public void loadUrlIntoView(String uri, boolean recreatePlugins) {
        // 调试模式下加载前先清缓存
        if (CartHelper.instance.getPatcher().DEBUG()) {
            delegate.clearCache();
        }
        // The recreatePlugins flag is passed through unchanged to the delegate.
        delegate.loadUrlIntoView(uri, recreatePlugins);
    }

    @Override
    public boolean isInitialized() {
        // Returns true even before attach has built the delegate.
        return true;
    }

    @Override
    public void setButtonPlumbedToJs(int keyCode, boolean override) {
        delegate.setButtonPlumbedToJs(keyCode, override);
    }


}
