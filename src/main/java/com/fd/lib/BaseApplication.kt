/*
 * Starts the app in the main process only: it records startup timestamps, wraps the base context
 * and resources with the locale from LocaleHelper, creates the AppModule delegate, and initializes
 * SDKs, event logging and network domain config. attachBaseContext must run before onCreate,
 * because it assigns mAppDelegate, which onCreate and the startup callbacks use. Two foreground
 * listeners apply settings later: one loads the remote upload config once, and the other retries
 * the domain config fetch. The first activity window to gain focus sets isStartUpFinished,
 * notifies the delegate and broadcasts ACTION_START_FINISH.
 */
package com.fd.lib

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ViewTreeObserver
import com.fd.lib.eventcenter.EventCenter
import com.fd.lib.eventcenter.model.ExtraContext
import com.fd.lib.eventcenter.model.UploadConfig
import com.fd.lib.net.NetInitEntry
import com.fd.lib.services.EventConfigRes
import com.fd.lib.utils.AldabexUtils
import com.fd.rmconfig.RemoteConfig
import com.brimeto.base.delegate.AppDelegate
import com.blankj.utilcode.util.ActivityUtils
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.AppContext
import unnamed.AppContextHolder2
import unnamed.AppInfoUtils
import unnamed.BaseActivityLifecycleCallback
import unnamed.AppModule
import unnamed.BridgeRegistry
import unnamed.Clock2
import unnamed.Clock5
import unnamed.DeviceIdProvider
import unnamed.DeviceInfo2
import unnamed.EmptyStateViewFactory
import unnamed.EventConfig
import unnamed.ExtraContextProvider
import unnamed.FileCacheUtils
import unnamed.ForegroundMonitor
import unnamed.GeoUtils
import unnamed.LayoutUtils
import unnamed.LocalBroadcaster
import unnamed.LocaleHelper
import unnamed.NetworkUtils2
import unnamed.PreferenceStore
import unnamed.ProfileRefreshEvent
import unnamed.PushRegistrar
import unnamed.SpeedMonitor
import unnamed.UuidProvider
import unnamed.ViewFactory
import java.util.ArrayList
import java.util.TimeZone

open class BaseApplication() : Application() {
    companion object {
        /**
         * Assigned in onCreate of the main process only, so reading it before then, or in any
         * other process, throws UninitializedPropertyAccessException.
         */
        lateinit var sContext: Application
    }

    /**
     * Starts false and becomes true once; the focus listener here and
     * BaseApplicationPreDrawListener both check it so that onStartUpFinished and the broadcast
     * happen a single time.
     */
    var isStartUpFinished = false

    /**
     * Makes the remote upload-config fetch run only on the first foreground event of the process.
     */
    private var foregroundHandled = false
    /**
     * Assigned only in attachBaseContext of the main process; other processes never set it, so
     * reading it there throws.
     */
    lateinit var mAppDelegate: AppModule

    val appDelegate: AppModule
        get() = mAppDelegate

    /**
     * LocaleHelper prepares and wraps the base context before super stores it, and refresh(this)
     * runs after super because the Application has no base context until then.
     */
    override fun attachBaseContext(base: Context) {
        LocaleHelper.prepare(base)
        super.attachBaseContext(LocaleHelper.wrap(base))
        LocaleHelper.refresh(this)
        // Secondary processes get the locale wrapping but skip the start timing and the delegate.
        if (Application.getProcessName() != packageName) return

        SpeedMonitor.getInstance().appStartInfo.attachTime = Clock2.SYSTEM.currentTimeMillis().toLong()
        mAppDelegate = AppDelegate(base)
        mAppDelegate.onAttachBaseContext(base)
    }

    private fun initEventLog(application: Application) {
        EventCenter.init(
            application, object : EventConfig {
                override fun getEventAppId(): String = "YOUR_EVENT_APP_ID"
                override fun getEventAppName(): String = "shopapp"

                // The stored flag defaults to false when absent and is cast to Boolean.
                override fun isOceanPayTestAccount(): Boolean {
                    return PreferenceStore.getValue(
                        "USE_OCEAN_PAY_TEST_ACCOUNT",
                        false
                    ) as Boolean
                }

                // Each call returns a new empty list, so no event name is filtered out.
                override fun getIgnoredEvents(): List<String> = ArrayList()

                override fun getContextProvider(): ExtraContextProvider {
                    return object : ExtraContextProvider {
                        override fun getAppName(): String = "shopapp"
                        /**
                         * Builds a new ExtraContext on every call, so device, network, session and
                         * location values are read fresh for each use.
                         */
                        override fun getContext(): ExtraContext {
                            val context = ExtraContext()
                            val wifi = NetworkUtils2.getWifiInfo()
                            val ssid = wifi.ssid
                            val ssidIp = wifi.ssidIp
                            val strength = wifi.wifiStrength

                            var ssTime: Long? = null
                            val clock = Clock5
                            // A start time of -1 means no start was recorded, and ts_diff then
                            // stays null; otherwise it is the elapsed whole seconds, so 125000 ms
                            // gives 125.
                            if (clock.startTimeMillis != -1L) {
                                ssTime =
                                    (System.currentTimeMillis() - clock.startTimeMillis) / 1000
                            }

                            // rawOffset is in milliseconds and leaves out daylight saving; integer
                            // division truncates to whole hours, so +5:30 gives "+5", 0 gives "+0"
                            // and -3 hours gives "-3", because the minus sign comes from the
                            // number itself.
                            val rawHours = TimeZone.getDefault().rawOffset / 1000 / 3600
                            val timeZone = (if (rawHours >= 0) "+" else "") + rawHours

                            context.aaid = DeviceInfo2.getAaid()
                            context.app_build = DeviceInfo2.getVersionCode()
                            context.app_region = AppInfoUtils.getRegion()
                            context.app_lang = AppInfoUtils.getLocale()
                            context.tz = timeZone
                            context.device_id = DeviceInfo2.getDeviceId()
                            context.os_ver = DeviceInfo2.getOsVersion()
                            context.device_model = DeviceInfo2.getDeviceName()
                            context.device_brand = Build.BRAND
                            context.jbk = DeviceInfo2.isRootedCached()
                            context.net_type = NetworkUtils2.getNetworkType(true)
                            context.ssid = ssid
                            context.ssid_ip = ssidIp
                            context.app_ver = DeviceInfo2.getVersionName()
                            context.app_cur = AppInfoUtils.getCurrencyUnit()
                            context.tel_oper = DeviceInfo2.getNetworkOperatorName2()
                            context.session_uuid = UuidProvider.getSessionUuid()
                            context.session_uuid_ts = UuidProvider.getSessionUuidTs()
                            context.screen = DeviceInfo2.getResolution()
                            context.dpi = "" + DeviceInfo2.getDensityDpi()
                            context.ts_diff = ssTime
                            context.uuid = DeviceIdProvider.getRawDeviceId()
                            context.app_uuid = UuidProvider.getAppUuid()
                            context.installation_uuid = UuidProvider.getInstallationUuid()
                            context.device_uuid = UuidProvider.getDeviceUuid()
                            context.wifi_strength = strength
                            context.bts_mnc = DeviceInfo2.getMobileNetworkCode()
                            context.bts_mcc = DeviceInfo2.getMobileCountryCode()
                            context.lbs_granted = ProfileRefreshEvent.lbsGranted.get()
                            context.remote_push = LayoutUtils.isRemotePushEnabled(this@BaseApplication)
                            context.open_uuid = UuidProvider.getOpenUuid()
                            context.open_uuid_ts = UuidProvider.getOpenUuidTs()
                            val cellId = DeviceInfo2.getCellId()
                            // Int.MAX_VALUE is treated as "no value" for the cell id and the area
                            // code, and the bts field is then left unset.
                            if (cellId != Int.MAX_VALUE) {
                                context.bts_cid = cellId.toString()
                            }
                            val lac = DeviceInfo2.getLocationAreaCode()
                            if (lac != Int.MAX_VALUE) {
                                context.bts_lac = lac.toString()
                            }
                            val location = GeoUtils.getLocation()
                            // Joins element 1, then element 0, with a comma.
                            context.geo = location[1] + "," + location[0]
                            return context
                        }
                    }
                }
            })

        ForegroundMonitor.addListener(object : ForegroundMonitor.Listener {
            override fun onAppForeground() {
                // The flag is set before the coroutine starts, so later foreground events skip the
                // fetch even if this one fails.
                if (foregroundHandled) return
                foregroundHandled = true
                GlobalScope.launch(Dispatchers.IO) {
                    // The blocking remote-config read runs on Dispatchers.IO in GlobalScope, so it
                    // is not tied to any activity lifecycle.
                    val config = RemoteConfig.getConfigBlocking(
                        "android.usertrace.config",
                        null
                    )
                    if (config != null) {
                        Log.e("USER_TRACE_CONFIG", config)
                        val gson = Gson()
                        // Malformed JSON is turned into null, and the upload config currently set
                        // on EventCenter stays unchanged.
                        val resp = try {
                            gson.fromJson<EventConfigRes?>(
                                config,
                                object : TypeToken<EventConfigRes?>() {}.type
                            )
                        } catch (e: Exception) {
                            null
                        }
                        if (resp != null) {
                            Log.e("USER_TRACE_CONFIG", resp.toString())
                            // Starts from a copy of the default config, so fields the response
                            // does not override keep their default values.
                            val uploadConfig = UploadConfig.defaultConfig().copy()
                            uploadConfig.uploadIfDestroy = resp.uploadIfDestroy
                            uploadConfig.uploadWhenPageChange = resp.uploadWhenPageChange

                            // The two boolean flags are always applied, but numeric values of zero
                            // or less keep the default; for example, uploadSize 0 keeps the
                            // default size, while 50 sets it to 50.
                            if (resp.uploadSize > 0) {
                                uploadConfig.uploadSize = resp.uploadSize
                            }

                            if (resp.intervalSec > 0) {
                                uploadConfig.uploadIntervalSec = resp.intervalSec
                            }

                            if (resp.maxRetryCount > 0) {
                                uploadConfig.maxRetryCount = resp.maxRetryCount
                            }
                            if (resp.maxCacheCount > 0) {
                                uploadConfig.cacheCount = resp.maxCacheCount
                            }
                            Log.e("USER_TRACE_CONFIG", uploadConfig.toString())
                            EventCenter.getInstance().setUploadConfig(uploadConfig)
                        }
                    }
                }
            }
        })
    }

    /**
     * Sets up the domain list at once, then tries fetchDomainConfig on every foreground event
     * until isRemoteListFetched reports success, so a failed fetch is retried on the next
     * foreground.
     */
    private fun initNetwork() {
        // 初始化网络关联配置
        val entry = NetInitEntry
        entry.initDomainList { this }
        ForegroundMonitor.addListener(object : ForegroundMonitor.Listener {
            override fun onAppForeground() {
                val netInitEntry = NetInitEntry
                if (!netInitEntry.isRemoteListFetched()) {
                    netInitEntry.fetchDomainConfig(this@BaseApplication)
                }
            }
        })
    }

    /**
     * The locale is applied on every call, so any caller of getResources sees the locale
     * LocaleHelper chose, even after a system configuration change.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        LocaleHelper.apply(res)
        return res
    }

    /**
     * Only onActivityCreated does anything: until startup is finished, each new activity gets a
     * focus listener that marks startup complete the first time its window changes focus.
     */
    private fun registerActivityCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(object :
            ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (isStartUpFinished) return
                activity.window.decorView.viewTreeObserver.addOnWindowFocusChangeListener(
                    object : ViewTreeObserver.OnWindowFocusChangeListener {
                        override fun onWindowFocusChanged(hasFocus: Boolean) {
                            // The listener removes itself before anything else, so it runs at most
                            // once for each activity.
                            activity.window.decorView.viewTreeObserver.removeOnWindowFocusChangeListener(
                                this
                            )
                            // Another activity's listener, or BaseApplicationPreDrawListener, may
                            // already have finished startup; this check stops a second
                            // onStartUpFinished call and a second broadcast.
                            if (isStartUpFinished) return
                            Log.e("monitor", "onWindowFocus：${activity.javaClass.canonicalName}, onStartUpFinished")
                            isStartUpFinished = true
                            mAppDelegate.onStartUpFinished(application)
                            val intent = Intent("ACTION_START_FINISH")
                            LocalBroadcaster.getInstance().sendBroadcast(intent)
                        }
                    })
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * 初始化各个第三方sdk
     */
    private fun initSdks() {
        // Runs in the order written, and initEventLog also registers the foreground listener that
        // loads the upload config.
        FileCacheUtils.init()
        BridgeRegistry.init(this)
        DeviceIdProvider.getDeviceId()
        AppContext.setApplication(this)
        FirebaseApp.initializeApp(this)
        ViewFactory.register(EmptyStateViewFactory())
        initEventLog(this)
        ActivityUtils.addActivityLifecycleCallbacks(BaseActivityLifecycleCallback())
        AldabexUtils.init(this)

        PushRegistrar.init(this)
    }

    /**
     * Reapplies the LocaleHelper locale after a system configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleHelper.refresh(this)
    }

    /**
     * The order matters: sContext and AppContextHolder2 are set before the SDKs start, the
     * delegate's onCreate runs after SDK and network setup, and createTime and createEndTime
     * record how long all of it took.
     */
    override fun onCreate() {
        super.onCreate()
        // Other processes stop here, which matches attachBaseContext, where mAppDelegate is only
        // created in the main process.
        if (Application.getProcessName() != packageName) return

        SpeedMonitor.getInstance().appStartInfo.createTime = Clock2.SYSTEM.currentTimeMillis().toLong()
        sContext = this

        AppContextHolder2.setApplication(this)
        initSdks()

        initNetwork()

        mAppDelegate.onCreate(this)
        registerActivityCallbacks(this)

        SpeedMonitor.getInstance().appStartInfo.createEndTime = Clock2.SYSTEM.currentTimeMillis().toLong()
    }
}
