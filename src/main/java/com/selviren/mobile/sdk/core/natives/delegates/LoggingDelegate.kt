/*
 * Handles "log" messages without answering. It puts the sending page's name in front of the text
 * and logs it at the level given by the level param.
 */
package com.selviren.mobile.sdk.core.natives.delegates

import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.log.logMessage
import com.selviren.mobile.sdk.core.log.logWarning
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate

/** Writes a page's log lines to the app's log, at their level. */
internal class LoggingDelegate : NativeFunctionsDelegate {
    override fun canHandleMessage(message: WebViewMessage) = message.action == "log"

    override fun handleMessage(message: WebViewMessage, controller: NativeFunctionsController) {
        val text = "${message.sender}: ${message.params["message"].orEmpty()}"
        // Only exactly "error" and "warning" are matched; any other level, or none, is logged as a
        // plain message. Example: sender "checkout", level "warning" and message "slow" log
        // "checkout: slow" as a warning.
        when (message.params["level"]) {
            "error" -> logError(text)
            "warning" -> logWarning(text)
            else -> logMessage(text)
        }
    }
}
