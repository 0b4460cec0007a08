/*
 * Gives page JavaScript access to user data and the login screen. execute maps three action names
 * to helpers and returns false for any other name. The helpers send back the stored trace list, a
 * few saved profile values, or start the login activity.
 */
package com.brimeto.android.hy.plugin;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.brimeto.android.component.DotTraceManager;
import com.brimeto.android.hy.CallbackContext;
import com.brimeto.android.hy.CordovaPlugin;
import com.brimeto.android.hy.LOG;
import com.brimeto.android.hy.PluginResult;
import com.brimeto.android.model.DotTraceInfo;
import com.brimeto.android.ui.login.InputMobileActivity;
import com.brimeto.android.util.PreferenceUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserPlugin extends CordovaPlugin {
    public static final String ACTION_GET_USERINFO = "getUserInfo";
    public static final String ACTION_GET_USERTRACE = "getUserTrace";
    public static final String ACTION_SHOW_LOGINPAGE = "showLoginPage";

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        switch (action) {
            case ACTION_GET_USERTRACE:
                getUserTrace(args, callbackContext);
                return true;
            case ACTION_GET_USERINFO:
                getUserInfo(args, callbackContext);
                return true;
            case ACTION_SHOW_LOGINPAGE:
                showLoginPage(args, callbackContext);
                return true;
        }
        return false;
    }

    /**
     * args is ignored. Success is sent once the start request has been made, not when the user
     * finishes logging in.
     */
    private void showLoginPage(JSONArray args, CallbackContext callbackContext) {
        Intent intent = new Intent(cordova.getActivity(), InputMobileActivity.class);
        cordova.getActivity().startActivity(intent);
        callbackContext.success("success");
    }

    private void getUserTrace(JSONArray args, CallbackContext callbackContext) {
        try {
            ArrayList<DotTraceInfo> list = DotTraceManager.getInstance().getTraceList();
            // The list is serialized with fastjson and then reparsed into an org.json JSONArray,
            // which is the type passed to success.
            callbackContext.success(new JSONArray(JSON.toJSONString(list)));
        } catch (Exception ex) {
            LOG.e("UserPlugin", "getUserTrace", ex);
            callbackContext.error("failed");
        }
    }


    private void getUserInfo(JSONArray args, CallbackContext callbackContext) {
        try {
            JSONObject info = new JSONObject();
            // -1 and the empty string are passed to PreferenceUtils.get as the fallback values for
            // gender, phone and push ID.
            info.put("gender", PreferenceUtils.get("GENDER", Integer.valueOf(-1)));
            info.put("phone", PreferenceUtils.get("GET_VERIFY_PHONE", ""));
            info.put("push_id", PreferenceUtils.get("SERVER_PUSH_ID", ""));

            // Sends the object as an OK PluginResult instead of a success string.
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, info));
        } catch (Exception ex) {
            LOG.e("userPlugin", "getUserInfo", ex);
            callbackContext.error("failed");
        }
    }
}
