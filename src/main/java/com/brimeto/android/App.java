/*
 * Holds process-wide state shared with ActivityTracker: the singleton instance, the list of live
 * activities, the one-time initialized flag, the current page URL and activity name, and a lazily
 * built ObjectBox store. onAppCreate, given the Application, wires everything up: crash-report
 * keys, UUID listeners, event enrichment and the deep-link router, memory and lifecycle callbacks,
 * monitoring and attribution SDKs, and foreground and background hooks. Deep links are read in two
 * places: the router interceptor, and a creation callback that inspects each activity's intent.
 */
package com.brimeto.android;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.facebook.appevents.AppEventsLogger;
import com.fd.lib.BaseApplication;
import com.fd.lib.eventcenter.EventCenter;
import com.brimeto.android.di.service.health.AppHealthUtil;
import com.brimeto.android.hy.patcher.HyPatcherImpl;
import com.brimeto.android.model.MyObjectBox;
import com.brimeto.android.note.ui.NoteDetailActivity;
import com.brimeto.android.task.HeartbeatHandler;
import com.brimeto.android.task.Tasks;
import com.brimeto.android.ui.MainActivity;
import com.brimeto.android.util.deeplinks.AppsFlyerInit;
import com.brimeto.android.util.deeplinks.UdlLandingHolder;
import com.brimeto.android.util.monitor.AppStartSpeedData;
import com.brimeto.android.util.monitor.PageSpeedInfo;
import com.brimeto.hy.ui.WebViewActivity;
import com.brimeto.router.model.RouteRequest;
import com.brimeto.uuid.FUUID;

import io.objectbox.BoxStore;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AnalyticsService2;
import unnamed.AnalyticsTracker;
import unnamed.AppContext;
import unnamed.AppForegroundMonitor;
import unnamed.AppInitializer;
import unnamed.AppOpenTracker;
import unnamed.AppStartInfo;
import unnamed.AppTrackingUtils;
import unnamed.ActivityMonitor;
import unnamed.AttributionLogHandler;
import unnamed.BoxStoreProvider;
import unnamed.BridgeRegistry;
import unnamed.CartHelper;
import unnamed.CartNavigator;
import unnamed.CrashlyticsHolder;
import unnamed.DeepLinkRouter;
import unnamed.DeviceInfo2;
import unnamed.EmptyActivityCallbacks;
import unnamed.ExposureLogReporter;
import unnamed.FacebookInitHelper;
import unnamed.InstallReferrerHelper;
import unnamed.LocaleTagUtils;
import unnamed.Logger4;
import unnamed.NetworkUtils2;
import unnamed.PageLoadTracker;
import unnamed.PerformanceReporter;
import unnamed.PlayerPool;
import unnamed.PreferenceStore;
import unnamed.ProfileRefreshEvent;
import unnamed.RegionDialogManager;
import unnamed.RouteResultCallback;
import unnamed.RouterRegistry;
import unnamed.RouterStatData;
import unnamed.SingleEvent;
import unnamed.SpeedListener;
import unnamed.SpeedMonitor;
import unnamed.StartupDialogHelper;
import unnamed.StartupTasks;
import unnamed.StatRates;
import unnamed.TaskExecutor;
import unnamed.VideoPreloadManager;
import unnamed.YParamStore;

public class App {
    /**
     * Created eagerly when the class loads, so startTime below marks class loading rather than the
     * first onAppCreate call.
     */
    public static App instance = new App();
    /**
     * Volatile so the double-checked locking in getBoxStore and getSharedBoxStore sees a fully
     * built store from other threads.
     */
    public volatile BoxStore boxStore;
    /**
     * Filled and emptied by ActivityTracker from lifecycle callbacks, in creation order; read by
     * hasMainActivity and by the tracker's checks.
     */
    public ArrayList<Activity> activities = new ArrayList<>();
    public boolean initialized = false;
    /**
     * Observed forever from onAppCreate; each posted event can trigger a force-update info fetch.
     */
    public MutableLiveData<SingleEvent<Boolean>> eventListeners = new MutableLiveData<>();
    public String pageUrl;
    public String activityName;
    public long startTime = System.currentTimeMillis();
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Registered in onAppCreate; it holds this App so it can update the fields above.
     */
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityTracker(this);
    public ComponentCallbacks2 memoryCallbacks = new ComponentCallbacks2() {
        @Override
        public void onConfigurationChanged(Configuration newConfig) {
        }

        /**
         * 低内存的时候，会触发这个方法，清理Glide内存
         */
        @Override
        public void onLowMemory() {
            Glide.get(getAppContext()).clearMemory();
        }

        /**
         * Glide内存回收管理
         */
        @Override
        public void onTrimMemory(int level) {
            // When the UI is hidden the Glide memory cache is cleared outright, and trimMemory
            // still runs for every level, including that one.
            if (level == TRIM_MEMORY_UI_HIDDEN) {
                Glide.get(getAppContext()).clearMemory();
            }
            Glide.get(getAppContext()).trimMemory(level);
        }
    };

    /**
     * Static accessors used by ActivityTracker to read and write the fields of a given App.
     */
    public static boolean isInitialized(App app) {
        return app.initialized;
    }

    public static void setPageUrl(App app, String pageUrl) {
        app.pageUrl = pageUrl;
    }

    public static void setInitialized(App app, boolean initialized) {
        app.initialized = initialized;
    }

    public static void setActivityName(App app, String activityName) {
        app.activityName = activityName;
    }

    public void initContext(Context context) {
        PreferenceStore.init(context);
    }

    /**
     * Builds the store at most once per App instance: the second null check inside the lock stops
     * two threads that both saw null from each building one.
     */
    public BoxStore getBoxStore() {
        if (boxStore == null) {
            synchronized (this) {
                if (boxStore == null) {
                    boxStore = MyObjectBox.builder().androidContext(AppContext.getApplication()).build();

                }
            }
        }
        return boxStore;
    }

    /**
     * Same lazy build on the singleton's field under the singleton's monitor, so on the singleton
     * it shares one store with getBoxStore.
     */
    public static BoxStore getSharedBoxStore() {
        if (getInstance().boxStore == null) {
            synchronized (getInstance()) {
                if (getInstance().boxStore == null) {
                    getInstance().boxStore = MyObjectBox.builder().androidContext(AppContext.getApplication()).build();
                }
            }
        }
        return getInstance().boxStore;
    }

    /**
     * The Application comes from the BoxStoreProvider service, not from the Application passed to
     * onAppCreate.
     */
    public static Application getAppContext() {
        return BoxStoreProvider.getService().getApplication();
    }

    public static App getInstance() {
        return instance;
    }

    public MutableLiveData<SingleEvent<Boolean>> getEventListeners() {
        return eventListeners;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getPageUrl() {
        return pageUrl;
    }


    public void onAppCreate(Application app) {
        /*
         * 上报用户设备信息
         * */
        try {
            // Failures are swallowed so crash-report setup never stops the rest of startup;
            // initAnalytics also catches its own exceptions.
            initAnalytics();
        } catch (Exception ignored) {
        }
        AnalyticsService2 service = BridgeRegistry.getInstance(AnalyticsService2.class);
        Logger4.debug = false;
        Logger4.log("App onCreate");

        initFuuid();
        ActivityMonitor.install(app);
        RegionDialogManager.getInstance();
        AppInitializer.initEarly();
        AppHealthUtil.INSTANCE.startMonitoring();
        initEventCenter();
        initDeepLinkRouter();
        // Memory callbacks and the ActivityTracker are registered before the creation callback
        // below, so for each new activity the tracker's activity list is updated before the intent
        // is read.
        app.registerComponentCallbacks(memoryCallbacks);
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        app.registerActivityLifecycleCallbacks(new EmptyActivityCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                String f = null;

                Intent intent = activity.getIntent();
                if (intent != null) {
                    Uri data = intent.getData();
                    // Only hierarchical URIs are read, because Uri.getQueryParameter throws
                    // UnsupportedOperationException for opaque URIs.
                    if (data != null && !data.isOpaque()) {
                        String uri = data.toString();
                        f = data.getQueryParameter("f");
                        // Each activity opened with such a URI reports an open with its full URI
                        // and the f parameter, which may be null, and stores the URI through
                        // YParamStore.
                        AnalyticsTracker.getInstance().trackOpen(uri, null, f);
                        Log.e("app", activity.getLocalClassName() + " activity create,f param:" + f);
                        YParamStore.saveYParam(uri);
                    }
                }

                // Opening a note detail only stops pooled players, while any other activity
                // releases them; video preloads are released in both cases.
                if (activity instanceof NoteDetailActivity) {
                    PlayerPool.stopAll();
                    VideoPreloadManager.releaseAll();
                } else {
                    PlayerPool.releaseAll();
                    VideoPreloadManager.releaseAll();
                }
            }
        });
        ViewTarget.setTagId(R.id.glide_tag);
        PerformanceReporter.start();
        InstallReferrerHelper.fetchOnFirstLaunch(app);
        UdlLandingHolder.startWatchdog(app);
        AppsFlyerInit.getInstance().initAppsFlyer(app, startTime);
        initSpeedMonitor();
        initHyPatcher(app);
        EventCenter.get().logEvent(null, "app_on_create", "");
        new AppForegroundMonitor().register(app, new AppForegroundMonitor.ForegroundListener() {
            @Override
            public void onFirstStart() {

            }

            @Override
            public void onFront(Activity activity) {
                Logger4.log("onFront");
                EventCenter.get().logEvent(null, "app_on_front", "");
                HeartbeatHandler.enable();
                // Startup dialogs are shown on return to the foreground only once the
                // BaseApplication reports its startup as finished.
                if (app instanceof BaseApplication && ((BaseApplication) app).isStartUpFinished()) {
                    StartupDialogHelper.showStartupDialogs();
                }
                DeviceInfo2.fetchAaid();
                AppInitializer.initLate();
                AppOpenTracker.getInstance().onForeground();
                StartupTasks.syncFirebaseRemoteConfig();
            }

            // Going to the background disables the heartbeat, resets open tracking, and sends
            // network-flow and speed data before stopping the performance reporter.
            @Override
            public void onBack() {
                EventCenter.get().logEvent(null, "app_on_back", "");
                HeartbeatHandler.disable();
                AppOpenTracker.getInstance().reset();
                AppHealthUtil.INSTANCE.postNetFlowData(PerformanceReporter.instance);
                SpeedMonitor.getInstance().getReporter().flush();
                PerformanceReporter.stop();

            }
        });
        AttributionLogHandler.requestPurge();
        ExposureLogReporter.scheduleCleanup();
        // The AAID is fetched here at creation and again on every foreground transition.
        DeviceInfo2.fetchAaid();
        eventListeners.observeForever(booleanSingleEvent -> {
            // The force-update fetch runs only when the event yields non-null content from
            // getContentIfNotHandled; a null event is skipped.
            if (booleanSingleEvent != null && booleanSingleEvent.getContentIfNotHandled() != null) {
                Tasks.INSTANCE.fetchForceUpdateInfo();
            }
        });
    }

    /**
     * Linear scan of the live activity list; returns true if any entry, finishing or not, is a
     * MainActivity.
     */
    public final boolean hasMainActivity() {
        for (Activity activity : activities) {
            if (activity instanceof MainActivity) {
                return true;
            }
        }
        return false;
    }

    public final void initEventCenter() {
        // The handler fills the app store, deeplink, deeplink source, touch timestamp and f
        // parameter from AppTrackingUtils into each object passed to it.
        EventCenter.get().addHandler(a -> {
            a.setApp_store(AppTrackingUtils.getAppStore());
            a.setF_deeplink(AppTrackingUtils.getDeeplink());
            a.setF_dpSource(AppTrackingUtils.getDpSource());
            a.setF_ts(AppTrackingUtils.getTouchTimestamp());
            a.setF(AppTrackingUtils.getParam());
        });
    }

    public final void initAnalytics() {

        try {
            // Besides the user id, crash reports get region, channel, locale, location-permission,
            // time zone, network type and pending deep link keys; buildType is always the literal
            // release.
            CrashlyticsHolder.getInstance().setCollectionEnabled(true);
            /*
             * 将自定义 UUID 设置为用户 ID
             * */
            CrashlyticsHolder.getInstance().setUserId(AppTrackingUtils.getUuid());
            CrashlyticsHolder.getInstance().setCustomKey("region", AppTrackingUtils.getRegion());
            CrashlyticsHolder.getInstance().setCustomKey("buildType", "release");
            CrashlyticsHolder.getInstance().setCustomKey("channel", AppTrackingUtils.getAppStore());

            CrashlyticsHolder.getInstance().setCustomKey("device_region", LocaleTagUtils.getLocale().getCountry());
            CrashlyticsHolder.getInstance().setCustomKey("lan", AppTrackingUtils.getLanguage2());
            CrashlyticsHolder.getInstance().setCustomKeyBool("lbs_granted", ProfileRefreshEvent.lbsGranted.get());
            CrashlyticsHolder.getInstance().setCustomKey("timezonename", AppTrackingUtils.getTimezoneId());
            CrashlyticsHolder.getInstance().setCustomKey("net_type", NetworkUtils2.getNetworkType(false));
            CrashlyticsHolder.getInstance().setCustomKey("deeplink", DeepLinkRouter.getPendingDeepLink());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void initHyPatcher(Context context) {
        // Registers a HyPatcherImpl with CartHelper using the Application context passed from
        // onAppCreate.
        CartHelper.INSTANCE.init(context, new HyPatcherImpl());
    }

    /**
     * Called by ActivityTracker on the first created activity; the CartNavigator bridge is
     * initialised 500 ms later on TaskExecutor's main handler.
     */
    public void scheduleDelayedTask() {
        TaskExecutor.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BridgeRegistry.getInstance(CartNavigator.class).init(AppContext.getApplication());
            }
        }, 500);
    }

    public final void initSpeedMonitor() {
        SpeedMonitor monitor = SpeedMonitor.getInstance();
        // The monitor's own reporting is turned off; its app-start and page-load callbacks are
        // instead wrapped and sent through PerformanceReporter with false as the second argument.
        monitor.setReportEnabled(false);
        monitor.setListener(new SpeedListener() {
            @Override
            public void onAppStart(AppStartInfo info) {
                AppStartSpeedData data = new AppStartSpeedData(info);
                PerformanceReporter.instance.report(data, false);
            }

            @Override
            public void onPageLoad(PageLoadTracker tracker) {
                PageSpeedInfo info = new PageSpeedInfo(tracker);

                PerformanceReporter.instance.report(info, false);
            }
        });
    }

    public final void initDeepLinkRouter() {
        RouterRegistry.INSTANCE
                .addInterceptor((context, routeRequest) -> {
                    // The interceptor stores fbclid, ttclid and gclid click ids when present,
                    // starting the Facebook SDK and passing fbclid to AppEventsLogger first, then
                    // records the open and the URI; it returns false for every request.
                    Uri uri = routeRequest.getUri();
                    if (uri != null) {
                        String fbClickId = uri.getQueryParameter("fbclid");
                        if (!TextUtils.isEmpty(fbClickId)) {
                            FacebookInitHelper.initFacebook();
                            AppEventsLogger.setPushNotificationsRegistrationId(fbClickId);
                            AppTrackingUtils.setFbClickId(fbClickId);
                        }

                        String ttClickId = uri.getQueryParameter("ttclid");
                        if (!TextUtils.isEmpty(ttClickId)) {
                            AppTrackingUtils.setTtClickId(ttClickId);
                        }

                        String ggClickId = uri.getQueryParameter("gclid");
                        if (!TextUtils.isEmpty(ggClickId)) {
                            AppTrackingUtils.setGgClickId(ggClickId);
                        }
                        String f = uri.getQueryParameter("f");
                        AnalyticsTracker.getInstance().trackOpen(uri.toString(), null, f);
                        YParamStore.saveYParam(uri.toString());
                    }
                    return false;
                }).setLauncher((context, request) -> {
            // Launcher that opens any routed request in WebViewActivity, copying the request
            // extras and passing the URI as the URL extra, then reports true.
            Intent intent = new Intent(context, WebViewActivity.class);
            Bundle extras = request.getExtras();
            if (extras != null) {
                intent.putExtras(extras);
            }
            if (request.getUri() != null) {
                intent.putExtra("URL", request.getUri().toString());
            }
            // 非Activity增加NEW_TASK
            if (!(context instanceof Activity)) {
                // Android requires a new task when an activity is started from a non-Activity
                // context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }).setScheme(BoxStoreProvider.getService().getScheme() + "://")
                .setRouterResult(new RouteResultCallback() {
                    @Override
                    public void onRouteResult(@NotNull RouteRequest routeRequest, boolean valid) {
                        if (routeRequest.getUri() != null) {

                            // Valid routes are sampled at the low rate and invalid ones at the
                            // high rate; the flag passed to report is true only for invalid
                            // routes.
                            RouterStatData data = new RouterStatData(
                                    valid ? StatRates.INSTANCE.getLowRateStat() : StatRates.INSTANCE.getHighRateStat(),
                                    routeRequest.getUri().toString(),
                                    routeRequest.getExtras() != null ? routeRequest.getExtras().toString() : "",
                                    System.currentTimeMillis()
                            );
                            PerformanceReporter.instance.report(data, !valid);
                        }
                    }
                });
    }


    public final void initFuuid() {
        // A UUID change re-caches the default address city, and a change reported to the did
        // listener queues an attribution entry with the current deeplink, source and f parameter
        // and a final argument of 0.
        FUUID instance = FUUID.INSTANCE;
        instance.addUuidChangeListener(new Function2<String, String, Unit>() {
            @Override
            public Unit invoke(String s, String s1) {
                StartupTasks.cacheDefaultAddressCity();
                return null;
            }
        });
        instance.addDidChangeListener(new Function2<String, String, Unit>() {
            @Override
            public Unit invoke(String s, String s1) {
                AttributionLogHandler.enqueueAttribution(
                        AppTrackingUtils.getDeeplink(),
                        AppTrackingUtils.getDpSource(),
                        AppTrackingUtils.getParam(),
                        0
                );

                return null;
            }
        });

    }
}
