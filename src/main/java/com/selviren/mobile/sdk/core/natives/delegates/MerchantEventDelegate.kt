/*
 * Passes each "merchantEvent" to three kinds of receiver in turn: the component's event handler,
 * the eventCallback given to the constructor, and the listeners in eventListeners. The event name
 * is taken out of the params, and the other params become the payload. No answer is sent to the
 * page.
 */
package com.selviren.mobile.sdk.core.natives.delegates

import com.selviren.mobile.sdk.api.KlarnaEventListener
import com.selviren.mobile.sdk.api.KlarnaProductEvent
import com.selviren.mobile.sdk.api.callback.KlarnaEventCallback
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * Hands the events a page sends for the merchant ("merchantEvent": eventName and its params) to
 * the component's event handler, to the merchant's [eventCallback], if one was given, and to the
 * listeners the merchant added.
 */
internal class MerchantEventDelegate(eventCallback: KlarnaEventCallback? = null) : NativeFunctionsDelegate, SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate()

    /**
     * Held weakly, so this delegate doesn't keep the merchant's callback alive. Once the callback
     * has been collected, events no longer reach it.
     */
    val eventCallback: KlarnaEventCallback? by WeakReferenceDelegate(eventCallback)

    /**
     * A set, so a listener added twice gets each event once. Both add and remove return whether
     * the set changed.
     */
    private val eventListeners = mutableSetOf<KlarnaEventListener>()

    fun addEventListener(listener: KlarnaEventListener) = eventListeners.add(listener)

    fun removeEventListener(listener: KlarnaEventListener) = eventListeners.remove(listener)

    override fun canHandleMessage(message: WebViewMessage) = message.action == "merchantEvent"

    override fun handleMessage(message: WebViewMessage, controller: NativeFunctionsController) {
        val name = message.params["eventName"] ?: return
        // Example: eventName "buy" with params {eventName: buy, sku: 7} gives the name "buy" and
        // the params {sku: 7}.
        val params = message.params - "eventName"
        klarnaComponent?.let { component ->
            component.eventHandler?.onEvent(
                component, KlarnaProductEvent(name, component.products, params, analyticsManager?.getAnalyticsId())
            )
        }
        // The callback is called with the sending web view, so it is skipped when the message has
        // no wrapper or the wrapper has no web view.
        message.wrapper?.webView?.let { eventCallback?.onEvent(it, name, params) }
        val event = KlarnaProductEvent(name, klarnaComponent?.products.orEmpty(), params, analyticsManager?.getAnalyticsId())
        // Iterates over a copy, so a listener can add or remove listeners while it is being
        // called. When no component can be reached, the event carries an empty product list.
        eventListeners.toList().forEach { it.onEvent(event) }
    }
}
