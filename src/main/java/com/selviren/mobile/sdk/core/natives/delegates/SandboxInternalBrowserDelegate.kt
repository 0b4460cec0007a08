package com.selviren.mobile.sdk.core.natives.delegates

import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.platform.findActivity

/**
 * Opens a URL in the sandbox browser, started for a result from the page's activity so that the
 * page learns when the user is back.
 */
internal class SandboxInternalBrowserDelegate : NativeFunctionsDelegate, SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate()

    override fun canHandleMessage(message: WebViewMessage) = message.action == "openSandboxBrowser"

    override fun handleMessage(message: WebViewMessage, controller: NativeFunctionsController) {
        val url = message.params["url"]
        val activity = message.wrapper?.webView?.findActivity()
        val opened = url != null && activity != null && sandboxBrowserController?.openUrl(activity, url, true) == true
        controller.sendResponse(message, "openSandboxBrowserResponse", mapOf("success" to opened.toString()))
    }
}
