/*
 * An object built in the test implements the hybrid SDK interface with a fixed product set, and
 * the controller is built on it. The test registers one listener, sends a merchantEvent web-view
 * message through the common controller, removes the listener and sends the same message again. It
 * then checks that exactly one event arrived, named after the message's eventName, with the other
 * params as payload and the component's products attached.
 */
package com.selviren.mobile.sdk.core.hybrid

import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaEventHandler
import com.selviren.mobile.sdk.api.KlarnaEventListener
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel
import com.selviren.mobile.sdk.api.KlarnaProduct
import com.selviren.mobile.sdk.api.KlarnaProductEvent
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.api.KlarnaTheme
import com.selviren.mobile.sdk.api.hybrid.KlarnaHybridSDK
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The hybrid controller: a page's merchant event reaches the listeners the merchant added, until it removes them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HybridSDKControllerTest {

    /**
     * Only products is read by the asserts; the other members are settings the interface asks for.
     */
    private val component = object : KlarnaHybridSDK {
        override val products = KlarnaProduct.KLARNA_POST_PURCHASE.toSet()
        override var eventHandler: KlarnaEventHandler? = null
        override var environment: KlarnaEnvironment? = null
        override var region: KlarnaRegion? = null
        override var theme = KlarnaTheme.LIGHT
        override var resourceEndpoint = KlarnaResourceEndpoint.ALTERNATIVE_1
        override var returnURL: String? = null
        override var loggingLevel = KlarnaLoggingLevel.Off
    }

    @Test
    fun pageEventReachesAddedListenerUntilRemoved() {
        val controller = HybridSDKController(component, null, null)
        val events = mutableListOf<KlarnaProductEvent>()
        val listener = object : KlarnaEventListener {
            override fun onEvent(event: KlarnaProductEvent) {
                events += event
            }
        }
        // The params map holds eventName, which becomes the event's name, and step, which is left
        // in the payload.
        val message = WebViewMessage("merchantEvent", "Web", "Native", "1", mapOf("eventName" to "shown", "step" to "2"))

        controller.addEventListener(listener)
        // The same message goes out before and after the removal, so only the first send may reach
        // the listener.
        controller.getCommonSDKController().handleWebViewMessage(message)
        controller.removeEventListener(listener)
        controller.getCommonSDKController().handleWebViewMessage(message)

        // One event means the second send, after removeEventListener, reached no listener.
        assertEquals(1, events.size)
        assertEquals("shown", events[0].name)
        // The payload is the params without eventName: {eventName=shown, step=2} becomes {step=2}.
        assertEquals(mapOf("step" to "2"), events[0].payload)
        assertEquals(component.products, events[0].products)
    }
}
