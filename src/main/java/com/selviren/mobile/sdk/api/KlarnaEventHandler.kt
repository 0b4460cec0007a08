package com.selviren.mobile.sdk.api

import com.selviren.mobile.sdk.KlarnaMobileSDKError
import com.selviren.mobile.sdk.api.component.KlarnaComponent

/** The merchant's handler of what a component reports: its product events and its errors. */
interface KlarnaEventHandler {
    fun onEvent(klarnaComponent: KlarnaComponent, event: KlarnaProductEvent)

    fun onError(klarnaComponent: KlarnaComponent, error: KlarnaMobileSDKError)
}
