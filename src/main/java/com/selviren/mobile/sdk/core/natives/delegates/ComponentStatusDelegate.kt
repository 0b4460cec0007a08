/*
 * Answers a page's "componentStatus" message with whether the SDK component can still be reached
 * and, if so, the name of its theme and its return URL.
 */
package com.selviren.mobile.sdk.core.natives.delegates

import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/** Tells a page whether its component is still there and how it is set up (theme, return URL). */
internal class ComponentStatusDelegate : NativeFunctionsDelegate, SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate()

    override fun canHandleMessage(message: WebViewMessage) = message.action == "componentStatus"

    override fun handleMessage(message: WebViewMessage, controller: NativeFunctionsController) {
        // The component is read once into a local so all three values come from the same object.
        // When it is gone, isAvailable is "false", and theme and returnUrl are sent as empty
        // strings rather than left out.
        val component = klarnaComponent
        controller.sendResponse(
            message, "componentStatusResponse",
            mapOf(
                "isAvailable" to (component != null).toString(),
                "theme" to component?.theme?.name.orEmpty(),
                "returnUrl" to component?.returnURL.orEmpty()
            )
        )
    }
}
