/*
 * Declares the top-level dependency component, which re-declares the SdkComponent services it
 * overrides as nullable read-only properties for implementers to supply. It fixes parentComponent
 * so that reads always return null and writes are dropped, so no parent can be attached to a root
 * component. Callers that walk up the parent chain stop here.
 */
package com.selviren.mobile.sdk.core.di

import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager
import com.selviren.mobile.sdk.core.io.assets.controller.AssetsController
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager
import com.selviren.mobile.sdk.core.natives.browser.SandboxBrowserController
import com.selviren.mobile.sdk.core.natives.experiments.ExperimentsManager
import com.selviren.mobile.sdk.core.natives.network.NetworkManager
import com.selviren.mobile.sdk.core.natives.options.OptionsController
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController
import unnamed.KlarnaWebViewListener

internal interface RootComponent : SdkComponent {
    /**
     * Every service here is nullable, so callers must handle a missing service.
     */
    override val analyticsManager: AnalyticsManager?

    override val apiFeaturesManager: ApiFeaturesManager?

    override val assetsController: AssetsController?

    override val configManager: ConfigManager?

    override val debugManager: KlarnaWebViewListener?

    override val experimentsManager: ExperimentsManager?

    override val klarnaComponent: KlarnaComponent?

    override val networkManager: NetworkManager?

    override val optionsController: OptionsController?

    override var parentComponent: SdkComponent?
        get() = null
        set(value) { /* Intentionally no-op */ }

    override val permissionsController: PermissionsController?

    override val sandboxBrowserController: SandboxBrowserController?
}
