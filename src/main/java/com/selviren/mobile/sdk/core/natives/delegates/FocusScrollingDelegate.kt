/*
 * Handles "focusScroll" without answering. It scrolls the sending web view vertically and keeps
 * its horizontal offset.
 */
package com.selviren.mobile.sdk.core.natives.delegates

import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate

/** Scrolls the page's web view to the focused field's position ("y", in CSS pixels). */
internal class FocusScrollingDelegate : NativeFunctionsDelegate {
    override fun canHandleMessage(message: WebViewMessage) = message.action == "focusScroll"

    override fun handleMessage(message: WebViewMessage, controller: NativeFunctionsController) {
        val webView = message.wrapper?.webView ?: return
        val y = message.params["y"]?.toFloatOrNull() ?: return
        // The CSS-pixel y is multiplied by the display density to get device pixels: y = 120 at
        // density 2.75 scrolls to 330. A missing web view or an unparsable y ends the call
        // silently.
        webView.scrollTo(webView.scrollX, (y * webView.resources.displayMetrics.density).toInt())
    }
}
