package com.selviren.mobile.sdk.core.natives.browser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.FragmentActivity
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.natives.delegates.ActivityResultFragment
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * Opens the pages that a component's web view mustn't show itself in a browser tab over the app;
 * a [resultListener] gets the tab's result (through an [ActivityResultFragment]).
 */
internal class SandboxBrowserController(
    parentComponent: SdkComponent?,
    private val resultListener: ActivityResultFragment.ActivityResultFragmentListener? = null
) : SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    /**
     * Opens [url] in a custom tab; with [forResult] and an activity, the tab is started for a
     * result so the activity learns when the user comes back. False when it couldn't be opened.
     */
    fun openUrl(context: Context, url: String, forResult: Boolean): Boolean = try {
        val intent = CustomTabsIntent.Builder().build().intent.setData(Uri.parse(url))
        if (forResult && resultListener != null && context is FragmentActivity) {
            ActivityResultFragment.start(context, intent, resultListener)
        } else if (forResult && context is Activity) {
            context.startActivityForResult(intent, REQUEST_CODE)
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        true
    } catch (t: Throwable) {
        sendAnalyticsEvent(createErrorEvent("failedToOpenSandboxBrowser", t.message))
        false
    }

    companion object {
        const val REQUEST_CODE = 0x4B42
    }
}
