package com.brimeto.android.hy.plugin;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSONObject;
import com.brimeto.android.RtlUtil;
import com.brimeto.android.component.Logger;
import com.brimeto.android.dialog.WaitingDialogFragment;
import com.brimeto.android.hy.CordovaPlugin;
import com.brimeto.android.hy.ui.WebViewActivity;
import com.brimeto.android.model.ShareInfo;
import com.brimeto.android.ui.common.BaseActivity;
import com.brimeto.android.ui.common.PermissionFragment;
import com.brimeto.android.util.ConvertUtils;
import com.brimeto.android.util.FilePathUtils;
import com.brimeto.android.util.Navigator;
import com.brimeto.android.util.UrlUtils;

public class OverrideUrlPlugin extends CordovaPlugin {

    /**
     * The cast assumes the host activity is an AppCompatActivity. Any other activity type throws a
     * ClassCastException here.
     */
    private FragmentManager getSupportFragmentManager() {
        return ((AppCompatActivity)cordova.getActivity()).getSupportFragmentManager();
    }

    private WebViewActivity getWebviewActivity() {
        return (WebViewActivity) cordova.getActivity();
    }

    /**
     * Builds JavaScript that creates window.FdNative if it does not exist and calls
     * receiveApiValue only if the page defined it. Without that function the call does nothing.
     * Both arguments are placed inside single quotes.
     */
    private void receiveApiValue(String name, String value) {
        injectJs("javascript: " + String.format("(function(){if(!window.FdNative){window.FdNative={}}if(typeof window.FdNative.receiveApiValue=='function'){window.FdNative.receiveApiValue('%s','%s')}})();",
                name, value));
    }

    /**
     * Runs for every URL before dispatch, including URLs that no handler later claims. It does
     * nothing when the host is not a WebViewActivity.
     */
    private void setUpTitleBar(String url) {
        Activity act = cordova.getActivity();
        if (act instanceof WebViewActivity) {
            ((WebViewActivity) act).setupTitlebar(url);
        }
    }

    /**
     * Returns true for a matching URL even when a dialog is already showing. Looking up the
     * fragment by tag keeps a second waiting dialog from stacking on the first.
     */
    public boolean addHud(String url) {
        if (TextUtils.isEmpty(url)) return false;
        String prefix = "shopapp://web?url=add_hud";
        if (!url.startsWith(prefix)) {
            return false;
        }

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        DialogFragment fragment = (DialogFragment)supportFragmentManager.findFragmentByTag("WaitingDialogFragment");
        if (fragment != null) {
            return true;
        }
        
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        new WaitingDialogFragment().show(transaction, "WaitingDialogFragment");
        return true;
    }

    public boolean addToCart(String url) {
        if (TextUtils.isEmpty(url)) return false;
        String prefix = "shopapp://web?url=add_to_cart";
        if (!url.startsWith(prefix)) return false;

        Uri uri = Uri.parse(url);
        if (uri == null) return false;
        // getQueryParameter throws UnsupportedOperationException on an opaque URI, so such URIs
        // are refused before any parameter is read.
        if (uri.isOpaque()) return false;

        String item_id = uri.getQueryParameter("item_id");
        if (TextUtils.isEmpty(item_id)) return false;

        long sku_id = ConvertUtils.parseLong(uri.getQueryParameter("sku_id"),0L);
        String num = uri.getQueryParameter("num");
        if (TextUtils.isEmpty(num)) num = "1";
        Activity act = cordova.getActivity();
        if (act instanceof WebViewActivity) {
            WebViewActivity webviewActivity = (WebViewActivity)act;
            webviewActivity.getDetailSkuInfo(sku_id, num, null, item_id);
        }
        return true;
    }

    public boolean appSettings(String url) {
        if (TextUtils.isEmpty(url)) return false;
        String prefix = "shopapp://web?url=app_settings";
        if (!url.startsWith(prefix)) return false;
        // Passes 101 as the request code to Navigator.openAppSettings.
        Navigator.openAppSettings(cordova.getActivity(), 101);
        return true;
    }

    public boolean hasEventReg(String url) {
        if (TextUtils.isEmpty(url)) return false;
        // This prefix has no "web?url=" part. The "name" query parameter is the event name given
        // to registerEvent.
        String prefix = "shopapp://webevent_reg";
        if (!url.startsWith(prefix)) return false;
        Uri uri = Uri.parse(url);
        if (uri == null) return false;
        if (uri.isOpaque()) return false;
        String callback = uri.getQueryParameter("name");
        if (TextUtils.isEmpty(callback)) return false;
        Activity act = cordova.getActivity();
        if (act instanceof WebViewActivity) {
            ((WebViewActivity) act).registerEvent(callback);
        }
        return true;
    }

    /**
     * Only the "url" parameter is required. The other share fields may stay null, and "channel" is
     * turned into a list by ConvertUtils.parseList. "auto" is not stored in ShareInfo but passed
     * to showShare as a separate argument.
     */
    public boolean hasH5Share(String url) {
        if (TextUtils.isEmpty(url)) return false;
        String prefix = "shopapp://webshare";
        if (!url.startsWith(prefix)) return false;

        Uri uri = Uri.parse(url);
        if (uri == null) return false;
        if (uri.isOpaque()) return false;

        String shareUrl = uri.getQueryParameter("url");
        if (TextUtils.isEmpty(shareUrl)) return false;

        String content = uri.getQueryParameter("content");
        String imageUrl = uri.getQueryParameter("imageUrl");
        String channels = uri.getQueryParameter("channel");
        String title_img = uri.getQueryParameter("titleImg");
        String title_imgHeight = uri.getQueryParameter("titleImgHeight");
        String msg = uri.getQueryParameter("direct_open");

        ShareInfo shareInfo = new ShareInfo();
        shareInfo.url = shareUrl;
        shareInfo.content = content;
        shareInfo.imageUrl = imageUrl;
        shareInfo.channel_list = ConvertUtils.parseList(channels);
        shareInfo.titleImg = title_img;
        shareInfo.titleImgHight = title_imgHeight;
        shareInfo.direct_open = msg;
        String auto = uri.getQueryParameter("auto");

        Activity act = cordova.getActivity();
        if (act instanceof WebViewActivity) {
            ((WebViewActivity) act).showShare(shareInfo, auto);
        }
        return true;
    }

    /**
     * Handler order matters, because the first handler to return true wins. url must not be null,
     * since startsWith is called on it first. The host activity must be a BaseActivity, or the
     * cast fails.
     */
    @Override
    public boolean onOverrideUrlLoading(String url) {
        if (url.startsWith("marketapp://")) {
            url = url.replaceFirst("marketapp://", "shopapp://");
        }

        BaseActivity act = (BaseActivity) cordova.getActivity();
        setUpTitleBar(url);
        //先处理h5点击事件
        if(Navigator.handleH5Event(act,url)){
            Logger.log("h5 event");
            return true;
        }
        //拦截所有log
        if(Navigator.handleH5Log(act,url)){
            Logger.log("h5 log");
            return true;
        }
        //截获h5 share
        if(hasH5Share(url)) {
            Logger.log("h5 share");
            return true;
        }
        //截获h5 event_reg
        if(hasEventReg(url)) {
            Logger.log("h5 event reg");
            return true;
        }
        if(appSettings(url)) {
            Logger.log("app_settings");
            return true;
        }
        if(openAppstore(url)) {
            Logger.log("open_appstore");
            return true;
        }
        //加入购物车
        if(addToCart(url)) {
            Logger.log("add_to_cart");
            return true;
        }
        //截获保存webimage
        if(saveWebImage(url)) {
            Logger.log("save_webimage");
            return true;
        }
        //截获添加hud
        if(addHud(url)) {
            Logger.log("add_hud");
            return true;
        }
        //截获删除hud
        if(removeHud(url)) {
            Logger.log("remove_hud");
            return true;
        }
        //截获获取通知状态
        if(pushPermission(url)) {
            Logger.log("push_permission");
            return true;
        }
        //截获关闭页面
        if(Navigator.isClosePage(url)) {
            // Ends the host activity and reports the URL as handled.
            cordova.getActivity().finish();
            return true;
        }
        if(Navigator.handleUrl((Activity) act,url)) {
            return true;
        }
        //先看看是否拦截这些url
        if(Navigator.openNativePage(act,url,false)){
            Logger.log("intercept native url");
            return true;
        }
        // Returning false means no handler here claimed the URL.
        return false;
    }

    @Override
    public void onPause(boolean multitasking) {
        // Only calls through; it adds no hook of its own.
        super.onPause(multitasking);
    }

    @Override
    public void onResume(boolean multitasking) {
        super.onResume(multitasking);
        // Tells the page it is coming into view. onStop sends the matching webviewWillDisappear
        // hook.
        injectJs("javascript: (function(){if(!window.FdNative){window.FdNative={}}if(typeof window.FdNative.webviewWillAppear=='function'){window.FdNative.webviewWillAppear()}})();");
    }

    @Override
    public void onStop() {
        super.onStop();
        injectJs("javascript: (function(){if(!window.FdNative){window.FdNative={}}if(typeof window.FdNative.webviewWillDisappear=='function'){window.FdNative.webviewWillDisappear()}})();");
    }

    public boolean openAppstore(String url) {
        if (TextUtils.isEmpty(url)) return false;
        String prefix = "shopapp://web?url=open_appstore";
        if (!url.startsWith(prefix)) return false;
        Navigator.openAppStore(cordova.getActivity());
        return true;
    }

    public boolean pushPermission(String url) {
        if (TextUtils.isEmpty(url)) return false;
        String prefix = "shopapp://web?url=push_permission";
        if (!url.startsWith(prefix)) return false;
        // Sends the result to the page as a JSON string, for example
        // receiveApiValue('push_permission','{"enabled":true}').
        JSONObject params = new JSONObject();
        params.put("enabled", RtlUtil.isNotificationEnabled());
        receiveApiValue("push_permission", params.toJSONString());
        return true;
    }

    /**
     * Returns true even when no waiting dialog is found. dismissAllowingStateLoss lets the
     * dismissal go ahead even after the activity's state has been saved.
     */
    public boolean removeHud(String url) {
        if (TextUtils.isEmpty(url)) return false;
        String prefix = "shopapp://web?url=remove_hud";
        if (!url.startsWith(prefix)) {
            return false;
        }
        FragmentManager fm = getSupportFragmentManager();
        DialogFragment fragment = (DialogFragment) fm.findFragmentByTag("WaitingDialogFragment");
        if(fragment != null){
            fragment.dismissAllowingStateLoss();
        }
        return true;
    }

    public boolean saveWebImage(String url) {
        if (TextUtils.isEmpty(url)) return false;
        // Checked first because the permission callback later casts the host to WebViewActivity.
        if (!(cordova.getActivity() instanceof WebViewActivity)) return false;
        String prefix = "shopapp://web?url=save_webimage";
        if (!url.startsWith(prefix)) return false;
        Uri uri = Uri.parse(url);
        if (uri == null) return false;
        if (uri.isOpaque()) return false;
        // Held final so the anonymous callback below can read it once the permission result
        // arrives.
        final String imageurl = uri.getQueryParameter("imageurl");
        if (TextUtils.isEmpty(imageurl)) return false;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        //判断是否已经存在PermissionFragment
        Fragment permissionFragment = supportFragmentManager.findFragmentByTag("WriteSdcardFragment");
        if (permissionFragment != null) {
            supportFragmentManager.beginTransaction().d(permissionFragment).f();
        }

        // Each call creates a fresh PermissionFragment. Its callback gives the grant result and a
        // name built as toFileName(imageurl) + ".jpg" to getImageSavePath, and then downloads the
        // image to that path.
        permissionFragment = new PermissionFragment();
        ((PermissionFragment)permissionFragment).setCallback(new PermissionFragment.PermissionCallback() {
            @Override
            public void onPermissionsResult(boolean hasPermission) {
                String fileName = UrlUtils.toFileName(imageurl) + ".jpg";
                String path = FilePathUtils.getImageSavePath(cordova.getActivity(), hasPermission, fileName);
                getWebviewActivity().downImage(imageurl, path);
            }
        });

        // Added without a view, under the same "WriteSdcardFragment" tag that the lookup above
        // searches for on later calls.
        supportFragmentManager.beginTransaction().add(permissionFragment, "WriteSdcardFragment").f();
        return true;
    }

}
