/*
 * Routes URLs coming from a hybrid web page. handleUrl records http URLs with the router, then
 * tries a fixed chain of scheme-prefixed command handlers (events, logs, settings, app store,
 * image saving, loading dialog, push status, closing the page). After that it tries nativeHandler,
 * the title-bar handler and urlInterceptor, and stops at the first that returns true. Replies
 * reach the page through JavaScript that calls optional window.FdNative functions. Image saving
 * spans several calls: handleSaveWebImage stores imageUrl and may request permission, and
 * saveImage later reads imageUrl to download it and report a status.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.alibaba.fastjson.JSONObject;
import com.fd.lib.eventcenter.EventCenter;
import com.brimeto.android.FordealBaseActivity;
import com.brimeto.android.util.Navigator;
import com.brimeto.hy.CordovaActivity;
import com.brimeto.hy.ui.WebViewActivity;

import org.json.JSONException;

import java.util.Arrays;

public class WebUrlHandler extends BaseUrlHandler {

    /**
     * Request code passed to requestPermission. onRequestPermissionsResult reacts only to results
     * carrying this code.
     */
    public static final int REQUEST_STORAGE_PERMISSION = 6;

    /**
     * Sent as "status" in the saveImageCallBack payload.
     */
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_NO_PERMISSION = 2;
    public static final int RESULT_FAILED = 3;

    public String scheme = CartHelper.INSTANCE.getAppName();
    public DeepLinkHandler3 nativeHandler = new UriHandlerChain();

    /**
     * Set by handleSaveWebImage and read later, possibly after a permission dialog, by saveImage
     * and sendSaveImageCallback.
     */
    public String imageUrl;
    public String storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    public LinkHandler urlInterceptor = new UrlNavigationHandler();

    @Override
    public void onPageVisibilityChanged(boolean visible) {
        super.onPageVisibilityChanged(visible);
    }

    @Override
    public void onWebViewDisappear() {
        super.onWebViewDisappear();
        // The script creates window.FdNative when it is absent and calls the hook only if it is a
        // function, so a page without the hook just does nothing.
        String js = "javascript: "
                + "(function(){"
                + "if(!window.FdNative){window.FdNative={}}" +
                "if(typeof window.FdNative.webviewWillDisappear=='function'){window.FdNative.webviewWillDisappear()}"
                + "})();";
        evaluateJavascript(js);

    }

    @Override
    public void onWebViewAppear(boolean firstAppear) {
        super.onWebViewAppear(firstAppear);
        String js = "javascript: "
                + "(function(){"
                + "if(!window.FdNative){window.FdNative={}}" +
                "if(typeof window.FdNative.webviewWillAppear=='function'){window.FdNative.webviewWillAppear()}"
                + "})();";
        evaluateJavascript(js);
    }



    public void requestPermission(int requestCode) {
        PermissionHelper.requestPermission(this, requestCode, storagePermission);
    }

    /**
     * Returns whatever toggleWaitingDialog reports. When that is false, handleUrl keeps trying
     * later handlers even though the prefix matched.
     */
    public boolean isAddHudUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Only a prefix is compared, so any text after add_hud, including query parameters, still
        // matches.
        if (!url.startsWith(scheme + "://web?url=add_hud")) {
            return false;
        }

        Activity activity = ActivityHelper.getCurrentActivity();
        return CartHelper.INSTANCE.toggleWaitingDialog(activity, true);
    }

    public boolean handleAppSettings(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (!url.startsWith(scheme + "://web?url=app_settings")) {
            return false;
        }

        Activity activity = ActivityHelper.getCurrentActivity();
        Navigator.openAppSettings(activity, 101);
        return true;
    }

    public boolean isPushEnabled() {
        // Starts as true, so a failure while querying the notification manager reports
        // notifications as enabled.
        boolean flag = true;
        try {
            NotificationManagerCompat helper = NotificationManagerCompat.from(CartHelper.INSTANCE.getAppContext());
            flag = helper.areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Passes h5Mode to the router only when the query has forceClose=1. Opaque URIs are skipped
     * because getQueryParameter throws on them.
     */
    public final void handleForceClose(Uri uri, boolean h5Mode){
        if(uri == null || uri.isOpaque()){
            return;
        }

        String f = uri.getQueryParameter("forceClose");
        if("1".equals(f)){
            cordova.getRouter().setH5Mode(h5Mode);
        }
    }

    public boolean handleEventRegister(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (!url.startsWith(scheme + "://webevent_reg")) {
            return false;
        }

        Uri uri = Uri.parse(url);
        if (uri == null || uri.isOpaque()) {
            return false;
        }


        String name = uri.getQueryParameter("name");
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        Activity activity = ActivityHelper.getCurrentActivity();
        // Registration happens only in a WebViewActivity, yet the method still returns true, so
        // the URL is consumed either way.
        if(activity instanceof WebViewActivity){
            WebViewActivity hyActivity = (WebViewActivity) activity;
            hyActivity.registerReceiverAction(name);
        }
        return true;
    }

    public boolean handleWebEvent(FordealBaseActivity activity, String url) {
        if (activity == null) {
            return false;
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (!url.startsWith(scheme + "://webevent")) {
            return false;
        }

        Uri uri = Uri.parse(url);
        if (uri == null || uri.isOpaque()) {
            return false;
        }

        String name = uri.getQueryParameter("name");
        if (TextUtils.isEmpty(name)) {
            return false;
        }

        String value = uri.getQueryParameter("value");
        // The name parameter becomes the intent action of a local broadcast.
        Intent intent = new Intent(name);
        LocalBroadcaster.getInstance().sendBroadcast(intent);
        return true;
    }

    public boolean handleWebLog(FordealBaseActivity activity, String url) {
        if (activity == null) {
            return false;
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (!url.startsWith(scheme + "://weblog")) {
            return false;
        }

        Uri uri = Uri.parse(url);
        if (uri == null || uri.isOpaque()) {
            return false;
        }

        String name = uri.getQueryParameter("name");
        if (TextUtils.isEmpty(name)) {
            return false;
        }

        String type = uri.getQueryParameter("type");
        if (TextUtils.isEmpty(type)) {
            // With no type, the log is treated as an event. A type other than "page" or "event" is
            // only written to the log, and the method still returns true.
            type = "event";
        }

        String value = uri.getQueryParameter("value");
        String extend = uri.getQueryParameter("extend");

        Logger4.log("webLog", String.format("webLog, name:%s, type:%s, value:%s, extend:%s", name, type, value, extend));
        switch (type) {
            case "page":
                ExposureHost host = cordova.getRouter();
                if (host != null) {
                    host.reportEvent(name, value, extend);
                }
                break;
            case "event":
                EventCenter.getInstance().logEventWithExtend(activity, name, value, extend);
                break;
        }

        return true;
    }

    public boolean handleHideTitleBar(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        if (url.startsWith(scheme + "://hideNativeTitleBar")) {
            Uri uri = Uri.parse(url);
            String hide = uri.getQueryParameter("hide");
            // Falls back to 0 when the color parameter is missing or cannot be parsed. The bar is
            // hidden only when hide equals "1".
            int color = ColorParser.parseColor(uri.getQueryParameter("statusBarTextColor"), 0);
            boolean bNeedHide = "1".equals(hide);
            if (cordova.getActivity() instanceof CordovaActivity) {
                ((CordovaActivity) cordova.getActivity()).applyNavStyle(bNeedHide, color);
            }
            return true;
        }

        return false;
    }

    /**
     * Backslashes are doubled before quotes are escaped, so the added escapes are not doubled
     * again. For example, a'b becomes a\'b inside the single-quoted argument. A null arg is
     * formatted as the text null.
     */
    public final void callFdNativeFunction(String method, String arg) {
        String js = "javascript: " +
                String.format(
                        "(function(){"
                                + "if(!window.FdNative){window.FdNative={}}"
                                + "if(typeof window.FdNative.%s=='function'){window.FdNative.%s('%s')}"
                                + "})();",
                        method, method, arg == null ? null : arg.replace("\\", "\\\\").replace("'", "\\'"));

        evaluateJavascript(js);
    }

    public final void sendSaveImageCallback(int result) {
        // webURL stays null unless the current activity is a WebViewActivity.
        String url = null;
        if (ActivityHelper.getCurrentActivity() instanceof WebViewActivity) {
            WebViewActivity activity = (WebViewActivity) ActivityHelper.getCurrentActivity();
            url = activity.getPageUrl();
        }
        JSONObject object = new JSONObject();
        object.put("imageURL", imageUrl);
        object.put("status", result);
        object.put("webURL", url);
        String arg = object.toJSONString();

        callFdNativeFunction("saveImageCallBack", arg);
    }

    public boolean isWebPopUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (!url.startsWith(scheme + "://webpop")) {
            return false;
        }

        return true;
    }

    public boolean handleOpenAppStore(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (!url.startsWith(scheme + "://web?url=open_appstore")) {
            return false;
        }
        Activity activity = ActivityHelper.getCurrentActivity();
        Navigator.openAppStore(activity);
        return true;
    }

    public boolean handlePushPermission(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (!url.startsWith(scheme + "://web?url=push_permission")) {
            return false;
        }

        // Answers through receiveApiValue. functionName and json are placed inside single quotes
        // as they are.
        JSONObject object = new JSONObject();
        object.put("enabled", isPushEnabled());
        sendApiValue("push_permission", object.toJSONString());
        return true;
    }

    public final void sendApiValue(String functionName, String json) {
        String js = "javascript: "
                + String.format(
                "(function(){"
                        + "if(!window.FdNative){window.FdNative={}}"
                        + "if(typeof window.FdNative.receiveApiValue=='function'){window.FdNative.receiveApiValue('%s','%s')}"
                        + "})();",
                functionName, json);

        evaluateJavascript(js);
    }

    public boolean handleRemoveHud(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (!url.startsWith(scheme + "://web?url=remove_hud")) {
            return false;
        }

        Activity activity = ActivityHelper.getCurrentActivity();
        return CartHelper.INSTANCE.toggleWaitingDialog(activity, false);
    }

    public final void reportInterceptedUrl(String url) {
        try {
            // The return inside try means the warning below is logged only when reporting throws.
            String randomPageId = null;
            if (cordova.getPageInfo() != null) {
                randomPageId = cordova.getPageInfo().getRandomPageId();
            }
            H5Monitor.getInstance().onNavigationIntercepted(url, "native", url, randomPageId);
            return;
        } catch (Throwable e) {
        }
        Logger4.warn("h5_monitor intercept report error");
    }

    public final void saveImage(boolean hasPermission) {
        Logger4.log("saveimage", "saveImage hasPermission:" + hasPermission);
        // Without permission the page gets status 2 right away. Without a router, no callback is
        // sent at all.
        if (!hasPermission) {
            sendSaveImageCallback(RESULT_NO_PERMISSION);
            return;
        }
        ExposureHost host = cordova.getRouter();
        if (host == null) {
            return;
        }
        // A download that succeeds reports status 1, and onResult reports status 3.
        host.downloadImage(imageUrl, "", new HandlerTask.Callback<String>() {

            @Override
            public void onSuccess(String s) {
                sendSaveImageCallback(RESULT_SUCCESS);
            }

            @Override
            public void onResult(ApiResponse2 response) {
                sendSaveImageCallback(RESULT_FAILED);
            }
        });
    }

    public boolean handleSaveWebImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (!url.startsWith(scheme + "://web?url=save_webimage")) {
            return false;
        }
        // Once the prefix matches, the method returns true even for a malformed URI or a missing
        // imageurl, so later handlers never see the URL.
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return true;
        }
        if (uri.isOpaque()) {
            return true;
        }
        imageUrl = uri.getQueryParameter("imageurl");
        if (TextUtils.isEmpty(imageUrl)) {
            return true;
        }

        // From Android Q on, saving starts without a permission check. Below Q, a missing
        // permission triggers a request whose answer arrives in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveImage(true);
        } else {
            if (hasStoragePermission()) {
                saveImage(true);
            } else {
                requestPermission(REQUEST_STORAGE_PERMISSION);
            }
        }

        return true;
    }

    public boolean hasStoragePermission() {
        // The TIRAMISU shortcut is never reached from handleSaveWebImage, which calls this only
        // below Q.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true;
        }
        return PermissionHelper.hasPermission(this, storagePermission);
    }

    @Override
    public boolean handleUrl(String url) {
        // Casting a null current activity yields null. handleWebEvent and handleWebLog then return
        // false, while the other handlers do not use this variable.
        FordealBaseActivity activity = (FordealBaseActivity) ActivityHelper.getCurrentActivity();
        // Runs for each URL before any handler is tried, whether or not the URL is later consumed.
        recordPageUrl(url);

        if (handleEventRegister(url)) {
            Logger4.warn("h5 event reg");
            return true;
        }
        if (handleWebEvent(activity, url)) {
            Logger4.warn("h5 event");
            return true;
        }
        if (handleWebLog(activity, url)) {
            Logger4.warn("h5 log");
            return true;
        }
        if (handleAppSettings(url)) {
            Logger4.warn("app_settings");
            return true;
        }
        if (handleOpenAppStore(url)) {
            Logger4.warn("open_appstore");
            return true;
        }
        if (handleSaveWebImage(url)) {
            Logger4.warn("save_webimage");
            return true;
        }
        if (isAddHudUrl(url)) {
            Logger4.warn("add_hud");
            return true;
        }
        if (handleRemoveHud(url)) {
            Logger4.warn("remove_hud");
            return true;
        }
        if (handlePushPermission(url)) {
            Logger4.warn("push_permission");
            return true;
        }
        // A webpop URL is consumed in all cases, but the current page is closed only if it is a
        // WebViewActivity.
        if (isWebPopUrl(url)) {
            if (ActivityHelper.getCurrentActivity() instanceof WebViewActivity) {
                ActivityHelper.getCurrentActivity().finish();
            }
            return true;
        }

        Uri uri = Uri.parse(url);
        if (nativeHandler.handle(ActivityHelper.getCurrentActivity(), uri)) {
            return true;
        }

        if (handleHideTitleBar(url)) {
            return true;
        }

        // An intercepted URL is reported and gets forceClose applied with false. Otherwise
        // forceClose uses true and false is returned, which leaves the URL unhandled here.
        if (urlInterceptor.handle(activity, uri)) {
            Logger4.warn("intercept native url");
            reportInterceptedUrl(url);
            handleForceClose(uri, false);
            return true;
        } else {
            handleForceClose(uri, true);
        }
        return false;
    }

    public final void recordPageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Only URLs beginning with "http", such as http and https, are recorded with the router.
        if (url.startsWith("http")) {
            ExposureHost host = cordova.getRouter();
            if (host != null) {
                host.openUrl(url);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) throws JSONException {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger4.log("saveimage", "permissions:" + Arrays.toString(permissions) + " grant:" + Arrays.toString(grantResults));
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            // An empty grantResults array counts as a denial and reports status 2, just like an
            // explicit refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImage(true);
            } else {
                sendSaveImageCallback(RESULT_NO_PERMISSION);
            }
        }
    }
}
