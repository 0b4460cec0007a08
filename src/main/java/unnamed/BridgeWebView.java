package unnamed;

import com.brimeto.hy.PluginResult;

/** The web view of the web container as its plugins see it: where plugin results go back to the page. */
public interface BridgeWebView {
    void sendPluginResult(PluginResult pluginResult, String callbackId);

    void loadUrl(String url);
}
