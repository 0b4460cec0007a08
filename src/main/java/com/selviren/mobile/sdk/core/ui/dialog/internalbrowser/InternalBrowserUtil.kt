package com.selviren.mobile.sdk.core.ui.dialog.internalbrowser

import android.app.Activity
import com.selviren.mobile.sdk.core.di.SdkComponent

internal object InternalBrowserUtil {
    /**
     * Opens [url] in a browser tab over [activity] through the component's sandbox browser
     * ([title] names the page where the browser shows one); fails when it can't be opened.
     */
    fun startSession(activity: Activity, component: SdkComponent, url: String, title: String?, forResult: Boolean) {
        check(component.sandboxBrowserController?.openUrl(activity, url, forResult) == true) { "Couldn't open $url" }
    }
}
