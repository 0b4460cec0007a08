/*
 * Wraps a SignInController behind a public sign-in API. Each constructor argument is applied
 * through a property setter that stores the value and forwards it to the controller. After that
 * the constructor fetches configuration, sends an initialization analytics event and reports a
 * disabled component. signIn builds session data from its arguments and the stored returnURL,
 * records an analytics event, and authorizes only when the controller accepts the data. If
 * building the controller throws, it stays null: setters still store values, and each entry point
 * reports a fatal "SdkNotAvailable" error instead.
 */
package com.selviren.mobile.sdk.api.signin

import android.app.Activity
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaEventHandler
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.api.KlarnaProduct
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.api.KlarnaTheme
import com.selviren.mobile.sdk.api.component.KlarnaSingleComponent
import com.selviren.mobile.sdk.api.component.KlarnaStandaloneComponent
import com.selviren.mobile.sdk.api.component.updateEnvironment
import com.selviren.mobile.sdk.api.component.updateEventHandler
import com.selviren.mobile.sdk.api.component.updateRegion
import com.selviren.mobile.sdk.api.component.updateResourceEndpoint
import com.selviren.mobile.sdk.api.component.updateReturnURL
import com.selviren.mobile.sdk.api.component.updateTheme
import com.selviren.mobile.sdk.api.component.isComponentDisabled
import com.selviren.mobile.sdk.api.component.reportError
import com.selviren.mobile.sdk.core.Integration
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.model.payload.signin.SignInPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.signin.SignInSdkPayload
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.signin.SignInController
import com.selviren.mobile.sdk.core.signin.SignInSessionData

open class KlarnaSignInSDK @JvmOverloads constructor(
    activity: Activity,
    returnURL: String,
    eventHandler: KlarnaEventHandler? = null,
    environment: KlarnaEnvironment? = null,
    region: KlarnaRegion? = null,
    theme: KlarnaTheme? = null,
    resourceEndpoint: KlarnaResourceEndpoint? = null,
    loggingLevel: KlarnaLoggingLevel? = null
) : KlarnaSingleComponent, KlarnaStandaloneComponent {

    /**
     * Stays null when the SignInController constructor throws, so every update helper and
     * analytics call below may receive null.
     */
    internal var signInController: SignInController? = null

    final override val products: Set<KlarnaProduct> = KlarnaProduct.KLARNA_SIGN_IN.toSet()

    override var eventHandler: KlarnaEventHandler? = null
        set(value) {
            field = value
            updateEventHandler(signInController, value)
        }

    override var environment: KlarnaEnvironment? = KlarnaEnvironment.getDefault()
        set(value) {
            field = value
            updateEnvironment(signInController, value)
        }

    override var region: KlarnaRegion? = KlarnaRegion.getDefault()
        set(value) {
            field = value
            updateRegion(signInController, value)
        }

    override var theme: KlarnaTheme = KlarnaTheme.getDefault()
        set(value) {
            field = value
            updateTheme(signInController, value)
        }

    override var resourceEndpoint: KlarnaResourceEndpoint = KlarnaResourceEndpoint.getDefault()
        set(value) {
            field = value
            updateResourceEndpoint(signInController, value)
        }

    /**
     * The value is forwarded to the controller before validation, so the controller is told even
     * about a URL this property then rejects. A rejected URL leaves the previous value in place.
     * With a null controller, the safe call yields null, which is not true, so every non-null URL
     * is dropped and only null can be stored.
     */
    override var returnURL: String? = null
        set(value) {
            updateReturnURL(signInController, value)

            // A non-null URL is only kept when the controller accepts it
            if (value != null && signInController?.validateRedirectUri(value, null) != true) {
                return
            }
            field = value
        }

    /**
     * Has no per-instance state: reads and writes go to the shared KlarnaMobileSDKCommon level, so
     * setting it here changes it for every instance.
     */
    override var loggingLevel: KlarnaLoggingLevel
        get() = KlarnaMobileSDKCommon.loggingLevel
        set(value) {
            KlarnaMobileSDKCommon.setLoggingLevel(value)
        }

    init {
        // Runs before the controller exists, so the forwarded update gets a null controller, but
        // the handler is already held when a construction failure is reported below.
        this.eventHandler = eventHandler
        try {
            signInController = SignInController(this, activity, Integration.SignIn)
        } catch (throwable: Throwable) {
            sdkNotAvailableError(
                sdkComponent = null,
                sdkDisabled = false,
                action = "instantiate",
                errorMessage = throwable.message
            )
        }

        // Must come after the controller is created, because validation needs it. Assigned
        // earlier, every non-null URL would be rejected.
        this.returnURL = returnURL

        // Null arguments are skipped, so the property defaults stay in place. Non-null ones go
        // through the setters and reach the controller.
        environment?.let { this.environment = it }
        region?.let { this.region = it }
        theme?.let { this.theme = it }
        resourceEndpoint?.let { this.resourceEndpoint = it }
        loggingLevel?.let { this.loggingLevel = it }

        // Runs only after every setting above has been applied to the controller.
        signInController?.fetchConfiguration()
        signInController.sendAnalyticsEvent(
            createAnalyticsEvent(Analytics.Event.SIGN_IN_SDK_INITIALIZED).withPayload(SignInSdkPayload.fromSdk(this))
        )
        // Checked after configuration is fetched. A disabled component is reported as fatal with
        // sdkDisabled set to true.
        if (isComponentDisabled(signInController)) {
            sdkNotAvailableError(sdkComponent = signInController, sdkDisabled = true, action = "instantiate")
        }
    }

    /**
     * The reported error is always fatal. Its sessionId comes from the component's analytics
     * manager, so it is null when no component is passed.
     */
    private fun sdkNotAvailableError(
        sdkComponent: SdkComponent?,
        sdkDisabled: Boolean,
        action: String? = null,
        errorMessage: String? = null
    ) {
        reportError(
            parent = this,
            sdkComponent = sdkComponent,
            error = KlarnaSignInError(
                name = "SdkNotAvailable",
                message = "Klarna SDK is not available at this moment. Please try again later.",
                isFatal = true,
                sessionId = sdkComponent?.analyticsManager?.sessionId
            ),
            sdkDisabled = sdkDisabled,
            action = action,
            errorMessage = errorMessage
        )
    }

    fun signIn(clientId: String, scope: String, market: String, locale: String? = null) {
        // A local copy lets the compiler treat the controller as non-null after the check. Both
        // availability checks run before any session data is built.
        val component = signInController
        if (component == null) {
            sdkNotAvailableError(sdkComponent = null, sdkDisabled = false, action = "signIn")
            return
        }
        if (isComponentDisabled(component)) {
            sdkNotAvailableError(sdkComponent = component, sdkDisabled = true, action = "signIn")
            return
        }

        // redirectUri is the stored returnURL, which is still null if no URL was ever accepted.
        val data = SignInSessionData.createSession(
            clientId = clientId,
            scope = scope,
            locale = locale,
            market = market,
            redirectUri = returnURL,
            funnelId = signInController?.analyticsManager?.sessionId
        )
        // Sent before validation, so calls with invalid parameters are still recorded, along with
        // the controller's current state.
        signInController.sendAnalyticsEvent(
            createAnalyticsEvent(Analytics.Event.SIGN_IN_METHOD_CALLED)
                .withPayload(SignInSdkPayload.fromSdk(this))
                .withPayload(SignInPayload.fromSessionData(data, signInController?.currentState))
        )

        // When validation fails, the method returns without calling authorize.
        if (component.validateParams(data).not()) {
            return
        }

        component.authorize(data)
    }
}
