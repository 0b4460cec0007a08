/*
 * Declares what a hybrid web container's view must offer: setup from a host, a plugin list and
 * preferences; page loading and back history; the path by which JavaScript and plugin results
 * reach the page; custom full-screen views; per-key routing of hardware buttons to script;
 * lifecycle hooks; and access to its engine, plugin manager and helpers.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;

import com.brimeto.hy.HybridKeyEvents;
import com.brimeto.hy.PluginManager;
import com.brimeto.hy.PluginResult;

import java.util.List;
import java.util.Map;

/**
 * The web view of the web container (Cordova's CordovaWebView): the page it loads, its plugins and
 * where plugin results go back to the page.
 */
public interface BridgeWebView {
    void init(HyHost host, List<PluginInfo> plugins, HyPreferences preferences);

    boolean isInitialized();

    View getView();

    void loadUrl(String url);

    void loadUrlIntoView(String url, boolean recreatePlugins);

    String getUrl();

    boolean canGoBack();

    boolean backHistory();

    void stopLoading();

    void clearCache();

    void showWebPage(String url, boolean cancelLoadUrl, boolean openInAppBrowse, Map<String, Object> options);

    void sendJavascript(String statement);

    /**
     * callbackId names the page-side call that this PluginResult answers.
     */
    void sendPluginResult(PluginResult pluginResult, String callbackId);

    Object postMessage(String id, Object data);

    void showCustomView(View view, WebChromeClient.CustomViewCallback callback);

    void hideCustomView();

    boolean isCustomViewShowing();

    boolean isButtonPlumbedToJs(int keyCode);

    /**
     * keyCode selects one key, and the boolean turns its routing to the page script on or off.
     * isButtonPlumbedToJs asks about the same key.
     */
    void setButtonPlumbedToJs(int keyCode, boolean override);

    void setFullScreen(boolean fullScreen);

    void setImmersiveMode(boolean immersiveMode);

    void onNewIntent(Intent intent);

    void handleStop();

    void handleDestroy();

    HybridKeyEvents getEngine();

    PluginManager getPluginManager();

    HyPreferences getPreferences();

    HyResourceApi getResourceApi();

    CordovaCookieProvider getCookieManager();
}
