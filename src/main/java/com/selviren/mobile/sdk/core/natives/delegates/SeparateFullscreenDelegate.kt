/*
 * Handles both messages with one dialog field. Every message first dismisses the current dialog,
 * so a show replaces an earlier one and a hide just closes it. Each message is answered with
 * "<action>Response".
 */
package com.selviren.mobile.sdk.core.natives.delegates

import android.app.Dialog
import android.view.ViewGroup
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.platform.findActivity
import com.selviren.mobile.sdk.core.webview.KlarnaWebView

/**
 * Shows a page's fullscreen content ("showSeparateFullscreen": url) in a web view of its own over
 * the page's activity, until the page hides it ("hideSeparateFullscreen") or the user goes back.
 */
internal class SeparateFullscreenDelegate : NativeFunctionsDelegate, SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate()

    /**
     * The dialog currently shown, or null.
     */
    private var dialog: Dialog? = null

    override fun canHandleMessage(message: WebViewMessage) =
        message.action == "showSeparateFullscreen" || message.action == "hideSeparateFullscreen"

    override fun handleMessage(message: WebViewMessage, controller: NativeFunctionsController) {
        dialog?.dismiss()
        dialog = null
        // A hide counts as success at once. A show succeeds only when the url, activity and
        // integration are all present.
        var shown = message.action == "hideSeparateFullscreen"
        val url = message.params["url"]
        val activity = message.wrapper?.webView?.findActivity()
        val integration = optionsController?.getIntegration()
        if (!shown && url != null && activity != null && integration != null) {
            val webView = KlarnaWebView(activity, integration).apply { loadUrl(url) }
            dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
                setContentView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                // Destroys this dialog's web view whenever the dialog closes, whether by a hide, a
                // later show or the back key.
                setOnDismissListener { webView.destroy() }
                show()
            }
            shown = true
        }
        // For example "showSeparateFullscreen" is answered with "showSeparateFullscreenResponse"
        // and {"success": "false"} if the url was missing.
        controller.sendResponse(message, "${message.action}Response", mapOf("success" to shown.toString()))
    }
}
