/*
 * Gates offline-package updates and WebView request interception behind the remote switch
 * ADR.H5.UPUP.Switch. checkUpdate runs the package updater on an IO coroutine. shouldIntercept and
 * interceptRequest ask the lazily built resolver whether it can serve a URI and what to respond
 * with. Each of these three methods rechecks the switch, so turning it off takes effect on the
 * next call.
 */
package com.brimeto.hy.offline

import android.net.Uri
import android.webkit.WebResourceResponse
import com.fd.rmconfig.RemoteConfig
import com.brimeto.hy.model.HyPageInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.CartHelper
import unnamed.OfflineLogger
import unnamed.OfflinePackageManager
import unnamed.OfflineResProvider
import unnamed.OfflineResourceHandler
import java.io.FileNotFoundException


class HyOfflineManager {

    private val updater by lazy { OfflinePackageManager() }

    val resolver: OfflineResProvider by lazy { OfflineResourceHandler() }

    fun checkUpdate() {
        if (!isOfflineEnabled()) return
        GlobalScope.launch(Dispatchers.IO) {
            try {
                updater.checkAndUpdate()
            } catch (e: Exception) {
                if (CartHelper.instance.isDebug)
                    // In debug builds the exception is rethrown inside the coroutine instead of
                    // only being printed.
                    throw e
                else
                    e.printStackTrace()
            }
        }
    }

    fun shouldIntercept(uri: Uri): Boolean {
        if (!isOfflineEnabled()) return false
        return try {
            resolver.canHandle(uri)
        } catch (e: Throwable) {
            false
        }
    }

    @Throws(FileNotFoundException::class)
    fun interceptRequest(uri: Uri, currentPageInfo: HyPageInfo?): WebResourceResponse? {
        if (!isOfflineEnabled()) return null
        // Rechecks canHandle, so this method works without a prior shouldIntercept call.
        // Exceptions from resolve are not caught here.
        if (!resolver.canHandle(uri)) return null
        val response = resolver.resolve(uri, currentPageInfo)?.result
        if (response == null) OfflineLogger.reportCacheMiss(uri, currentPageInfo)
        return response
    }

    fun isOfflineEnabled(): Boolean {
        // a switch value of 0 turns the offline packages off
        val switch = RemoteConfig.getString("ADR.H5.UPUP.Switch")
        // Only a value that parses to exactly 0 disables offline mode. A null value, '1' or ' 0'
        // leave it on, since toIntOrNull returns null for ' 0'.
        val disabled = switch != null && switch.toIntOrNull() == 0
        val current = !disabled
        CartHelper.instance.logMessage("upup", "current switch is:${current}")
        return current
    }
}
