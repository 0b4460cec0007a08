/*
 * Prepares the domain list for the network layer and keeps it current. initDomainList picks a
 * cached or built-in list and appends stored backup domains. It then hands the list to
 * ServiceProvider along with a NetEnvironmentProvider and notifies DomainFailoverBootstrap.
 * fetchDomainConfig requests the remote list asynchronously and retries until it succeeds, the
 * failure limit is hit or the internet is unavailable. failCount, domainListType and maxFailCount
 * are shared between these steps, and each final outcome is logged through EventCenter. An
 * environment-change broadcast resets the config and starts the cycle again.
 */
package com.fd.lib.net

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ActivityUtils
import com.fd.lib.eventcenter.EventCenter
import com.fd.lib.net.failover.DomainFailoverBootstrap
import com.fd.models.sign.SignCheckType
import com.brimeto.android.di.service.client.ServiceProvider
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import unnamed.ApiPath
import unnamed.AppConfig4
import unnamed.AppInfoUtils
import unnamed.AppTrackingUtils
import unnamed.BaseResponse
import unnamed.BridgeRegistry
import unnamed.DeviceIdProvider
import unnamed.DeviceInfo2
import unnamed.DomainConfigListSet
import unnamed.HttpCall
import unnamed.InterceptorRegistry
import unnamed.KeyValueStore
import unnamed.LocalBroadcaster
import unnamed.NetConfigManager
import unnamed.NetworkUtils3
import unnamed.Retry
import unnamed.RetrofitService
import unnamed.RouteRegistry
import unnamed.ServiceHolder2
import unnamed.SignService

/**
 * 网络初始化
 */
@Suppress("unused")
object NetInitEntry {
    /**
     * Counts failed remote fetches; only handleFetchSuccess resets it, so an environment change
     * does not.
     */
    var failCount = 0

    // type: 0:本地 1:缓存中 2:远端
    var domainListType = 0
    /**
     * initDomainList overwrites this with the number of config API domains, so three domains allow
     * three attempts.
     */
    var maxFailCount = 3

    /**
     * Runs on first access to NetInitEntry, so the receiver is registered only once something has
     * touched this object.
     */
    init {
        LocalBroadcaster.getInstance().registerReceiver(object :BroadcastReceiver(){
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                if (!TextUtils.isEmpty(action)){
                    when(action){
                        "GW_ENV_TYPE_CHANGE" -> {
                            // The order matters. The reset comes first so that domainConfigs
                            // yields the new environment's list, and the source drops back to
                            // local (0). The remote fetch starts only after ServiceProvider and
                            // failover hold that list.
                            NetConfigManager.resolveNetConfig().reset()
                            domainListType = 0
                            val domainList:DomainConfigListSet = NetConfigManager.resolveNetConfig().domainConfigs
                            ServiceProvider.resetDomainConfigs(domainList)
                            DomainFailoverBootstrap.onDomainListReady(context, domainList)
                            fetchDomainConfig(context)
                        }
                    }
                }
            }
        }, "GW_ENV_TYPE_CHANGE")
    }

    @RetrofitService(key = "REMOTE_CONFIG_SERVICE")
    interface CommonConfig{
        /**
         * These retry settings are separate from the failCount-based retries in fetchDomainConfig.
         */
        @Retry(maxRetries = 2, retryInterval = 1000L)
        @ApiPath("gw/dwp.common.allDomain/3")
        fun domainConfigListSet(): HttpCall<BaseResponse<DomainConfigListSet>>
    }

    /**
     * Every property is a getter, so each read returns the current value rather than a snapshot
     * taken at construction.
     */
    private class NetEnvironmentProvider(private val contextFunc: () -> Context) : AppConfig4 {
        override val context: Context get() = contextFunc()

        override val deviceId: String get() = AppTrackingUtils.getUuid()

        override val interceptors: List<Interceptor> get() = InterceptorRegistry.getInterceptors()

        override val userId: String get() = EventCenter.getInstance().currentRecord?.pageName?:""

        override val language: String get() = DeviceIdProvider.getRawDeviceId()

        override val region: String get() = AppInfoUtils.getRegion()

        override val country: String get() = AppInfoUtils.getCurrencyUnit()

        override val sessionId: String get() = DeviceInfo2.getAaid()

        override val isLoggedIn: Boolean get() =  false

        override val token: String get() = DeviceIdProvider.getDeviceId()

        override val channel: String get() = EventCenter.getInstance().currentRecord?.pageUrl?:""

        override val scheme: String get() = ServiceHolder2.getOrCreate().getScheme()

        override val host: String get() = AppInfoUtils.getLocale()

        override val appName: String get() = ServiceHolder2.getOrCreate().getAppName()

        override val blockedIds: MutableSet<Int> get() = mutableSetOf(5411,5412)

        // 5411 弹登录，5412 跳验证码
        override fun onErrorCode(errCode: Int) {
            // Both reactions show UI, so they are posted to the main looper after 100 ms; other
            // codes are ignored.
            when(errCode){
                5411 -> Handler(Looper.getMainLooper()).postDelayed({
                    showSignIn()
                }, 100)
                5412 -> Handler(Looper.getMainLooper()).postDelayed({
                    showCaptcha(this)
                }, 100)
            }
        }

        override val agent: String
            get() = AppTrackingUtils.buildUserAgent()

        override fun trackEvent(event: String, params: Bundle) {
            FirebaseAnalytics.getInstance(context).logEvent(event, params)
        }

        companion object{
            private fun showSignIn(){
                // If the top activity is not an AppCompatActivity, the sign-in prompt is silently
                // dropped.
                val topActivity = ActivityUtils.getTopActivity()
                if (topActivity !is AppCompatActivity){
                    return
                }
                BridgeRegistry.getInstance(SignService::class.java).showDialog(topActivity, SignCheckType.SIGN_IN, -1, null)
            }

            private fun showCaptcha(env:NetEnvironmentProvider){
                RouteRegistry.resolvePath("ca_captcha").navigate(env.context)
            }
        }
    }

    fun fetchDomainConfig(context:Context){
        // Runs in GlobalScope, tied to no lifecycle, and each retry below launches a fresh
        // coroutine.
        GlobalScope.launch {
            val configApi = ServiceProvider.client.createApi(ServiceProvider.envType,ServiceProvider.getDomainConfig(
                CommonConfig::class.java),CommonConfig::class.java)
            // Each failure increments failCount. With maxFailCount 3, the first two failures retry
            // and the third logs errCode -1 and stops. No internet stops at once, and a limit of 0
            // stops on the first failure.
            ServiceProvider.fetchDomainConfig(context, configApi.domainConfigListSet(),{
                handleFetchSuccess(it)
            }){
                failCount ++
                if (failCount >= maxFailCount || !NetworkUtils3.isInternetAvailable(context)){
                    logEvent(-1)
                }else{
                    fetchDomainConfig(context)
                }
            }
        }
    }

    private fun handleFetchSuccess(it: DomainConfigListSet){
        DomainFailoverBootstrap.onCdnListUpdated(it)
        // Adds 2 to mark a remote list while keeping the earlier source: 0 becomes 2 and 1 becomes
        // 3, while 2 and 3 stay unchanged.
        if (domainListType < 2) domainListType += 2
        // Logged before the reset below, so the event reports how many failures preceded this
        // success.
        logEvent(0)
        failCount = 0
    }

    private fun logEvent(errCode:Int){
        // The payload is a JSON string holding both counters and errCode, which is 0 for success
        // and -1 for giving up.
        EventCenter.getInstance().logEvent(null, "fetch_domain_config", JSONObject().apply {
                    put("failCount", failCount)
                    put("domainListType", domainListType)
                    put("errCode", errCode)
                }.toString())
    }

    /**
     * True for 2 or 3, meaning a remote fetch has succeeded since the last initialization or
     * environment change.
     */
    fun isRemoteListFetched():Boolean = domainListType >= 2

    /**
     * 初始化域名列表
     */
    fun initDomainList(contextFunc: () -> Context){
        // A saved list is used first (source 1, with defaults filled in when its net metrics are
        // empty); otherwise the built-in list is used (source 0).
        var domainList  = ServiceProvider.loadDomainConfig(contextFunc())
        if (null != domainList){
            if (domainList.netMetricsList.isEmpty()){
                NetConfigManager.resolveNetConfig().fillDefaults(domainList)
            }
            domainListType = 1
        }else{
            domainList = NetConfigManager.resolveNetConfig().domainConfigs
            domainListType = 0
        }
        // 预设备份域名
        val backupDomainStr = KeyValueStore.getString("config_api_backup_domain", "", contextFunc())
        if (!TextUtils.isEmpty(backupDomainStr)){
            val split = backupDomainStr.split(",")
            domainList.configApiList.addAll(split)
        }
        domainList?.let { DomainFailoverBootstrap.onCdnListUpdated(it) }
        // Set after the backup domains are added, so they count toward the retry limit.
        maxFailCount = domainList.configApiList.size
        ServiceProvider.init(NetEnvironmentProvider(contextFunc), domainList)
        DomainFailoverBootstrap.onDomainListReady(contextFunc(), domainList)
    }
}
