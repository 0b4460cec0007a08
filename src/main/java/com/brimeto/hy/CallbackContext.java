/*
 * Sends results for one callback id to the web view's sendPluginResult. A result without
 * keepCallback marks the context finished, and later results are dropped. The success and error
 * overloads wrap their value in an OK or ERROR result.
 */
package com.brimeto.hy;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.BridgeWebView;

/**
 * The way back from a plugin to the page for one bridge call: success or error, once, unless a
 * result asks to keep the callback.
 */
public class CallbackContext {
    private final String callbackId;
    private final BridgeWebView webView;
    private boolean finished;

    public CallbackContext(String callbackId, BridgeWebView webView) {
        this.callbackId = callbackId;
        this.webView = webView;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public boolean isFinished() {
        return finished;
    }

    public void sendPluginResult(PluginResult pluginResult) {
        // The check and the update happen under the lock, so when two threads race to send a final
        // result, only one gets through. The send itself happens outside the lock.
        synchronized (this) {
            if (finished) {
                return;
            }
            // A kept result leaves the context open. For example, several progress results with
            // keepCallback set go through, then one without it closes the context.
            finished = !pluginResult.getKeepCallback();
        }
        webView.sendPluginResult(pluginResult, callbackId);
    }

    public void success() {
        sendPluginResult(new PluginResult(PluginResult.Status.OK));
    }

    public void success(String message) {
        sendPluginResult(new PluginResult(PluginResult.Status.OK, message));
    }

    public void success(JSONObject message) {
        sendPluginResult(new PluginResult(PluginResult.Status.OK, message));
    }

    public void success(JSONArray message) {
        sendPluginResult(new PluginResult(PluginResult.Status.OK, message));
    }

    public void success(int message) {
        sendPluginResult(new PluginResult(PluginResult.Status.OK, message));
    }

    public void error(String message) {
        sendPluginResult(new PluginResult(PluginResult.Status.ERROR, message));
    }

    public void error(JSONObject message) {
        sendPluginResult(new PluginResult(PluginResult.Status.ERROR, message));
    }
}
