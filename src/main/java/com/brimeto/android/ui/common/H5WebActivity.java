/*
 * Hosts a web page in a WebView and bridges it to native features. onCreate takes the start URL
 * from a deep link's url query parameter, or else from the URL intent extra. It then configures
 * the WebView, title bar and event registrations, and loads the URL. Each navigation passes
 * through WebViewClient.shouldOverrideUrlLoading. That method restyles the title bar from x_ query
 * parameters, tries a chain of custom-scheme command handlers, and falls back to Navigator.
 * Native-to-page messages go back as javascript: URLs that call optional functions on
 * window.FdNative. Finished pages are tracked on pageStack and reported as page traces to
 * DotTraceManager.
 */
package com.brimeto.android.ui.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.facebook.CallbackManager;
import com.brimeto.android.R;
import com.brimeto.android.component.ApiCallbacks;
import com.brimeto.android.component.ApiError;
import com.brimeto.android.component.DotTraceManager;
import com.brimeto.android.component.EventBus;
import com.brimeto.android.component.Logger;
import com.brimeto.android.component.ResultCallback;
import com.brimeto.android.dialog.CommonShareDialog;
import com.brimeto.android.dialog.SkuUpdateDialog;
import com.brimeto.android.dialog.WaitingDialog;
import com.brimeto.android.dialog.WaitingDialogFragment;
import com.brimeto.android.RtlUtil;
import com.brimeto.android.model.DotTraceInfo;
import com.brimeto.android.model.ItemDetailSkuInfo;
import com.brimeto.android.model.ShareInfo;
import com.brimeto.android.trace.ApiRequest;
import com.brimeto.android.trace.ImageDownloader;
import com.brimeto.android.ui.cart.CartActivity;
import com.brimeto.android.util.ConvertUtils;
import com.brimeto.android.util.ColorUtils;
import com.brimeto.android.util.FilePathUtils;
import com.brimeto.android.util.ImageLoader;
import com.brimeto.android.util.Navigator;
import com.brimeto.android.util.NetworkUtils;
import com.brimeto.android.util.PreferenceUtils;
import com.brimeto.android.util.UrlUtils;
import com.brimeto.android.view.Toaster;
import com.brimeto.android.viewmodel.image.ImageViewModel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Stack;

/**
 * 普通的 H5
 */
@Deprecated
public class H5WebActivity extends BaseActivity {
    /**
     * Request code passed to Navigator.openAppSettings; onActivityResult forwards every result,
     * including this one, to callbackManager.
     */
    public static final int REQUEST_APP_SETTINGS = 101;

    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.mBackIv)
    ImageView mBackIv;
    @BindView(R.id.mCartIv)
    ImageView mCartIv;
    @BindView(R.id.mHomeIv)
    ImageView mHomeIv;
    @BindView(R.id.mShareIv)
    ImageView mShareIv;
    @BindView(R.id.mCartCountTv)
    TextView mCartCountTv;
    @BindView(R.id.mDividerView)
    View mDividerView;
    @BindView(R.id.mTitleTv)
    TextView mTitleTv;
    @BindView(R.id.mRootCl)
    ConstraintLayout mRootCl;
    /**
     * Left icon shown when x_lefticon names an image rather than back or home; while it is
     * visible, backAction never reveals mHomeIv.
     */
    @BindView(R.id.mStartIv)
    ImageView mStartIv;
    /**
     * Right icon shown when x_righticon names an image other than cart; tapping it calls into the
     * page through clickEnd.
     */
    @BindView(R.id.mEndIv)
    ImageView mEndIv;
    /**
     * Holds downloadResult, the LiveData that receives save-image outcomes; onCreate observes it
     * to show a toast.
     */
    ImageViewModel viewModel;

    /**
     * Start URL only; getAid and getApar parse this field, so they describe the first page even
     * after the WebView navigates elsewhere.
     */
    String url;
    /**
     * Exact URL strings whose title was forced by x_title; both title callbacks skip these so the
     * page's own title does not replace the forced one.
     */
    HashSet<String> titleSetUrls;
    /**
     * Facebook SDK callback manager shared with the share dialog and fed by onActivityResult.
     */
    CallbackManager callbackManager;
    /**
     * Maps broadcast action to whether it is forwarded to the page through receiveNotify. onCreate
     * seeds the two built-in actions with false so the receiver hears them without notifying the
     * page; a webevent_reg command for one of them overwrites the flag with true.
     */
    HashMap<String, Boolean> registeredEvents = new HashMap<>();
    /**
     * URLs of finished pages in visit order, seeded with the start url in onCreate;
     * onPageTraceChange uses it to tell a new page from a step back.
     */
    Stack<String> pageStack = new Stack<>();

    @OnClick(R.id.mCartIv)
    public void cart() {
        Intent it = new Intent(mActivity, CartActivity.class);
        startActivity(it);
    }

    /**
     * Lets the page handle the right-icon tap. The wrapper first creates an empty window.FdNative
     * when none exists, so the typeof check cannot throw when the page defines no handler.
     */
    @OnClick(R.id.mEndIv)
    public void clickEnd() {
        String cmd = "javascript: "
                + "(function(){if(!window.FdNative){window.FdNative={}}if(typeof window.FdNative.navRightBtnFired=='function'){window.FdNative.navRightBtnFired()}})();";
        mWebView.loadUrl(cmd);
    }

    @OnClick(R.id.mHomeIv)
    public void clickHome() {
        // Calls the base implementation directly, bypassing this class's override, so the WebView
        // history is not walked back first.
        super.onBackPressed();
    }

    @OnClick(R.id.mStartIv)
    public void clickStart() {
        super.onBackPressed();
    }

    @OnClick(R.id.mBackIv)
    public void close() {
        // Goes through the overridden onBackPressed, which steps back in WebView history before
        // leaving.
        onBackPressed();
    }

    /**
     * Handles the add_hud command by showing a WaitingDialogFragment under a fixed tag that
     * handleRemoveHud later looks up. Any matching URL returns true, so the WebView never loads
     * it, even when nothing new is shown.
     */
    public boolean handleAddHud(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        if (!url.startsWith("zenvolia://web?url=add_hud")) {
            return false;
        }

        FragmentManager fm = getSupportFragmentManager();

        DialogFragment dlg = (DialogFragment) fm.findFragmentByTag("WaitingDialogFragment");

        // A fragment already under this tag means a HUD is up; skipping keeps a single dialog,
        // which remove_hud's single tag lookup can find and dismiss.
        if (dlg != null) {
            return true;
        }

        FragmentTransaction ft = fm.beginTransaction();

        new WaitingDialogFragment().show(ft, "WaitingDialogFragment");

        return true;
    }

    /**
     * Delivers a key/value pair to window.FdNative.receiveApiValue, with both inserted as-is
     * between single quotes. For example, handlePushPermission sends key push_permission and a
     * value such as {"enabled":true}.
     */
    private void sendApiValue(String key, String value) {
        String func = String.format(
                "(function(){if(!window.FdNative){window.FdNative={}}if(typeof window.FdNative.receiveApiValue=='function'){window.FdNative.receiveApiValue('%s','%s')}})();",
                key, value);

        String cmd = "javascript: " + func;

        mWebView.loadUrl(cmd);
    }

    /**
     * Handles add_to_cart by reading item_id, sku_id and num from the query. A missing item_id
     * returns false, letting the URL fall through to later handlers. Example: item_id=42 with num
     * absent fetches item 42 with num "1", and sku_id is parsed with 0 as the fallback.
     */
    public boolean handleAddToCart(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        if (!url.startsWith("zenvolia://web?url=add_to_cart")) {
            return false;
        }

        Uri uri = Uri.parse(url);
        if (uri == null) {
            return false;
        }

        // Android's Uri.getQueryParameter throws UnsupportedOperationException on opaque URIs such
        // as mailto:x, so the check must come before any query read.
        if (uri.isOpaque()) {
            return false;
        }

        String itemId = uri.getQueryParameter("item_id");
        if (TextUtils.isEmpty(itemId)) {
            return false;
        }
        String skuId = uri.getQueryParameter("sku_id");
        String num = uri.getQueryParameter("num");

        getDetailSkuInfo(ConvertUtils.parseLong(skuId, 0L), TextUtils.isEmpty(num) ? "1" : num, null, itemId);

        return true;
    }

    /**
     * 获取 sku 信息并显示 sku 更新弹窗
     */
    private void getDetailSkuInfo(final long skuId,
                                  final String num, final String extra, String itemId) {
        // Shows a WaitingDialog while the SKU request runs. It is dismissed in onFinish rather
        // than in each branch. On success a SkuUpdateDialog opens with the requested sku, quantity
        // and extra plus the fetched data; on error the API message is toasted.
        final WaitingDialog dialog = new WaitingDialog(mActivity);
        dialog.show();

        startTask(ApiRequest.getItemSkuInfo(itemId).setCallback(new ApiCallbacks.ApiCallback<ItemDetailSkuInfo>() {
            @Override
            public void onError(ApiError e) {
                showToast(e.message);
            }

            @Override
            public void onSuccess(ItemDetailSkuInfo data) {
                SkuUpdateDialog dlg = new SkuUpdateDialog(skuId, num, extra, data);
                dlg.show(getSupportFragmentManager());
            }

            @Override
            public void onFinish() {
                dialog.dismiss();
            }
        }));
    }

    private class GetShareDataInterface implements Serializable {

        @JavascriptInterface
        public void IsNotShare(String value) {
            if (TextUtils.isEmpty(value)) {
                return;
            }

            value.equals("1");
        }


        @JavascriptInterface
        public void OnGetFirstImgUrl(final String url) {
            if (TextUtils.isEmpty(url)) {
                return;
            }
        }

        @JavascriptInterface
        public void OnGetShareDesc(String desc) {
            if (TextUtils.isEmpty(desc)) {
                return;
            }
        }

        @JavascriptInterface
        public void OnGetShareImgUrl(String url) {
            if (TextUtils.isEmpty(url)) {
                return;
            }
        }

        @JavascriptInterface
        public void OnGetShareTitle(String title) {
            if (TextUtils.isEmpty(title)) {
                return;
            }
        }
    }

    private final class JS implements Serializable {
        @JavascriptInterface
        public void share(
                String content, String shareImgUrl,
                String shareDesc, String type) {
        }

        @JavascriptInterface
        public String getToken() {
            return "";
        }
    }

    private class WebChromeClient extends android.webkit.WebChromeClient {

        /**
         * The bar hides at exactly 100 and reappears on the next progress callback below 100, so
         * each new load shows it again.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Logger.debug("webview progress = " + newProgress);
            mProgressBar.setProgress(newProgress);
            mProgressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onReceivedTitle(final WebView view, String newTitle) {
            // The title from the document's title element is shown unless x_title forced a title
            // for the WebView's current URL, or the title is empty.
            super.onReceivedTitle(view, newTitle);
            if (TextUtils.isEmpty(newTitle)) {
                return;
            }

            if (titleSetUrls.contains(view.getUrl())) {
                return;
            }

            mTitleTv.setText(newTitle);
        }
    }

    private class WebViewClient extends android.webkit.WebViewClient {
        /**
         * Runs the command handlers in a fixed order, and the first that returns true consumes the
         * URL so the WebView does not load it. setupTitlebar runs first, so x_ parameters restyle
         * the bar even for consumed command URLs. Returning false lets the WebView load the URL
         * itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urlStr) {
            // Rewrites the alternate custom scheme prefix to the one every handler below matches
            // on, so both prefixes reach the same commands.
            if (urlStr.startsWith("fordeal://")) {
                urlStr = urlStr.replaceFirst("fordeal://", "zenvolia://");
            }

            Logger.debug("shouldOverrideUrlLoading url = " + urlStr);
            Logger.debug("webview ua = " + view.getSettings().getUserAgentString());

            setupTitlebar(urlStr);

            if (Navigator.handleEvent(mActivity, urlStr)) {
                Logger.debug("h5 event");
                return true;
            }

            if (Navigator.handleLog(mActivity, urlStr)) {
                Logger.debug("h5 log");
                return true;
            }

            if (handleShare(urlStr)) {
                Logger.debug("h5 share");
                return true;
            }

            if (handleEventRegister(urlStr)) {
                Logger.debug("h5 event reg");
                return true;
            }

            if (handleAppSettings(urlStr)) {
                Logger.debug("app_settings");
                return true;
            }

            if (handleOpenAppStore(urlStr)) {
                Logger.debug("open_appstore");
                return true;
            }

            if (handleAddToCart(urlStr)) {
                Logger.debug("add_to_cart");
                return true;
            }

            if (handleSaveWebImage(urlStr)) {
                Logger.debug("save_webimage");
                return true;
            }

            if (handleAddHud(urlStr)) {
                Logger.debug("add_hud");
                return true;
            }

            if (handleRemoveHud(urlStr)) {
                Logger.debug("remove_hud");
                return true;
            }

            if (handlePushPermission(urlStr)) {
                Logger.debug("push_permission");
                return true;
            }

            // A close URL ends the activity instead of navigating.
            if (Navigator.isCloseUrl(urlStr)) {
                finish();
                return true;
            }

            // After every command handler declines, Navigator gets two chances, first as a general
            // URL and then as a native page, before the WebView loads it.
            if (Navigator.handleUrl((Activity) H5WebActivity.this, urlStr)) {
                return true;
            }

            if (Navigator.handleNativeUrl(mActivity, urlStr, false)) {
                Logger.debug("intercept native url");
                return true;
            }

            return false;
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String urlStr) {
            // The superclass returns null, which makes the WebView fetch each request itself.
            return super.shouldInterceptRequest(view, urlStr);
        }

        @Override
        public void onPageStarted(WebView view, String urlStr, Bitmap favicon) {
            // Tells the page through the optional webviewStartLoadUrl hook that a load has begun;
            // the FdNative guard keeps the call harmless when the hook is absent.
            super.onPageStarted(view, urlStr, favicon);

            String cmd = "javascript: "
                    + "(function(){if(!window.FdNative){window.FdNative={}}if(typeof window.FdNative.webviewStartLoadUrl=='function'){window.FdNative.webviewStartLoadUrl()}})();";
            mWebView.loadUrl(cmd);
        }

        @Override
        public void onPageFinished(WebView view, String urlStr) {
            // Page tracing runs before the title check, so pages with a forced title are still
            // traced.
            super.onPageFinished(view, urlStr);

            onPageTraceChange(urlStr);

            // Starts the page's first audio element; this can play without a tap because onCreate
            // turns off setMediaPlaybackRequiresUserGesture.
            view.loadUrl("javascript: var v = document.getElementsByTagName('audio'); v[0].play();");

            if (titleSetUrls.contains(urlStr)) {
                return;
            }

            // WebView.getTitle is copied only when non-empty, so a title-less page keeps the
            // previous bar text.
            String oldTitle = mWebView.getTitle();
            if (!TextUtils.isEmpty(oldTitle)) {
                mTitleTv.setText(mWebView.getTitle());
            }
        }
    }

    /**
     * Stack.search returns the 1-based distance from the top, or -1 when absent. A result of 1
     * means the same page finished again and records nothing. A result of 2 is treated as a back
     * step. Anything else, including pages deeper in the stack, is pushed as new. Example: with A
     * then B on top, finishing A gives 2 and pops B; finishing C gives -1 and pushes C. The start
     * URL is seeded in onCreate, so its own finish, when the URL matches exactly, gives 1 and adds
     * no trace here.
     */
    private void onPageTraceChange(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        int where = pageStack.search(url);
        if (where == 1) {
            // already on top
            return;
        }

        if (where == 2) {
            // just back
            pageStack.pop();
            // Every event-type trace is dropped first so that the last entry left is the page
            // trace of the page being left.
            if (mTraceList.size() > 0) {
                Iterator<DotTraceInfo> it = mTraceList.iterator();
                while(it.hasNext()){
                    if ("event".equals(it.next().type)) {
                        it.remove();
                    }
                }
            }

            if (mTraceList.size() > 0) {
                // Removes the departed page's trace both locally and from DotTraceManager, keeping
                // the two lists in step.
                DotTraceInfo pageTrace = mTraceList.remove(mTraceList.size() - 1);
                DotTraceManager.getInstance().removePage(pageTrace);
            }

            return;
        }

        // new
        pageStack.push(url);

        // New page trace with a fixed pid; url and apar come from ConvertUtils, aid is derived
        // from the trace url, and atime is the wall-clock time in milliseconds.
        DotTraceInfo pageTrace = new DotTraceInfo();
        pageTrace.type = "page";
        pageTrace.pid = "aSar";
        pageTrace.url = ConvertUtils.getTraceUrl(url);
        pageTrace.aid = UrlUtils.toAid(pageTrace.url);
        pageTrace.apar = ConvertUtils.getTraceApar(url);
        pageTrace.atime = System.currentTimeMillis();
        pageTrace.customer_trace = mCustomerTrace;
        mTraceList.add(pageTrace);

        DotTraceManager.getInstance().addPage(pageTrace);
    }

    /**
     * The receiver is unregistered and registered again with the whole map so EventBus sees the
     * updated action set. A null or empty event only re-registers the current map, which is how
     * onCreate makes the first registration. Repeating an event just sets its flag to true again.
     */
    private void registerEvent(String event) {
        EventBus.getInstance().unregister(eventReceiver);
        if (!TextUtils.isEmpty(event)){
            registeredEvents.put(event, true);
        }
        EventBus.getInstance().register(eventReceiver, registeredEvents);
    }

    private void onShareSuccess(String channel) {
        // Passes the share channel to the page's shareSuccess hook; a missing SHARE_PLATFORM extra
        // is formatted by String.format as the text null.
        String func = String.format(
                "(function(){if(!window.FdNative){window.FdNative={}}if(typeof window.FdNative.shareSuccess=='function'){window.FdNative.shareSuccess('%s')}})();",
                channel);

        String cmd = "javascript: " + func;

        mWebView.loadUrl(cmd);
    }

    private void receiveNotify(String event, String message) {
        String func = String.format(
                "(function(){if(!window.FdNative){window.FdNative={}}if(typeof window.FdNative.receiveNotify=='function'){window.FdNative.receiveNotify('%s','%s')}})();",
                event, message);

        String cmd = "javascript: " + func;

        mWebView.loadUrl(cmd);
    }

    /**
     * Built-in actions get their native handling first, and any action whose flag is true is then
     * also forwarded to the page. Example: once the page registers UPDATE_CART_NUM, that broadcast
     * both refreshes the badge and calls receiveNotify. Registered actions the switch does not
     * name are only forwarded.
     */
    BroadcastReceiver eventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }

            switch (action) {
                case "UPDATE_CART_NUM":
                    updateCartNum();
                    break;
                case "SHARE_SUCCESS":
                    String channel = intent.getStringExtra("SHARE_PLATFORM");
                    onShareSuccess(channel);
                    break;
            }

            Boolean flag = registeredEvents.get(action);
            if (flag != null && flag) {
                receiveNotify(action, "");
            }
        }
    };

    /**
     * Answers push_permission at once through receiveApiValue with a JSON object holding one
     * boolean, enabled, taken from RtlUtil.isNotificationEnabled.
     */
    public boolean handlePushPermission(String urlStr) {
        if (TextUtils.isEmpty(urlStr)) {
            return false;
        }

        if (!urlStr.startsWith("zenvolia://web?url=push_permission")) {
            return false;
        }

        JSONObject object = new JSONObject();
        object.put("enabled", RtlUtil.isNotificationEnabled());

        sendApiValue("push_permission", object.toJSONString());

        return true;
    }

    public boolean handleEventRegister(String urlStr) {
        if (TextUtils.isEmpty(urlStr)) {
            return false;
        }

        if (!urlStr.startsWith("zenvolia://webevent_reg")) {
            return false;
        }

        Uri uri = Uri.parse(urlStr);
        if (uri == null) {
            return false;
        }

        if (uri.isOpaque()) {
            return false;
        }

        String event = uri.getQueryParameter("name");
        if (TextUtils.isEmpty(event)) {
            return false;
        }

        registerEvent(event);

        return true;
    }

    public boolean handleAppSettings(String urlStr) {
        if (TextUtils.isEmpty(urlStr)) {
            return false;
        }

        if (!urlStr.startsWith("zenvolia://web?url=app_settings")) {
            return false;
        }

        // Opens the app's system settings with REQUEST_APP_SETTINGS as the request code.
        Navigator.openAppSettings(mActivity, REQUEST_APP_SETTINGS);

        return true;
    }

    public boolean handleOpenAppStore(String urlStr) {
        if (TextUtils.isEmpty(urlStr)) {
            return false;
        }

        if (!urlStr.startsWith("zenvolia://web?url=open_appstore")) {
            return false;
        }

        Navigator.openAppStore(mActivity);
        return true;
    }

    /**
     * Dismisses the HUD found by the tag handleAddHud uses. dismissAllowingStateLoss avoids the
     * exception a plain dismiss raises after state is saved. The command is consumed even when no
     * HUD is showing.
     */
    public boolean handleRemoveHud(String urlStr) {
        if (TextUtils.isEmpty(urlStr)) {
            return false;
        }

        if (!urlStr.startsWith("zenvolia://web?url=remove_hud")) {
            return false;
        }

        DialogFragment dlg = (DialogFragment) getSupportFragmentManager().findFragmentByTag("WaitingDialogFragment");

        if (dlg != null) {
            dlg.dismissAllowingStateLoss();
        }

        return true;
    }

    /**
     * Builds a ShareInfo from the query; a missing url parameter returns false and lets later
     * handlers see the URL. The auto parameter picks the outcome. Value 1 opens the share flow
     * only, leaving the share icon unchanged. Value 2 opens it and also shows the icon. Any other
     * value, or none, only shows the icon.
     */
    public boolean handleShare(String urlStr) {
        if (TextUtils.isEmpty(urlStr)) {
            return false;
        }

        if (!urlStr.startsWith("zenvolia://webshare")) {
            return false;
        }

        Uri uri = Uri.parse(urlStr);
        if (uri == null) {
            return false;
        }

        if (uri.isOpaque()) {
            return false;
        }

        String remoteUrl = uri.getQueryParameter("url");
        if (TextUtils.isEmpty(remoteUrl)) {
            return false;
        }

        String content = uri.getQueryParameter("content");
        String imageUrl = uri.getQueryParameter("imageUrl");
        String channel = uri.getQueryParameter("channel");
        String titleImg = uri.getQueryParameter("titleImg");
        String titleImgHeight = uri.getQueryParameter("titleImgHeight");
        String direct_open = uri.getQueryParameter("direct_open");
        final ShareInfo shareInfo = new ShareInfo();
        shareInfo.url = remoteUrl;
        shareInfo.content = content;
        shareInfo.imageUrl = imageUrl;
        // The channel parameter is turned into a list by ConvertUtils.toList; showShareDialog uses
        // the first entry when direct_open is 1.
        shareInfo.channel_list = ConvertUtils.toList(channel);
        shareInfo.titleImg = titleImg;
        shareInfo.titleImgHight = titleImgHeight;
        shareInfo.direct_open = direct_open;

        String auto = uri.getQueryParameter("auto");
        if (!TextUtils.isEmpty(auto)) {
            switch (auto) {
                case "1":
                    showShareDialog(shareInfo);
                    return true;
                case "2":
                    showShareDialog(shareInfo);
                    break;
            }
        }

        mShareIv.setVisibility(View.VISIBLE);
        // The listener captures this ShareInfo; a later share command replaces it with one bound
        // to that command's data.
        mShareIv.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                showShareDialog(shareInfo);
            }
        });

        return true;
    }

    /**
     * callbackManager is handed to the dialog so Facebook results delivered to onActivityResult
     * reach it. When the direct-share condition fails, the full dialog is shown instead.
     */
    private void showShareDialog(final ShareInfo shareInfo) {
        CommonShareDialog dlg = new CommonShareDialog(mActivity, shareInfo);
        dlg.setShareCallback(new CommonShareDialog.ShareCallback() {
            @Override
            public CallbackManager getCallbackManager() {
                return callbackManager;
            }

            @Override
            public void onShare() {

            }
        });
        // direct_open 为 1 且有渠道时，直接分享到第一个渠道
        if (!TextUtils.isEmpty(shareInfo.direct_open) && shareInfo.direct_open.equals("1")
                && shareInfo.channel_list != null && shareInfo.channel_list.size() > 0) {
            String channel = shareInfo.channel_list.get(0);
            dlg.shareDirectly(channel);
            return;
        }
        dlg.show();
    }

    /**
     * Needs a non-empty imageurl parameter. Any earlier PermissionFragment under the
     * WriteSdcardFragment tag is removed before a new one is added, so one callback is pending at
     * a time. The callback reports whether the permission was granted, and FilePathUtils picks the
     * save path from that answer, naming the file from UrlUtils.toFileName plus .jpg.
     */
    public boolean handleSaveWebImage(String urlStr) {
        if (TextUtils.isEmpty(urlStr)) {
            return false;
        }

        if (!urlStr.startsWith("zenvolia://web?url=save_webimage")) {
            return false;
        }

        Uri uri = Uri.parse(urlStr);
        if (uri == null) {
            return false;
        }

        if (uri.isOpaque()) {
            return false;
        }

        final String imageurl = uri.getQueryParameter("imageurl");
        if (TextUtils.isEmpty(imageurl)) {
            return false;
        }

        FragmentManager fm = getSupportFragmentManager();

        Fragment fa = fm.findFragmentByTag("WriteSdcardFragment");
        if (fa != null) {
            FragmentTransaction ft = fm.beginTransaction();
            // Both commits are asynchronous but run in order, so the removal happens before the
            // new fragment is added under the same tag.
            ft.remove(fa).commit();
        }

        PermissionFragment f = new PermissionFragment();

        f.setCallback(new PermissionFragment.PermissionCallback() {
            @Override
            public void onPermissionsResult(boolean granted) {
                String filePath = FilePathUtils.getSavePath(mActivity, granted, UrlUtils.toFileName(imageurl) + ".jpg");

                downImage(imageurl, filePath);
            }
        });

        FragmentTransaction ft = fm.beginTransaction();
        ft.add(f, "WriteSdcardFragment").commit();

        return true;
    }

    private void downImage(String imageurl, final String filePath) {
        // The outcome arrives through viewModel.downloadResult, which onCreate observes to toast
        // success or the error message.
        ImageDownloader.download(viewModel.downloadResult, imageurl, filePath);
    }

    @Override
    public String getAid() {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        Uri uri = Uri.parse(url);
        if (uri == null) {
            return null;
        }

        if (uri.isOpaque()) {
            return null;
        }

        String customerTrace = uri.getQueryParameter("customer_trace");
        if (!TextUtils.isEmpty(customerTrace)) {
            setCustomerTrace(customerTrace);
        }

        StringBuilder builder = new StringBuilder();

        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            return null;
        }

        builder.append(scheme).append("://");

        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return null;
        }

        builder.append(host);

        // Uri.getPort returns -1 when the URL names no port, so only explicit ports are appended.
        int port = uri.getPort();
        if (port > 0) {
            builder.append(":").append(port);
        }

        String path = uri.getPath();
        if (!TextUtils.isEmpty(path)) {
            builder.append(path);
        }

        return builder.toString();
    }

    /**
     * Returns the last path segment only when it is all digits: a path ending in /item/123 gives
     * 123, while /item/abc or a bare host gives null.
     */
    @Override
    public String getApar() {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        Uri uri = Uri.parse(url);
        if (uri == null) {
            return null;
        }

        if (uri.isOpaque()) {
            return null;
        }

        String lastClause = uri.getLastPathSegment();
        if (TextUtils.isEmpty(lastClause)) {
            return null;
        }

        if (!TextUtils.isDigitsOnly(lastClause)) {
            return null;
        }

        return lastClause;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stored in a field so downImage, which runs later from a permission callback, can reach
        // the same downloadResult.
        ImageViewModel viewModel = ViewModelProviders.of(this).get(ImageViewModel.class);
        this.viewModel = viewModel;

        // 处理从 deep link 进来的逻辑
        Uri data = getIntent().getData();
        // A deep link's url query parameter takes priority over the URL intent extra; opaque data
        // URIs are skipped because reading their query would throw.
        if (data != null && !data.isOpaque()) {
            url = data.getQueryParameter("url");
        }

        if (TextUtils.isEmpty(url)) {
            url = getIntent().getStringExtra("URL");

            // Without a URL there is nothing to show, so the activity closes before any layout or
            // WebView setup.
            if (TextUtils.isEmpty(url)) {
                finish();
                return;
            }

        } else {
            // Only deep-link URLs are offered to Navigator first; one it opens natively closes
            // this activity before the WebView is created.
            if (Navigator.handleNativeUrl(mActivity, url, false)) {
                finish();
                return;
            }
        }

        setContentView(R.layout.activity_h5_web);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            switchLang();
        }

        // Seeded before the first load so the start page's own onPageFinished finds it on top and
        // records no duplicate trace.
        pageStack.push(url);

        callbackManager = CallbackManager.Factory.create();
        titleSetUrls = new HashSet<>();

        // Seeded as false before registerEvent so the receiver listens for cart and share
        // broadcasts without forwarding them to the page.
        registeredEvents.put("UPDATE_CART_NUM", false);
        registeredEvents.put("SHARE_SUCCESS", false);

        registerEvent(null);

        Logger.debug("mFirstUrl = " + url);

        viewModel.downloadResult.observe(this, new ResultCallback<String>() {
            @Override
            public void onError(ApiError e) {
                Toaster.show(e.message);
            }

            @Override
            public void onSuccess(String data) {
                Toaster.show(R.string.suc);
            }
        });

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);

        // The cache mode is chosen once here: offline, LOAD_CACHE_ELSE_NETWORK serves cached
        // copies even when stale, while online uses the default policy.
        if(!NetworkUtils.isConnected(this)) {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }

        // A text zoom of 100 keeps the page's font size independent of the system font scale
        // setting.
        settings.setTextZoom(100);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        // 1024 * 1024 * 8 gives 8,388,608 bytes, 8 MiB, for the application cache kept in the
        // app's cache directory.
        settings.setAppCacheMaxSize(1024 * 1024 * 8);
        settings.setAppCachePath(this.getApplicationContext().getCacheDir().getAbsolutePath());
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);

        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient());

        String ua = settings.getUserAgentString();
        // Appends a suffix to the WebView's default user agent rather than replacing it.
        settings.setUserAgentString(ua + RtlUtil.getUserAgentSuffix());

        // Applies x_ styling from the start URL before its first load; later URLs get the same
        // treatment in shouldOverrideUrlLoading.
        setupTitlebar(url);

        mWebView.loadUrl(url);
    }

    /**
     * Each x_ parameter that is absent leaves the current styling alone, so colours and icons
     * persist across navigations until a later URL overrides them. Colour values get a # prefix
     * when missing, so ff0000 becomes #ff0000, and each parse passes a colour resource as the
     * fallback.
     */
    private void setupTitlebar(String urlStr) {
        if (TextUtils.isEmpty(urlStr)) {
            return;
        }

        Uri uri = Uri.parse(urlStr);
        if (uri == null) {
            return;
        }

        if (uri.isOpaque()) {
            return;
        }

        String title = uri.getQueryParameter("x_title");
        if (!TextUtils.isEmpty(title)) {
            // Keyed by the full URL string, so the same page with a different query is not treated
            // as titled.
            titleSetUrls.add(urlStr);
            mTitleTv.setText(title);
        }

        String titleColor = uri.getQueryParameter("x_titlecolor");
        if (!TextUtils.isEmpty(titleColor)) {
            if (!titleColor.startsWith("#")) {
                titleColor = "#" + titleColor;
            }
            mTitleTv.setTextColor(ColorUtils.parseColor(titleColor, R.color.f_black));
        }

        String background = uri.getQueryParameter("x_background");
        if (!TextUtils.isEmpty(background)) {
            if (!background.startsWith("#")) {
                background = "#" + background;
            }

            mRootCl.setBackgroundColor(ColorUtils.parseColor(background, R.color.bg_white));
        }

        String bottomColor = uri.getQueryParameter("x_bottomcolor");
        if (!TextUtils.isEmpty(bottomColor)) {

            // transparent becomes #00000000, an ARGB value with zero alpha.
            if (bottomColor.equalsIgnoreCase("transparent")) {
                bottomColor = "00000000";
            }

            if (!bottomColor.startsWith("#")) {
                bottomColor = "#" + bottomColor;
            }

            mDividerView.setBackgroundColor(ColorUtils.parseColor(bottomColor, R.color.divider));
        }

        String imageName = uri.getQueryParameter("x_lefticon");
        if (!TextUtils.isEmpty(imageName)) {

            // All three left views are hidden first so exactly one shows. back and home select the
            // built-in icons; any other value is loaded as an image into mStartIv.
            mBackIv.setVisibility(View.GONE);
            mHomeIv.setVisibility(View.GONE);
            mStartIv.setVisibility(View.GONE);

            switch (imageName) {
                case "back":
                    mBackIv.setVisibility(View.VISIBLE);
                    break;
                case "home":
                    mHomeIv.setVisibility(View.VISIBLE);
                    break;
                default:
                    mStartIv.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(mActivity, imageName, mStartIv);
            }
        }

        imageName = uri.getQueryParameter("x_righticon");
        if (!TextUtils.isEmpty(imageName)) {


            // The right-side views are reset the same way. cart shows the cart icon and refreshes
            // its badge; any other value is loaded into mEndIv.
            mCartIv.setVisibility(View.GONE);
            mCartCountTv.setVisibility(View.GONE);
            mEndIv.setVisibility(View.GONE);

            switch (imageName) {
                case "cart":
                    mCartIv.setVisibility(View.VISIBLE);
                    updateCartNum();
                    break;
                default:
                    mEndIv.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(mActivity, imageName, mEndIv);
                    break;

            }
        }
    }

    /**
     * Runs only while the cart icon is visible, so broadcasts for a page without a cart change
     * nothing. The CART_NUM preference defaults to 0. A count of 3 shows 3, while 0 or a negative
     * value hides the badge.
     */
    private void updateCartNum() {
        if (mCartIv.getVisibility() != View.VISIBLE) {
            return;
        }

        int count = (int)PreferenceUtils.get("CART_NUM", 0);
        if (count > 0) {
            mCartCountTv.setText(String.valueOf(count));
            mCartCountTv.setVisibility(View.VISIBLE);
        } else {
            mCartCountTv.setText("0");
            mCartCountTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first, which can come before the page defines the
        // hook; the guard makes that call a no-op.
        String cmd = "javascript: "
                + "(function(){if(!window.FdNative){window.FdNative={}}if(typeof window.FdNative.webviewWillAppear=='function'){window.FdNative.webviewWillAppear()}})();";
        mWebView.loadUrl(cmd);
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (mWebView == null) {
            return;
        }
        String cmd = "javascript: "
                + "(function(){if(!window.FdNative){window.FdNative={}}if(typeof window.FdNative.webviewWillDisappear=='function'){window.FdNative.webviewWillDisappear()}})();";
        // Paired with webviewWillAppear in onResume, so the page hears each time the screen stops
        // being visible.
        mWebView.loadUrl(cmd);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (mWebView != null) {

            // The page hook is called and then the WebView is destroyed; after destroy the WebView
            // must not be used.
            String cmd = "javascript: "
                    + "(function(){if(!window.FdNative){window.FdNative={}}if(typeof window.FdNative.webviewWillDestory=='function'){window.FdNative.webviewWillDestory()}})();";
            mWebView.loadUrl(cmd);

            mWebView.destroy();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Ends the EventBus registration made through registerEvent, so no more broadcasts reach
        // this activity.
        EventBus.getInstance().unregister(eventReceiver);
    }

    @Override
    public void onBackPressed() {

        backAction();
    }

    /**
     * Reveals the home button once history holds at least two entries behind the current page,
     * unless a custom left icon already occupies that slot. Example: after A, B and C, pressing
     * back at C shows home and returns to B. With no history left, the base back behaviour runs.
     */
    private void backAction() {
        if (mWebView.canGoBackOrForward(-2)) {
            if (mStartIv.getVisibility() == View.VISIBLE) {
                // do nothing
            } else {
                mHomeIv.setVisibility(View.VISIBLE);
            }
        }

        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to callbackManager so share flows started from the share
        // dialog receive their results.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
