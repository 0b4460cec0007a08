package com.brimeto.hy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brimeto.android.FordealBaseActivity;
import com.brimeto.hy.engine.SystemWebView;

import java.util.ArrayList;

import org.json.JSONException;

import unnamed.BridgeWebView;
import unnamed.CookieInitializer;
import unnamed.CordovaHost;
import unnamed.ExposureHost;
import unnamed.HyPreferences;
import unnamed.Logger4;
import unnamed.PluginConfig;
import unnamed.PluginInfo;

/**
 * The base of the web container's activity (Cordova's CordovaActivity): it builds the container web
 * view with its plugins on the first loadUrl, puts it into the subclass's content view and hands the
 * page's messages (page started/finished, title, progress, errors) to onMessage.
 */
public class CordovaActivity extends FordealBaseActivity {
    /** The container web view of this page; null until the first loadUrl. */
    public BridgeWebView primaryPopInfo;
    public HyHostImpl hyHost;
    /** The plugins of the page. */
    public ArrayList<PluginInfo> runtimeConfig;
    /** The container's settings, the intent's extras among them. */
    public HyPreferences runtimeParams;
    /** Copies the app's login cookies into the web view before a page loads. */
    public CookieInitializer webStorage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initRuntimeConfig();
        hyHost = new HyHostImpl(this) {
            @Override
            public Object onMessage(String id, Object data) {
                return CordovaActivity.this.onMessage(id, data);
            }

            @Override
            public String getUrl() {
                return getPageUrlCompat();
            }

            @Override
            public ExposureHost getRouter() {
                return asPageHost();
            }
        };
        super.onCreate(savedInstanceState);
    }

    /** Reads the plugin list and the settings; the intent's extras become settings. */
    public void initRuntimeConfig() {
        PluginConfig config = new PluginConfig();
        config.loadPlugins();
        runtimeConfig = config.getPlugins();
        runtimeParams = config.getPreferences();
        runtimeParams.putAll(getIntent().getExtras());
    }

    /** Builds the container web view and shows it inside createContentView's view. */
    public void init() {
        SystemWebView webView = new SystemWebView(this);
        primaryPopInfo = new BridgeWebViewImpl(new CordovaHost(webView, runtimeParams));
        setContentView(createContentView(primaryPopInfo.getView()));
        primaryPopInfo.init(hyHost, runtimeConfig, runtimeParams);
        hyHost.setPluginManager(primaryPopInfo.getPluginManager());
        webStorage = new CookieInitializer(primaryPopInfo.getCookieManager());
    }

    public void loadUrl(String url) {
        if (primaryPopInfo == null) {
            init();
        }
        webStorage.syncCookies(url);
        primaryPopInfo.loadUrlIntoView(url, true);
    }

    /** The activity's view around the web view; the web view alone unless a subclass wraps it. */
    public View createContentView(View webView) {
        return webView;
    }

    /** A message about the page from the web view; "exit" closes the page. */
    public Object onMessage(String id, Object data) {
        if ("exit".equals(id)) {
            finish();
        }
        return null;
    }

    /** The url that the page's plugins see as the page's. */
    public String getPageUrlCompat() {
        return primaryPopInfo == null ? null : primaryPopInfo.getUrl();
    }

    /** The page's answers to its plugins (share, open url, downloads, events), if it gives them. */
    public ExposureHost asPageHost() {
        return null;
    }

    /** The page asks to show (or hide) the native title bar in a style. */
    public void applyNavStyle(boolean show, int theme) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        hyHost.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            hyHost.onRequestPermissionResult(requestCode, permissions, grantResults);
        } catch (JSONException e) {
            Logger4.e("CordovaActivity", "permission result", e);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (primaryPopInfo != null) {
            primaryPopInfo.handleStop();
        }
    }
}
