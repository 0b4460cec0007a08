package com.selviren.mobile.sdk.api.component

import com.selviren.mobile.sdk.api.KlarnaProduct
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.model.payload.general.MultiComponentEnabledProductsSetPayload
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent

/**
 * Send a single event for the Klarna Mobile Analytics in the Klarna Mobile SDK.
 *
 * @param loadableProducts A set of strings that specifies the loadable products in the MultiComponent.
 * @param sdkComponent The current SDK component, or null if none is available.
 */
internal fun sendLoadableProducts(
    loadableProducts: Set<String>,
    sdkComponent: SdkComponent?
) {
    // With a null component nothing is logged and no error is raised.
    sdkComponent?.let {
        // The event is created and logged through the same component, so both steps use one SDK
        // context.
        it.sendAnalyticsEvent(
            createAnalyticsEvent(Analytics.Event.MULTI_COMPONENT_ENABLED_PRODUCTS_SET)
                .withPayload(MultiComponentEnabledProductsSetPayload(
                    KlarnaProduct.values().filter { product -> product.value in loadableProducts }))
        )
    }
}
