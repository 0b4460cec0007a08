/*
 * Handles "httpRequest" by running the request on a new thread, so the thread that delivered the
 * message isn't held up. The "httpResponse" answer is sent from that new thread once the request
 * ends.
 */
package com.selviren.mobile.sdk.core.natives.delegates

import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate
import com.selviren.mobile.sdk.core.util.ParserUtil
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import kotlin.concurrent.thread

/** Makes an HTTP request for a page (method, url, JSON headers, body) and answers with its status and body. */
internal class HttpRequestDelegate : NativeFunctionsDelegate, SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate()

    override fun canHandleMessage(message: WebViewMessage) = message.action == "httpRequest"

    override fun handleMessage(message: WebViewMessage, controller: NativeFunctionsController) {
        // Read into a local before the thread starts, so the request uses the manager that could
        // be reached when the message arrived.
        val networkManager = networkManager
        thread(name = "KlarnaHttpRequest") {
            // The catch turns these failures into status "0" and the error's message, in place of
            // a body: a headers param that doesn't parse to a map, a missing url (getValue
            // throws), no network manager (the !! throws), or an error from the request itself. A
            // missing method defaults to GET.
            val answer = try {
                @Suppress("UNCHECKED_CAST")
                val headers = message.params["headers"]
                    ?.let { ParserUtil.getInstance().fromJson(it, Map::class.java) as Map<String, String> }.orEmpty()
                val response = networkManager!!.request(
                    message.params["method"] ?: "GET", message.params.getValue("url"), headers, message.params["body"]
                )
                mapOf("status" to response.status.toString(), "body" to response.body)
            } catch (t: Throwable) {
                mapOf("status" to "0", "error" to t.message.orEmpty())
            }
            controller.sendResponse(message, "httpResponse", answer)
        }
    }
}
