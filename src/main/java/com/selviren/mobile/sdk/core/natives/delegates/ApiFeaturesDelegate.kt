/*
 * Reads the feature list a page sends in an "apiFeatures" message, replaces the features stored in
 * the ApiFeaturesManager with it, and tells the page whether a manager was there to take it.
 */
package com.selviren.mobile.sdk.core.natives.delegates

import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/** Records the API features a page announces ("name:version,..."), for the other parts to check. */
internal class ApiFeaturesDelegate : NativeFunctionsDelegate, SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate()

    override fun canHandleMessage(message: WebViewMessage) = message.action == "apiFeatures"

    override fun handleMessage(message: WebViewMessage, controller: NativeFunctionsController) {
        // Example: "share:2, pay, ,log:x" gives share→2, pay→1 (no colon, so the "1" default) and
        // log→1 (not a number). Blank entries are dropped, and a repeated name keeps its last
        // version. A missing param gives an empty map, which clears the stored features.
        val features = message.params["features"].orEmpty().split(',').filter { it.isNotBlank() }.associate {
            it.substringBefore(':').trim() to (it.substringAfter(':', "1").trim().toIntOrNull() ?: 1)
        }
        apiFeaturesManager?.setFeatures(features)
        controller.sendResponse(message, "apiFeaturesResponse", mapOf("success" to (apiFeaturesManager != null).toString()))
    }
}
