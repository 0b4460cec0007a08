package com.selviren.mobile.sdk.api.callback

import android.view.View
import com.selviren.mobile.sdk.KlarnaMobileSDKError

/** Receives what a component's view reports: its errors and its named events. */
interface KlarnaEventCallback {
    fun onError(view: View, error: KlarnaMobileSDKError)

    fun onEvent(view: View, eventName: String, params: Map<String, Any?>)
}
