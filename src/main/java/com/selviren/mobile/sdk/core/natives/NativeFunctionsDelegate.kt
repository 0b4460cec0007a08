package com.selviren.mobile.sdk.core.natives

import com.selviren.mobile.sdk.core.communication.WebViewMessage

/** Handles the web view messages of one native function (sharing a file, opening a browser, ...). */
internal interface NativeFunctionsDelegate {
    fun canHandleMessage(message: WebViewMessage): Boolean

    fun handleMessage(message: WebViewMessage, controller: NativeFunctionsController)
}
