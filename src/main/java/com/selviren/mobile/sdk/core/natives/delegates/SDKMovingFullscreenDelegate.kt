/*
 * Shows a web view fullscreen by moving it out of its parent into a fullscreen Dialog, and later
 * puts it back. The dialog and the moved view's old parent, index and layout params are shared
 * state. moveWebView (or "fullscreenShow") records that state, and restoreWebView consumes it and
 * clears it, so a restore is expected after each move. The separate fullscreen web view is created
 * and loaded on "fullscreenLoadUrl" and only shown on "fullscreenShow". Each request is answered
 * through finish, which replies only when completeRequest returns true.
 */
package com.selviren.mobile.sdk.core.natives.delegates

import android.app.Dialog
import android.view.ViewGroup
import android.webkit.WebView
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.platform.findActivity
import com.selviren.mobile.sdk.core.webview.KlarnaWebView

/**
 * The SDK moves the fullscreen content itself: a page's web view is shown in a fullscreen dialog
 * over its activity and put back where it was afterwards. The component's own fullscreen page is
 * loaded and shown the same way ("fullscreenLoadUrl": url, "fullscreenShow").
 */
internal class SDKMovingFullscreenDelegate(animated: Boolean) : MovingFullscreenDelegate(animated), SdkComponent {
    /**
     * Held weakly, so this delegate does not keep its parent component alive.
     */
    override var parentComponent: SdkComponent? by WeakReferenceDelegate()

    /**
     * At most one dialog at a time: show dismisses the previous one before creating the next.
     */
    private var dialog: Dialog? = null
    /**
     * Where the moved page web view came from. It is set only for page views, not for
     * fullscreenWebView, and is reset to null and -1 by restoreWebView.
     */
    private var movedFrom: ViewGroup? = null
    private var movedIndex: Int = -1
    private var movedParams: ViewGroup.LayoutParams? = null
    /**
     * Created once and then reused, so a later "fullscreenLoadUrl" navigates the same view.
     */
    private var fullscreenWebView: WebView? = null

    override fun canHandleMessage(message: WebViewMessage) =
        super.canHandleMessage(message) || message.action == "fullscreenLoadUrl" || message.action == "fullscreenShow"

    override fun handleMessage(message: WebViewMessage, controller: NativeFunctionsController) {
        when (message.action) {
            "fullscreenLoadUrl" -> {
                // If the context, the "url" param or the integration is missing, the message is
                // dropped and no response is sent.
                val context = context ?: return
                val url = message.params["url"] ?: return
                val integration = optionsController?.getIntegration() ?: return
                fullscreenWebView = (fullscreenWebView ?: KlarnaWebView(context, integration)).apply { loadUrl(url) }
            }
            "fullscreenShow" -> fullscreenWebView?.let { show(it) }
            else -> super.handleMessage(message, controller)
        }
    }

    /**
     * Nothing is moved here: only the sender is swapped through replaceSender, and the answer is
     * always success.
     */
    override fun replaceWebView(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        replaceSender(nativeFunctionsController, message.sender)
        finish(true, message, nativeFunctionsController)
    }

    override fun moveWebView(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        val webView = message.wrapper?.webView
        // If the wrapper has no web view, show is never called and the answer is false; otherwise
        // the answer is show's result.
        finish(webView != null && show(webView), message, nativeFunctionsController)
    }

    override fun replaceOverlay(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) =
        finish(true, message, nativeFunctionsController)

    override fun restoreWebView(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        val webView = message.wrapper?.webView
        // The dialog is dismissed first. Removing the view from its parent (the dialog's content)
        // then frees it to be added back.
        dialog?.dismiss()
        dialog = null
        if (webView != null) {
            (webView.parent as? ViewGroup)?.removeView(webView)
            val params = movedParams
            movedFrom?.let { parent ->
                val index = movedIndex.coerceAtMost(parent.childCount)
                if (params != null) parent.addView(webView, index, params) else parent.addView(webView, index)
            }
        }
        // The record is cleared so that a later restore cannot reinsert into a stale parent.
        movedFrom = null
        movedIndex = -1
        movedParams = null
        replaceSender(nativeFunctionsController, null)
        finish(true, message, nativeFunctionsController)
    }

    /** Shows [webView] fullscreen over its activity, taking it from its parent; false without an activity. */
    private fun show(webView: WebView): Boolean {
        // Looks for an activity through this delegate's context first, then through the web view's
        // own context.
        val activity = (context ?: webView.context).findActivity() ?: webView.findActivity() ?: return false
        (webView.parent as? ViewGroup)?.let { parent ->
            if (webView !== fullscreenWebView) {
                movedFrom = parent
                movedIndex = parent.indexOfChild(webView)
                movedParams = webView.layoutParams
            }
            // A view must have no parent before setContentView can add it to the dialog.
            parent.removeView(webView)
        }
        dialog?.dismiss()
        dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            // Zero turns the window's enter and exit animations off.
            if (!animated) window?.setWindowAnimations(0)
            setContentView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            show()
        }
        return true
    }

    private fun finish(success: Boolean, message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        if (completeRequest(nativeFunctionsController, message)) sendResponse(success, message, nativeFunctionsController)
    }
}
