/*
 * Handles "openInternalBrowser" by passing the url to the SandboxBrowserController as a plain
 * open, not one started for a result, and then answers with success.
 */
package com.selviren.mobile.sdk.core.natives.delegates

import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/** Opens a URL in a browser tab over the app, and says whether it did. */
internal class InternalBrowserDelegate : NativeFunctionsDelegate, SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate()

    override fun canHandleMessage(message: WebViewMessage) = message.action == "openInternalBrowser"

    override fun handleMessage(message: WebViewMessage, controller: NativeFunctionsController) {
        val url = message.params["url"]
        // The web view's context comes first here and the delegate's own context is the fallback,
        // the reverse of the order in ExternalBrowserDelegate.
        val context = message.wrapper?.webView?.context ?: context
        // Success is false when the url, the context or the sandbox controller is missing, or when
        // openUrl returns false because it caught a failure.
        val opened = url != null && context != null && sandboxBrowserController?.openUrl(context, url, false) == true
        controller.sendResponse(message, "openInternalBrowserResponse", mapOf("success" to opened.toString()))
    }
}
