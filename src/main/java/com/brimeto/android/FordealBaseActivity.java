/*
 * Base activity that applies the saved locale to its context, records page timing and speed
 * monitoring, builds a page URL and extra trace data for event logging, and passes language and
 * address broadcasts to hooks that subclasses can override. onCreate requests the tablet
 * orientation, starts monitoring, styles the system bars, registers the local receiver and reads
 * the query and customer_trace from the intent URI. onDestroy undoes the registration, clears
 * lifecycle callbacks and ends monitoring. setContentView wraps the inflated layout for
 * monitoring, and onContentChanged then pads the content for the navigation bar when a subclass
 * asks for it.
 */
package com.brimeto.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fd.lib.eventcenter.EventCenter;
import com.brimeto.android.view.Toaster;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.LifecycleManager;
import unnamed.LocaleHelper;
import unnamed.LocalBroadcaster;
import unnamed.Nullable2;
import unnamed.PkgInfoFragment;
import unnamed.Route;
import unnamed.ServiceHolder;
import unnamed.SpeedMonitor;
import unnamed.SystemBarStyle2;
import unnamed.SystemBarsHelper;
import unnamed.EdgeToEdgeKt;
import unnamed.HandlerTask;
import unnamed.ActivityAware;
import unnamed.WindowSizeHelper;
import unnamed.Logger4;

/**
 * 基类，埋点，语言
 */

public class FordealBaseActivity extends AppCompatActivity implements ActivityAware {
    /**
     * Guards mCtime so it keeps the time of the first onStart only, and later restarts of the same
     * instance leave it unchanged.
     */
    private boolean mDotRecord = false;
    private LifecycleManager mLifecycleManager = new LifecycleManager();

    /**
     * Filled from the customer_trace query parameter in getIntentData or through setCustomerTrace,
     * and may be null; getCustomerTrace turns null into an empty string.
     */
    public String mCustomerTrace;
    private String mQuery;
    public long mCtime;

    public String getUriQuery() {
        return mQuery;
    }

    public void setCustomerTrace(String customerTrace) {
        mCustomerTrace = customerTrace;
    }

    @Override
    public @NotNull
    String getCustomerTrace() {
        return mCustomerTrace == null ? "" : mCustomerTrace;
    }

    @Override
    public long getCtime() {
        return mCtime;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The locale is set up from the raw base context before wrapping, so every resource lookup
        // in this activity sees the chosen language.
        LocaleHelper.initLocale(newBase);
        super.attachBaseContext(LocaleHelper.wrapContext(newBase));
    }

    public void applyDefaultOrientation() {
        if (!WindowSizeHelper.INSTANCE.isTablet(this)) {
            return;
        }
        // A refused request throws IllegalStateException, which is ignored so the activity keeps
        // the orientation it was declared with.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
        } catch (IllegalStateException e) {
        }
    }

    @Override
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        applyDefaultOrientation();
        super.onCreate(savedInstanceState);

        if (needMonitor()) {
            SpeedMonitor.getInstance().onPageCreate(this, getPageName(), "");
        }
        setupSystemBar();
        // Both actions go to mReceiver, and the registration lasts until onDestroy unregisters it.
        LocalBroadcaster.getInstance().register(mReceiver, SWITCH_LANG, SWITCH_ADDRESS);
        // Called for its side effect of filling mQuery and mCustomerTrace; the returned URI is not
        // used here.
        getIntentData();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Runs after every content change, so the bottom inset reaches the final content,
        // including the monitoring wrapper that setContentView adds.
        applyNavigationBarInsetsIfNeeded();
    }

    /**
     * Defaults to false; subclasses return true to have getNavigationBarPaddingView padded for the
     * navigation bar.
     */
    public boolean shouldApplyNavigationBarInsets() {
        return false;
    }

    public @Nullable2
    View getNavigationBarPaddingView() {
        return findViewById(android.R.id.content);
    }

    /**
     * 按需为内容视图留出导航栏的底部间距。
     */
    private void applyNavigationBarInsetsIfNeeded() {
        if (!shouldApplyNavigationBarInsets()) {
            return;
        }
        View root = getNavigationBarPaddingView();
        if (root != null) {
            SystemBarsHelper.applyBottomInsets(root);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent so the view can be wrapped for monitoring before it is
        // attached.
        View v = LayoutInflater.from(this).inflate(layoutResID, null);
        if (needMonitor()) {
            v = SpeedMonitor.getInstance().wrapView(this, getPageName(), "", v, null);
        }
        super.setContentView(v);
    }

    @Override
    public void onResume() {
        if (needMonitor()) {
            // Reports the resume before super.onResume, and passes the URL that getPageUrl builds.
            SpeedMonitor.getInstance().onPageResume(this, getPageName(), getPageUrl());
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!mDotRecord) {
            mDotRecord = true;
            mCtime = System.currentTimeMillis();
        }
    }

    public boolean needMonitor() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcaster.getInstance().unregister(mReceiver);
        mLifecycleManager.clear();
        SpeedMonitor.getInstance().onPageDestroy(this);
    }

    @Override
    public String getPageApar() {
        return null;
    }

    @Override
    public boolean logPageEventSelf() {
        return false;
    }

    public void setDarkStatusBar() {
        EdgeToEdgeKt.enableEdgeToEdgeWithBarStyles(this,
                SystemBarStyle2.ofColor(Color.TRANSPARENT),
                SystemBarStyle2.ofColor(Color.TRANSPARENT));
        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setBackgroundColor(Color.BLACK);
    }

    public void setStatusBar() {
        // Default bar style with a white window background; setDarkStatusBar is the variant with a
        // black background, and setupSystemBar is the hook onCreate calls to choose between them.
        EdgeToEdgeKt.enableEdgeToEdgeWithBarStyles(this,
                SystemBarStyle2.ofColors(Color.TRANSPARENT, Color.TRANSPARENT),
                SystemBarStyle2.ofColors(Color.TRANSPARENT, Color.BLACK));
        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setBackgroundColor(Color.WHITE);
    }

    public void setupSystemBar() {
        setStatusBar();
    }

    public void setNavigationBarDarkIcons(boolean dark) {
        SystemBarsHelper.setNavigationBarLight(getWindow(), dark);
    }

    @Override
    @Nullable2
    public String getPageUrl() {
        Intent intent = getIntent();
        Uri data = intent.getData();
        if (data != null) {
            String url = data.toString();
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
        }
        // fallback
        String url = getPageStaticUrl();
        if (TextUtils.isEmpty(url)) {
            return null;
        } else if (url.startsWith("://")) {
            // Covers route paths written as "://path", which getPageStaticUrl returns unchanged
            // because they contain "//".
            url = ServiceHolder.getService().getScheme() + url;
        }
        // A URL that already holds "?" gets no slash, so the apar text is appended directly after
        // its query.
        if (!url.endsWith("/") && !url.contains("?")) {
            url = url + "/";
        }
        String apar = getApar();
        if (TextUtils.isEmpty(apar)) {
            apar = "";
        }
        return new StringBuilder(url).append(apar).toString();
    }

    public String getApar() {
        return null;
    }

    public String getPageStaticUrl() {
        // Only the first @Route path is used; with no annotation or an empty path list the result
        // is "", which makes getPageUrl return null.
        Route route = getClass().getAnnotation(Route.class);
        if (route != null) {
            String[] paths = route.value();
            if (paths.length > 0) {
                String path = paths[0];
                if (path.contains("//")) {
                    // 携带 scheme
                    return path;
                }
                String scheme = ServiceHolder.getService().getScheme();
                return scheme + "://" + path;
            }
        }
        return "";
    }

    @Nullable2
    public Uri getIntentData() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // Opaque URIs have no hierarchical query, and Uri.getQueryParameter throws on them, so
        // they are skipped.
        if (uri != null && !uri.isOpaque()) {
            mQuery = uri.getQuery();
            // Replaces any value set earlier through setCustomerTrace, and becomes null when the
            // parameter is absent.
            mCustomerTrace = uri.getQueryParameter("customer_trace");
        }
        return uri;
    }

    protected static final String SWITCH_ADDRESS = "SWITCH_ADDRESS";
    protected static final String SWITCH_LANG = "SWITCH_LANG";
    /**
     * Actions other than the two constants fall through the switch and are ignored.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case SWITCH_LANG:
                    receiveSwitchLang();
                    break;
                case SWITCH_ADDRESS:
                    receiveSwitchAddress();
                    break;
            }
        }
    };

    public void receiveSwitchAddress() {
    }

    public void receiveSwitchLang() {
        // Recreating the activity runs attachBaseContext again, so the new language is applied.
        recreate();
    }

    public void showToast(String text) {
        Toaster.show(text);
    }

    public void showToast(int strId) {
        showToast(getString(strId));
    }

    public String getPkgInfo() {

        // Searches only top-level fragments; getExtData uses the recursive findPkgInfo instead.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible() && fragment instanceof PkgInfoFragment) {
                return ((PkgInfoFragment) fragment).getPkgInfo();
            }

        }

        return null;
    }

    @Override
    @Nullable
    public Map<String, String> getExtData() {
        // The map is built only when a visible fragment yields non-empty info; otherwise the
        // result is null.
        String pkgInfo = findPkgInfo(getSupportFragmentManager());

        Logger4.log("pkg_info", "fdBase pkgInfo:" + pkgInfo);


        if (TextUtils.isEmpty(pkgInfo)) {
            return null;
        }

        Map<String, String> map = new HashMap<>();

        map.put("pkg_info", pkgInfo);

        return map;
    }

    public void registerLifecycle(LifecycleManager.Callback callback) {
        mLifecycleManager.add(callback);
    }

    public void clearTaskCallback() {
        mLifecycleManager.clear();
    }

    public void startTask(HandlerTask task) {
        // The task is added before it runs, so the manager that onDestroy and clearTaskCallback
        // clear already holds it while it executes.
        mLifecycleManager.add(task);
        task.execute();
    }

    @Override
    @NotNull
    public String getPageName() {
        return "";
    }


    public void addTraceEvent(String aId, String extraDataString) {
        // Calls with an empty id are dropped before logging; the one-argument overload sends a
        // null extra.
        if (TextUtils.isEmpty(aId)) {
            return;
        }
        Logger4.log("trace_log", "addTraceEvent:aid:" + aId + ",apar:" + extraDataString);
        EventCenter.getInstance().logEvent(this, aId, extraDataString);
    }


    public void addTraceEvent(String aId) {
        addTraceEvent(aId, null);
    }


    /**
     * Depth-first search over visible fragments: a visible PkgInfoFragment returns its value as it
     * is, even null, and this ends the search. Any other visible fragment has its child fragments
     * searched, and the first non-null result found there is returned.
     */
    public String findPkgInfo(FragmentManager fragmentManager) {

        List<Fragment> fragments = fragmentManager.getFragments();

        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible()) {

                if (fragment instanceof PkgInfoFragment) {

                    return ((PkgInfoFragment) fragment).getPkgInfo();
                } else {
                    String s = findPkgInfo(fragment.getChildFragmentManager());

                    if (s != null) {
                        return s;
                    }
                }
            }
        }

        return null;
    }
}
