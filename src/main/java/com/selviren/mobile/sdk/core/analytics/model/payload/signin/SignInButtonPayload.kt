/*
 * Captures a sign-in button's appearance, locale, hosting window class and instance id as the
 * "signInButton" analytics payload. create reads these off a possibly null button, and toMap
 * flattens them into a string map keyed by property.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.signin

import com.selviren.mobile.sdk.api.button.KlarnaButtonLabel
import com.selviren.mobile.sdk.api.button.KlarnaButtonShape
import com.selviren.mobile.sdk.api.button.KlarnaButtonTheme
import com.selviren.mobile.sdk.api.signin.KlarnaSignInButton
import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload
import com.selviren.mobile.sdk.core.util.instanceId
import com.selviren.mobile.sdk.core.util.platform.findActivity

internal data class SignInButtonPayload(
    val buttonTheme: KlarnaButtonTheme?,
    val buttonShape: KlarnaButtonShape?,
    val buttonLabel: KlarnaButtonLabel?,
    val locale: String?,
    val windowClassName: String?,
    val instanceId: String?
) : AnalyticsPayload {

    override val payloadName: String = "signInButton"

    /**
     * Theme, shape and label are emitted by name. A null one yields a null value under its key.
     */
    override fun toMap(): Map<String, String?> {
        return mapOf(
            "buttonTheme" to buttonTheme?.name,
            "buttonShape" to buttonShape?.name,
            "buttonLabel" to buttonLabel?.name,
            "locale" to locale,
            "windowClassName" to windowClassName,
            "instanceId" to instanceId
        )
    }

    companion object {
        /**
         * A null button gives a payload of all nulls. windowClassName is also null when
         * findActivity returns null; otherwise it holds the fully qualified class name of the
         * activity found.
         */
        fun create(signInButton: KlarnaSignInButton?): SignInButtonPayload {
            return SignInButtonPayload(
                buttonTheme = signInButton?.buttonTheme,
                buttonShape = signInButton?.buttonShape,
                buttonLabel = signInButton?.buttonLabel,
                locale = signInButton?.locale,
                windowClassName = signInButton?.findActivity()?.javaClass?.name,
                instanceId = signInButton?.instanceId()
            )
        }
    }
}
