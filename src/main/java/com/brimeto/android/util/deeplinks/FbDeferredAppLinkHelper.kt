/*
 * Fetches the Facebook deferred app link at most once and passes it to handleDeferredLink, which
 * logs, reports and tracks the URL before continuing in the main-thread scope. There it waits for
 * UdlLandingHolder; a URL already held there, or a failed schedule, gets the link reported as not
 * landed instead of scheduled.
 */
package com.brimeto.android.util.deeplinks

import android.app.Activity
import com.facebook.applinks.AppLinkData
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.AdTracker
import unnamed.AnalyticsTracker
import unnamed.DeferredDeepLinkHelper
import unnamed.FacebookInitHelper
import unnamed.InstallReferrerHelper
import unnamed.Logger4
import com.google.firebase.annotations.PublicApi

object FbDeferredAppLinkHelper {
    @JvmField
    val fetched = AtomicBoolean(false)
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    @JvmStatic
    fun handleDeferredLink(data: AppLinkData?) {
        if (data == null) return
        val urlStr = data.targetUri?.toString().orEmpty()
        if(urlStr.isNotEmpty()){
            Logger4.log("get facebook deferred deek link = $urlStr")
            InstallReferrerHelper.reportDeferredUrlComparison(urlStr,3)
        }
        AnalyticsTracker.getInstance().trackDeepLink(data, urlStr, urlStr.isNotEmpty(), "Facebook")
        // Tracking runs even when the URL is empty, which is why this return comes after it.
        if (urlStr.isEmpty()) return

        scope.launch {
            // Waiting first means urlPresent is read only after UdlLandingHolder reports ready.
            UdlLandingHolder.awaitReady()
            val preFetchReplayUrl = UdlLandingHolder.urlPresent
            if(preFetchReplayUrl){
                AdTracker.reportNotLanded("facebook", "suppressed", urlStr)
            }else{
                val ok = DeferredDeepLinkHelper.scheduleDeepLink(urlStr, "KEY_LINK_FACEBOOK", "FACEBOOK")
            if (!ok) {
                AdTracker.reportNotLanded("facebook", "suppressed", urlStr)}
            }
        }
    }

    @PublicApi
    @JvmStatic
    fun fetchDeferred(activity: Activity) {
        // compareAndSet lets only the first caller proceed; later calls return even if that first
        // fetch threw.
        if (!fetched.compareAndSet(false, true)) return

        try {
            FacebookInitHelper.initFacebook()
            AppLinkData.fetchDeferredAppLinkData(activity) { data ->
                handleDeferredLink(data)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
