/*
 * Keeps string values for pages in a private SharedPreferences file,
 * "klarna_mobile_sdk_persistence", so they survive restarts. Each action is answered with the key
 * and the value it has once the action is done.
 */
package com.selviren.mobile.sdk.core.natives.delegates

import android.content.Context
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate

/** Keeps values for a page across runs (the app's preferences): putValue, getValue, removeValue. */
internal class PersistenceDelegate : NativeFunctionsDelegate {
    override fun canHandleMessage(message: WebViewMessage) = message.action in setOf("putValue", "getValue", "removeValue")

    override fun handleMessage(message: WebViewMessage, controller: NativeFunctionsController) {
        // Without a key, or without an application to open the preferences from, the message is
        // dropped and gets no answer.
        val key = message.params["key"] ?: return
        val preferences = KlarnaMobileSDKCommon.getApplication()
            ?.getSharedPreferences("klarna_mobile_sdk_persistence", Context.MODE_PRIVATE) ?: return
        when (message.action) {
            "putValue" -> preferences.edit().putString(key, message.params["value"]).apply()
            "removeValue" -> preferences.edit().remove(key).apply()
        }
        // apply() updates the in-memory values at once, so this read sees the change. Put answers
        // with the new value; remove answers with "", the same as a key that was never set;
        // getValue only reads.
        controller.sendResponse(
            message, "${message.action}Response",
            mapOf("key" to key, "value" to preferences.getString(key, null).orEmpty())
        )
    }
}
