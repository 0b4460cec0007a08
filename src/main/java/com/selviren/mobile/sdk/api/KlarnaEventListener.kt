package com.selviren.mobile.sdk.api

/** A listener that the merchant adds to a hybrid integration: told of each product event its pages send. */
interface KlarnaEventListener {
    fun onEvent(event: KlarnaProductEvent)
}
