/*
 * Loads an on-site messaging placement for a host and opens its links in an internal browser.
 * Callers set clientParams and hostActivity, then call loadPlacement. That call checks the remote
 * feature toggle, then validates the parameters, then fetches the placement config in a background
 * coroutine. The result is handed back on the main dispatcher, either through failCallback or
 * through successCallback, and each outcome also sends an analytics event. The controller passes
 * itself as the root component to most of the managers it builds.
 */
package com.selviren.mobile.sdk.core.osm

import android.app.Activity
import com.selviren.mobile.sdk.KlarnaMobileSDKError
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.api.osm.KlarnaOSMError
import com.selviren.mobile.sdk.api.osm.KlarnaOSMStyleConfiguration
import com.selviren.mobile.sdk.core.Integration
import com.selviren.mobile.sdk.core.analytics.AnalyticLogger
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager
import com.selviren.mobile.sdk.core.analytics.model.payload.osm.OSMPayload
import com.selviren.mobile.sdk.core.di.Dispatchers
import com.selviren.mobile.sdk.core.di.RootComponent
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.io.assets.controller.AssetsController
import com.selviren.mobile.sdk.core.io.assets.controller.OSMAssetsController
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigFile
import com.selviren.mobile.sdk.core.io.osm.OSMConfigManager
import com.selviren.mobile.sdk.core.io.osm.configuration.PlacementConfig
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.log.logWarning
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager
import com.selviren.mobile.sdk.core.natives.browser.SandboxBrowserController
import com.selviren.mobile.sdk.core.natives.experiments.ExperimentsManager
import com.selviren.mobile.sdk.core.natives.network.NetworkManager
import com.selviren.mobile.sdk.core.natives.options.OptionsController
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController
import com.selviren.mobile.sdk.core.ui.dialog.internalbrowser.InternalBrowserUtil
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.WebViewUtil
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.KlarnaWebViewListener

internal class OSMController(klarnaComponent: KlarnaComponent) : RootComponent, CoroutineScope {

    /**
     * Background dispatcher plus a fresh Job. Each launch in this class becomes a child of that
     * Job, and a launch with no dispatcher argument runs on the background dispatcher.
     */
    override val coroutineContext: CoroutineContext = (Dispatchers.background() + Job())

    // The component is held weakly.
    private val klarnaComponentDelegate = WeakReferenceDelegate<KlarnaComponent>(klarnaComponent)
    override val klarnaComponent by klarnaComponentDelegate

    /**
     * Its sessionId is attached to every KlarnaOSMError this class builds.
     */
    override var analyticsManager: AnalyticsManager = AnalyticsManager(this, AnalyticLogger.create(this))

    override val configManager = ConfigManager.create(this)

    override var networkManager: NetworkManager = NetworkManager(this)

    override val assetsController: AssetsController = OSMAssetsController(this)

    override val debugManager: KlarnaWebViewListener = KlarnaWebViewListener(this)

    override val optionsController: OptionsController =
        OptionsController(Integration.OSM)

    override val permissionsController = PermissionsController(this)

    override val experimentsManager = ExperimentsManager(this)

    override val apiFeaturesManager = ApiFeaturesManager(this)

    override val sandboxBrowserController = SandboxBrowserController(this)

    val osmConfigManager = OSMConfigManager(this)

    /**
     * Validation reads clientParams.placementKey, not this property.
     */
    var placementKey: String? = null

    /**
     * Starts with three null arguments and the fixed "en-US" string; environment, region and theme
     * come from OSMDefaultValues.
     */
    var clientParams = OSMClientParams(
        null,
        null,
        "en-US",
        null,
        OSMDefaultValues.defaultEnvironment,
        OSMDefaultValues.defaultRegion,
        OSMDefaultValues.defaultTheme
    )

    var styleConfiguration: KlarnaOSMStyleConfiguration? = null

    /**
     * Cleared at the start of each loadPlacement and reassigned on the main dispatcher after a
     * fetch returns, even when the returned config has no content.
     */
    var placementConfig: PlacementConfig? = null

    // The host activity is held weakly.
    val hostActivityDelegate = WeakReferenceDelegate<Activity>()
    var hostActivity by hostActivityDelegate

    /**
     * The application context is only checked for null. If no application is available, the thrown
     * exception is caught and assets stay uninitialized, but the init analytics event is still
     * sent.
     */
    init {
        try {
            val applicationContext = KlarnaMobileSDKCommon.getApplication()?.applicationContext
                ?: throw NullPointerException("Failed to retrieve application context")
            assetsController.initializeAssets()
        } catch (t: Throwable) {
            logError("Failed to initialize assets, error: ${t.message}")
        }
        sendAnalyticsEvent(createAnalyticsEvent(Analytics.Event.OSM_CONTROLLER_INIT))
    }

    /**
     * Returns only the first problem found, checking host, clientId, placementKey and region in
     * that order. For example, with both clientId and region missing, only
     * KlarnaOSMErrorMissingClientId is reported. A null environment is not an error: it logs a
     * warning and the method still returns null.
     */
    private fun validateParams(): KlarnaOSMError? {
        return if (hostActivity == null) {
            KlarnaOSMError("KlarnaOSMErrorMissingHost", "Host Activity was not set or found", false, analyticsManager.sessionId)
        } else if (clientParams.clientId == null) {
            KlarnaOSMError(
                "KlarnaOSMErrorMissingClientId",
                "Client ID was not set",
                false,
                analyticsManager.sessionId

            )
        } else if (clientParams.placementKey == null) {
            KlarnaOSMError(
                "KlarnaOSMErrorMissingPlacementKey",
                "Placement Key was not set",
                false,
                analyticsManager.sessionId
            )
        } else if (clientParams.region == null) {
            KlarnaOSMError("KlarnaOSMErrorMissingRegion", "Region was not set", false, analyticsManager.sessionId)
        } else {
            if (clientParams.environment == null) {
                logWarning(
                    "You have not set the environment parameter for KlarnaOSMView. " +
                        "Using default value... ${KlarnaEnvironment.getDefault().name}"
                )
            }
            null
        }
    }

    /**
     * Switches to the main dispatcher so failCallback runs on the main thread, then reports the
     * error message as an analytics error event.
     */
    private fun handleFetchPlacementFailure(error: KlarnaOSMError, failCallback: (KlarnaMobileSDKError) -> Unit) {
        launch(Dispatchers.main()) {
            failCallback(error)
            this@OSMController.sendAnalyticsEvent(
                createErrorEvent("osmFailedToFetchPlacement", error.message)
            )
        }
    }

    /**
     * Stores the config before checking it. A null config, or one with null content, is reported
     * as KlarnaOSMErrorInvalidPlacementConfig instead of reaching successCallback. Both callbacks
     * run on the main dispatcher.
     */
    private fun handleFetchPlacementSuccess(
        placementConfig: PlacementConfig?,
        failCallback: (KlarnaMobileSDKError) -> Unit,
        successCallback: (PlacementConfig) -> Unit
    ) {
        launch(Dispatchers.main()) {
            this@OSMController.placementConfig = placementConfig
            if (placementConfig?.content != null) {
                successCallback(placementConfig)
                this@OSMController.sendAnalyticsEvent(
                    createAnalyticsEvent(Analytics.Event.OSM_RENDER_SUCCESS)
                        .withPayload(
                            OSMPayload.create(
                                clientParams
                            )
                        )
                )
            } else {
                failCallback(
                    KlarnaOSMError(
                        "KlarnaOSMErrorInvalidPlacementConfig",
                        "Placement config is invalid.",
                        false,
                        analyticsManager.sessionId
                    )
                )
                this@OSMController.sendAnalyticsEvent(
                    createErrorEvent("osmFetchedInvalidPlacement", "Placement config is invalid.")
                )
            }
        }
    }

    /**
     * The fetch starts on the background context. Each of osmConfigManager's callbacks then
     * relaunches onto the main dispatcher through the two handlers above.
     */
    private fun fetchPlacement(failCallback: (KlarnaMobileSDKError) -> Unit, successCallback: (PlacementConfig) -> Unit) {
        launch {
            osmConfigManager.fetchPlacementConfig(
                clientParams,
                { handleFetchPlacementSuccess(it, failCallback, successCallback) },
                { handleFetchPlacementFailure(it, failCallback) }
            )
        }
    }

    /**
     * Calls failCallback synchronously on the caller's thread when the feature is disabled, and
     * returns false so loadPlacement stops.
     */
    private fun checkFeatureEnabled(failCallback: (KlarnaMobileSDKError) -> Unit): Boolean {
        val configFile: ConfigFile? = this.configManager.getAsset()
        // Rendering stays enabled unless the config's OSM feature toggle turns it off.
        val enabled =
            configFile?.configuration?.featureToggles?.osm?.enabled != false

        if (!enabled) {
            // This error passes true as its third argument, where the other errors built in this
            // class pass false.
            failCallback(KlarnaOSMError("KlarnaOSMErrorDisabled", "Klarna OSM rendering is disabled.", true, analyticsManager.sessionId))
            sendAnalyticsEvent(createAnalyticsEvent(Analytics.Event.OSM_RENDER_DISABLED).withPayload(OSMPayload.create(clientParams)))
        }
        return enabled
    }

    /**
     * Because of the check order, a disabled feature is reported as KlarnaOSMErrorDisabled even
     * when parameters are also missing. Errors from either check reach failCallback at once on the
     * caller's thread, while fetch results arrive later on the main dispatcher.
     */
    internal fun loadPlacement(
        failCallback: (KlarnaMobileSDKError) -> Unit,
        successCallback: (PlacementConfig) -> Unit
    ) {
        // Clears the previous result so a failed or skipped load never leaves an old placement
        // behind.
        placementConfig = null
        if (!checkFeatureEnabled(failCallback)) return
        if (!checkClientParams(failCallback)) return
        fetchPlacement(failCallback, successCallback)
    }

    /**
     * Sends the same error to the caller and to analytics. Returns true only when validateParams
     * found nothing.
     */
    private fun checkClientParams(failCallback: (KlarnaMobileSDKError) -> Unit): Boolean {
        val error = validateParams()
        if (error != null) {
            failCallback(error)
            sendAnalyticsEvent(createErrorEvent("osmInvalidClientParams", error.message))
        }
        return error == null
    }

    /**
     * Has three outcomes. If there is no host activity, or the WebView is unavailable, or starting
     * the browser session throws, only analytics or logs record it. Nothing is reported back to
     * the caller.
     */
    internal fun openUrl(url: String) {
        hostActivity?.let {
            if (!WebViewUtil.isWebViewAvailable()) {
                val msg = "OSM tried to open a url but failed. Error: WebView not available on the device."
                logError(msg)
                sendAnalyticsEvent(
                    createErrorEvent("webViewNotAvailable", msg)
                )
                // return@let yields Unit, which is non-null, so the ?: run branch below does not
                // run for this case.
                return@let
            }
            try {
                InternalBrowserUtil.startSession(
                    it,
                    this,
                    url,
                    null,
                    true
                )
                // The success event carries both the client parameters and the opened URL.
                sendAnalyticsEvent(
                    createAnalyticsEvent(Analytics.Event.OSM_OPEN_URL_SUCCESS)
                        .withPayload(
                            OSMPayload.create(
                                clientParams,
                                url
                            )
                        )
                )
            } catch (t: Throwable) {
                sendAnalyticsEvent(
                    createErrorEvent("osmFailedToOpenUrl", "OSM tried to open a url but failed. Error: ${t.message}")
                )
            }
        } ?: run {
            // Reached only when hostActivity is null, for example when the weakly held activity
            // has been collected.
            sendAnalyticsEvent(
                createErrorEvent("osmFailedToOpenUrl", "OSM tried to open a url but the host activity was null.")
            )
        }
    }
}
