/*
 * Hosts the app's main screen: five tab fragments, positions 0 to 4, inside fl_container, with a
 * BottomTabFragment bar. onCreate builds the view model and the bar, picks the first tab from the
 * POSITION extra or the URI's "tab" query, and routes a goto_url on first creation. Tab changes go
 * through selectTab, which can be stopped by the cart login check and otherwise calls showTab and
 * updates HostViewModel. The pendingResume flag is set on creation, on back press and on the home
 * key, and the next onResume consumes it to run push and landing tasks. Both receivers are
 * registered in onCreate and released in onDestroy.
 */
package com.brimeto.android.ui;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.fastjson.JSONObject;
import com.fd.mod.account.AccountRepository;
import com.fd.models.StatusBarStyle;
import com.brimeto.android.R;
import com.brimeto.android.dialog.BottomTabFragment;
import com.brimeto.android.postnote.ui.CreatePostActivity;
import com.brimeto.android.ui.common.BaseActivity;
import com.brimeto.android.util.deeplinks.FbDeferredAppLinkHelper;
import com.brimeto.android.view.StatusBar;
import com.brimeto.android.viewmodel.home.NavigationModel;

import unnamed.ActivityLifecycleObserver2;
import unnamed.AnalyticsTracker;
import unnamed.AppTrackingUtils;
import unnamed.BackPressCallback;
import unnamed.BoxStoreProvider;
import unnamed.BridgeRegistry;
import unnamed.CartNavigator;
import androidx.core.content.ContextCompat;
import unnamed.DeprecatedAnnotation2;
import unnamed.DiscoverTabFeature;
import unnamed.FirebasePushManager;
import unnamed.FragmentUtils;
import com.fd.feature.main.MainScreenManager;
import unnamed.HostViewModel;
import unnamed.LaunchState;
import unnamed.LocalBroadcaster;
import unnamed.Logger4;
import unnamed.LoginInterceptor;
import unnamed.MeFeatureFlags;
import unnamed.PageComponent;
import unnamed.PushTracker;
import unnamed.Route;
import unnamed.Router;
import unnamed.SelectedCategoryStore;
import unnamed.SpeedMonitor;
import unnamed.StartupTasks;
import unnamed.SystemBarsHelper;
import unnamed.TabTwoFragments;
import unnamed.ValueObserver;

@Route({"index", "index_cate"})
@PageComponent(SelectedCategoryStore.class)
public class MainActivity extends BaseActivity {

    public static final String TAG = "MainActivity";
    // Equals 259,200,000 milliseconds.
    public static final long THREE_DAYS_MS = 3 * 24 * 60 * 60 * 1000L;
    // Holds the last position that selectTab accepted.
    public int currentTab;
    public HostViewModel viewModel;
    public NavigationModel navigationModel;
    public ActivityLifecycleObserver2 launchHelper;
    public StatusBar statusBar;
    // Set to true on creation, on back press and on the home key. onResume clears it after running
    // its one-time tasks.
    public boolean pendingResume;

    public BottomTabFragment bottomTabFragment;
    public String pendingUrl = null;

    // Back sends the whole task to the background instead of finishing this activity, and it marks
    // the next resume as pending.
    public final BackPressCallback backPressCallback = new BackPressCallback(true) {

        @Override
        public void handleOnBackPressed() {
            moveTaskToBack(true);
            pendingResume = true;
        }
    };

    // The POSITION extra is read by initView and onNewIntent. Any value outside 0 to 4 is ignored
    // or replaced.
    public static void startWithPosition(Activity activity, int position) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("POSITION", position);
        activity.startActivity(intent);
    }

    private void initView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Each tag in viewModel.tabTags is passed to removeFragment before the tabs are rebuilt,
        // so tab fragments that survived from a saved state are not reused here.
        for (String tag : viewModel.tabTags) {
            FragmentUtils.removeFragment(fragmentManager, tag);
        }
        // This must run before the showLoading observer is added, because that observer writes to
        // navigationModel, which setupBottomTabs assigns.
        setupBottomTabs();
        int position = getIntent().getIntExtra("POSITION", -1);
        Uri data = getIntent().getData();
        // The URI "tab" query is used only when no POSITION extra is present. A missing or
        // unparsable tab gives 0. For example, "?tab=3" selects the cart, "?tab=9" falls back to
        // 0, and "?tab=x" parses to 0.
        if (position == -1 && data != null) {
            position = parsePosition(data, 0);
        }
        if (position >= 0 && position <= 4) {
            selectTab(position);
        } else {
            selectTab(0);
        }

        // The emitted value is ignored. The status bar is made light only when homeStatusBarStyle
        // is 0.
        viewModel.statusBarStyleData.observe(this, new ValueObserver<Integer>() {
            @Override
            public void onChanged(Integer value) {
                SystemBarsHelper.setStatusBarLight(
                        getWindow(),
                        viewModel.homeStatusBarStyle == 0
                );
            }
        });

        viewModel.showLoading.observe(this, new ValueObserver<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                // postValue hands the loading state to the NavigationModel scoped to the bottom
                // tab fragment.
                navigationModel.getShowLoading().postValue(value);
            }
        });
    }

    public final void handleDeepLink() {
        // Does nothing until onCreate has found statusBar. Posting defers the fetch until the
        // view's message queue runs it, and any exception is printed, not thrown. It runs on every
        // window focus gain and on ACTION_START_FINISH.
        if (statusBar != null) {
            statusBar.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        FbDeferredAppLinkHelper.fetchDeferred(MainActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);
        if (AppTrackingUtils.isRtl(this)) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        setContentView(R.layout.activity_main);
        viewModel = new ViewModelProvider(this).get(HostViewModel.class);
        launchHelper = new ActivityLifecycleObserver2(this);
        // Recreation from saved state skips the launch-type, URL and feed-switch steps, so a
        // pending URL is opened only once.
        boolean isFirst = true;
        if (savedInstanceState != null) {
            isFirst = false;
        }

        Bundle extras = getIntent().getExtras();
        // pendingUrl is read on every creation, but handlePendingUrl runs only on the first one.
        if (extras != null && extras.containsKey("goto_url")) {
            pendingUrl = extras.getString("goto_url");
        }
        if (isFirst) {
            AppTrackingUtils.initFuuid();
            applyUiMode();
            handlePendingUrl();
            MainScreenManager.feedSwitchState.setValue(Boolean.TRUE);
        }
        Log.e(TAG, "MainActivity oncreate savedInstanceState= " + savedInstanceState);

        // statusBar must be found before initView, because showTab changes its visibility and
        // color.
        statusBar = findViewById(R.id.status_bar);
        registerReceivers();
        // This makes the first onResume after creation run the push and landing tasks.
        pendingResume = true;
        viewModel.start();
        initView();
        StartupTasks.reportDidStatus();
        // Records the system night mode value from UiModeManager as a trace event.
        JSONObject mode = new JSONObject();
        UiModeManager uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
        mode.put("mode", uiModeManager.getNightMode());
        addTraceEvent("app_night_mode", mode.toJSONString());
    }

    public final void applyUiMode() {
        try {

            // The launch type is 1 for a first install and 2 for an upgrade install, otherwise 0.
            // The first-install check wins if both are true, and any exception leaves the type
            // unset.
            int mode = 0;
            if (LaunchState.isFirstInstall(this)) {
                mode = 1;
            } else if (LaunchState.isUpgradeInstall(this)) {
                mode = 2;
            }
            SpeedMonitor.getInstance().getLaunchTracker().setLaunchType(mode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 购物车tab被登录拦截时返回true
     */
    public final boolean canSelectTab(int position) {
        // Only position 3 is checked. For every other position this returns false, so selectTab
        // proceeds.
        boolean login = false;
        if (position == 3) {
            login = LoginInterceptor.checkLogin(this, "cart", null);
        }
        return login;
    }

    public final void reportPush(Intent intent, String url) {
        // With a null intent or no extras, the title, body and image are all passed as null.
        Bundle extras = null;
        if (intent != null) {
            extras = intent.getExtras();
        }
        PushTracker.trackPushClick(
                url,
                extras != null ? extras.getString("push_title") : null,
                extras != null ? extras.getString("push_body") : null,
                extras != null ? extras.getString("image_url") : null
        );
    }

    /**
     * 设置BottomTabFragment
     */
    public final void setupBottomTabs() {
        // An existing bar fragment, for example one restored after recreation, is reused. The
        // click listener is set on it again either way.
        bottomTabFragment = (BottomTabFragment) getSupportFragmentManager().findFragmentByTag("BottomTabFragment");
        if (bottomTabFragment == null) {
            bottomTabFragment = BottomTabFragment.newInstance();
        }
        bottomTabFragment.setOnTabClickListener(new BottomTabFragment.OnTabClickListener() {
            @Override
            public void onAccountClick() {
                // Account opens tab 4.
                selectTab(4);
            }

            @Override
            public void onTabTwoClick() {
                selectTab(2);
                SystemBarsHelper.setStatusBarLight(getWindow(), true);
            }

            @Override
            public void onHomeTabClick() {
                selectTab(0);
                // A homeStatusBarStyle of -1 or 0 gives a light status bar. Any other value gives
                // a dark one.
                if (viewModel.homeStatusBarStyle == -1) {
                    SystemBarsHelper.setStatusBarLight(getWindow(), true);
                } else {
                    SystemBarsHelper.setStatusBarLight(getWindow(), viewModel.homeStatusBarStyle == 0);
                }
            }



            @Override
            public void onHomeAreaClick() {
                // Opens CreatePostActivity without changing the current tab.
                CreatePostActivity.LAUNCHER.start(MainActivity.this);
            }

            @Override
            public void onCartTabClick() {
                selectTab(3);
                SystemBarsHelper.setStatusBarLight(getWindow(), true);
            }

            @Override
            public void onTabOneClick() {
                selectTab(1);
                SystemBarsHelper.setStatusBarLight(getWindow(), true);
            }
        });
        // commitNow attaches the fragment synchronously, so it is added before ViewModelProviders
        // scopes NavigationModel to it on the next line.
        if (!bottomTabFragment.isAdded()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.navigation_bar_container, bottomTabFragment, "BottomTabFragment")
                    .commitNow();
        }
        navigationModel = ViewModelProviders.of(bottomTabFragment).get(NavigationModel.class);

    }

    /**
     * 监听广播
     */
    public final void registerReceivers() {
        // actionReceiver acts on ACTION_START_FINISH, ACTION_DID_UPDATE and REFRESH_ALL_HOME_TAB.
        // The other three actions reach its default branch and do nothing there.
        LocalBroadcaster.getInstance().register(
                actionReceiver,
                "GET_CART_NUM",
                "FOLLOW_UNFOLLOW_SHOP",
                "ACTION_START_FINISH",
                "NOTIFICATION_READ_COUNT_UPDATE",
                "ACTION_DID_UPDATE",
                "REFRESH_ALL_HOME_TAB"

        );
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // Listens for the system close-dialogs broadcast, which systemDialogReceiver uses to
        // detect the home key.
        ContextCompat.registerReceiver(this, systemDialogReceiver, filter, ContextCompat.RECEIVER_EXPORTED);
    }



    // position must be a valid index into viewModel.tabTags. Every other tab is hidden, and the
    // chosen one is shown, with the creator supplying a new fragment when needed.
    public final void showTab(int position) {
        FragmentManager manager = getSupportFragmentManager();
        for (String tag : viewModel.tabTags) {
            FragmentUtils.hideFragment(manager, tag);
        }

        String tag = viewModel.tabTags.get(position);

        int containerId = R.id.fl_container;
        // Reset to transparent on every switch. Only the cart tab then applies its own color.
        statusBar.setBackgroundColor(Color.TRANSPARENT);

        switch (position) {
            case 0:
                statusBar.setVisibility(View.VISIBLE);
                FragmentUtils.addOrShowFragment(manager, tag, containerId, new FragmentUtils.FragmentCreator() {
                    @Override
                    public Fragment createFragment() {
                        return MainScreenManager.createSaraHomeFragment();
                    }
                });
                break;
            case 1:
                statusBar.setVisibility(View.VISIBLE);
                FragmentUtils.addOrShowFragment(manager, tag, containerId, new FragmentUtils.FragmentCreator() {
                    @Override
                    public Fragment createFragment() {
                        return MainScreenManager.createCategoryFragment();
                    }
                });
                break;
            case 2:
                statusBar.setVisibility(View.GONE);
                FragmentUtils.addOrShowFragment(manager, tag, containerId, new FragmentUtils.FragmentCreator() {
                    @Override
                    public Fragment createFragment() {
                        return TabTwoFragments.create();
                    }
                });
                break;
            case 3:

                // The cart's status bar visibility and color come from the style that
                // CartNavigator provides.
                StatusBarStyle statusBarStyle = BridgeRegistry.getInstance(CartNavigator.class)
                        .getStatusBarStyle();
                statusBar.setVisibility(statusBarStyle.getVisible());
                statusBar.setBackgroundColor(statusBarStyle.getStatusBarColor());
                FragmentUtils.addOrShowFragment(manager, tag, containerId, new FragmentUtils.FragmentCreator() {
                    @Override
                    public Fragment createFragment() {
                        return BridgeRegistry.getInstance(CartNavigator.class)
                                .createCartFragment();
                    }
                });
                break;
            case 4:
                statusBar.setVisibility(View.GONE);
                FragmentUtils.addOrShowFragment(manager, tag, containerId, new FragmentUtils.FragmentCreator() {
                    @Override
                    public Fragment createFragment() {
                        return MeFeatureFlags.createMeFragment();
                    }
                });
                break;
            default:
                break;
        }
    }

    public final void handlePendingUrl() {
        // A null or empty pendingUrl does nothing. Otherwise the source is recorded, the push
        // click is reported with the current intent's extras, and the URL is routed.
        if (!TextUtils.isEmpty(pendingUrl)) {

            AnalyticsTracker.getInstance().recordSource(pendingUrl, "PUSH");
            reportPush(getIntent(), pendingUrl);
            Router.open(this, pendingUrl);
        }
    }

    @Override
    public boolean shouldApplyNavigationBarInsets() {
        return true;
    }



    public BroadcastReceiver systemDialogReceiver = new BroadcastReceiver() {
        private final String reasonKey = "reason";
        private final String homeKeyValue = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(reasonKey);
                // Only the "homekey" reason marks a pending resume. Other reasons for closing
                // system dialogs are ignored.
                if (reason != null && reason.equals(homeKeyValue)) {
                    Logger4.log("click home key");
                    pendingResume = true;
                }
            }
        }
    };

    public BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "ACTION_START_FINISH":
                    onStartFinished(MainActivity.this);
                    break;
                case "ACTION_DID_UPDATE":
                    StartupTasks.reportDidStatus();
                    break;
                case "REFRESH_ALL_HOME_TAB":

                    // Rebuilds the home tab fragment, the same as an address switch.
                    receiveSwitchAddress();
                    break;
                default:
                    break;
            }
        }
    };


    // Returns defaultValue when data is null, when the "tab" query is empty or when it is not an
    // integer. The caller decides the fallback: 0 from initView and -1 from onNewIntent.
    public final int parsePosition(Uri data, int defaultValue) {
        try {
            if (data != null) {
                String tab = data.getQueryParameter("tab");
                if (!TextUtils.isEmpty(tab)) {
                    return Integer.parseInt(tab);
                }
            }
        } catch (Exception e) {
            Logger4.debug("main parse position", e.getMessage());
        }
        return defaultValue;
    }

    @Override
    public String getPageStaticUrl() {
        // Built from the service's scheme plus "://index", matching the "index" route above.
        return BoxStoreProvider.getService().getScheme() + "://" + "index";
    }



    @DeprecatedAnnotation2
    public void selectTab(int position) {
        // Returns before any state changes when the cart tab is stopped by the login check.
        if (canSelectTab(position)) {
            return;
        }
        currentTab = position;
        showTab(position);
        // Updates the view model both through setCurrentTab and through the currentTabData
        // LiveData.
        if (viewModel != null) {
            viewModel.setCurrentTab(position);
            viewModel.currentTabData.setValue(position);
        }
    }

    public static void onStartFinished(MainActivity context) {
        context.handleDeepLink();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.e("onConfigurationChanged","screenWidthDp:"+newConfig.screenWidthDp+",screenHeightDp:"+newConfig.screenHeightDp);
    }

    @Override
    public void onDestroy() {
        // Both receivers registered in registerReceivers are released before the activity is
        // destroyed.
        LocalBroadcaster.getInstance().unregister(actionReceiver);
        unregisterReceiver(systemDialogReceiver);
        super.onDestroy();
        Logger4.log("MainActivity onDestroy");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent lets later getIntent calls see the new extras and data.
        setIntent(intent);
        Uri data = intent.getData();
        Logger4.info("main", "MainActivity newIntent:" + data);
        Bundle extras = intent.getExtras();
        // Unlike onCreate, a goto_url in a new intent is recorded, reported and opened right away.
        if (extras != null && extras.containsKey("goto_url")) {
            String url = extras.getString("goto_url");
            AnalyticsTracker.getInstance().recordSource(url, "PUSH");
            reportPush(intent, url);
            Router.open(this, url);
        }
        int position = intent.getIntExtra("POSITION", -1);
        if (position == -1 && data != null) {
            // The fallback here is -1, so a new intent without a valid tab leaves the current tab
            // as it is.
            position = parsePosition(data, -1);
        }
        if (position >= 0 && position <= 4) {
            selectTab(position);
        }
    }

    @Override
    public void onResume() {
        Logger4.debug(TAG, "onResume");
        super.onResume();
        // Runs once for each pendingResume. The trace event fires only when isRemotePush returns
        // false, and the stored push token is sent again.
        if (pendingResume) {
            pendingResume = false;
            if (!AppTrackingUtils.isRemotePush()) {
                addTraceEvent("event_remote_push_closed", null);
            }
            FirebasePushManager.resendStoredToken();
            StartupTasks.cacheLandingInfoRule();
        }
        AnalyticsTracker.getInstance().onActivityActive(this);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On every focus gain this fetches deferred deep links, marks the activity active for
        // analytics, refreshes the account and logs the page-show event.
        if (hasFocus) {
            handleDeepLink();
            AnalyticsTracker.getInstance().onActivityActive(this);
            AccountRepository.INSTANCE.refresh();
            addTraceEvent("home_index_page_show");
        }
    }

    @Override
    public void receiveSwitchAddress() {
        super.receiveSwitchAddress();
        FragmentManager manager = getSupportFragmentManager();
        // Replaces the home fragment (tag index 0) with a new one instead of only showing the
        // existing one.
        FragmentUtils.replaceOrShowFragment(manager, viewModel.tabTags.get(0), R.id.fl_container, new FragmentUtils.FragmentCreator() {
            @Override
            public Fragment createFragment() {
                return MainScreenManager.createSaraHomeFragment();
            }
        });
    }

    @Override
    public void receiveSwitchLang() {
        super.receiveSwitchLang();
        // Passes the language switch on to the DiscoverTabFeature bridge after the base handling.
        BridgeRegistry.getInstance(DiscoverTabFeature.class)
                .onSwitchLang();
    }

}
