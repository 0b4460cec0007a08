/*
 * Hosts a hybrid web page in a CordovaActivity subclass. onCreate resolves the target URL from a
 * deep link or an extra, loads it, and styles a native title bar and status bar from that URL's
 * query parameters. Engine events reach onMessage as named messages and update the title, progress
 * bar, retry view and currentUrl, which other methods read back for reloads and page info.
 * Native-to-page signals load javascript: URLs that call optional functions on window.FdNative, so
 * a page lacking a function ignores the signal. Back presses are offered to the page first, then
 * fall back to web history and then to default handling, while a local broadcast receiver reacts
 * to cart, share, sign-in and address events.
 */
package com.brimeto.hy.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.facebook.CallbackManager;
import com.fd.mod.camera.service.CameraProcessService;
import com.fd.mod.refund.model.RefundCameraResult;
import com.fd.mod.refund.risk.RefundDetectRiskActivity;
import com.brimeto.android.view.Toaster;
import com.brimeto.hy.CordovaActivity;
import com.brimeto.hy.R;
import com.brimeto.hy.model.CordovaPluginExecuteParam;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONObject;

import unnamed.BackPressCallback;
import unnamed.BridgeRegistry;
import unnamed.HandlerTask;
import unnamed.CartHelper;
import unnamed.ColorParser;
import unnamed.ColorResolver;
import unnamed.EdgeToEdgeKt;
import unnamed.ExposureHost;
import unnamed.ImageLoader2;
import unnamed.LinkHandler;
import unnamed.LocalBroadcaster;
import unnamed.Logger4;
import unnamed.Nullable2;
import unnamed.PageTracker;
import unnamed.PreferenceStore;
import unnamed.Route;
import unnamed.Router;
import unnamed.PluginConfig;
import unnamed.SignService;
import unnamed.SoftKeyboardResizer;
import unnamed.SystemBarStyle2;
import unnamed.SystemBarsHelper;
import unnamed.TipLoadingDialog;
import unnamed.UrlNavigationHandler;
import unnamed.WebViewBinding;
import unnamed.WebViewJsBridge;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

@Route("web")
public class WebViewActivity extends CordovaActivity implements ExposureHost {
    public static final String TAG = WebViewActivity.class.getSimpleName();

    /**
     * Message names compared in onMessage; each picks the handler for the accompanying data and
     * how it is cast: String for page and title events, JSONObject for errors, Integer for
     * progress.
     */
    public static final String MSG_PAGE_FINISHED = "onPageFinished";

    public static final String MSG_PAGE_STARTED = "onPageStarted";

    public static final String MSG_WEB_VIEW_LOADING = "webViewLoading";

    public static final String MSG_RECEIVED_TITLE = "onReceivedTitle";

    public static final String MSG_RECEIVED_ERROR = "onReceivedError";

    /**
     * Intent extra holding the page URL, read in onCreate when the launching URI carries no url
     * query parameter.
     */
    public static final String EXTRA_URL = "URL";

    public static final int REQUEST_CODE = 101;

    public View titleDivider;
    public TextView titleView;
    public ImageView backIcon;
    public ImageView homeIcon;
    public ImageView startIcon;
    public ImageView cartIcon;
    public TextView cartCountView;
    public ImageView endIcon;
    public ImageView homeIndexIcon;

    public ImageView shareIcon;
    public ProgressBar progressBar;
    public ViewGroup rootLayout;
    public ViewGroup titleBar;
    public WebViewBinding binding;
    /**
     * Actions the receiver listens for, mapped to whether the action is forwarded to the page.
     * Built-in actions start as false (native handling only), actions added by
     * registerReceiverAction are true; registering a built-in action flips it to true, so it is
     * then both handled natively and forwarded.
     */
    public HashMap<String, Boolean> receiverActions = new HashMap<>();
    /**
     * URLs whose title came from the x_title parameter; titles reported later for these URLs are
     * ignored so the custom title stays.
     */
    public HashSet<String> customTitleUrls = new HashSet<>();
    public LinkHandler urlHandler = new UrlNavigationHandler();
    /**
     * Set by handleLoadError and cleared at each page start; while true, onPageFinished leaves the
     * retry view showing.
     */
    public boolean loadFailed = false;

    public PageTracker pageManager = new PageTracker();

    /**
     * Becomes true once the page has chosen a bar style through applyNavStyle and is never reset
     * here, so from then on every page start restores the default bar before the new page applies
     * its own.
     */
    public boolean barStateApplied = false;
    /**
     * Plugin call waiting for an address-save broadcast; clearEditAddressCallback answers and
     * drops it only for the editAddress action of the FDHybridRendering service.
     */
    public CordovaPluginExecuteParam pendingExecuteParam;
    /**
     * Passed to every share dialog and given every activity result first in onActivityResult.
     */
    public CallbackManager callbackManager;
    public H5ViewModel viewModel;

    public WebViewJsBridge trackingHelper = new WebViewJsBridge();

    /**
     * Starts as the launch URL and is replaced at every page start, so refreshPage, the retry
     * button, getApar and getPageStaticUrl follow the latest navigation.
     */
    public String currentUrl;

    /**
     * When true, back presses from the system and from the start icon go to the page's beforeLeave
     * function instead of native navigation.
     */
    public boolean beforeLeaveEnabled = false;

    /**
     * The engine's view is cast to WebView; every JavaScript injection here goes through it.
     */
    private WebView getWebView() {
        return (WebView) primaryPopInfo.getEngine().getView();
    }

    /**
     * Only a non-empty customer_trace value is stored; a URL without one leaves the previous trace
     * unchanged.
     */
    public final void applyCustomerTrace(String url) {
        if (TextUtils.isEmpty(url))
            return;
        Uri uri = Uri.parse(url);
        if (uri == null)
            return;
        String trace = uri.getQueryParameter("customer_trace");
        if (!TextUtils.isEmpty(trace)) {
            setCustomerTrace(trace);
        }
    }

    /**
     * The script creates window.FdNative if missing and calls receiveNotify only when the page
     * defined it, passing the id and args as two string arguments; actionReceiver passes an empty
     * args string.
     */
    public final void notifyJsReceiver(String notifyId, String args) {
        String script = String.format("(function(){if(!window.FdNative){window.FdNative={}}if(typeof window.FdNative.receiveNotify=='function'){window.FdNative.receiveNotify('%s','%s')}})();", new Object[]{notifyId, args});
        getWebView().loadUrl("javascript: " + script);
    }

    /**
     * Pops the current entry from the page tracker and loads currentUrl again;
     * receiveSwitchAddress uses this to reload after an address change.
     */
    public void refreshPage() {
        Logger4.debug("tony", "webview start refresh");
        pageManager.popPage();
        loadUrl(currentUrl);
    }

    @Override
    public void downloadImage(String url, String s, HandlerTask.Callback<String> callback) {
        viewModel.downloadImage(url, s, callback);
    }

    /**
     * Each call unregisters the receiver and registers it again with the whole map, so earlier
     * actions stay registered. A null or empty action only re-registers, which onCreate uses for
     * the first registration after filling in the built-in actions.
     */
    public void registerReceiverAction(String action) {
        LocalBroadcaster.getInstance().unregister(actionReceiver);
        if (!TextUtils.isEmpty(action))
            receiverActions.put(action, true);
        LocalBroadcaster.getInstance().register(actionReceiver, receiverActions);
    }

    public void setBeforeLeaveEnabled(boolean enable) {
        beforeLeaveEnabled = enable;
    }

    /**
     * Without blackStatusText the toolbar only gets its margin flags. With it, the parsed value
     * becomes the theme in immersive mode, so only a result of 1 selects the light bar style and
     * any other value the dark one.
     */
    public final void applyStatusBarFromUrl(String url) {
        if (url == null)
            return;
        Uri uri = Uri.parse(url);
        if (uri == null)
            return;
        String text = uri.getQueryParameter("blackStatusText");
        if (TextUtils.isEmpty(text)) {
            SystemBarsHelper.applyMarginsFlag(binding.toolbarLayout, true, false);
            return;
        }
        int intColor = ColorParser.parse(text, 0);
        applyStatusBarStyle(true, intColor);
    }

    /**
     * show=true enters the edge-to-edge state and hides the start and home icons; show=false shows
     * them again and restores the regular status bar. The theme is compared with 1 and the result
     * passed on as the light flag, e.g. theme 1 gives light bars and 0 gives dark bars.
     */
    public final void applyStatusBarStyle(boolean show, int theme) {
        boolean isDarkTheme = 1 == theme;
        if (show) {
            startIcon.setVisibility(View.GONE);
            homeIcon.setVisibility(View.GONE);
        } else {
            startIcon.setVisibility(View.VISIBLE);
            homeIcon.setVisibility(View.VISIBLE);
        }
        applyStatusBarColor(show, isDarkTheme);
    }

    @Override
    public String getPageUrlCompat() {
        return getPageUrl();
    }

    /**
     * Does nothing unless the cart icon is visible, so broadcasts only touch the badge on pages
     * that show a cart. Example: a stored CART_NUM of 3 shows "3"; 0 or a negative count hides the
     * badge; a missing value counts as 0.
     */
    public final void updateCartCount() {
        if (View.VISIBLE != cartIcon.getVisibility()) {
            return;
        }
        int count = (Integer) PreferenceStore.get("CART_NUM", 0);
        if (count > 0) {
            cartCountView.setText(String.valueOf(count));
            cartCountView.setVisibility(View.VISIBLE);
        } else {
            cartCountView.setText("0");
            cartCountView.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the bound layout, wires each title-bar button and places the engine's contentView
     * into contentLayout, filling it. The start icon respects beforeLeave, the home icon always
     * uses the superclass back behaviour, and the back icon goes through the dispatcher and so
     * through backCallback. The title bar is hidden when the URL asks for navigation=none.
     */
    @Override
    public View createContentView(View contentView) {
        binding = (WebViewBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_web_view, null, false);
        View view = binding.getRoot();
        rootLayout = view.findViewById(R.id.ll_root);
        titleView = view.findViewById(R.id.tv_title);
        titleDivider = view.findViewById(R.id.divider_title);
        backIcon = view.findViewById(R.id.iv_back);
        homeIcon = view.findViewById(R.id.iv_home);
        startIcon = view.findViewById(R.id.iv_start);
        cartIcon = view.findViewById(R.id.iv_cart);
        cartCountView = view.findViewById(R.id.tv_cart_count);
        endIcon = view.findViewById(R.id.iv_end);
        shareIcon = view.findViewById(R.id.iv_share);
        progressBar = view.findViewById(R.id.pb);
        titleBar = view.findViewById(R.id.title_bar);
        homeIndexIcon = view.findViewById(R.id.iv_home_index);

        this.homeIndexIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.this.openHomeIndex();
            }
        });

        endIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.this.fireNavRightButton();
            }
        });
        cartIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.this.openFullCart();
            }
        });
        startIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.this.onBackNavClick();
            }
        });
        homeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.this.handleNavBack();
            }
        });
        backIcon.setOnClickListener(v -> onBackPressed());

        if (!isNavigationEnabled()) {
            titleBar.setVisibility(View.GONE);
        } else {
            titleBar.setVisibility(View.VISIBLE);
        }
        // Clearing first leaves the container with exactly one child, the current content view.
        binding.contentLayout.removeAllViews();
        binding.contentLayout.addView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        Logger4.log("webProgress", "getContentView view init");
        return view;
    }

    @Override
    public ExposureHost asPageHost() {
        return this;
    }

    /**
     * Intent extras are merged after the plugin preferences and applicationId is put last, so for
     * a shared key an extra overrides a preference and the package name overrides both.
     */
    @Override
    public void initRuntimeConfig() {
        PluginConfig b = new PluginConfig();
        b.loadPlugins();
        runtimeConfig = b.getPlugins();
        runtimeParams = b.getPreferences();
        runtimeParams.putAll(getIntent().getExtras());
        runtimeParams.put("applicationId", getPackageName());
    }

    /**
     * The superclass sees every message first; names not listed are ignored, and the result is
     * always null.
     */
    @Override
    public Object onMessage(String message, Object data) {
        Logger4.log("webProgress", "onMessage: " + message + " " + data);
        super.onMessage(message, data);
        switch (message) {
            case MSG_PAGE_FINISHED:
                onPageFinished((String) data);
                break;
            case MSG_PAGE_STARTED:
                handlePageStarted((String) data);
                break;
            case MSG_RECEIVED_TITLE:
                handleReceivedTitle((String) data);
                break;
            case MSG_RECEIVED_ERROR:
                handleLoadError((JSONObject) data);
                break;
            case MSG_WEB_VIEW_LOADING:
                updateProgress((Integer) data);
                break;
        }
        return null;
    }

    /**
     * Type "1" opens the dialog at once and returns without the share icon; "2" opens it at once
     * and also shows the icon; any other type, null included, only shows the icon. The new
     * listener replaces any earlier one, including the one bindShareClick set for
     * x_righticon=share, so tapping then reopens the dialog with this share data. Always returns
     * true.
     */
    @Override
    public boolean handleShare(final JsonObject share, String shareType) {

        if ("1".equals(shareType)) {
            CartHelper.INSTANCE.getPatcher().showShareDialog(this, share, callbackManager);
            return true;
        }

        if ("2".equals(shareType)) {
            CartHelper.INSTANCE.getPatcher().showShareDialog(this, share, callbackManager);
        }
        shareIcon.setVisibility(View.VISIBLE);

        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CartHelper.INSTANCE.getPatcher().showShareDialog(WebViewActivity.this, share, callbackManager);
            }
        });
        return true;
    }


    /**
     * Runs on the UI thread because it changes views; barStateApplied is set so the next page
     * start resets the bar, and the show flag is passed on to trackingHelper.
     */
    @Override
    public void applyNavStyle(final boolean show, final int theme) {
        runOnUiThread(() -> {
            barStateApplied = true;
            applyStatusBarStyle(show, theme);
            trackingHelper.notifyTitleBarStatus(show);
        });
    }

    /**
     * Applies the x_* query parameters to the title bar; a missing or empty parameter leaves its
     * part of the bar as it is. Opaque URIs and pages with navigation=none are skipped, and that
     * navigation check reads currentUrl rather than the url argument.
     */
    @Override
    public void openUrl(String url) {
        if (TextUtils.isEmpty(url))
            return;
        Uri uri = Uri.parse(url);
        if (uri == null || uri.isOpaque())
            return;

        if (!isNavigationEnabled())
            return;

        final String labelText = uri.getQueryParameter("x_title");
        if (!TextUtils.isEmpty(labelText)) {
            customTitleUrls.add(url);
            titleView.setText(labelText);
        }

        // Colours may be given without '#': x_titlecolor=ff0000 becomes "#ff0000" before
        // resolving.
        String labelColor = uri.getQueryParameter("x_titlecolor");
        if (!TextUtils.isEmpty(labelColor)) {
            if (!labelColor.startsWith("#")) {
                labelColor = "#" + labelColor;
            }
            titleView.setTextColor(ColorResolver.resolve(labelColor, R.color.f_black));
        }

        String backgroundColor = uri.getQueryParameter("x_background");
        if (!TextUtils.isEmpty(backgroundColor)) {
            if (!backgroundColor.startsWith("#")) {
                backgroundColor = "#" + backgroundColor;
            }
            rootLayout.setBackgroundColor(ColorResolver.resolve(backgroundColor, R.color.bg_white));
        }

        // The word transparent, in any case, becomes "00000000" and then "#00000000".
        String bottomColor = uri.getQueryParameter("x_bottomcolor");
        if (!TextUtils.isEmpty(bottomColor)) {
            if ("transparent".equalsIgnoreCase(bottomColor))
                bottomColor = "00000000";
            if (!bottomColor.startsWith("#")) {
                bottomColor = "#" + bottomColor;
            }
            titleDivider.setBackgroundColor(ColorResolver.resolve(bottomColor, R.color.divider));
        }

        // All three start views are hidden first so at most one shows: "back" and "home" pick
        // built-in icons, and any other value is taken as an image URL loaded into the start icon.
        String startUrl = uri.getQueryParameter("x_lefticon");
        if (!TextUtils.isEmpty(startUrl)) {
            backIcon.setVisibility(View.GONE);
            homeIcon.setVisibility(View.GONE);
            startIcon.setVisibility(View.GONE);
            switch (startUrl) {
                case "back":
                    backIcon.setVisibility(View.VISIBLE);
                    break;
                case "home":
                    homeIcon.setVisibility(View.VISIBLE);
                    break;
                default:
                    startIcon.setVisibility(View.VISIBLE);
                    Glide.with(this).load(startUrl).into(startIcon);
                    break;
            }
        }

        // The end slot works the same way over five views: "cart" also refreshes the badge,
        // "share" makes the share icon fire navRightBtnFired, "home" opens the home index, and any
        // other value is an image URL for the end icon, whose tap also fires navRightBtnFired.
        String endUrl = uri.getQueryParameter("x_righticon");
        if (!TextUtils.isEmpty(endUrl)) {
            cartIcon.setVisibility(View.GONE);
            cartCountView.setVisibility(View.GONE);
            endIcon.setVisibility(View.GONE);
            homeIndexIcon.setVisibility(View.GONE);
            shareIcon.setVisibility(View.GONE);
            switch (endUrl) {
                case "cart":
                    cartIcon.setVisibility(View.VISIBLE);
                    updateCartCount();
                    break;
                case "home":
                    homeIndexIcon.setVisibility(View.VISIBLE);
                    break;
                case "share":
                    shareIcon.setVisibility(View.VISIBLE);
                    bindShareClick(shareIcon);
                    break;
                default:
                    endIcon.setVisibility(View.VISIBLE);
                    Glide.with(this).load(endUrl).into(endIcon);
                    break;
            }
        }
    }

    /**
     * Fired by the end icon and by a share icon set up from x_righticon; the page decides what the
     * button does.
     */
    public void fireNavRightButton() {
        getWebView().loadUrl("javascript: " + "(function(){if(!window.FdNative){window.FdNative={}}if(typeof window.FdNative.navRightBtnFired=='function'){window.FdNative.navRightBtnFired()}})();");
    }

    /**
     * Passes the event to the page tracker with an empty second argument.
     */
    @Override
    public void reportEvent(String eventName, String eventId, String extraData) {
        pageManager.reportPageEvent(this, "", eventName, eventId, extraData);
    }

    /**
     * Called from the back-intercept callback after the page declined the press, and skipped once
     * the activity is finishing. Goes back in web history when possible; otherwise backCallback is
     * disabled around the dispatcher call, because while enabled the dispatcher would route
     * straight back into it and the JS check again, and it is re-enabled for the next press.
     */
    public final void navigateBack() {
        if (isFinishing()) {
            return;
        }
        // show the home shortcut once there are at least two pages of history
        if (getWebView().canGoBackOrForward(-2) && View.VISIBLE != startIcon.getVisibility()) {
            homeIcon.setVisibility(View.VISIBLE);
        }
        if (primaryPopInfo.canGoBack()) {
            getWebView().goBack();
        } else {
            // let the dispatcher fall through to the default back handling
            backCallback.setEnabled(false);
            getOnBackPressedDispatcher().onBackPressed();
            backCallback.setEnabled(true);
        }
    }

    public void openFullCart() {
        Router.build("full_cart").navigate(this);
    }

    /**
     * The exit animation applies only to pages opened with the slide_in_bottom action, matching
     * the enter animation set in onCreate.
     */
    @Override
    public void finish() {
        super.finish();
        if ("slide_in_bottom".equals(getIntent().getStringExtra("key_activity_action"))) {
            overridePendingTransition(0, R.anim.slide_out_bottom);
        }
    }

    /**
     * show=true switches to edge-to-edge with a transparent status bar, light or dark style chosen
     * by islight, and a light navigation-bar style; show=false falls back to setStatusBar and the
     * toolbar margin flags.
     */
    public final void applyStatusBarColor(boolean show, boolean islight) {
        if (show) {
            SystemBarStyle2 barStyle;
            if (islight) {
                barStyle = SystemBarStyle2.light(Color.TRANSPARENT, Color.TRANSPARENT);
            } else {
                barStyle = SystemBarStyle2.dark(Color.TRANSPARENT);
            }
            EdgeToEdgeKt.enableEdgeToEdgeWithBarStyles(this, barStyle, SystemBarStyle2.light(Color.TRANSPARENT, Color.BLACK));
        } else {
            setStatusBar();
            SystemBarsHelper.applyMarginsFlag(binding.toolbarLayout, true, false);
        }
    }

    /**
     * Returns the last path segment of currentUrl only when it is all digits, e.g. a path ending
     * in /item/12345 gives "12345" and one ending in /item/abc gives null.
     */
    @Override
    public String getApar() {
        if (TextUtils.isEmpty(currentUrl))
            return null;
        Uri uri = Uri.parse(currentUrl);
        if (uri == null || uri.isOpaque())
            return null;
        String lst = uri.getLastPathSegment();
        if (TextUtils.isEmpty(lst))
            return null;
        if (!TextUtils.isDigitsOnly(lst))
            return null;
        return lst;
    }

    @Override
    public String getPageStaticUrl() {
        if (TextUtils.isEmpty(currentUrl))
            return null;
        Uri uri = Uri.parse(currentUrl);
        if (uri == null)
            return null;
        if (uri.isOpaque())
            return null;
        // A customer_trace in the URL is stored again each time the static URL is requested.
        String trace = uri.getQueryParameter("customer_trace");
        if (!TextUtils.isEmpty(trace)) {
            setCustomerTrace(trace);
        }
        StringBuilder builder = new StringBuilder();
        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme))
            return null;
        builder.append(scheme);
        builder.append("://");
        String host = uri.getHost();
        if (TextUtils.isEmpty(host))
            return null;
        builder.append(host);
        int port = uri.getPort();
        if (port > 0) builder.append(":").append(port);
        String path = uri.getPath();
        if (!TextUtils.isEmpty(path)) builder.append(path);
        return builder.toString();
    }

    @Override
    public String getPageUrl() {
        return pageManager.getTopPageUrl();
    }

    public void handleNavBack() {
        super.onBackPressed();
    }

    /**
     * true pops the current tracker entry; false asks the page through the JS back check, as a
     * back press would.
     */
    @Override
    public void setH5Mode(boolean h5Mode) {
        if (h5Mode) {
            pageManager.popPage();
        } else {
            interceptBackPress();
        }
    }

    /**
     * The app name serves as the route scheme, pointing at the index with tab 0.
     */
    public void openHomeIndex() {
        Router.build(CartHelper.INSTANCE.getAppName() + "://index?tab=0").navigate(this);
    }

    /**
     * With beforeLeave enabled the page is only notified; otherwise the superclass back behaviour
     * runs directly, without the page's interception check.
     */
    public void onBackNavClick() {
        if (beforeLeaveEnabled) {
            notifyBeforeLeave();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Same rule as getApar but for any URL: null unless the last path segment is non-empty and all
     * digits.
     */
    public String parseNumericPathSegment(String url) {
        if (TextUtils.isEmpty(url)) return null;
        Uri uri = Uri.parse(url);
        if (uri == null) return null;
        if (uri.isOpaque()) return null;
        String lst = uri.getLastPathSegment();
        if (TextUtils.isEmpty(lst)) return null;
        if (!TextUtils.isDigitsOnly(lst)) return null;
        return lst;
    }

    /**
     * Answers the waiting editAddress call with success when the address-saved broadcast arrives
     * and drops it, so it is answered once; a pending call for any other service or action stays
     * untouched.
     */
    public final void clearEditAddressCallback() {
        if (pendingExecuteParam != null && pendingExecuteParam.getCallbackContext() != null) {
            if ("FDHybridRendering".equals(pendingExecuteParam.getService()) && "editAddress".equals(pendingExecuteParam.getAction())) {
                pendingExecuteParam.getCallbackContext().success();
                pendingExecuteParam = null;
            }
        }
    }

    /**
     * Runs on sign-status changes. Cookies for the current URL are synced, the engine is reset,
     * and login is announced if signed in; each step has its own try, so a failure in one still
     * lets the later steps run.
     */
    public final void releaseResources() {
        try {
            String url = getWebView().getUrl();
            webStorage.syncCookies(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            primaryPopInfo.getEngine().reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (BridgeRegistry.getInstance(SignService.class).isLoggedIn())
                trackingHelper.notifyAppLogin();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The tap goes to the page's navRightBtnFired instead of a native dialog.
     */
    public final void bindShareClick(ImageView shareBtn) {
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fireNavRightButton();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
        // Handled before the null check, so this share status is reported even with no data
        // Intent; RESULT_OK counts as success, anything else as failure.
        if (requestCode == 11) {
            boolean success = resultCode == Activity.RESULT_OK;
            trackingHelper.notifyShareSuccessWithStatus("whatsapp", success);
        }
        // The refund camera result needs the data Intent, so it is skipped without one.
        if (data == null) return;
        if (requestCode == 305) {
            handleRefundCameraResult(resultCode, data);
            WebViewUtils.reportRefundCameraDeviceInfo(this, data);
        }
    }

    /**
     * The back callback is tied to this activity's lifecycle, and an early finish below returns
     * before any loading, receiver registration or styling.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        try {
            Window w = getWindow();
            w.setBackgroundDrawableResource(R.color.bg_white);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The URL comes from the url query parameter of a hierarchical launch URI, else from the
        // EXTRA_URL extra; with neither, the activity closes at once.
        Uri uri = getIntent().getData();
        if (uri != null && !uri.isOpaque()) {
            this.currentUrl = uri.getQueryParameter("url");
        }
        if (TextUtils.isEmpty(currentUrl)) {
            this.currentUrl = getIntent().getStringExtra(EXTRA_URL);
            if (TextUtils.isEmpty(this.currentUrl)) {
                this.finish();
                return;
            }
        }
        // When the link handler takes the URL over, this activity closes without loading anything.
        if (urlHandler.handle(this, Uri.parse(currentUrl))) {
            finish();
            return;
        }
        ImageLoader2.clearMemoryCache();
        if ("slide_in_bottom".equals(getIntent().getStringExtra("key_activity_action"))) {
            overridePendingTransition(R.anim.slide_in_bottom, 0);
        }
        viewModel = new ViewModelProvider(this).get(H5ViewModel.class);
        pageManager.enterPage(currentUrl);
        // Built-in actions start as not forwarded; registerReceiverAction(null) then registers the
        // receiver for all four.
        receiverActions.put("UPDATE_CART_NUM", false);
        receiverActions.put("SHARE_SUCCESS", false);
        receiverActions.put("action_sign_status_change", false);
        receiverActions.put("save_address_success_from_h5", false);
        registerReceiverAction(null);

        // Created before any share dialog can open, since handleShare and onActivityResult use it.
        callbackManager = CallbackManager.Factory.create();

        applyCustomerTrace(currentUrl);
        loadUrl(currentUrl);
        trackingHelper.setWebView(primaryPopInfo);

        // Title bar styling from the x_* parameters, then the status bar from blackStatusText,
        // both from the launch URL.
        openUrl(currentUrl);
        applyStatusBarFromUrl(currentUrl);
        // Retry reloads currentUrl, which by then is the URL of the last page start, not
        // necessarily the launch URL.
        binding.emptyView.setOnRetryListener(v -> WebViewActivity.this.loadUrl(WebViewActivity.this.currentUrl));
        SoftKeyboardResizer.attach(this);
        CameraProcessService.start(this);

        // Added only on a fresh start; after recreation the fragment manager restores the earlier
        // instance, and adding again would create a duplicate.
        if (savedInstanceState == null) {
            WebViewFragment f = new WebViewFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(f, "WebViewFragment")
                    .commit();
        }
    }

    /**
     * Removes the receiver registered in onCreate and re-registered by registerReceiverAction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcaster.getInstance().unregister(actionReceiver);
    }

    /**
     * Gives the page a last webviewWillDestory signal, then destroys the WebView; any Throwable is
     * logged rather than thrown.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        WebView w = getWebView();
        if (w != null) {
            try {
                w.loadUrl("javascript: (function(){if(!window.FdNative){window.FdNative={}}if(typeof window.FdNative.webviewWillDestory=='function'){window.FdNative.webviewWillDestory()}})();");
                w.destroy();
            } catch (Throwable ignore) {
                Logger4.error("webViewActivity", "onDestroy nullPointer");
            }
        }
    }

    /**
     * Stores the latest page URL, not necessarily the launch URL.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(EXTRA_URL, currentUrl);
        super.onSaveInstanceState(outState);
    }

    /**
     * evaluateJavascript (API 19+) hands back the result as a JSON string, so only a page
     * returning boolean true yields "true"; a missing FdNative or function gives another value and
     * the native fallback runs. navigateBack is posted to the UI thread and its exceptions are
     * caught.
     */
    @RequiresApi(api = 19)
    public final void evaluateBackInterceptJs() {
        WebView wv = this.getWebView();
        wv.evaluateJavascript("javascript: window.FdNative && typeof window.FdNative.shouldInterceptBackPress === 'function' && window.FdNative.shouldInterceptBackPress();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String param1String) {
                Logger4.debug("console", "interceptOnBackPressed:" + param1String);
                // the page did not claim the back press, so handle it natively
                if (!"true".equals(param1String)) {
                    WebViewActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                WebViewActivity.this.navigateBack();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Only signals the page; leaving is then up to beforeLeave, and nothing else happens natively.
     */
    public void notifyBeforeLeave() {
        WebView wv = getWebView();
        if (wv != null) {
            try {
                wv.loadUrl("javascript: (function(){if(!window.FdNative){window.FdNative={}}if(typeof window.FdNative.beforeLeave=='function'){window.FdNative.beforeLeave()}})();");
            } catch (Throwable e2) {
                Logger4.error("webViewActivity", "onDestroy nullPointer");
            }
        }
    }

    /**
     * A missing navigation value yields null and counts as enabled; only none in any case, e.g.
     * navigation=NONE, turns the native title bar off.
     */
    public final boolean isNavigationEnabled() {
        UrlQuerySanitizer urlQuerySanitizer = new UrlQuerySanitizer(currentUrl);
        String navigation = urlQuerySanitizer.getValue("navigation");
        return !"none".equalsIgnoreCase(navigation);
    }

    /**
     * Navigation-bar insets are applied, with no separate padding view supplied.
     */
    @Override
    public boolean shouldApplyNavigationBarInsets() {
        return true;
    }

    @Nullable2
    @Override
    public View getNavigationBarPaddingView() {
        return null;
    }

    /**
     * Superclass handling runs first, then refreshPage reloads the current page.
     */
    @Override
    public void receiveSwitchAddress() {
        super.receiveSwitchAddress();
        refreshPage();
    }

    public final void interceptBackPress() {
        evaluateBackInterceptJs();
    }

    /**
     * Enabled from construction and registered in onCreate, so each system back press reaches it:
     * with beforeLeave enabled the page is notified, otherwise the page is asked whether to
     * intercept.
     */
    public final BackPressCallback backCallback = new BackPressCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (beforeLeaveEnabled) {
                notifyBeforeLeave();
            } else {
                interceptBackPress();
            }
        }
    };

    /**
     * Plays each video marked autoplay through injected script, then takes the WebView's title
     * unless the finished URL had a custom x_title.
     */
    public void onPageFinished(String url) {
        getWebView().loadUrl("javascript: " + "var videos = document.querySelectorAll(\"video\"); for (var i = 0; i < videos.length; i++) { var video = videos[i]; if (video.autoplay) { video.play(); }}");
        if (!customTitleUrls.contains(url)) {
            if (!TextUtils.isEmpty(getWebView().getTitle())) {
                titleView.setText(getWebView().getTitle());
            }
        }
        // hide the retry view unless the load failed
        if (!loadFailed) {
            binding.emptyView.hide();
        }
    }

    /**
     * Clears the error flag, records the new URL, resets a page-chosen bar style to the default
     * (icons shown, regular status bar) and tells the page loading started.
     */
    public final void handlePageStarted(String url) {
        loadFailed = false;
        updateCurrentUrl(url);
        if (barStateApplied) {
            applyStatusBarStyle(false, 0);
        }
        getWebView().loadUrl("javascript: " + "(function(){if(!window.FdNative){window.FdNative={}}if(typeof window.FdNative.webviewStartLoadUrl=='function'){window.FdNative.webviewStartLoadUrl()}})();");
    }

    /**
     * Also tells the page tracker which URL the navigation moved to.
     */
    public final void updateCurrentUrl(String url) {
        currentUrl = url;
        pageManager.leavePage(url);
    }

    /**
     * The error details are not read; any error marks the load failed and shows the retry view
     * until the next page start.
     */
    public final void handleLoadError(JSONObject object) {
        loadFailed = true;
        binding.emptyView.showRetry();
    }

    /**
     * Empty titles are ignored, and so are titles for a URL that got an x_title; this check uses
     * the engine's current URL while onPageFinished uses the finished URL.
     */
    public void handleReceivedTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            if (customTitleUrls.contains(primaryPopInfo.getUrl())) {
                return;
            }
            titleView.setText(title);
        }
    }

    /**
     * A cancelled result with a non-zero key_err_code opens the risk screen and stops; a cancelled
     * result with code 0 continues like any other. A missing parcel ends quietly, an empty cover
     * shows a retry toast, otherwise a loading dialog shows while the view model uploads;
     * exceptions are printed and swallowed.
     */
    public final void handleRefundCameraResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_CANCELED) {
            final int errCode = data.getIntExtra("key_err_code", 0);
            if (errCode != 0) {
                RefundDetectRiskActivity.start(this, errCode);
                return;
            }
        }
        try {
            RefundCameraResult cameraResult = data.getParcelableExtra("refund_camera_result");
            Logger4.error(TAG, "" + cameraResult);
            if (cameraResult == null) {
                return;
            }
            if (TextUtils.isEmpty(cameraResult.getCover())) {
                Toaster.show("Camera error, Please retry");
                return;
            }
            TipLoadingDialog.showTipDialog(getSupportFragmentManager(), getString(R.string.upload_keep_foreground), false, false);
            viewModel.uploadRefundCamera(cameraResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 100 hides the bar and any other value shows it, e.g. 40 shows it at 40.
     */
    public final void updateProgress(int progress) {
        progressBar.setProgress(progress);
        progressBar.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
    }

    /**
     * Built-in actions get native handling first; afterwards any action whose map value is true,
     * built-in or page-registered, is also passed to the page's receiveNotify with empty args. An
     * action missing from the map is not forwarded.
     */
    public BroadcastReceiver actionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Boolean status;
            if (!TextUtils.isEmpty(action)) {
                switch (action) {
                    case "UPDATE_CART_NUM":
                        updateCartCount();
                        break;
                    case "SHARE_SUCCESS":
                        String platform = intent.getStringExtra("SHARE_PLATFORM");
                        boolean shareStatus = intent.getBooleanExtra("SHARE_STATUS", true);
                        trackingHelper.notifyShareSuccessWithStatus(platform, shareStatus);
                        trackingHelper.notifyShareSuccess(platform);
                        break;
                    case "action_sign_status_change":
                        releaseResources();
                        break;
                    case "save_address_success_from_h5":
                        clearEditAddressCallback();
                        break;
                }
                // forward actions registered by the page to its JS listener
                status = receiverActions.get(action);
                if (status != null && status) {
                    notifyJsReceiver(action, "");
                }
            }
        }
    };
}
