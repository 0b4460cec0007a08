/*
 * Background startup jobs that fetch remote configuration and keep the results for later reads.
 * Most methods hand a task to the shared TaskExecutor, call a backend API or Firebase Remote
 * Config, and on success write values into PreferenceStore or ServiceConfig. Failures mostly
 * return early or print the stack trace. The AppsFlyer deeplink fetch makes its network call in
 * the background, then posts tracking and routing to the main handler. Navigation bar data is
 * loaded in two passes through a listener registry: first from the local ObjectBox entity and
 * cached icon files, then from the server. Each pass posts a NavigationData event, and the server
 * pass replaces the stored entity.
 */
package unnamed;



import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.drabebex.android.base.netclient.util.GsonHolder;
import com.facebook.FacebookSdk;
import com.fd.lib.eventcenter.v1.UserTraceHub;
import com.brimeto.android.App;
import com.brimeto.android.di.service.client.ServiceConfig;
import com.brimeto.android.model.AfLinkInfo;
import com.brimeto.android.model.CommonDataResult;
import com.brimeto.android.model.GrowthConfig;
import com.brimeto.android.model.IconInfo;
import com.brimeto.android.model.LandingInfoRuleData;
import com.brimeto.android.model.NavigationData;
import com.brimeto.android.model.NavigationIconInfo;
import com.brimeto.android.model.VoteDialogConfig;
import com.brimeto.android.net.GwApi;
import com.brimeto.android.ui.trade.model.address.Address;
import com.brimeto.android.util.CollectionUtils;
import com.brimeto.android.util.deeplinks.AppsFlyerInit;
import com.brimeto.uuid.FUUID;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.objectbox.Box;

public class StartupTasks {

    /**
     * Delegates to parseJsonToMap, so malformed JSON yields null instead of an exception; for
     * example {"en":"Shop"} becomes a one-entry map from en to Shop.
     */
    public static Map<String, String> parseStringMap(String keyValueMapString) {
        return parseJsonToMap(keyValueMapString);
    }

    /**
     * 记录默认地址所属城市
     */
    public static void cacheDefaultAddressCity() {
        // The address request is made off the calling thread, so callers can invoke this during
        // startup without blocking.
        TaskExecutor.getInstance().execute(new BaseTask() {
            @Override
            public void doTask() {
                AddressErrorDialogHelper executor = BridgeRegistry.getInstance(AddressErrorDialogHelper.class);
                // An empty JsonObject is sent as the request body, so the full address list is
                // requested with no filters.
                Resource<List<Address>> result = executor.getAddressList(new JsonObject());
                // On a failed request both cached keys keep their previous values; they are only
                // overwritten or cleared after a successful response.
                if (!result.isSuccess()) {
                    return;
                }

                // Only the address flagged as the current default matters; if none is flagged, the
                // branch below clears the cached city.
                Address address = CollectionUtils.find(result.data, it -> it.getCurrentDefault());
                if (address != null) {
                    PreferenceStore.put("default_address_city_id", address.getCityId());
                    PreferenceStore.put("default_address_city_name", address.getCity());
                } else {
                    PreferenceStore.remove("default_address_city_id");
                    PreferenceStore.remove("default_address_city_name");
                }
            }
        });
    }

    /**
     * Fetches the growth config in the background and applies it only when the status check passes
     * and the payload is non-null; otherwise nothing changes.
     */
    public static void cacheGrowthConfig() {
        TaskExecutor.getInstance().execute(new BaseTask() {
            @Override
            public void doTask() {
                Resource<GrowthConfig> res = ServiceLocator.getService(GwApi.GrowthApi.class).getGrowthConfig();
                if (!res.isStatusSuccess()) {
                    return;
                }

                GrowthConfig config = res.getPayload();
                if (config != null) {
                    // fb
                    FacebookInitHelper.initFacebook();
                    FacebookSdk.setAutoLogAppEventsEnabled(config.auto_log_app_events);

                    // 品类一级页跳转搜索页
                    PreferenceStore.put("redirect_to_search", config.category_to_search_page);

                    // Stored next to redirect_to_search, so both search-related flags come from
                    // the same config response.
                    PreferenceStore.put("search_page_with_tab",config.search_page_with_tab);
                }
            }
        });
    }


    /**
     * Caches the rating prompt's cool-down, on/off switch and, for the order scene only, its style
     * and app-store strategy.
     */
    public static void cacheVoteDialogConfig() {
        TaskExecutor.getInstance().execute(new BaseTask() {
            @Override
            public void doTask() {
                Resource<VoteDialogConfig> res = ServiceLocator.getService(GwApi.GrowthApi.class).voteDialogConfig();
                if (!res.isSuccess()) {
                    return;
                }
                VoteDialogConfig config = res.getPayload();
                // Interval and switch are written for every successful response, whatever scenes
                // the payload lists.
                PreferenceStore.put("vote_cool_down", config.interval);
                PreferenceStore.put("vote_switch", config.configSwitch);

                // Looks for the scene named "order"; -1 means none. In that case the style and
                // strategy keys keep whatever an earlier run stored.
                int index = CollectionUtils.indexOf(config.scenes, it -> it.scene.equals("order"));
                if (index > -1) {
                    // The style is stored as its string form, for example a style of 2 becomes
                    // "2".
                    PreferenceStore.put("vote_order_style", String.valueOf(config.scenes.get(index).style));
                    // The app_store section is serialised with the shared Gson instance, so
                    // readers must parse it back from JSON.
                    PreferenceStore.put("VOTE_ORDER_STASTEGY", GsonHolder.getGson().toJson(config.app_store));
                }
            }
        });
    }



    /**
     * Asks the growth API which ad link matches one attribution key/value pair, then tracks and
     * schedules that link on the main thread.
     */
    public static void fetchAppsFlyerDeeplink(String key, String value, String adKeyWord) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A LinkedHashMap keeps the attribution pair first and the optional
                    // ad_keywords second in the request.
                    Map<String, String> params = new LinkedHashMap<>();
                    params.put(key, value);
                    // ad_keywords is sent only when the keyword is non-empty, so a null or blank
                    // keyword adds no parameter.
                    if (!TextUtils.isEmpty(adKeyWord)) {
                        params.put("ad_keywords", adKeyWord);
                    }
                    Resource<AfLinkInfo> res = ServiceLocator.getService(GwApi.GrowthApi.class)
                            .getAdInfo(params);

                    // A failed status, a null payload and any exception all report the same
                    // "adinfo_fail" not-landed event.
                    if (!res.isStatusSuccess()) {
                        LogUtil.debug(res.getMessageOrEmpty());
                        InvalidUriReporter.reportNotLanded("ad_info", "adinfo_fail", null);
                        // 没有返回有效的广告信息
                        return;
                    }
                    final AfLinkInfo info = res.getPayload();
                    if (info == null) {
                        InvalidUriReporter.reportNotLanded("ad_info", "adinfo_fail", null);
                        return;
                    }
                    // 在主线程跳转界面
                    TaskExecutor.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the main handler because deep-link scheduling and tracking
                            // are done here after the background request finishes.
                            try {
                                LogUtil.debug("af link f = " + info.key);
                                String firstLaunchDeepLink = info.url;
                                // The link is tracked under the payload key before the URL is
                                // checked, so an empty URL is still recorded.
                                AnalyticsTracker
                                        .getInstance()
                                        .trackLink(firstLaunchDeepLink, "APPSFLYER", info.key);
                                LogUtil.debug("first launch af deeplink = " + firstLaunchDeepLink);
                                if (!TextUtils.isEmpty(firstLaunchDeepLink)) {
                                    // A non-empty URL is compared against the install referrer
                                    // (source code 4), counted as a successful conversion, and
                                    // then scheduled for routing.
                                    InstallReferrerHelper.reportDeferredUrlComparison(firstLaunchDeepLink, 4);
                                    AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                                    // AppsFlyer is made ready before installConversionData is
                                    // read, so the conversion carries the install attribution
                                    // data.
                                    AppsFlyerInit.ensureInitialized();
                                    tracker.trackConversion(AppsFlyerInit.installConversionData,
                                            firstLaunchDeepLink, true,
                                            "Appsflyer");
                                    // When scheduling returns false, the link was not queued, and
                                    // it is reported as "suppressed" with the URL attached.
                                    if (!DeferredDeepLinkHelper.scheduleDeepLink(firstLaunchDeepLink,
                                            "KEY_LINK_APPFLYER",
                                            "APPSFLYER",
                                            info.key)) {
                                        InvalidUriReporter.reportNotLanded("ad_info", "suppressed",
                                                firstLaunchDeepLink);
                                    }
                                } else {
                                    // An empty URL is both a failed landing and a conversion
                                    // tracked with an empty link and success false.
                                    InvalidUriReporter.reportNotLanded("ad_info", "adinfo_fail", null);
                                    AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                                    AppsFlyerInit.ensureInitialized();
                                    tracker.trackConversion(AppsFlyerInit.installConversionData,
                                            "", false,
                                            "Appsflyer");
                                }
                            } catch (Throwable e) {
                                // Exceptions on the main thread are caught here, so a routing or
                                // tracking error only produces a failure report.
                                e.printStackTrace();
                                InvalidUriReporter.reportNotLanded("ad_info", "adinfo_fail", null);
                            }
                        }
                    });
                } catch (Throwable e) {
                    // This catch covers the background part: request building, the network call
                    // and posting to the handler.
                    e.printStackTrace();
                    InvalidUriReporter.reportNotLanded("ad_info", "adinfo_fail", null);
                }
            }
        });


    }


    /**
     * 同步远程配置
     */
    public static void syncFirebaseRemoteConfig() {

        // Remote Config is fetched on the executor thread, but the values are applied in the
        // completion listener, whenever the fetch task finishes.
        TaskExecutor.getInstance().execute(new BaseTask() {
            @Override
            public void doTask() {
                final RemoteConfigManager remoteConfig = RemoteConfigManager.getInstance();
                // fetchAndActivate makes fetched values readable through getString once the task
                // completes; nothing below runs unless the task succeeded.
                final Task<Boolean> fetchTask = remoteConfig.fetchAndActivate();
                fetchTask.addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                       if (task.isSuccessful()) {
                            // 0 预测用户付费 线上
                            String will_pay_product = remoteConfig.getString("will_pay");
                            String will_pay_beta = remoteConfig.getString("will_pay_beta");
                            //打开predict_payer
                            if ("1".equals(will_pay_product)) {
                                PredictPayerTracker.getInstance().report("predict_payer");
                            }
                            //打开bata
                            if ("1".equals(will_pay_beta)) {
                                PredictPayerTracker.getInstance().report("predict_payer_bata");
                            }

                            // 1 是否开启调试环境
                            String switch_env_test = remoteConfig.getString("test_app");
                            // test_app is only logged; no setting is changed from it.
                            LogUtil.log("FirebaseRemoteConfig", "test_app = " + switch_env_test);

                           // s4图片加载开关
                            String s4_image_load = remoteConfig.getString("s4_image_load");
                            LogUtil.log("FirebaseRemoteConfig", "s4_image_load:" + s4_image_load);
                            // The S4 image switch is stored as the raw string, so readers must
                            // compare string values.
                            PreferenceStore.put("configS4Image", s4_image_load);

                            // 2 http ssl开关
                            String http_ssl_enable = remoteConfig.getString("http_ssl_enable");
                            // SSL is enabled only for "1"; any other value, including an empty
                            // string, disables it.
                            ServiceConfig.setSslEnabled("1".equals(http_ssl_enable));
                            // 3 http ssl 下发流量比例
                            String http_ssl_rate = remoteConfig.getString("http_ssl_rate");
                            // The traffic rate is passed unparsed, so ServiceConfig must parse the
                            // string.
                            ServiceConfig.setHttpSslRate(http_ssl_rate);

                            // 4 动态打点控制
                            for (String param : remoteConfig.getKeysByPrefix("sample_rate_")) {
                                String value = remoteConfig.getString(param);
                                if (value != null) {
                                    try {
                                        KeyValueStore.SampleRateConfig.INSTANCE.putFloat(
                                                App.getAppContext(), param,
                                                Float.parseFloat(value));
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            // 5 备用域名
                           try {
                               String backupDomain = remoteConfig.getString("config_api_backup_domain");
                               // A null backup domain is stored as an empty string, so
                               // ServiceConfig always receives a non-null value.
                               ServiceConfig.setBackupDomain(backupDomain != null ? backupDomain : "");
                           } catch (Exception e) {
                               e.printStackTrace();
                           }

                           //6 低版本SDK ssl兼容
                           ServiceConfig.setLowVersionSupportSsl(remoteConfig.getString("ssl_low_version_support").equals("1"));
                           // Like SSL support above, the backup domain is enabled only when the
                           // flag equals "1".
                           ServiceConfig.setBackupDomainEnabled(remoteConfig.getString("backup_domain_enable").equals("1"));

                           try{
                               // The polling interval is stored as the raw string, not as a
                               // number.
                               PreferenceStore.put("chat_polling_interval",remoteConfig.getString("chat_polling_interval"));
                           }catch (NumberFormatException e){
                               e.printStackTrace();
                           }


                        }
                    }
                });
            }
        });
    }

    /**
     * Registers a result task on the registry. The task first posts navigation data built from the
     * local cache, then fetches the server config, posts that, and saves it as the new cache.
     */
    public static void loadNavigationData(WeakListenerRegistry<SingleEvent<NavigationData>> dataRegistry) {

        dataRegistry.addListener(new ResultTask<SingleEvent<NavigationData>>() {

            @Override
            public void doTask() {
                Box<NavigationIconInfo> box;
                NavigationIconInfo local;
                IconCacheManager cacheManager;
                // If the ObjectBox store, the query or the cache manager cannot be created, the
                // whole task stops before any data is posted or fetched.
                try {
                    box = App
                            .getSharedBoxStore()
                            .boxFor(NavigationIconInfo.class);

                    // Only the first stored entity is read; the server pass clears the box before
                    // saving, so it holds at most one.
                    local = box.query()
                            .build()
                            .findFirst();

                    cacheManager = new IconCacheManager();
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }

                // The local pass runs only when something is cached; on a first launch the task
                // goes straight to the network.
                if (local != null) {
                    try {
                        List<IconInfo> iconInfoList = buildIconInfoList(local);

                        NavigationData navData = new NavigationData();
                        navData.setShopUrl(local.getShop_url());
                        navData.setShopTitle(parseStringMap(local.getShop_title()));
                        // Colors that cannot be parsed fall back to the given hex defaults: gray
                        // for unselected text, black for selected.
                        navData.setTextColorNormal(ColorResolver.parseColorOrDefault(
                                local.getUnselected_text_color(), "#999999"));
                        navData.setTextColorSelected(ColorResolver.parseColorOrDefault(
                                local.getSelected_text_color(), "#000000"));
                        //首页lottie资源下载
                        if (local.getHome_lottie_url() != null) {
                            // The Lottie path is built from the URL's cache location without
                            // checking that the file exists.
                            navData.setHomeLottiePath(cacheManager.buildCachePath(local.getHome_lottie_url()));
                        }

                        final int size = iconInfoList.size();
                        for (int i = 0; i < size; i++) {
                            IconInfo info = iconInfoList.get(i);
                            // A configured icon needs both bitmaps. If either fails to load, the
                            // whole icon cache folder is deleted and the loop stops, so later
                            // icons are left out of this pass.
                            if (info.getHasConfig()) {
                                final Bitmap selectImg = BitmapLoader.loadBitmap(cacheManager
                                        .buildCachePath(info.getSelectedUrl()));
                                final Bitmap normalImg = BitmapLoader.loadBitmap(cacheManager
                                        .buildCachePath(info.getUnSelectedUrl()));
                                if (selectImg == null || normalImg == null) {
                                    //删除all cache
                                    cacheManager.clearCacheFolder();
                                    break;
                                }
                                info.setNormalImg(new BitmapDrawable(App.getAppContext().getResources(), normalImg));
                                info.setSelectImg(new BitmapDrawable(App.getAppContext().getResources(), selectImg));
                            }

                            // Icons without their own config are added without drawables.
                            navData.getIconInfoList().add(info);

                        }
                        // The background image is used only if its cached file decodes; the
                        // background color below is set either way.
                        if (!TextUtils.isEmpty(local.getBar_bg_image())) {
                            Bitmap bitmap = BitmapFactory.decodeFile(cacheManager
                                    .buildCachePath(local.getBar_bg_image()));
                            if (bitmap != null) {
                                navData.setBgDrawable(new BitmapDrawable(App
                                        .getAppContext()
                                        .getResources(), bitmap));
                            }
                        }
                        navData.setBgColor(ColorParser.parseColor(local
                                .getBar_bg_color()));

                        // The cached result is posted before the network request, so listeners
                        // receive a value without waiting for the server.
                        postResult(new SingleEvent<>(navData));
                    } catch (Throwable e) {
                        // 本地缓存不可用时清空
                        try {
                            // A local entry that fails to build clears both the stored entity and
                            // the icon files. If clearing itself fails, the task stops before the
                            // network pass.
                            box.removeAll();
                            cacheManager.clearCacheFolder();
                        } catch (Throwable clearError) {
                            clearError.printStackTrace();
                            return;
                        }
                    }
                }
                //====ICON DATA CACHE LOAD===

                try {
                    // Network pass: it runs after the local pass whether or not that pass posted
                    // anything.
                    Resource<CommonDataResult<Object, NavigationIconInfo>> res = ServiceLocator
                            .getCheetahApi()
                            .getNavigationIcon();

                    // A failed status or a missing list leaves the cached entity and files as they
                    // are.
                    if (!res.isStatusSuccess()) {
                        return;
                    }

                    CommonDataResult<Object, NavigationIconInfo> data = res.getPayload();
                    if (data == null || data.list == null) {
                        return;
                    }

                    // An empty list means no navigation config exists. The cache and stored entity
                    // are cleared, a null event is posted, and the stored shop-tab jump URL is
                    // removed.
                    if (data.list.isEmpty()) {
                        cacheManager.clearCacheFolder();
                        box.removeAll();
                        postResult(new SingleEvent<NavigationData>(null));
                        IntPrefStore.removeKey("homeShopTabJumpUrl");
                        return;
                    }

                    // Only the first server entry is used, just as only the first local entity is
                    // read.
                    NavigationIconInfo server = data.list.get(0);
                    if (local != null) {
                        isSameNavigationConfig(local, server);
                    }

                    LogUtil.debug("home icon update");

                    List<IconInfo> iconInfoList = buildIconInfoList(server);
                    List<String> urlList = new ArrayList<>();
                    for (int i = 0; i < iconInfoList.size(); i++) {
                        urlList.add(iconInfoList.get(i).getSelectedUrl());
                        urlList.add(iconInfoList.get(i).getUnSelectedUrl());
                    }

                    DownloadResult bgCache = null;

                    Bitmap bgImage = null;
                    if (!TextUtils.isEmpty(server.getBar_bg_image())) {
                        // The background image is downloaded through the cache manager and decoded
                        // only if the download reports success.
                        bgCache = cacheManager.fetchResource(server.getBar_bg_image());
                        if (bgCache != null && bgCache.isSuccess()) {
                            bgImage = BitmapFactory.decodeFile(bgCache.getPath());
                        }

                    }

                    DownloadResult lottieCache = null;
                    //首页lottie资源下载
                    if (!TextUtils.isEmpty(server.getHome_lottie_url())) {
                        // Lottie is downloaded only for a non-empty URL; its path is set below
                        // only on success.
                        lottieCache = cacheManager.fetchResource(server.getHome_lottie_url());
                    }

                    // The parsed color is applied only together with a successfully decoded
                    // background image, unlike the local pass, which always sets it.
                    Integer bgColor = ColorParser.parseColor(server.getBar_bg_color());

                    // Downloads both bitmaps for each icon. A null result means nothing is posted
                    // and the stored entity is not replaced.
                    List<IconDownLoadResult> holderList = cacheManager.cacheIconPairs(iconInfoList);
                    NavigationData navData = new NavigationData();
                    navData.setShopUrl(server.getShop_url());
                    navData.setShopTitle(parseStringMap(server.getShop_title()));
                    navData.setTextColorNormal(ColorResolver.parseColorOrDefault(
                            server.getUnselected_text_color(), "#999999"));
                    navData.setTextColorSelected(ColorResolver.parseColorOrDefault(
                            server.getSelected_text_color(), "#000000"));
                    //首页lottie资源下载成功
                    if (lottieCache != null && lottieCache.isSuccess()) {
                        navData.setHomeLottiePath(lottieCache.getPath());
                    }

                    if (bgCache != null && bgCache.isSuccess() && bgImage != null) {
                        navData.setBgDrawable(new BitmapDrawable(App.getAppContext().getResources(), bgImage));
                        navData.setBgColor(bgColor);
                    }


                    if (holderList != null) {
                        for (IconDownLoadResult holder : holderList) {
                            IconInfo info = holder.getIconInfo();
                            navData.getIconInfoList().add(info);
                        }

                        // The server result is posted first; then the box is cleared before the
                        // put, so the next local pass reads exactly this entry.
                        postResult(new SingleEvent<>(navData));
                        box.removeAll();
                        box.put(server);
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            // Two configs match only when both text colors, all icon pairs in index order, the
            // background image, the background color and the Lottie URL are equal.
            public final boolean isSameNavigationConfig(@NonNull NavigationIconInfo a, @NonNull NavigationIconInfo b) {
                if (!a.getSelected_text_color().equals(b.getSelected_text_color())
                        || !a.getUnselected_text_color().equals(b.getUnselected_text_color())) {
                    return false;
                }

                List<IconInfo> aList = buildIconInfoList(a);
                List<IconInfo> bList = buildIconInfoList(b);
                // Lists of different lengths, or an empty first list, count as different configs.
                if (aList.isEmpty() || aList.size() != bList.size()) {
                    return false;
                }

                for (int i = 0; i < aList.size(); i++) {
                    final IconInfo target = bList.get(i);
                    // Icons are compared position by position, so the same icons in a different
                    // order count as different.
                    if (!aList.get(i).sameConfigWith(target)) {
                        return false;
                    }
                }

                if (!ClipboardUtil.textEquals(a.getBar_bg_image(), b.getBar_bg_image()))
                    return false;
                if (!ClipboardUtil.textEquals(a.getBar_bg_color(), b.getBar_bg_color()))
                    return false;
                //homelottie配置对比
                if (!ClipboardUtil.textEquals(a.getHome_lottie_url(), b.getHome_lottie_url()))
                    return false;

                return true;
            }

            // Always builds five entries with indexes 0 to 4: home, search, shop, cart and
            // account. Shop icon URLs come from ShopTabBinder instead of direct getters.
            public final List<IconInfo> buildIconInfoList(NavigationIconInfo local) {
                List<IconInfo> iconInfoList = new ArrayList<>();
                iconInfoList.add(new IconInfo(0, local.getHome_selected(), local
                        .getHome_unselected()));
                iconInfoList.add(new IconInfo(1, local.getSearch_selected(), local
                        .getSearch_unselected()));
                iconInfoList.add(new IconInfo(2, ShopTabBinder.getSelectedIconUrl(local),
                        ShopTabBinder.getUnselectedIconUrl(local)));
                iconInfoList.add(new IconInfo(3, local.getCart_selected(), local
                        .getCart_unselected()));
                iconInfoList.add(new IconInfo(4, local.getAccount_selected(), local
                        .getAccount_unselected()));
                return iconInfoList;
            }
        });

    }

    /**
     * Stores the landing rule data as a fastjson string under LANDING_INFO_RULE; a failed or empty
     * response keeps the previous value.
     */
    public static void cacheLandingInfoRule() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Resource<LandingInfoRuleData> res = ServiceLocator.getService(GwApi.GrowthApi.class)
                            .getLandingInfo();

                    if (!res.isStatusSuccess()) {
                        LogUtil.debug(res.getMessageOrEmpty());
                        return;
                    }
                    LandingInfoRuleData data = res.getPayload();
                    if (data == null) {
                        return;
                    }

                    PreferenceStore.put("LANDING_INFO_RULE", JSON.toJSONString(data));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends an "open" event of target type "app" for the given target id; a failure status is only
     * logged.
     */
    public static void logOpenTargetEvent(String targetId) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, String> params = new LinkedHashMap<>();
                    params.put("action", "open");
                    params.put("target_type", "app");
                    params.put("target_item", targetId);

                    Resource<Object> res = UserTraceHub.getUserTraceService().logEvent(params);
                    if (!res.isStatusSuccess()) {
                        LogUtil.debug(res.message);
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 解析JSON字符串为Map，失败返回null
    public static Map<String, String> parseJsonToMap(String jsonStr) {
        try {
            // The anonymous TypeToken subclass captures the Map<String, String> generic type for
            // Gson. A value that cannot be read as a string, such as a nested object, makes
            // parsing throw, and the catch turns that into null.
            return GsonHolder.getGson()
                    .fromJson(jsonStr, new TypeToken<Map<String, String>>() {}.getType());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Fire-and-forget: the report result is ignored and nothing is cached.
     */
    public static void reportDidStatus() {
        TaskExecutor.getInstance().execute(new BaseTask() {
            @Override
            public void doTask() {
                ServiceLocator.getCustomerApi().didReport();
            }
        });
    }

    /**
     * Returns an unstarted task that downloads the URL through Glide, copies the file to
     * targetPath, and delivers either the target file or the exception.
     */
    public static HandlerTask<File> createImageDownloadTask(String url, String targetPath) {
        return new HandlerTask<File>() {
            @Override
            public void doInBackground() {
                try {
                    // submit().get() blocks until Glide has the file on disk, which is why this
                    // runs in doInBackground.
                    File downloaded = Glide.with(App.getAppContext())
                            .downloadOnly()
                            .load(url)
                            .submit()
                            .get();
                    InputStream inputStream = new FileInputStream(downloaded);
                    File targetFile;
                    FileOutputStream outputStream;
                    // If the target file or its stream cannot be created, the input stream is
                    // closed before the exception is rethrown to the outer catch.
                    try {
                        targetFile = FileCacheUtils.createFile(targetPath);
                        outputStream = new FileOutputStream(targetFile);
                    } catch (Exception e) {
                        inputStream.close();
                        throw e;
                    }
                    try {
                        // Copies in 4096-byte chunks until read returns -1 at end of stream; the
                        // finally block closes both streams even when a write fails.
                        byte[] buf = new byte[4096];
                        int len;
                        while ((len = inputStream.read(buf)) != -1) {
                            outputStream.write(buf, 0, len);
                        }
                        outputStream.flush();
                    } finally {
                        inputStream.close();
                        outputStream.close();
                    }

                    // Success is posted only after the copy is flushed and both streams are
                    // closed.
                    postSuccess(targetFile);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any download or copy failure is delivered as data instead of a success
                    // value.
                    postData(e);
                }

            }
        };
    }

    public static void initFuuid() {
        // Runs on the caller's thread; this method does not hand the work to the executor.
        FUUID.INSTANCE.retrieveUuidFromSdcard();
    }
}
