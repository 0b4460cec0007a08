/*
 * Hosts the express button's web content: it builds a KlarnaWebView, registers a fixed set of
 * delegates with a CommonSDKController, attaches the web view and then talks to the page only by
 * posting native messages through that controller. loadUrl reads clientId, locale, version and
 * overrideUrl when it is called, and picks a page URL from the loaded configuration, a
 * per-environment fallback or an override. It then adds query parameters and posts a
 * fullscreenLoadUrl message. showFullscreen posts fullscreenShow. Permission requests from the
 * page reach this class as a PermissionsHandler and are served through the Activity that holds the
 * button.
 */
package com.selviren.mobile.sdk.core.expressbutton

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.webkit.WebView

import com.selviren.mobile.sdk.KlarnaMobileSDKError
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaEventHandler
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.api.expressbutton.KlarnaExpressButton
import com.selviren.mobile.sdk.api.expressbutton.KlarnaExpressButtonError
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.Integration
import com.selviren.mobile.sdk.core.analytics.AnalyticLogger
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager
import com.selviren.mobile.sdk.core.analytics.model.payload.expressbutton.ExpressButtonLoadURLPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.general.MerchantCallbackCalledPayload
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.di.RootComponent
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.io.assets.controller.AssetsController
import com.selviren.mobile.sdk.core.io.assets.controller.ExpressButtonAssetsController
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigConstants
import com.selviren.mobile.sdk.core.io.configuration.model.config.findUrl
import com.selviren.mobile.sdk.core.io.configuration.model.config.findUrls
import com.selviren.mobile.sdk.core.io.configuration.model.config.endpoints.toUrlString
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.natives.ExpressButtonComponents
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager
import com.selviren.mobile.sdk.core.natives.browser.SandboxBrowserController
import com.selviren.mobile.sdk.core.natives.delegates.ApiFeaturesDelegate
import com.selviren.mobile.sdk.core.natives.delegates.ComponentStatusDelegate
import com.selviren.mobile.sdk.core.natives.delegates.ExperimentsDelegate
import com.selviren.mobile.sdk.core.natives.delegates.ExternalAppDelegate
import com.selviren.mobile.sdk.core.natives.delegates.ExternalBrowserDelegate
import com.selviren.mobile.sdk.core.natives.delegates.FocusScrollingDelegate
import com.selviren.mobile.sdk.core.natives.delegates.HandshakeDelegate
import com.selviren.mobile.sdk.core.natives.delegates.HttpRequestDelegate
import com.selviren.mobile.sdk.core.natives.delegates.InternalBrowserDelegate
import com.selviren.mobile.sdk.core.natives.delegates.LoggingDelegate
import com.selviren.mobile.sdk.core.natives.delegates.MerchantEventDelegate
import com.selviren.mobile.sdk.core.natives.delegates.MerchantMessageDelegate
import com.selviren.mobile.sdk.core.natives.delegates.PersistenceDelegate
import com.selviren.mobile.sdk.core.natives.delegates.SDKMovingFullscreenDelegate
import com.selviren.mobile.sdk.core.natives.delegates.SandboxInternalBrowserDelegate
import com.selviren.mobile.sdk.core.natives.delegates.SeparateFullscreenDelegate
import com.selviren.mobile.sdk.core.natives.delegates.ShareDelegate
import com.selviren.mobile.sdk.core.natives.experiments.ExperimentsManager
import com.selviren.mobile.sdk.core.natives.network.NetworkManager
import com.selviren.mobile.sdk.core.natives.options.OptionsController
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsHandler
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsResultCallback
import com.selviren.mobile.sdk.core.util.toUrlParam
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.platform.PermissionsUtil
import com.selviren.mobile.sdk.core.util.platform.findActivity
import com.selviren.mobile.sdk.core.webview.KlarnaWebView

import java.lang.ref.WeakReference

import unnamed.KlarnaWebViewListener

internal class ExpressButtonController(
    klarnaExpressButton: KlarnaExpressButton,
    clientId: String? = null,
    locale: String? = null
) : RootComponent,
    PermissionsHandler {

    // Properties

    internal var version: String? = null
    /**
     * Used by loadUrl in place of the resolved URL, but only when it is not blank; an empty or
     * whitespace value falls back to normal resolution.
     */
    internal var overrideUrl: String? = null
    /**
     * validateClientId rejects only null here, so an empty string passes validation and is still
     * sent as the dataId query parameter.
     */
    internal var clientId: String? = clientId
    internal var locale: String? = locale
    /**
     * Held weakly, so the button can be garbage-collected while this controller lives on; every
     * use below therefore treats the component as nullable and falls back to defaults.
     */
    override val klarnaComponent: KlarnaComponent? by WeakReferenceDelegate(klarnaExpressButton)
    /**
     * Derived from the weakly held button on each access, so it turns null once the button is
     * gone, which also makes canHandlePermissions return false.
     */
    override val context: Context? get() = (klarnaComponent as? KlarnaExpressButton?)?.context
    override var networkManager: NetworkManager = NetworkManager(this)
    override var analyticsManager: AnalyticsManager = AnalyticsManager(this, AnalyticLogger.create(this))
    override val configManager: ConfigManager = ConfigManager.create(this)
    override val assetsController: AssetsController = ExpressButtonAssetsController(this)
    override val debugManager: KlarnaWebViewListener = KlarnaWebViewListener(this)
    override val optionsController: OptionsController = OptionsController(Integration.ExpressButton)
    override val permissionsController: PermissionsController = PermissionsController(this)
    override val experimentsManager: ExperimentsManager = ExperimentsManager(this)
    override val apiFeaturesManager: ApiFeaturesManager = ApiFeaturesManager(this)
    override val sandboxBrowserController: SandboxBrowserController = SandboxBrowserController(this)

    /**
     * Must match the token inside each fallback template in getFallbackUrl; String.replace swaps
     * every occurrence.
     */
    private val versionPlaceholder = "{VERSION}"

    // queryParams
    private val dataIdParam = "dataId"
    /**
     * Query parameter names appended by loadUrl; the page reads them by these exact keys.
     */
    private val contextIdParam = "contextId"
    private val environmentParam = "environment"
    private val localeParam = "locale"
    private val loadTimeEventsParam = "shouldSendLoadTimeEvents"
    private val otherEventsParam = "shouldSendOtherEvents"


    /**
     * Looks up the fullscreen asset URLs in the loaded configuration and picks one by resource
     * endpoint, environment and region, using defaults for any value the component lacks. A
     * missing configuration, a missing asset list or no match all end in getFallbackUrl. A
     * configured URL gets its version rewritten only when sdkVersion is not blank.
     */
    private fun resolveFullscreenUrl(sdkVersion: String? = null): String? {
        val urls = configManager.load()
            ?.configuration?.assets?.findUrls(ConfigConstants.UrlNames.Assets.ExpressButtonFullscreen)?.urls

        var sdkEndpoint: String? = null
        if (urls != null) {
            sdkEndpoint = urls.findUrl(
                klarnaComponent?.resourceEndpoint?.alternative ?: KlarnaResourceEndpoint.getDefault().alternative,
                klarnaComponent?.environment?.value ?: KlarnaEnvironment.getDefault().value,
                klarnaComponent?.region?.value ?: ExpressButtonDefaultValues.DEFAULT_REGION.value
            )?.endpoint?.toUrlString()
        }

        if (sdkEndpoint == null) {
            return getFallbackUrl(sdkVersion)
        }

        if (!sdkVersion.isNullOrBlank()) {
            // Only a path segment of the form /v<dotted number>-<part>-<part>/ is rewritten; a
            // configured URL without such a segment is returned unchanged.
            sdkEndpoint = replaceUrlVersion(sdkEndpoint, sdkVersion)
        }
        return sdkEndpoint
            ?: getFallbackUrl(sdkVersion)
    }

    /**
     * Picks a template by environment, with null handled like DEMO and PRODUCTION, and fills
     * {VERSION} with sdkVersion or the built-in version. For example, PLAYGROUND with sdkVersion
     * "2.0.0" yields the playground template with "2.0.0" as its version segment, with no "v"
     * added. Every call sends a KEB_LOADED_FALLBACK_URL analytics event carrying the final URL.
     */
    internal fun getFallbackUrl(sdkVersion: String? = null): String {
        val sdkVersionFallback = when (klarnaComponent?.environment) {
            KlarnaEnvironment.PLAYGROUND -> "https://js.playground.selviren.com/express-button/{VERSION}/fullscreen.html"
            KlarnaEnvironment.STAGING -> "https://s3.int.klarna.net/instant-shopping/express-button/{VERSION}/fullscreen.html"
            KlarnaEnvironment.DEMO, KlarnaEnvironment.PRODUCTION, null -> "https://js.selviren.com/express-button/{VERSION}/fullscreen.html"
        }

        val version = if (sdkVersion.isNullOrBlank()) getSdkVersion() else sdkVersion
        val url = sdkVersionFallback.replace(oldValue = versionPlaceholder, newValue = version)
        sendAnalyticsEvent(createAnalyticsEvent(Analytics.Event.KEB_LOADED_FALLBACK_URL).withPayload(ExpressButtonLoadURLPayload(url)))
        return url
    }

    /**
     * Every environment, and null, maps to the same constant, so the result does not depend on the
     * environment.
     */
    private fun getSdkVersion(): String {
        return when (klarnaComponent?.environment) {
            KlarnaEnvironment.PLAYGROUND, KlarnaEnvironment.STAGING, KlarnaEnvironment.DEMO, KlarnaEnvironment.PRODUCTION, null -> "v1.0.0-1333-gc27c678"
        }
    }

    /**
     * Replaces each matching version segment with "/v" plus the given version. For example,
     * ".../v1.2.3-abc-def/fullscreen.html" with version "2.0.0" becomes
     * ".../v2.0.0/fullscreen.html". A segment like "/v1-abc-def/" does not match, because the
     * pattern needs at least one dot. If replace throws, a kebErrorRender event is sent and the
     * original URL is returned.
     */
    internal fun replaceUrlVersion(url: String, version: String): String {
        var resultUrl = url
        try {
            val fullscreenUrlVersionRegex = Regex("/v(\\d+(\\.\\d+)+)-[A-Za-z0-9]+-[A-Za-z0-9]+/")
            resultUrl = fullscreenUrlVersionRegex.replace(url, "/v$version/")
        } catch (e: Throwable) {
            val sdkVersionGenError = "Failed to replace fullscreen URL version. Error: ${e.message}"
            sendAnalyticsEvent(createErrorEvent("kebErrorRender", sdkVersionGenError))
        }

        return resultUrl
    }

    // Delegates

    internal var apiFeaturesDelegate: ApiFeaturesDelegate = ApiFeaturesDelegate()
    /**
     * Each delegate instance is handed to commonSDKController in registerDelegates during init;
     * assigning a new instance to one of these vars later does not change the one already
     * registered unless registerDelegates runs again.
     */
    internal var componentStatusDelegate: ComponentStatusDelegate = ComponentStatusDelegate()
    internal var experimentsDelegate: ExperimentsDelegate = ExperimentsDelegate()
    internal var externalAppDelegate: ExternalAppDelegate = ExternalAppDelegate()
    internal var shareDelegate: ShareDelegate = ShareDelegate()
    internal var externalBrowserDelegate: ExternalBrowserDelegate = ExternalBrowserDelegate()
    internal var focusScrollingDelegate: FocusScrollingDelegate = FocusScrollingDelegate()
    internal var handshakeDelegate: HandshakeDelegate = HandshakeDelegate()
    internal var httpRequestDelegate: HttpRequestDelegate = HttpRequestDelegate()
    internal var internalBrowserDelegate: InternalBrowserDelegate = InternalBrowserDelegate()
    internal var sandboxInternalBrowserDelegate: SandboxInternalBrowserDelegate = SandboxInternalBrowserDelegate()
    internal var loggingDelegate: LoggingDelegate = LoggingDelegate()
    internal var merchantEventDelegate: MerchantEventDelegate = MerchantEventDelegate()
    internal var merchantMessageDelegate: MerchantMessageDelegate = MerchantMessageDelegate(null)
    internal var sdkMovingFullscreenDelegate: SDKMovingFullscreenDelegate = SDKMovingFullscreenDelegate(false)
    internal var persistenceDelegate: PersistenceDelegate = PersistenceDelegate()
    internal var separateFullscreenDelegate: SeparateFullscreenDelegate = SeparateFullscreenDelegate()

    /**
     * Declared after the delegates and before the init block, so Kotlin's top-to-bottom
     * initialization has both ready when init calls registerDelegates.
     */
    internal val commonSDKController: CommonSDKController = CommonSDKController(this)

    /**
     * Built from the constructor's button reference while that is still strongly held; afterwards
     * the button is reached only through klarnaComponent.
     */
    internal var webView: WebView? = KlarnaWebView(klarnaExpressButton.context, optionsController.getIntegration())

    init {
        // Assets are initialized only when an application context is available. Otherwise the
        // thrown exception is caught and logged, and construction continues without assets.
        try {
            KlarnaMobileSDKCommon.getApplication()?.applicationContext?.let {
                assetsController.initializeAssets()
            } ?: throw NullPointerException("Failed to retrieve application context")
        } catch (error: Throwable) {
            logError("Failed to initialize assets, error: ${error.message}")
        }

        // Delegates are registered before the web view is attached and the controller initialized,
        // so they are in place for the first messages.
        registerDelegates()

        webView?.let { commonSDKController.attachWebView(it, null) }
        commonSDKController.initialize()
        // Both references are weak, so the common controller does not keep the button or web view
        // alive.
        commonSDKController.setComponents(
            ExpressButtonComponents(
                WeakReference(klarnaExpressButton),
                WeakReference(webView)
            )
        )

        // Registered last, so permission requests from the page are routed to
        // onPermissionsRequired only after setup is complete.
        permissionsController.addHandler(this)
    }

    /**
     * Registration order follows the two groups marked below, with the API features and component
     * status delegates registered first.
     */
    internal fun registerDelegates() {
        // Load First
        commonSDKController.registerDelegate(apiFeaturesDelegate)
        commonSDKController.registerDelegate(componentStatusDelegate)

        // Load Last
        commonSDKController.registerDelegate(experimentsDelegate)
        commonSDKController.registerDelegate(externalAppDelegate)
        commonSDKController.registerDelegate(shareDelegate)
        commonSDKController.registerDelegate(externalBrowserDelegate)
        commonSDKController.registerDelegate(focusScrollingDelegate)
        commonSDKController.registerDelegate(handshakeDelegate)
        commonSDKController.registerDelegate(httpRequestDelegate)
        commonSDKController.registerDelegate(internalBrowserDelegate)
        commonSDKController.registerDelegate(sandboxInternalBrowserDelegate)
        commonSDKController.registerDelegate(loggingDelegate)
        commonSDKController.registerDelegate(merchantEventDelegate)
        commonSDKController.registerDelegate(merchantMessageDelegate)
        commonSDKController.registerDelegate(sdkMovingFullscreenDelegate)
        commonSDKController.registerDelegate(persistenceDelegate)
        commonSDKController.registerDelegate(separateFullscreenDelegate)
    }


    /**
    Validates the required ClientID value
     */
    internal fun validateClientId(): KlarnaMobileSDKError? {
        // On failure it returns a KlarnaExpressButtonError tagged with the analytics session id
        // and also sends a kebErrorInvalidParams event; it returns null when a client id is
        // present.
        if (clientId == null) {
            val error = KlarnaExpressButtonError(
                "KlarnaExpressButtonErrorInvalidParams",
                "Missing Merchant Identifier (Client ID) value.",
                true,
                analyticsManager.sessionId
            )
            sendAnalyticsEvent(createErrorEvent("kebErrorInvalidParams", error.message))
            return error
        }
        return null
    }

    /**
     * Forwards to the common controller and returns its Throwable, or null, unchanged.
     */
    internal fun validateAndGetErrorMessage(returnURL: String): Throwable? {
        return commonSDKController.processReturnUrl(returnURL)
    }

    /**
     * Builds the page URL and asks the web side to load it through a fullscreenLoadUrl message; it
     * does not call WebView.loadUrl directly. Any exception while resolving, building or sending
     * is caught and reported instead of thrown.
     */
    internal fun loadUrl() {
        try {
            val url = overrideUrl?.takeIf { it.isNotBlank() } ?: resolveFullscreenUrl(version)

            val uriBuilder = Uri.parse(url).buildUpon()
            uriBuilder.appendQueryParameter(dataIdParam, clientId)
            // The analytics session id doubles as contextId, tying page events to this
            // controller's session.
            uriBuilder.appendQueryParameter(contextIdParam, analyticsManager.sessionId)
            // A missing component falls back to the default environment, matching the fallback
            // used in resolveFullscreenUrl.
            uriBuilder.appendQueryParameter(environmentParam, (klarnaComponent?.environment ?: KlarnaEnvironment.getDefault()).name.toUrlParam())
            // A null locale becomes "en-US"; a non-null value, even an empty one, is sent as is.
            uriBuilder.appendQueryParameter(localeParam, locale ?: "en-US")
            // Both event flags are always "true"; no field here turns them off.
            uriBuilder.appendQueryParameter(otherEventsParam, "true")
            uriBuilder.appendQueryParameter(loadTimeEventsParam, "true")

            val builtUrl = uriBuilder.build().toString()

            // Native is both source and target, and the single "url" key carries the fully built
            // URL.
            val message = WebViewMessage(
                "fullscreenLoadUrl",
                "Native",
                "Native",
                WebViewMessage.generateMessageId(),
                mapOf("url" to builtUrl)
            )
            commonSDKController.sendMessage(message)

            sendAnalyticsEvent(createAnalyticsEvent(Analytics.Event.KEB_LOAD_URL).withPayload(ExpressButtonLoadURLPayload(builtUrl)))
        } catch (e: Throwable) {
            // A catch-all failure becomes a render error for the merchant.
            val error = KlarnaExpressButtonError(
                "KlarnaExpressButtonErrorRender",
                "Failed to load Klarna Express Button.",
                true,
                analyticsManager.sessionId
            )
            // The merchant callback runs only if the button and its event handler still exist;
            // MERCHANT_CALLBACK_CALLED is logged only when onError was actually invoked.
            klarnaComponent?.let { component ->
                component.eventHandler?.let {
                    it.onError(component, error)
                    sendAnalyticsEvent(createAnalyticsEvent(Analytics.Event.MERCHANT_CALLBACK_CALLED).withPayload(
                        MerchantCallbackCalledPayload.create(KlarnaEventHandler::class.java, KlarnaEventHandler::onError.name, error.name))
                    )
                }
            }
            // Sent in every failure case, with the caught exception's message appended for
            // diagnosis.
            sendAnalyticsEvent(createErrorEvent("kebErrorRender", error.message + " Error: ${e.message}"))
        }
    }

    /**
     * Posts an empty-payload fullscreenShow message. It does not itself check that loadUrl has
     * run.
     */
    internal fun showFullscreen() {
        val message = WebViewMessage(
            "fullscreenShow",
            "Native",
            "Native",
            WebViewMessage.generateMessageId(),
            emptyMap()
        )

        commonSDKController.sendMessage(message)
    }

    /**
     * Resolves the Activity from the button's context chain; returns null once the weakly held
     * button is gone.
     */
    private fun getActivity(): Activity? {
        val button = klarnaComponent as? KlarnaExpressButton?
        return button?.findActivity()
    }

    /**
     * Only the granted flag reaches the callback. Without an Activity nothing is requested and
     * resultCallback is never invoked, so callers should check canHandlePermissions first.
     */
    override fun onPermissionsRequired(permissions: Array<String>, resultCallback: PermissionsResultCallback) {
        getActivity()?.let { activity ->
            PermissionsUtil.requestPermissions(this, activity, permissions) { granted, _, _, _ ->
                resultCallback.onResult(granted)
            }
        }
    }

    /**
     * Requires both a context and an Activity, and both come from the weakly held button.
     */
    override fun canHandlePermissions(): Boolean {
        return context != null && getActivity() != null
    }
}
