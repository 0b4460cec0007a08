package com.selviren.mobile.sdk.api.postpurchase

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
import com.selviren.mobile.sdk.api.component.isComponentDisabled
import com.selviren.mobile.sdk.api.component.reportComponentError
import com.selviren.mobile.sdk.api.component.updateEnvironment
import com.selviren.mobile.sdk.api.component.updateEventHandler
import com.selviren.mobile.sdk.api.component.updateRegion
import com.selviren.mobile.sdk.api.component.updateResourceEndpoint
import com.selviren.mobile.sdk.api.component.updateReturnURL
import com.selviren.mobile.sdk.api.component.updateTheme
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.model.payload.general.MerchantCallbackInstancePayload
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.postpurchase.PostPurchaseAction
import com.selviren.mobile.sdk.core.postpurchase.PostPurchaseSDKController
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import unnamed.ApiEntry

/**
 * Used by merchants to initialise the Klarna Post Purchase SDK.
 * The KlarnaPostPurchaseSDK is used to obtain and render operations tokens.
 */
class KlarnaPostPurchaseSDK @ApiEntry @JvmOverloads constructor(
    hostActivity: Activity,
    environment: KlarnaEnvironment? = null,
    region: KlarnaRegion? = null,
    callback: KlarnaPostPurchaseSDKCallback,
    resourceEndpoint: KlarnaResourceEndpoint? = null
) : KlarnaSingleComponent, KlarnaStandaloneComponent {

    /**
     * Instance of the callback set by the merchant to be notified when actions related to
     * post purchase are executed
     */
    internal var callback: KlarnaPostPurchaseSDKCallback? by WeakReferenceDelegate()

    /**
     * Class that controls all the interaction with the Post Purchase SDK.
     */
    private var controller: PostPurchaseSDKController? = null

    /**
     * List of products from KlarnaProducts class that are supported by this SDK instance.
     */
    override val products: Set<KlarnaProduct> = KlarnaProduct.KLARNA_POST_PURCHASE.toSet()

    /**
     * Optional parameter used to pass a KlarnaEnvironment object which defines which Klarna
     * environment the SDK will connect to.
     */
    override var environment: KlarnaEnvironment? = null
        set(value) {
            field = value
            // Forwards the new value to the current controller, which is still null while init
            // runs.
            updateEnvironment(controller, value)
        }

    /**
     * Optional parameter used to pass a KlarnaRegion object which defines which Klarna region the
     * SDK will connect to.
     */
    override var region: KlarnaRegion? = null
        set(value) {
            field = value
            updateRegion(controller, value)
        }

    /**
     * Event handler passed on to the controller.
     */
    override var eventHandler: KlarnaEventHandler? = null
        set(value) {
            field = value
            updateEventHandler(controller, value)
        }

    /**
     * Return URL passed on to the controller; null values are not stored.
     */
    override var returnURL: String? = null
        set(value) {
            // The controller always receives the value, including null, but the field keeps the
            // last non-null URL.
            updateReturnURL(controller, value)
            if (value != null) {
                field = value
            }
        }

    override var theme: KlarnaTheme = KlarnaTheme.getDefault()
        set(value) {
            field = value
            updateTheme(controller, value)
        }

    /**
     * Overrides the default resource endpoint.
     */
    override var resourceEndpoint: KlarnaResourceEndpoint = KlarnaResourceEndpoint.getDefault()
        set(value) {
            field = value
            updateResourceEndpoint(controller, value)
        }

    /**
     * Optional parameter used to pass a KlarnaLoggingLevel object which defines which types of SDK
     * logs can be shown in the Logcat.
     */
    override var loggingLevel: KlarnaLoggingLevel
        get() = KlarnaMobileSDKCommon.loggingLevel
        set(value) {
            // The level is held by KlarnaMobileSDKCommon, not by this instance, so setting it
            // affects every instance.
            KlarnaMobileSDKCommon.setLoggingLevel(value)
        }

    init {
        // Update environment
        this.environment = environment

        // Update region
        this.region = region

        // Update resourceEndpoint
        if (resourceEndpoint != null) {
            // A null argument keeps the default endpoint rather than clearing it.
            this.resourceEndpoint = resourceEndpoint
        }

        // Instantiate controller
        try {
            val controller = PostPurchaseSDKController(this, hostActivity).also { newController ->
                updateRegion(newController, region)
                // The setters above ran while controller was still null, so region, environment
                // and endpoint are pushed again onto the new controller here.
                updateEnvironment(newController, environment)
                if (resourceEndpoint != null) {
                    updateResourceEndpoint(newController, resourceEndpoint)
                }
            }
            this.controller = controller
        } catch (thrown: Throwable) {
            // The callback is not registered yet at this point; setCallback below sees the null
            // controller and reports the failure again under "setCallback", this time reaching the
            // merchant's onError.
            reportSdkUnavailable(null, false, "instantiate", thrown.message)
        }
        // Set callback
        setCallback(callback)

        // Report if component disabled
        if (isComponentDisabled(controller)) {
            // Disabling is checked after the callback is set, so this report can reach the
            // merchant.
            reportSdkUnavailable(controller, true, "instantiate")
        }
    }

    @ApiEntry
    @JvmOverloads
    fun authorize(
        clientId: String,
        scope: String,
        redirectUri: String,
        locale: String? = null,
        state: String? = null,
        loginHint: String? = null,
        responseType: String? = null
    ) {
        // The elvis branch reports with no analytics id and sdkDisabled false when controller is
        // null.
        controller
            ?.takeIf { controller ->
                // Report if component disabled
                if (isComponentDisabled(controller)) {
                    reportSdkUnavailable(
                        controller,
                        true,
                        PostPurchaseAction.PostPurchaseAuthorizationRequest.name
                    )
                    // takeIf is inline, so this return leaves authorize itself and the elvis
                    // fallback below is skipped, avoiding a second report.
                    return
                }
                true
            }
            ?.startAuthorization(
                clientId = clientId,
                scope = scope,
                redirectUri = redirectUri,
                locale = locale,
                state = state,
                loginHint = loginHint,
                responseType = responseType
            )
            ?: reportSdkUnavailable(null, false, PostPurchaseAction.PostPurchaseAuthorizationRequest.name)
    }

    @ApiEntry
    fun initialize(locale: String, purchaseCountry: String) {
        // Same as the three-argument form with no design.
        initialize(locale, purchaseCountry, null)
    }

    @ApiEntry
    fun initialize(locale: String, purchaseCountry: String, design: String?) {
        controller
            ?.takeIf { controller ->
                // Report if component disabled
                if (isComponentDisabled(controller)) {
                    reportSdkUnavailable(controller, true, PostPurchaseAction.PostPurchaseInitialize.name)
                    // A non-local return from initialize: a disabled component is reported once,
                    // with the controller's analytics id, and not again by the elvis branch.
                    return
                }
                true
            }
            ?.startWithLocale(locale, purchaseCountry, design)
            ?: reportSdkUnavailable(null, false, PostPurchaseAction.PostPurchaseInitialize.name)
    }

    @ApiEntry
    @JvmOverloads
    fun renderOperation(
        operationToken: String,
        locale: String? = null,
        redirectUri: String? = null
    ) {
        controller
            ?.takeIf { controller ->
                // Report if component disabled
                if (isComponentDisabled(controller)) {
                    reportSdkUnavailable(
                        controller,
                        true,
                        PostPurchaseAction.PostPurchaseRenderOperation.name
                    )
                    // A non-local return from renderOperation, so the elvis branch does not report
                    // a disabled controller a second time.
                    return
                }
                true
            }
            ?.continueWithOperationToken(operationToken, locale, redirectUri)
            ?: reportSdkUnavailable(null, false, PostPurchaseAction.PostPurchaseRenderOperation.name)
    }

    /**
     * @suppress
     */
    private fun reportSdkUnavailable(
        controller: SdkComponent?,
        sdkDisabled: Boolean,
        action: String? = null,
        error: String? = null
    ) {
        // Null when there is no controller, so the error then carries no analytics id.
        val analyticsId = controller?.analyticsManager?.getAnalyticsId()
        val sdkUnavailableError = KlarnaPostPurchaseError(
            name = "SdkNotAvailable",
            message = "Klarna SDK is not available at this moment. Please try again later.",
            recoveryToken = null,
            recoverable = true,
            analyticsId = analyticsId
        )

        // The merchant callback is notified before the error is passed to component reporting.
        dispatchError(sdkUnavailableError)
        reportComponentError(
            component = this,
            controller = controller,
            error = sdkUnavailableError,
            sdkDisabled = sdkDisabled,
            action = action,
            cause = error
        )
    }

    /**
     * @suppress
     */
    fun dispatchError(error: KlarnaPostPurchaseError) {
        callback?.onError(this, error)
    }

    /**
     * Function that registers an instance of the KlarnaPostPurchaseSDKCallback object.
     */
    fun setCallback(callback: KlarnaPostPurchaseSDKCallback) {
        // Stores the callback even when controller is null or disabled, so later errors can still
        // reach it.
        if (this.callback != callback) {
            this.callback = callback
        }
        controller?.also {
            // Track callback set
            it.sendAnalyticsEvent(
                createAnalyticsEvent(Analytics.Event.MERCHANT_CALLBACK_SET).withPayload(
                    MerchantCallbackInstancePayload.fromClass(KlarnaPostPurchaseSDKCallback::class.java)
                )
            )

            // Report if component disabled
            if (isComponentDisabled(it)) {
                reportSdkUnavailable(it, true, "setCallback")
                // Leaves only the also block; the callback was already stored above, and the set
                // event was tracked before the disabled check.
                return@also
            }
        } ?: reportSdkUnavailable(null, false, "setCallback")
    }

    /**
     * Function that removes the KlarnaPostPurchaseSDKCallback associated with the current
     * KlarnaPostPurchaseSDK instance that was registered via setCallback(...).
     */
    fun removeCallback(callback: KlarnaPostPurchaseSDKCallback) {
        controller?.also {
            // Report if component disabled
            if (isComponentDisabled(it)) {
                // When the component is disabled, the callback stays registered and no removal
                // event is tracked.
                reportSdkUnavailable(it, true, "removeCallback")
                return@also
            }

            // A different callback instance is left in place; only the registered one is cleared.
            if (this.callback == callback) {
                this.callback = null
            }

            // Track callback removed
            it.sendAnalyticsEvent(
                createAnalyticsEvent(Analytics.Event.MERCHANT_CALLBACK_REMOVED).withPayload(
                    MerchantCallbackInstancePayload.fromClass(KlarnaPostPurchaseSDKCallback::class.java)
                )
            )
        } ?: reportSdkUnavailable(null, false, "removeCallback")
    }

    /**
     * Sets the sdk component.
     *
     * @suppress
     */
    internal fun setController(controller: PostPurchaseSDKController?) {
        // Assigning a controller here does not re-apply environment, region, theme or endpoint to
        // it.
        this.controller = controller
    }

    /**
     * @suppress
     */
    internal fun getController(): PostPurchaseSDKController? {
        return controller
    }
}
