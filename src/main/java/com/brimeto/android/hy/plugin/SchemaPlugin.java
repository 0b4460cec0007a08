/*
 * Handles named actions called from page JavaScript through execute. Each action has a helper that
 * runs its work on the UI thread and answers through the CallbackContext. The H5-page and
 * native-page actions need a non-empty string as their first argument, which checkParams checks
 * before dispatch. popLayer parses its first argument as JSON into
 * HyTransparentActivity.OpenParams.
 */
package com.brimeto.android.hy.plugin;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.brimeto.android.component.Logger;
import com.brimeto.android.hy.CallbackContext;
import com.brimeto.android.hy.CordovaPlugin;
import com.brimeto.android.hy.LOG;
import com.brimeto.android.hy.ui.HyTransparentActivity;
import com.brimeto.android.hy.ui.WebViewActivity;
import com.brimeto.android.ui.common.BaseActivity;
import com.brimeto.android.util.Navigator;

import org.json.JSONArray;
import org.json.JSONException;

public class SchemaPlugin extends CordovaPlugin {
    public static final String TAG = "schemaPlugin";

    public static final String ACTION_POPLAYER = "popLayer";
    public static final String CLOSE_PAGE = "closePage";
    public static final String NATIVE_PAGE = "openNewNativePage";
    public static final String H5_PAGE = "openNewH5PageWithNewWebView";

    /**
     * Sends the error "params empty" for a null or empty array, or for an empty first string. A
     * first element that is not a String fails the cast.
     */
    private boolean checkParams(JSONArray args, CallbackContext callbackContext) throws JSONException {
        if(args == null || args.length() == 0){
            callbackContext.error("params empty");
            return false;
        }
        if (TextUtils.isEmpty((String)args.get(0))){
            callbackContext.error("params empty");
            return false;
        }
        return true;
    }

    private void closeCurrentPage(CallbackContext callbackContext){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cordova.getActivity().onBackPressed();
            }
        });
        // Success is reported straight away, before the posted back press has run.
        callbackContext.success("success");
    }

    private void openNativePage(final String url,final CallbackContext callbackContext){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean isSupport = Navigator.openNativePage(cordova.getActivity(), url, false);
                // Answers "true" or "false" depending on whether Navigator handled the URL.
                callbackContext.success(String.valueOf(isSupport));
            }
        });
    }

    /**
     * 打开弹层页面
     */
    private void openPopLayer(final JSONArray args, final CallbackContext callbackContext) {
        Logger.info(TAG, String.format("start openPopLayer:%s", args));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    cordova.getActivity();
                    // Any failure here, including bad JSON, is logged and returned as the
                    // exception message. A null parse result is reported as "params error".
                    HyTransparentActivity.OpenParams params = JSON.parseObject(args.get(0).toString(), HyTransparentActivity.OpenParams.class);
                    if (params != null) {
                        HyTransparentActivity.startActivity(cordova.getActivity(), params);
                        callbackContext.success("success");
                    } else {
                        callbackContext.error("params error");
                    }
                } catch (Exception e) {
                    Logger.error(TAG, e.getMessage());
                    callbackContext.error(e.getMessage());
                }
            }
        });
    }

    private void startH5Page(final String url, final CallbackContext callbackContext) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent intent = new Intent(cordova.getActivity(), WebViewActivity.class);
                    // The target URL goes to the new WebViewActivity in the "URL" extra. Any
                    // exception while starting it is reported as "open failed".
                    intent.putExtra("URL", url);
                    cordova.getActivity().startActivity(intent);
                    callbackContext.success();
                }catch (Exception ex){
                    LOG.e(TAG, "startH5Page", ex);
                    callbackContext.error("open failed");
                }

            }
        });
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        switch (action){
            case H5_PAGE:
                // Known actions return true even when checkParams fails, because the error has
                // already been sent to the callback.
                if(checkParams(args,callbackContext)){
                    startH5Page((String)args.get(0), callbackContext);
                }
                return true;
            case NATIVE_PAGE:
                if(checkParams(args,callbackContext)){
                    openNativePage((String)args.get(0), callbackContext);
                }
                return true;
            case CLOSE_PAGE:
                closeCurrentPage(callbackContext);
                return true;
            case ACTION_POPLAYER:
                openPopLayer(args, callbackContext);
                return true;
            default:
                // Returning false means the action name is not one this plugin knows.
                return false;
        }
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) cordova.getActivity();
    }
}
