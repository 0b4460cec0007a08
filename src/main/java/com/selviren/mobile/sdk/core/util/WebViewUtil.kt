package com.selviren.mobile.sdk.core.util

import android.webkit.CookieManager

internal object WebViewUtil {
    /** False when the device has no working web view (its cookie store can't even be reached). */
    fun isWebViewAvailable(): Boolean = try {
        CookieManager.getInstance()
        true
    } catch (t: Throwable) {
        false
    }
}
