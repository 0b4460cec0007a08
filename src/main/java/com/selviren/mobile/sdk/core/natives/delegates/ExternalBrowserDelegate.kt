/*
 * Handles "openExternalBrowser" by sending an ACTION_VIEW intent for the url, for the system to
 * route to an app that can view it. It then answers with success true or false.
 */
package com.selviren.mobile.sdk.core.natives.delegates

import android.content.Intent
import android.net.Uri
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.platform.IntentUtils

/** Opens a URL in the device's browser, and says whether it did. */
internal class ExternalBrowserDelegate : NativeFunctionsDelegate, SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate()

    override fun canHandleMessage(message: WebViewMessage) = message.action == "openExternalBrowser"

    override fun handleMessage(message: WebViewMessage, controller: NativeFunctionsController) {
        val url = message.params["url"]
        // The delegate's own context is tried first and the web view's context is the fallback, so
        // the message still works when this delegate can't reach a context of its own.
        val context = context ?: message.wrapper?.webView?.context
        // FLAG_ACTIVITY_NEW_TASK lets the intent start from a context that isn't an activity.
        // Success is false when the url or the context is missing, or when
        // IntentUtils.startActivity returns false.
        val opened = url != null && context != null && IntentUtils.startActivity(
            this, context, Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        controller.sendResponse(message, "openExternalBrowserResponse", mapOf("success" to opened.toString()))
    }
}
