package com.brimeto.hy;

import android.content.Intent;

import java.util.Collection;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.BaseUrlHandler;
import unnamed.BridgeWebView;
import unnamed.HyHost;
import unnamed.Logger4;
import unnamed.PluginInfo;

/**
 * The plugins of one container web view (Cordova's PluginManager): it runs the page's bridge calls,
 * asks the plugins about urls and hands messages and results on to them.
 */
public class PluginManager {
    private static final String TAG = "PluginManager";

    private final BridgeWebView webView;
    private final HyHost host;
    private final Collection<PluginInfo> entries;
    private final LinkedHashMap<String, BaseUrlHandler> plugins = new LinkedHashMap<>();

    public PluginManager(BridgeWebView webView, HyHost host, Collection<PluginInfo> entries) {
        this.webView = webView;
        this.host = host;
        this.entries = entries;
    }

    /** Creates every plugin anew and hands it the host and the web view. */
    public void init() {
        plugins.clear();
        for (PluginInfo entry : entries) {
            BaseUrlHandler plugin = entry.create();
            if (plugin != null) {
                plugin.initialize(host, webView);
                plugins.put(entry.service, plugin);
            }
        }
    }

    public BaseUrlHandler getPlugin(String service) {
        return plugins.get(service);
    }

    public BridgeWebView getWebView() {
        return webView;
    }

    /** One bridge call of the page; its answer goes back through the call's callback id. */
    public void exec(String service, String action, String callbackId, String rawArgs) {
        CallbackContext callbackContext = new CallbackContext(callbackId, webView);
        BaseUrlHandler plugin = plugins.get(service);
        if (plugin == null) {
            Logger4.e(TAG, "exec() call to unknown plugin: " + service);
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.CLASS_NOT_FOUND_EXCEPTION));
            return;
        }
        try {
            if (!plugin.execute(action, new JSONArray(rawArgs), callbackContext)) {
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.INVALID_ACTION));
            }
        } catch (JSONException e) {
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.JSON_EXCEPTION));
        } catch (Exception e) {
            Logger4.e(TAG, "Uncaught exception from plugin " + service, e);
            callbackContext.error(e.getMessage());
        }
    }

    /** A message about the page: the first plugin that answers it wins, else the host answers. */
    public Object postMessage(String id, Object data) {
        for (BaseUrlHandler plugin : plugins.values()) {
            Object result = plugin.onMessage(id, data);
            if (result != null) {
                return result;
            }
        }
        return host instanceof HyHostImpl ? ((HyHostImpl) host).onMessage(id, data) : null;
    }

    /** True when a plugin handles the navigation to url itself. */
    public boolean handleUrl(String url) {
        for (BaseUrlHandler plugin : plugins.values()) {
            if (plugin.handleUrl(url)) {
                return true;
            }
        }
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        for (BaseUrlHandler plugin : plugins.values()) {
            plugin.onActivityResult(requestCode, resultCode, intent);
        }
    }

    public void onPageVisibilityChanged(boolean visible) {
        for (BaseUrlHandler plugin : plugins.values()) {
            plugin.onPageVisibilityChanged(visible);
        }
    }
}
