package com.brimeto.android.util.deeplinks

import android.app.Application
import unnamed.AppContextHolder2
import unnamed.Logger4

/**
 * The install-attribution set-up (AppsFlyer). The attribution service is not rebuilt: this stand-in only keeps what
 * the app hands it, and no install conversion data ever arrives (installConversionData stays null).
 */
class AppsFlyerInit private constructor() {

    private var initialized = false

    private var startTime = 0L

    /** Starts attribution for [app], which started at [startTime]; once. */
    fun initAppsFlyer(app: Application, startTime: Long) {
        if (initialized) return
        initialized = true
        this.startTime = startTime
        Logger4.d(TAG, "attribution started for ${app.packageName}")
    }

    /** Notes when a campaign link opened the app. */
    fun recordLinkTime(url: String?, timeMillis: Long) {
        Logger4.d(TAG, "link $url opened ${timeMillis - startTime} ms after start")
    }

    companion object {
        private const val TAG = "AppsFlyerInit"

        private val instance = AppsFlyerInit()

        /** The attribution of this install, as the attribution service reports it; none here. */
        @JvmField
        var installConversionData: Map<String, Any?>? = null

        @JvmStatic
        fun getInstance(): AppsFlyerInit = instance

        /** Makes sure attribution was started before its data is read. */
        @JvmStatic
        fun ensureInitialized() {
            if (!instance.initialized) {
                instance.initAppsFlyer(AppContextHolder2.getApplication(), System.currentTimeMillis())
            }
        }
    }
}
