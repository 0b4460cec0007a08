package com.brimeto.hy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brimeto.hy.model.HyPageInfo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;

import unnamed.BaseUrlHandler;
import unnamed.ExposureHost;
import unnamed.HyHost;

/**
 * The page host that the plugins of one web view see (Cordova's CordovaInterfaceImpl): its activity,
 * permission requests and activity results that go back to the plugin that asked, and a thread pool.
 * A page (activity or fragment) overrides onMessage and the page's own answers.
 */
public class HyHostImpl implements HyHost {
    private static final ExecutorService threadPool = Executors.newCachedThreadPool();

    protected Activity activity;
    protected PluginManager pluginManager;
    private BaseUrlHandler activityResultCallback;
    private final SparseArray<BaseUrlHandler> permissionCallbacks = new SparseArray<>();

    public HyHostImpl(Activity activity) {
        this.activity = activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setPluginManager(PluginManager pluginManager) {
        this.pluginManager = pluginManager;
    }

    /** A message about the page from its web view; the page's answer, or null. */
    public Object onMessage(String id, Object data) {
        return null;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public void addCallback(BaseUrlHandler handler) {
        activityResultCallback = handler;
    }

    @Override
    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void setLoading(boolean loading, int from) {
        // the pages show their own loading state; the host keeps none
    }

    @Override
    public void onPermissionResult(BaseUrlHandler handler, int requestCode, String[] permissions) {
        permissionCallbacks.put(requestCode, handler);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    @Override
    public void requestPermission(BaseUrlHandler urlHandler, int request, String permission) {
        onPermissionResult(urlHandler, request, new String[]{permission});
    }

    @Override
    public ExecutorService getExecutor() {
        return threadPool;
    }

    @Override
    public String getUrl() {
        return pluginManager == null ? null : pluginManager.getWebView().getUrl();
    }

    @Override
    public ExposureHost getRouter() {
        return activity instanceof ExposureHost ? (ExposureHost) activity : null;
    }

    @Override
    public Object callFunction(String method, Object args) {
        return onMessage(method, args);
    }

    @Override
    public HyPageInfo getPageInfo() {
        return null;
    }

    @Override
    public void callScript(String functionScript) {
        if (pluginManager != null) {
            pluginManager.getWebView().sendJavascript(functionScript);
        }
    }

    @Override
    public void startActivityForResult(BaseUrlHandler handler, Intent intent, int request) {
        activityResultCallback = handler;
        activity.startActivityForResult(intent, request);
    }

    /** Hands an activity result to the plugin that started the activity. */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        BaseUrlHandler callback = activityResultCallback;
        activityResultCallback = null;
        if (callback != null) {
            callback.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /** Hands a permission result to the plugin that asked for it. */
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) throws JSONException {
        BaseUrlHandler callback = permissionCallbacks.get(requestCode);
        permissionCallbacks.remove(requestCode);
        if (callback != null) {
            callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
