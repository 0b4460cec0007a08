package com.selviren.mobile.sdk.core.di

import android.content.Context
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.core.analytics.AnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.io.assets.controller.AssetsController
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager
import com.selviren.mobile.sdk.core.natives.browser.SandboxBrowserController
import com.selviren.mobile.sdk.core.natives.experiments.ExperimentsManager
import com.selviren.mobile.sdk.core.natives.network.NetworkManager
import com.selviren.mobile.sdk.core.natives.options.OptionsController
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController
import unnamed.KlarnaWebViewListener

/**
 * A node of the SDK's component tree: what a node doesn't hold itself it takes from its parent, so
 * a manager, reader or web view client reaches the managers of the controller that created it.
 */
internal interface SdkComponent {
    var parentComponent: SdkComponent?

    val analyticsManager: AnalyticsManager? get() = parentComponent?.analyticsManager

    val assetsController: AssetsController? get() = parentComponent?.assetsController

    val configManager: ConfigManager? get() = parentComponent?.configManager

    val klarnaComponent: KlarnaComponent? get() = parentComponent?.klarnaComponent

    val context: Context? get() = parentComponent?.context

    val debugManager: KlarnaWebViewListener? get() = parentComponent?.debugManager

    val sandboxBrowserController: SandboxBrowserController? get() = parentComponent?.sandboxBrowserController

    val apiFeaturesManager: ApiFeaturesManager? get() = parentComponent?.apiFeaturesManager

    val experimentsManager: ExperimentsManager? get() = parentComponent?.experimentsManager

    val networkManager: NetworkManager? get() = parentComponent?.networkManager

    val optionsController: OptionsController? get() = parentComponent?.optionsController

    val permissionsController: PermissionsController? get() = parentComponent?.permissionsController
}

/** Starts an analytics event of [event]; a payload is added with [AnalyticsEvent.Builder.withPayload]. */
internal fun createAnalyticsEvent(event: Analytics.Event): AnalyticsEvent.Builder = AnalyticsEvent.Builder(event.name)

/** Starts an error event of [category] with its [message]. */
internal fun createErrorEvent(category: String, message: String?): AnalyticsEvent.Builder =
    AnalyticsEvent.Builder(category).withError(message)

/** Hands the event to the analytics manager of this component (or of its parents); without one it is dropped. */
internal fun SdkComponent?.sendAnalyticsEvent(builder: AnalyticsEvent.Builder) {
    this?.analyticsManager?.logEvent(builder)
}
