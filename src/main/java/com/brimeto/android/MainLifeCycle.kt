/*
 * Connects the app to the AppLifeCycle callbacks. registerServices puts a fixed list of classes
 * into BridgeRegistry. attachBaseContext and onCreate pass the Context and Application on to App.
 * onStartUpFinished runs a chain of startup work in one coroutine on the main dispatcher, and its
 * last step hands SDK setup to TaskExecutor. warmUpService looks up NavigationService from
 * BridgeRegistry, so it relies on registration having produced that instance.
 */
package com.brimeto.android

import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.fd.mod.account.AccountRepository
import com.fd.rmconfig.RemoteConfig
import com.fd.zebra.Zebra
import com.brimeto.android.task.Tasks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker2
import unnamed.AppInfoProvider
import unnamed.AppLifeCycle
import unnamed.AppRuntime
import unnamed.BridgeRegistry
import com.brimeto.android.player.ContextProvider
import unnamed.CoreServiceProvider
import unnamed.FragmentActivityDelegate
import unnamed.HomeNavigator
import unnamed.ImageCacheHelper
import unnamed.LifecyclePriority
import unnamed.MainTabEvents
import unnamed.NavigationService
import unnamed.PageHooks
import unnamed.PromptFragmentChecker
import unnamed.RecentlyViewedProvider
import unnamed.NoteServiceImpl
import unnamed.ShareDialogServiceImpl
import unnamed.StartupHooks
import unnamed.StartupTasks
import unnamed.TaskExecutor
import unnamed.UriRouteHandler
import unnamed.UrlFileNameKt
import unnamed.UserProfileProvider

@LifecyclePriority(priority = Int.MAX_VALUE)
class MainLifeCycle : AppLifeCycle {
    override fun registerServices() {
        BridgeRegistry.register(AppInfoProvider::class.java)
        BridgeRegistry.register(CoreServiceProvider::class.java)
        BridgeRegistry.register(AnalyticsTracker2::class.java)
        BridgeRegistry.register(HomeNavigator::class.java)
        BridgeRegistry.register(UserProfileProvider::class.java)
        BridgeRegistry.register(PromptFragmentChecker::class.java)
        BridgeRegistry.register(FragmentActivityDelegate::class.java)
        BridgeRegistry.register(PageHooks::class.java)
        BridgeRegistry.register(UriRouteHandler::class.java)
        BridgeRegistry.register(MainTabEvents::class.java)
        BridgeRegistry.register(RecentlyViewedProvider::class.java)
        BridgeRegistry.register(ShareDialogServiceImpl::class.java)
        BridgeRegistry.register(NoteServiceImpl::class.java)
    }

    override fun attachBaseContext(c: Context) {
        App.getInstance().initContext(c)
    }

    override fun onCreate(app: Application) {
        App.getInstance().onAppCreate(app)

        // zebra add predefined page ids

        Zebra.addPids(
            619,
            864,
            -1,
            122205,
            123895,
            123894
        )
    }

    /**
     * GlobalScope ties this coroutine to no Activity, so closing a screen does not cancel it. The
     * calls inside run one after another on the main thread in the order shown. scheduleSdkInit is
     * last, so every other step has been called before the SDK work is queued.
     */
    override fun onStartUpFinished(app: Application) {
        GlobalScope.launch(Dispatchers.Main) {
            Log.d("MainLifeCycle", "start onStartUpFinished stuff")
            StartupHooks.onStartUpFinished()

            StartupTasks.cacheGrowthConfig()

            Tasks.fetchForceUpdateInfo()

            StartupTasks.cacheVoteDialogConfig()

            StartupTasks.cacheDefaultAddressCity()

            applySpeedMonitorConfig()

            warmUpService()

            AccountRepository.checkLastRefundTransaction()

            scheduleSdkInit(app)
        }
    }

    /**
     * Runs initSdks on TaskExecutor's instance instead of inside the calling coroutine, so this
     * method returns without waiting for that work.
     */
    private fun scheduleSdkInit(context: Context) {
        TaskExecutor.getInstance().execute {
            initSdks(context)
        }
    }

    /**
     * If setup throws, clearImageCache is skipped for that run. Any Exception is printed and not
     * rethrown, so a failure stays inside this task.
     */
    private fun initSdks(context: Context) {
        try {
            UrlFileNameKt.setup(ContextProvider.provide(context))
            ImageCacheHelper.clearImageCache()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun warmUpService() {
        BridgeRegistry.getInstance(NavigationService::class.java).warmUp()
    }

    /**
     * orEmpty turns a null remote value into an empty string. Trimming drops every char at or
     * below space, so a value such as "  \n" counts as empty and nothing is applied. A non-empty
     * value is passed untrimmed to applyConfig, and then monitorSwitchOn is set to false.
     */
    private fun applySpeedMonitorConfig() {
        val s = RemoteConfig.getConfigOrDefault("android.speed.monitor", "").orEmpty()
        if (!TextUtils.isEmpty(s.trim { it <= ' ' })) {
            AppRuntime.getInstance().applyConfig(s)
            AppRuntime.getInstance().getConfig().monitorSwitchOn = false
        }
    }
}
