/*
 * Hosts a hybrid web page in a screen with a native title bar that is styled from the start URL's
 * query parameters. The URL comes from the launching intent, and the title bar's icons and colors
 * are set from x_ prefixed parameters. Web engine messages arrive through onMessage, which drives
 * the progress bar, the title and a page-URL stack. That stack adds and removes page trace entries
 * as the user moves forward and back. Native events and user actions reach the page as JavaScript
 * calls on window.FdNative. The page in turn can call the public methods to register events,
 * share, download images or open the SKU dialog.
 */
package com.brimeto.android.hy.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.brimeto.android.hy.CordovaActivity;
import com.brimeto.android.hy.LOG;
import com.brimeto.android.hy.PluginConfig;
import com.brimeto.android.model.DotTraceInfo;
import com.brimeto.android.model.ItemDetailSkuInfo;
import com.brimeto.android.model.ShareInfo;
import com.brimeto.android.trace.ApiRequest;
import com.brimeto.android.trace.ImageDownloader;
import com.brimeto.android.ui.cart.CartActivity;
import com.brimeto.android.util.ColorUtils;
import com.brimeto.android.util.ConvertUtils;
import com.brimeto.android.util.ImageLoader;
import com.brimeto.android.util.Navigator;
import com.brimeto.android.util.PreferenceUtils;
import com.brimeto.android.util.UrlUtils;
import com.brimeto.android.view.Toaster;
import com.brimeto.android.viewmodel.image.ImageViewModel;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Stack;

/**
 * 默认的WebView
 */
public class WebViewActivity extends CordovaActivity {

    //具体的url scheme协议地址
    public static final String KEY_URL = "URL";

    public static final int CODE_OPEN_NOTIFICATION = 101;

    private static final String TAG = WebViewActivity.class.getSimpleName();

    /**
     * Start URL, taken from the intent's data "url" parameter or from the KEY_URL extra; it is
     * never null once onCreate gets past its checks.
     */
    private String mUrlStr;

    @BindView(R.id.title_bar)
    ViewGroup titleBar;
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.cart_iv)
    ImageView mCartIv;
    @BindView(R.id.cart_count_tv)
    TextView mCartCountTv;
    @BindView(R.id.home_iv)
    ImageView mHomeIv;
    @BindView(R.id.iv_home_index)
    ImageView mIvHomeIndex;
    @BindView(R.id.start_iv)
    ImageView mStartIv;
    @BindView(R.id.end_iv)
    ImageView mEndIv;
    @BindView(R.id.share_iv)
    ImageView mShareIv;
    @BindView(R.id.root_cl)
    ViewGroup mRootCl;
    @BindView(R.id.divider_view)
    View mDividerView;

    /**
     * Read by getContentView to show or hide the title bar; it becomes false when the URL carries
     * navigation=none.
     */
    private boolean isShowTitle = true;

    ImageViewModel mViewModel;
    CallbackManager callbackManager;
    /**
     * URLs whose title was set from the x_title parameter, so titles reported by the page are not
     * allowed to overwrite them.
     */
    HashSet<String> mXtitleSet;

    /**
     * 开始 加载url
     */
    private static final String MSG_ID_PAGE_START = "onPageStarted";
    /**
     * 加载完成
     */
    private static final String MSG_ID_PAGE_FINISH = "onPageFinished";
    /**
     * 加载进度
     */
    private static final String MSG_ID_WEBVIEW_LOADING = "webViewLoading";
    /**
     * 收取title
     */
    private static final String MSG_ID_RECEIVE_TITLE = "onReceivedTitle";

    /**
     * Maps each native event name to whether the page asked to be notified of it; every key is
     * passed to EventBus, but only true entries are forwarded to the page.
     */
    HashMap<String, Boolean> mEventMap = new HashMap<>();

    /**
     * Page URLs in visiting order, seeded with the start URL; onPageTraceChange uses it to tell
     * forward navigation from going back.
     */
    Stack<String> mPageUrlStack = new Stack<>();

    /**
     * Handles the two native events itself, then also forwards the action to the page when
     * registerEvent has marked it true.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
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
                    String sharePlatform = intent.getStringExtra("SHARE_PLATFORM");
                    onShareSuccess(sharePlatform);
                    break;
            }

            // 注册了那些事件
            Boolean isRegister = mEventMap.get(action);
            if (isRegister != null && isRegister) {
                receiveNotify(action, "");
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only a hierarchical data URI can carry query parameters, so opaque URIs are skipped and
        // the extra is tried instead.
        Uri uri = getIntent().getData();
        if (uri != null && !uri.isOpaque()) {
            mUrlStr = uri.getQueryParameter("url");
        }

        if (TextUtils.isEmpty(mUrlStr)) {
            mUrlStr = getIntent().getStringExtra(KEY_URL);
            if (TextUtils.isEmpty(mUrlStr)) {
                finish();
                return;
            }
        } else {
            // A URL from the data URI is first offered to Navigator; if it is handled natively,
            // this screen is not needed and closes.
            if (Navigator.openUrl(mActivity, mUrlStr, false)) {
                finish();
                return;
            }
        }

        mViewModel = ViewModelProviders.of(this).get(ImageViewModel.class);

        mPageUrlStack.push(mUrlStr);

        // Both events start as false: the receiver gets them for native handling, but they are not
        // passed to the page until the page registers them.
        mEventMap.put("UPDATE_CART_NUM", false);
        mEventMap.put("SHARE_SUCCESS", false);
        registerEvent(null);

        callbackManager = CallbackManager.Factory.create();
        mXtitleSet = new HashSet<>();

        // Reports the outcome of downImage downloads, which post to this same live data.
        mViewModel.liveData.observe(this, new ResultCallback<String>() {
            @Override
            public void onError(ApiError apiError) {

                Toaster.show(apiError.message);
            }

            @Override
            public void onSuccess(String o) {

                Toaster.show(R.string.suc);
            }
        });

        // The navigation flag is read before the page is loaded, and the title bar is styled last,
        // once loading has started.
        initTitle(mUrlStr);
        loadUrl(mUrlStr);
        setupTitlebar(mUrlStr);
    }


    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        // Keeps the resolved start URL under the same key that onCreate reads from the intent
        // extras.
        bundle.putString(KEY_URL, mUrlStr);
        super.onSaveInstanceState(bundle);
    }


    @Override
    protected View getContentView(View contentView) {
        // Wraps the engine's content view in the title-bar layout: the views are bound first, then
        // the web content is added to mRootCl to fill it.
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_web_view, null, false);
        ButterKnife.bind(this, rootView);

        mBackIv.setOnClickListener(v -> WebViewActivity.this.onBackPressed());

        if (!isShowTitle) {
            titleBar.setVisibility(View.GONE);
        } else {
            titleBar.setVisibility(View.VISIBLE);
        }

        mRootCl.addView(contentView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        LOG.d("webProgress", "getContentView view init");
        return rootView;
    }

    private WebView getWebView() {
        return ((WebView) appView.getEngine().getView());
    }

    private void initShare(ImageView shareView) {
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickEnd();
            }
        });
    }

    /**
     * Only sets the flag to false when navigation=none (in any case); any other value leaves the
     * current setting.
     */
    private void initTitle(String url) {
        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(url);
        if ("none".equalsIgnoreCase(sanitizer.getValue("navigation"))) {
            isShowTitle = false;
        }

    }

    @OnClick(R.id.back_iv)
    public void close() {
        onBackPressed();
    }

    @OnClick(R.id.cart_iv)
    public void cart() {
        Intent intent = new Intent(mActivity, CartActivity.class);
        startActivity(intent);
    }

    /**
     * Lets the page react to the right-hand button; the FdNative object is created when missing,
     * so the typeof check cannot throw.
     */
    @OnClick(R.id.end_iv)
    public void clickEnd() {
        String js = "javascript: (function(){if(!window.FdNative){window.FdNative={}}if(typeof window.FdNative.navRightBtnFired=='function'){window.FdNative.navRightBtnFired()}})();";
        getWebView().loadUrl(js);
    }

    /**
     * Both of these leave the screen directly through the base back handling and skip the web
     * history walk in backAction.
     */
    @OnClick(R.id.start_iv)
    public void clickStart() {
        super.onBackPressed();
    }

    @OnClick(R.id.home_iv)
    public void clickHome() {
        super.onBackPressed();
    }

    @OnClick(R.id.iv_home_index)
    public void clickHomeIndex() {
        Navigator.openUrl(mActivity, "shopapp://index?tab=0", false);
    }

    /**
     * Records the page for tracing first, then tells the page that a load has started.
     */
    private void onPageStarted(String url) {
        onPageTraceChange(url);

        String js = "javascript: (function(){if(!window.FdNative){window.FdNative={}}if(typeof window.FdNative.webviewStartLoadUrl=='function'){window.FdNative.webviewStartLoadUrl()}})();";
        getWebView().loadUrl(js);
    }

    /**
     * Starts every video marked autoplay, then uses the document title unless this URL's title was
     * fixed by x_title.
     */
    public void onPageFinished(String url) {
        String autoPlayVideo = "javascript: var videos = document.querySelectorAll(\"video\");" +
                " for (var i = 0; i < videos.length; i++) { var video = videos[i]; if (video.autoplay) { video.play(); }}";
        getWebView().loadUrl(autoPlayVideo);

        if (!mXtitleSet.contains(url)) {
            if (!TextUtils.isEmpty(getWebView().getTitle())) {
                mTitleTv.setText(getWebView().getTitle());
            }
        }
    }

    /**
     * The bar stays visible while progress is below 100, for example at 40, and is hidden when it
     * reaches 100.
     */
    private void onWebViewLoading(int progress) {
        mProgressBar.setProgress(progress);
        mProgressBar.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
    }

    public void onReceiveTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }

        // The check uses the engine's current URL, which is the key setupTitlebar stores for
        // x_title pages.
        if (!mXtitleSet.contains(appView.getUrl())) {
            mTitleTv.setText(title);
        }
    }

    @Override
    public Object onMessage(String id, Object data) {
        LOG.d("webProgress", "onMessage: " + id + " " + data);
        super.onMessage(id, data);
        switch (id) {
            case MSG_ID_PAGE_START:
                onPageStarted((String) data);
                break;
            case MSG_ID_PAGE_FINISH:
                onPageFinished((String) data);
                break;
            case MSG_ID_WEBVIEW_LOADING:
                onWebViewLoading((int) data);
                break;
            case MSG_ID_RECEIVE_TITLE:
                onReceiveTitle((String) data);
                break;
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        backAction();
    }

    /**
     * When the web history allows going back two steps and no custom left icon is shown, the home
     * icon is revealed as a shortcut out. Back then walks the web history, and only leaves the
     * screen when there is none.
     */
    private void backAction() {
        if (getWebView().canGoBackOrForward(-2) && mStartIv.getVisibility() != View.VISIBLE) {
            mHomeIv.setVisibility(View.VISIBLE);
        }

        if (appView.canGoBack()) {
            getWebView().goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Tells the page it is about to be destroyed, then destroys the WebView; any throwable is
        // sent to the crash reporter and logged instead of being thrown.
        super.onDetachedFromWindow();
        WebView webView = getWebView();

        if (webView != null) {
            try {
                String js = "javascript: (function(){if(!window.FdNative){window.FdNative={}}if(typeof window.FdNative.webviewWillDestory=='function'){window.FdNative.webviewWillDestory()}})();";
                webView.loadUrl(js);
                webView.destroy();
            } catch (Throwable tr) {
                CrashReport.postCatchedException(tr, Thread.currentThread());
                Logger.error("webViewActivity", "onDestroy nullPointer");
            }
        }
    }

    @Override
    protected void loadConfig() {
        PluginConfig config = new PluginConfig();
        config.init();
        this.pluginEntries = config.getPluginEntries();
        this.preferences = config.getPrefs();
        this.preferences.setPreferencesBundle(this.getIntent().getExtras());
        this.preferences.set("applicationId", "com.example.shopapp");

    }

    private void receiveNotify(String event, String param) {
        // Calls the page's receiveNotify(event, param) if it defines one; both values are placed
        // inside single-quoted JS strings.
        String js = String.format("(function(){if(!window.FdNative){window.FdNative={}}if(typeof window.FdNative.receiveNotify=='function'){window.FdNative.receiveNotify('%s','%s')}})();", event, param);
        getWebView().loadUrl("javascript: " + js);
    }

    private void onShareSuccess(String platform) {
        String js = String.format("(function(){if(!window.FdNative){window.FdNative={}}if(typeof window.FdNative.shareSuccess=='function'){window.FdNative.shareSuccess('%s')}})();", platform);
        getWebView().loadUrl("javascript: " + js);
    }

    /**
     * Does nothing while the cart icon is hidden. Otherwise it reads CART_NUM, which defaults to
     * 0: a value of 3 shows the badge "3", and 0 or less hides the badge.
     */
    private void updateCartNum() {
        if (mCartIv.getVisibility() != View.VISIBLE) {
            return;
        }
        int num = (int) PreferenceUtils.get("CART_NUM", 0);
        if (num > 0) {
            mCartCountTv.setText(String.valueOf(num));
            mCartCountTv.setVisibility(View.VISIBLE);
        } else {
            mCartCountTv.setText("0");
            mCartCountTv.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the given event as wanted by the page, or just re-registers when it is null or empty.
     * The receiver is unregistered first so that EventBus holds one registration with the updated
     * key set.
     */
    public void registerEvent(String event) {
        EventBus.getInstance().unregister(mReceiver);
        if (!TextUtils.isEmpty(event)) {
            mEventMap.put(event, true);
        }

        EventBus.getInstance().register(mReceiver, mEventMap);
    }

    /**
     * The result reaches the observer set up in onCreate, which shows a success or error toast.
     */
    public void downImage(String url, String type) {
        ImageDownloader.download(mViewModel.liveData, url, type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getInstance().unregister(mReceiver);
    }

    /**
     * Applies the title bar settings carried by a hierarchical URL. With navigation=none it only
     * clears the flag and returns, and none of the x_ parameters are applied.
     */
    public void setupTitlebar(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return;
        }
        if (uri.isOpaque()) {
            return;
        }

        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(url);
        if ("none".equalsIgnoreCase(sanitizer.getValue("navigation"))) {
            isShowTitle = false;
            return;
        }

        String title = uri.getQueryParameter("x_title");
        if (!TextUtils.isEmpty(title)) {
            // Keyed by the full URL so that later page titles for this same URL are ignored.
            mXtitleSet.add(url);
            mTitleTv.setText(title);
        }

        String titleColor = uri.getQueryParameter("x_titlecolor");
        if (!TextUtils.isEmpty(titleColor)) {
            // Colors may be given without '#', so x_titlecolor=ff0000 becomes "#ff0000" before
            // parsing; a default color resource is passed as well.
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
            // "transparent" becomes "00000000" and then "#00000000", which gives a fully
            // transparent divider.
            if (bottomColor.equalsIgnoreCase("transparent")) {
                bottomColor = "00000000";
            }

            if (!bottomColor.startsWith("#")) {
                bottomColor = "#" + bottomColor;
            }
            mDividerView.setBackgroundColor(ColorUtils.parseColor(bottomColor, R.color.divider));
        }

        String leftIcon = uri.getQueryParameter("x_lefticon");
        // All three left icons are hidden first. "back" and "home" reveal the built-in icon, and
        // any other value is treated as an image to load into the start icon.
        if (!TextUtils.isEmpty(leftIcon)) {
            mBackIv.setVisibility(View.GONE);
            mHomeIv.setVisibility(View.GONE);
            mStartIv.setVisibility(View.GONE);

            switch (leftIcon) {
                case "back":
                    mBackIv.setVisibility(View.VISIBLE);
                    break;
                case "home":
                    mHomeIv.setVisibility(View.VISIBLE);
                    break;
                default:
                    mStartIv.setVisibility(View.VISIBLE);
                    ImageLoader.load(mActivity, leftIcon, mStartIv);
                    break;
            }
        }

        String rightIcon = uri.getQueryParameter("x_righticon");
        // All right-side views are hidden first, so only the chosen one shows. "cart" also
        // refreshes the badge, "share" wires the click to clickEnd, and any other value is loaded
        // as an image into the end icon.
        if (!TextUtils.isEmpty(rightIcon)) {
            mCartIv.setVisibility(View.GONE);
            mCartCountTv.setVisibility(View.GONE);
            mEndIv.setVisibility(View.GONE);
            mIvHomeIndex.setVisibility(View.GONE);
            mShareIv.setVisibility(View.GONE);
            switch (rightIcon) {
                case "home":
                    mIvHomeIndex.setVisibility(View.VISIBLE);
                    break;
                case "cart":
                    mCartIv.setVisibility(View.VISIBLE);
                    updateCartNum();
                    break;
                case "share":
                    mShareIv.setVisibility(View.VISIBLE);
                    initShare(mShareIv);
                    break;
                default:
                    mEndIv.setVisibility(View.VISIBLE);
                    ImageLoader.load(mActivity, rightIcon, mEndIv);
                    break;
            }
        }

    }

    @Override
    public String getAid() {
        if (TextUtils.isEmpty(mUrlStr)) {
            return null;
        }

        Uri uri = Uri.parse(mUrlStr);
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

        StringBuilder sb = new StringBuilder();
        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            return null;
        }
        sb.append(scheme);

        sb.append("://");

        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        sb.append(host);

        int port = uri.getPort();
        if (port > 0) {
            sb.append(":").append(port);
        }

        String path = uri.getPath();
        if (!TextUtils.isEmpty(path)) {
            sb.append(path);
        }

        return sb.toString();
    }

    @Override
    public String getApar() {
        if (TextUtils.isEmpty(mUrlStr)) {
            return null;
        }

        Uri uri = Uri.parse(mUrlStr);
        if (uri == null) {
            return null;
        }

        if (uri.isOpaque()) {
            return null;
        }

        String lastPathSegment = uri.getLastPathSegment();
        if (TextUtils.isEmpty(lastPathSegment)) {
            return null;
        }

        if (TextUtils.isDigitsOnly(lastPathSegment)) {
            return lastPathSegment;
        }

        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share callback manager so that the share dialog's login or share
        // flows can finish.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private void showShareDialog(ShareInfo shareInfo) {
        CommonShareDialog dialog = new CommonShareDialog(mActivity, shareInfo);
        dialog.setCallback(new CommonShareDialog.ShareCallback() {
            @Override
            public void onShare() {
            }

            @Override
            public CallbackManager getCallbackManager() {
                return callbackManager;
            }
        });
        // When direct_open is "1" and at least one channel is listed, the dialog shares straight
        // to the first channel and is never shown.
        if (!TextUtils.isEmpty(shareInfo.direct_open) && shareInfo.direct_open.equals("1")
                && (shareInfo.channel_list != null && shareInfo.channel_list.size() > 0)) {
            dialog.shareTo(shareInfo.channel_list.get(0));
        } else {
            dialog.show();
        }
    }


    /**
     * Type "1" opens the dialog at once and returns. Type "2" opens it and also sets up the share
     * icon. Any other type, or none, only shows the share icon, whose click opens the dialog. It
     * returns true in every case.
     */
    public boolean showShare(ShareInfo shareInfo, String type) {
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "1":
                    showShareDialog(shareInfo);
                    return true;
                case "2":
                    showShareDialog(shareInfo);
                    break;
            }
        }

        mShareIv.setVisibility(View.VISIBLE);
        mShareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog(shareInfo);
            }
        });

        return true;
    }


    public void getDetailSkuInfo(final long sku_id, final String num, final String cartid, final String url) {
        // The waiting dialog covers the request and is dismissed in onFinish whether the request
        // succeeds or fails.
        final WaitingDialog dialog = new WaitingDialog(mActivity);
        dialog.show();

        startTask(ApiRequest.getSkuDetail(url).enqueue(new ApiCallbacks.ApiCallback<ItemDetailSkuInfo>() {
            @Override
            public void onSuccess(ItemDetailSkuInfo value) {
                // The fetched details are shown together with the caller's sku id, quantity and
                // cart id.
                new SkuUpdateDialog(sku_id, num, cartid, value)
                        .show(getSupportFragmentManager());
            }

            @Override
            public void onError(ApiError apiError) {

                showToast(apiError.message);
            }

            @Override
            public void onFinish() {
                dialog.dismiss();
            }
        }));

    }


    /**
     * Stack.search counts from the top starting at 1. A result of 1 means the URL is already the
     * current page, so nothing is recorded. A result of 2 means it is the page just below, which
     * is treated as going back. Any other result, including -1 when the URL is absent, is treated
     * as a new page.
     */
    private void onPageTraceChange(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        int index = mPageUrlStack.search(url);

        if (index == 1) {
            return;
        }

        // 回退操作
        if (index == 2) {
            // Example: with the stack A, B and a start on A, B is popped, all "event" trace
            // entries are dropped, and the last remaining trace entry is removed from both the
            // local list and DotTraceManager.
            mPageUrlStack.pop();

            // 清除event的pageNode
            if (mTraceList.size() > 0) {
                Iterator<DotTraceInfo> it = mTraceList.iterator();
                while (it.hasNext()) {
                    DotTraceInfo info = it.next();
                    if ("event".equals(info.type)) {
                        it.remove();
                        continue;
                    }
                }
            }

            if (mTraceList.size() > 0) {
                DotTraceInfo info = mTraceList.remove(mTraceList.size() - 1);
                DotTraceManager.getInstance().remove(info);
            }
        } else {
            // A new page pushes its URL and adds a "page" trace entry stamped with the current
            // time and customer trace, both locally and in DotTraceManager.
            mPageUrlStack.push(url);

            DotTraceInfo info = new DotTraceInfo();
            info.type = "page";
            info.pid = "aSar";
            info.url = url;
            info.aid = UrlUtils.getAid(info.url);
            info.apar = ConvertUtils.getApar(url);
            info.atime = System.currentTimeMillis();

            info.customer_trace = mCustomerTrace;

            mTraceList.add(info);
            DotTraceManager.getInstance().add(info);
        }
    }

    @Override
    public String getPageUrl() {
        if (mPageUrlStack.isEmpty()) {
            return mUrlStr;
        }

        return mPageUrlStack.peek();
    }

}
