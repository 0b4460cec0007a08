/*
 * Reports a component's setting changes and failures to the analytics of the component's
 * controller. Each updateX turns its value into a string and sends one COMPONENT_PROPERTY_SET
 * event naming the property. The error helpers send an error event tied to the component.
 * isComponentDisabled compares the controller's integration name with the configuration's list of
 * disabled integrations. Every helper takes a nullable SdkComponent and passes it on to the
 * core.di extension functions without checking it here.
 */
package com.selviren.mobile.sdk.api.component

import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaEventHandler
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.api.KlarnaTheme
import com.selviren.mobile.sdk.KlarnaMobileSDKError
import com.selviren.mobile.sdk.api.postpurchase.KlarnaPostPurchaseError
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent

// A component's controller reads its settings from the component when it uses them; a change is
// recorded in the controller's analytics.

internal fun updateEnvironment(controller: SdkComponent?, value: KlarnaEnvironment?) =
    controller.reportPropertySet("environment", value?.value)

/**
 * Region and environment send their value string, while theme and resource endpoint send the enum
 * name (e.g. "ALTERNATIVE_1", not 1).
 */
internal fun updateRegion(controller: SdkComponent?, value: KlarnaRegion?) = controller.reportPropertySet("region", value?.value)

/**
 * Only the handler's class name is recorded, and a null handler gives a null value.
 */
internal fun updateEventHandler(controller: SdkComponent?, value: KlarnaEventHandler?) =
    controller.reportPropertySet("eventHandler", value?.javaClass?.name)

internal fun updateReturnURL(controller: SdkComponent?, value: String?) = controller.reportPropertySet("returnURL", value)

internal fun updateTheme(controller: SdkComponent?, value: KlarnaTheme?) = controller.reportPropertySet("theme", value?.name)

internal fun updateResourceEndpoint(controller: SdkComponent?, value: KlarnaResourceEndpoint?) =
    controller.reportPropertySet("resourceEndpoint", value?.name)

/**
 * Both keys are always present in the params, and value may be null when the setting was cleared.
 */
private fun SdkComponent?.reportPropertySet(property: String, value: String?) =
    sendAnalyticsEvent(createAnalyticsEvent(Analytics.Event.COMPONENT_PROPERTY_SET).withParams(mapOf("property" to property, "value" to value)))

/** Whether the SDK's configuration has switched off the product of [controller]. */
internal fun isComponentDisabled(controller: SdkComponent?): Boolean {
    // A missing controller, options controller or integration makes the component count as
    // enabled.
    val integration = controller?.optionsController?.getIntegration()?.name ?: return false
    // == true turns a null anywhere along the asset and configuration chain into false.
    return controller.configManager?.getAsset()?.configuration?.featureToggles?.disabledIntegrations?.contains(integration) == true
}

/** Records in analytics that [component] couldn't do [action], and why. */
internal fun reportComponentError(
    component: KlarnaComponent,
    controller: SdkComponent?,
    error: KlarnaPostPurchaseError,
    sdkDisabled: Boolean,
    action: String?,
    cause: String?
) = controller.sendAnalyticsEvent(
    createErrorEvent(error.name, cause ?: error.message).withView(component)
        .withParams(mapOf("action" to action, "sdkDisabled" to sdkDisabled.toString()))
)

/** Hands [error] to the event handler of [parent], and records in analytics that [parent] couldn't do [action], and why. */
internal fun reportError(
    parent: KlarnaComponent,
    sdkComponent: SdkComponent?,
    error: KlarnaMobileSDKError,
    sdkDisabled: Boolean,
    action: String?,
    errorMessage: String?
) {
    // The handler hears first; with no handler set, the error reaches analytics only.
    parent.eventHandler?.onError(parent, error)
    // errorMessage replaces error.message in analytics when it is given, and sdkDisabled is sent
    // as "true" or "false".
    sdkComponent.sendAnalyticsEvent(
        createErrorEvent(error.name, errorMessage ?: error.message).withView(parent)
            .withParams(mapOf("action" to action, "sdkDisabled" to sdkDisabled.toString()))
    )
}
