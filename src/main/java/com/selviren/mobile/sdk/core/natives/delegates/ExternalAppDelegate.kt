/*
 * Handles "openExternalApp". It passes the url, an optional package and the sending web view to
 * openInExternalActivity, together with the two error names to report under. It then answers the
 * page with the outcome in "success".
 */
package com.selviren.mobile.sdk.core.natives.delegates

import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.platform.openInExternalActivity

/** Opens a URL (a bank's app, an `intent:` link) in the app that handles it, and says whether it did. */
internal class ExternalAppDelegate : NativeFunctionsDelegate, SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate()

    override fun canHandleMessage(message: WebViewMessage) = message.action == "openExternalApp"

    override fun handleMessage(message: WebViewMessage, controller: NativeFunctionsController) {
        val url = message.params["url"]
        // A missing url short-circuits to false, and nothing is opened. Otherwise success is
        // whatever openInExternalActivity returns.
        val opened = url != null && context.openInExternalActivity(
            this, url, message.params["package"], message.wrapper?.webView, "externalAppNotFound", "externalAppUriSyntaxException"
        )
        controller.sendResponse(message, "openExternalAppResponse", mapOf("success" to opened.toString()))
    }
}
