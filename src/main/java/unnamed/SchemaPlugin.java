/*
 * Handles commands sent from web pages: execute maps each command string to a handler, returning
 * true for the nine known ones and false otherwise. Most handlers check their JSON arguments on
 * the calling thread, then do activity work inside runOnUiThread and answer through the
 * CallbackContext with success or error. Pages open through the web view screen, the route
 * registry or the transparent layer screen, while address editing and the month picker go through
 * BridgeRegistry lookups.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.brimeto.android.FordealBaseActivity;
import com.brimeto.hy.CallbackContext;
import com.brimeto.hy.model.CordovaPluginExecuteParam;
import com.brimeto.hy.ui.HyTransparentActivity;
import com.brimeto.hy.ui.WebViewActivity;
import com.google.gson.JsonObject;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchemaPlugin extends BaseUrlHandler {

    /**
     * 模块名称
     */
    public static final String SCHEMA_PLUGIN = "schemaPlugin";

    /**
     * 打开新的原生页面
     */
    public static final String OPEN_NEW_NATIVE_PAGE = "openNewNativePage";

    /**
     * 打开新的h5页面
     */
    public static final String OPEN_NEW_H5_PAGE_WITH_NEW_WEBVIEW = "openNewH5PageWithNewWebView";

    /**
     * 关闭当前页面
     */
    public static final String CLOSE_PAGE = "closePage";

    /**
     * 关闭前N个页面
     */
    public static final String CLOSE_PRE_PAGES = "closePrePages";

    /**
     *画年月份选择控件
     */
    public static final String SHOW_MONTH_PICKER = "showMonthPicker";

    /**
     * 阻止back事件
     */
    public static final String HOOK_BACK_ACTION = "hookBackAction";

    /**
     * 更新webview title
     */
    public static final String UPDATE_WEBVIEW_TITLE = "updateWebViewTitle";

    /**
     * 通用webview弹层
     **/
    public static final String POP_LAYER = "popLayer";

    /**
     * Command that opens an address editor; its argument object needs addressId and type.
     */
    public static final String EDIT_ADDRESS = "editAddress";


    @Override
    public boolean execute(String cmd, JSONArray args, CallbackContext callback) throws JSONException {
        // A known command returns true even when its parameters fail the check, since that failure
        // is reported through the callback; false therefore means only an unknown command.
        switch (cmd) {
            case OPEN_NEW_H5_PAGE_WITH_NEW_WEBVIEW:
                if (checkParams(args, callback)) {
                    openNewH5Page((String) args.get(0), callback);
                }
                return true;
            case OPEN_NEW_NATIVE_PAGE:
                if (checkParams(args, callback)) {
                    openNewNativePage((String) args.get(0), callback);
                }
                return true;
            case CLOSE_PAGE:
                closePage(callback);
                return true;
            case CLOSE_PRE_PAGES:
                closePrePages(args, callback);
                return true;
            case POP_LAYER:
                popLayer(args, callback);
                return true;
            case EDIT_ADDRESS:
                editAddress(args, callback);
                return true;
            case SHOW_MONTH_PICKER:
                showMonthPicker(args, callback);
                return true;
            case HOOK_BACK_ACTION:
                hookBackAction(args, callback);
                return true;
            case UPDATE_WEBVIEW_TITLE:
                updateWebViewTitle(args, callback);
                return true;
            default:
                return false;
        }
    }

    public final void closePage(CallbackContext callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cordova.getActivity().onBackPressed();
            }
        });
        // Success is sent regardless of what the back press does, so it does not report whether
        // the page closed.
        callback.success("success");
    }

    public final void closePrePages(JSONArray args, CallbackContext callback) throws JSONException {
        if (args == null || args.length() == 0) {
            callback.error("params empty");
            return;
        }
        Integer count = null;
        try {
            // The first argument must be a JSON integer; a failed read leaves count null and is
            // reported as params error, while a value of another type, such as a string or a Long,
            // throws ClassCastException from this cast.
            count = (Integer) args.get(0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (count == null) {
            callback.error("params error");
            return;
        }
        // count is reassigned above, so an unchanging copy is needed for the anonymous Runnable to
        // capture.
        Integer finalCount = count;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List runningActivityList = com.blankj.utilcode.util.ActivityUtils.getActivityList();
                // At least two activities must be left beyond those closed, and index 0 is never
                // finished. Example: 5 running with count 3 gives 5 - 3 = 2, so indexes 1 to 3
                // finish and 0 and 4 stay; count 4 gives 1 and reports the error instead.
                if (runningActivityList.size() - finalCount >= 2) {
                    for (int i = 1; i <= finalCount; i++) {
                        Activity activity = (Activity) runningActivityList.get(i);
                        activity.finish();
                    }
                    callback.success("success");
                    return;
                }
                callback.error("error: runningActivityList size:" + runningActivityList.size()
                        + ", closePage size:" + String.valueOf(finalCount) + ", can't close mainActivity!");

            }
        });
    }

    public FordealBaseActivity getActivity() {
        // The cast throws ClassCastException if the host activity is not of the declared return
        // type.
        return (FordealBaseActivity) cordova.getActivity();
    }

    public final void editAddress(JSONArray array, CallbackContext callback) {
        if (array == null || array.length() == 0) {
            // Empty input returns without answering the callback; an unreadable object, a blank
            // addressId or a missing type below do the same.
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = array.getJSONObject(0);
                    if (json == null) {
                        return;
                    }
                    String addressUuid = json.optString("addressId", null);
                    // type picks the editor: 0 opens the address editor, 1 the warehouse address
                    // editor; a missing type reads as -1 and stops here, and any other value
                    // stores the callback but opens nothing.
                    int addressLevel = json.optInt("type", -1);
                    // 校验 params
                    if (TextUtils.isEmpty(addressUuid) || addressLevel == -1) {
                        return;
                    }

                    Activity activity = cordova.getActivity();

                    // 注册回调
                    if (activity instanceof WebViewActivity) {
                        WebViewActivity webViewActivity = (WebViewActivity) activity;

                        // Nothing in this method answers the callback; it is only stored on the
                        // activity, together with the command name and arguments.
                        webViewActivity.pendingExecuteParam = new CordovaPluginExecuteParam(
                                "FDHybridRendering", "editAddress",
                                array, callback);

                    }
                    if (addressLevel == 0) {
                        BridgeRegistry.getInstance(AddressErrorDialogHelper.class).openEditAddress(activity, addressUuid, "H5");
                    } else if (addressLevel == 1) {
                        BridgeRegistry.getInstance(CartNavigator.class).openEditWarehouseAddress(activity, addressUuid, "H5");
                    }
                } catch (Exception e) {
                    // Any exception, such as a JSONException from reading the first object, is
                    // only logged and the callback gets no answer.
                    Logger4.error(SCHEMA_PLUGIN, "handleEditAddress error: " + e.getMessage());
                }
            }
        });
    }

    public final void hookBackAction(JSONArray args, CallbackContext callback) {
        if (args == null || args.length() == 0) {
            callback.error("params empty");
            return;
        }
        boolean enabled;
        try {
            // Any first argument is turned to text and parsed, so only a case-insensitive "true"
            // enables the hook; values such as "yes" or 1 give false.
            enabled = Boolean.parseBoolean(args.get(0).toString());
        } catch (JSONException e) {
            e.printStackTrace();
            callback.error("params error");
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Activity animationActivity = cordova.getActivity();
                // When the host is not a WebViewActivity the callback is never answered.
                if (!(animationActivity instanceof WebViewActivity)) {
                    return;
                }
                ((WebViewActivity) animationActivity).setBeforeLeaveEnabled(enabled);
                callback.success("success");
            }
        });
    }

    /**
     * Returns false only after reporting an error, so callers just skip their work; a first
     * element that is not a String throws ClassCastException from the cast below.
     */
    public final boolean checkParams(JSONArray params, CallbackContext callback) throws JSONException {
        if (params == null || params.length() == 0) {
            callback.error("params empty");
            return false;
        }
        String url = (String) params.get(0);
        if (TextUtils.isEmpty(url)) {
            callback.error("params empty");
            return false;
        }
        return true;
    }

    public final void openNewNativePage(String url, CallbackContext callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The callback reports whether the resolved route opened, as the text "true" or
                // "false", rather than using error.
                boolean match = RouteRegistry.resolvePath(url).open(cordova.getActivity());
                callback.success(String.valueOf(match));
            }
        });
    }

    public final void popLayer(JSONArray array, CallbackContext callback) {
        Logger4.info(SCHEMA_PLUGIN, String.format("start openPopLayer:%s", array));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Activity activity = cordova.getActivity();
                    // The first argument's text is parsed by fastjson into OpenParams; a null
                    // result gives params error, and a missing argument or failed parse lands in
                    // the catch with the exception message.
                    HyTransparentActivity.OpenParams openParams = JSON.parseObject(array.get(0).toString(), HyTransparentActivity.OpenParams.class);
                    if (openParams != null) {
                        HyTransparentActivity.start(cordova.getActivity(), openParams);
                        callback.success("success");
                        return;
                    }
                    callback.error("params error");
                } catch (Exception e) {
                    Logger4.error(SCHEMA_PLUGIN, e.getMessage());
                    callback.error(e.getMessage());
                }
            }
        });
    }

    public final void showMonthPicker(JSONArray jsonArray, CallbackContext callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The callback is answered later, when the picker reports a choice, with JSON
                    // holding the trimmed year and month; a null year or month throws inside and
                    // answers failed.
                    BridgeRegistry.getInstance(CartNavigator.class).showMonthPicker(
                            cordova.getActivity(), new Function2<String, String, Unit>() {
                                @Override
                                public Unit invoke(String month, String year) {
                                    try {
                                        JsonObject jsonObject = new JsonObject();
                                        jsonObject.addProperty("year", year.trim());
                                        jsonObject.addProperty("month", month.trim());
                                        callback.success(jsonObject.toString());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        callback.error("failed");
                                    }
                                    return null;
                                }

                            });
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.error("failed");
                }

            }

        });

    }

    public final void openNewH5Page(String url, CallbackContext callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent intent = new Intent(cordova.getActivity(), WebViewActivity.class);
                    // The URL reaches WebViewActivity only as the "URL" extra, and success carries
                    // no message.
                    intent.putExtra("URL", url);
                    cordova.getActivity().startActivity(intent);
                    callback.success();
                } catch (Exception ex) {
                    Logger4.error(SCHEMA_PLUGIN, "startH5Page", ex);
                    callback.error("open failed");
                }
            }
        });
    }

    public final void updateWebViewTitle(JSONArray args, CallbackContext callback) {
        if (args == null || args.length() == 0) {
            callback.error("params empty");
            return;
        }
        String title = null;
        try {
            // A missing value leaves title null and an empty one counts too, both giving params
            // error; a non-string first argument throws ClassCastException from this cast.
            title = (String) args.get(0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(title)) {
            callback.error("params error");
            return;
        }
        String finalTitle = title;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The title goes out as an onReceivedTitle message through the inherited
                // primaryPopInfo.
                primaryPopInfo.postMessage("onReceivedTitle", finalTitle);
                callback.success("success");
            }
        });

    }
}
