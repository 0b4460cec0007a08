/*
 * Builds and wires up the post-purchase flow around one web view. Construction creates the
 * managers and controllers the root component exposes, then registers the web view and a fixed set
 * of message delegates with a shared CommonSDKController. It then loads a wrapper page whose URL
 * carries environment, region and endpoint settings, and finally sends an initialization analytics
 * event. Messages coming back from the page are passed to the common controller, while the start
 * and authorization calls go through the post-purchase delegate. State is shared by handing this
 * to each collaborator, so they all reach one another through this object.
 */
package com.selviren.mobile.sdk.core.postpurchase

import android.app.Activity
import android.net.Uri
import android.webkit.WebView
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.api.postpurchase.KlarnaPostPurchaseSDK
import com.selviren.mobile.sdk.api.postpurchase.KlarnaPostPurchaseSDKCallback
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.Integration
import com.selviren.mobile.sdk.core.analytics.AnalyticLogger
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager
import com.selviren.mobile.sdk.core.analytics.model.payload.WebViewPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.postpurchase.PostPurchaseControllerInitPayload
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.di.RootComponent
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.io.assets.controller.PostPurchaseAssetsController
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.io.assets.manager.postpurchase.PostPurchaseWrapperManager
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.log.logWarning
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager
import com.selviren.mobile.sdk.core.natives.browser.SandboxBrowserController
import com.selviren.mobile.sdk.core.natives.delegates.ApiFeaturesDelegate
import com.selviren.mobile.sdk.core.natives.delegates.ComponentStatusDelegate
import com.selviren.mobile.sdk.core.natives.delegates.ExperimentsDelegate
import com.selviren.mobile.sdk.core.natives.delegates.ExternalAppDelegate
import com.selviren.mobile.sdk.core.natives.delegates.ExternalBrowserDelegate
import com.selviren.mobile.sdk.core.natives.delegates.HandshakeDelegate
import com.selviren.mobile.sdk.core.natives.delegates.HttpRequestDelegate
import com.selviren.mobile.sdk.core.natives.delegates.InternalBrowserDelegate
import com.selviren.mobile.sdk.core.natives.delegates.LoggingDelegate
import com.selviren.mobile.sdk.core.natives.delegates.MerchantEventDelegate
import com.selviren.mobile.sdk.core.natives.delegates.PersistenceDelegate
import com.selviren.mobile.sdk.core.natives.delegates.PostPurchaseDelegate
import com.selviren.mobile.sdk.core.natives.delegates.SandboxInternalBrowserDelegate
import com.selviren.mobile.sdk.core.natives.delegates.SeparateFullscreenDelegate
import com.selviren.mobile.sdk.core.natives.delegates.ShareDelegate
import com.selviren.mobile.sdk.core.natives.experiments.ExperimentsManager
import com.selviren.mobile.sdk.core.natives.network.NetworkManager
import com.selviren.mobile.sdk.core.natives.options.OptionsController
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.webview.KlarnaWebView
import com.selviren.mobile.sdk.core.webview.clients.postpurchase.PostPurchaseWebViewClient
import unnamed.KlarnaWebViewListener

/**
 * Holds the SDK object only through the delegates sdkReference and sdkHolder, so klarnaComponent
 * and sdk are nullable and every reader must null-check them.
 */
internal class PostPurchaseSDKController(klarnaPostPurchaseSDK: KlarnaPostPurchaseSDK, hostActivity: Activity) :
    RootComponent {

    private val sdkReference = WeakReferenceDelegate<KlarnaComponent>(klarnaPostPurchaseSDK)

    override val klarnaComponent: KlarnaComponent? by sdkReference

    override var networkManager = NetworkManager(this)

    override var analyticsManager: AnalyticsManager =
        AnalyticsManager(this, AnalyticLogger.create(this))

    override val configManager = ConfigManager.create(this)

    override val assetsController = PostPurchaseAssetsController(this)

    override val debugManager: KlarnaWebViewListener = KlarnaWebViewListener(this)

    override val optionsController: OptionsController = OptionsController(Integration.PostPurchase)

    override val permissionsController: PermissionsController = PermissionsController(this)

    override val experimentsManager: ExperimentsManager = ExperimentsManager(this)

    override val apiFeaturesManager: ApiFeaturesManager = ApiFeaturesManager(this)

    override val sandboxBrowserController: SandboxBrowserController = SandboxBrowserController(this)

    /**
     * Receives this while later properties, including webView and the delegates, are still
     * uninitialised; the web view is only handed to it in init.
     */
    internal val commonSdkController: CommonSDKController = CommonSDKController(this)

    private val sdkHolder = WeakReferenceDelegate<KlarnaPostPurchaseSDK>(klarnaPostPurchaseSDK)

    internal val postPurchaseDelegate = PostPurchaseDelegate(this)

    private val handshakeDelegate = HandshakeDelegate()

    private val separateFullscreenDelegate = SeparateFullscreenDelegate()

    private val externalAppDelegate = ExternalAppDelegate()

    private var shareDelegate = ShareDelegate()

    private val internalBrowserDelegate = InternalBrowserDelegate()

    private var sandboxInternalBrowserDelegate = SandboxInternalBrowserDelegate()

    private val externalBrowserDelegate = ExternalBrowserDelegate()

    private val experimentsDelegate = ExperimentsDelegate()

    private val apiFeaturesDelegate = ApiFeaturesDelegate()

    private val componentStatusDelegate = ComponentStatusDelegate()

    private val merchantEventDelegate = MerchantEventDelegate()

    private val loggingDelegate = LoggingDelegate()

    private val persistenceDelegate = PersistenceDelegate()

    private val httpRequestDelegate = HttpRequestDelegate()

    /**
     * Properties initialise in declaration order, so optionsController, declared above, is already
     * set when its integration is read here; moving this line above it would call getIntegration
     * on a property that is not yet set.
     */
    val webView: WebView = KlarnaWebView(hostActivity, optionsController.getIntegration())

    internal var sdk by sdkHolder

    /**
     * Null when either sdk or its callback is null; it is re-read on every access rather than
     * cached.
     */
    internal val sdkCallback: KlarnaPostPurchaseSDKCallback?
        get() = sdk?.callback

    init {
        // Web view registration and asset setup run only when an application context is available;
        // otherwise both are skipped and an error is logged, but construction continues.
        KlarnaMobileSDKCommon.getApplication()?.applicationContext?.let {
            commonSdkController.registerWebView(webView, null)
            // An asset initialization failure is caught and logged, so construction still goes on
            // to load the wrapper.
            runCatching {
                assetsController.initializeAssets()
            }.onFailure { ex ->
                logError("Failed to initialize assets, error: ${ex.message}")
            }
        } ?: logError("Failed to retrieve application context")

        // Runs before the delegates are registered and before the wrapper page is loaded.
        commonSdkController.initialize()

        registerDelegates()

        // All delegates are registered above before this call, so they are in place before the
        // wrapper page starts loading.
        loadWrapperUrl(klarnaPostPurchaseSDK)

        // The analytics payload applies the same environment and region defaults as
        // loadWrapperUrl, and the web view type lookup is null-safe, so a missing role still
        // yields an event.
        createAnalyticsEvent(Analytics.Event.POSTPURCHASE_CONTROLLER_INIT)
            .withPayload(
                PostPurchaseControllerInitPayload.create(
                    klarnaPostPurchaseSDK.environment ?: KlarnaEnvironment.getDefault(),
                    klarnaPostPurchaseSDK.region ?: KlarnaRegion.getDefault(),
                    klarnaPostPurchaseSDK.resourceEndpoint
                )
            )
            .withPayload(WebViewPayload.create(webView, commonSdkController.findWebViewRole(webView)?.webViewType))
            .let {
                this.sendAnalyticsEvent(it)
            }
    }

    /**
     * Registers fifteen delegates with the common controller; postPurchaseDelegate is also kept as
     * an internal field because the start and authorization methods below call it directly.
     */
    private fun registerDelegates() {
        commonSdkController.registerDelegate(postPurchaseDelegate)
        commonSdkController.registerDelegate(handshakeDelegate)
        commonSdkController.registerDelegate(separateFullscreenDelegate)
        commonSdkController.registerDelegate(externalAppDelegate)
        commonSdkController.registerDelegate(shareDelegate)
        commonSdkController.registerDelegate(internalBrowserDelegate)
        commonSdkController.registerDelegate(sandboxInternalBrowserDelegate)
        commonSdkController.registerDelegate(externalBrowserDelegate)
        commonSdkController.registerDelegate(experimentsDelegate)
        commonSdkController.registerDelegate(apiFeaturesDelegate)
        commonSdkController.registerDelegate(componentStatusDelegate)
        commonSdkController.registerDelegate(httpRequestDelegate)
        commonSdkController.registerDelegate(merchantEventDelegate)
        commonSdkController.registerDelegate(loggingDelegate)
        commonSdkController.registerDelegate(persistenceDelegate)
    }

    /**
     * Installs a new PostPurchaseWebViewClient on each call, then builds the wrapper URL from
     * PostPurchaseWrapperManager's path; if that path is null, nothing is loaded and only an error
     * is logged. A missing environment or region falls back to its default with a warning, e.g. a
     * null region appends the default region's value.
     */
    fun loadWrapperUrl(klarnaComponent: KlarnaComponent) {
        webView.webViewClient = PostPurchaseWebViewClient(commonSdkController)
        PostPurchaseWrapperManager.getWrapperPath()?.let { wrapperPath ->
            val wrapperUrl = Uri.parse(wrapperPath).buildUpon()
            // Parameters are appended in order, giving e.g.
            // wrapperPath?storeall=true&loglevel=0&analyticslevel=info&environment=…&region=…&endpoint=….
            wrapperUrl.appendQueryParameter("storeall", "true")
            wrapperUrl.appendQueryParameter("loglevel", "0")
            wrapperUrl.appendQueryParameter("analyticslevel", "info")

            val environmentParam = klarnaComponent.environment ?: run {
                logWarning("You have not set the environment parameter for KlarnaPostPurchaseSDK. Using default value... ${KlarnaEnvironment.getDefault().name}")
                KlarnaEnvironment.getDefault()
            }
            wrapperUrl.appendQueryParameter("environment", environmentParam.value)

            val regionParam = klarnaComponent.region ?: run {
                logWarning("You have not set the region parameter for KlarnaPostPurchaseSDK. Using default value... ${KlarnaRegion.getDefault().name}")
                KlarnaRegion.getDefault()
            }
            wrapperUrl.appendQueryParameter("region", regionParam.value)

            // The endpoint parameter is the string form of resourceEndpoint.alternative, with no
            // fallback, unlike environment and region.
            wrapperUrl.appendQueryParameter("endpoint", klarnaComponent.resourceEndpoint.alternative.toString())
            // Any Throwable from changing settings or loading the URL is caught and logged, so the
            // caller never sees a load failure.
            try {
                // File access is switched on before loadUrl, so it is already set for this load.
                webView.settings.allowFileAccess = true
                webView.loadUrl(wrapperUrl.build().toString())
            } catch (t: Throwable) {
                logError("Failed to load url, exception: ${t.message}")
            }
        } ?: run {
            logError("Failed to get post purchase wrapper path, unable to initialize Klarna Post Purchase. This is a fatal error.")
        }
    }

    /**
     * Forwards each incoming page message unchanged to the common controller; this class does no
     * filtering of its own.
     */
    fun handleWebViewMessage(message: WebViewMessage) {
        commonSdkController.handleWebViewMessage(message)
    }

    /**
     * Forwards to postPurchaseDelegate; design defaults to null when omitted.
     */
    fun startWithLocale(locale: String, purchaseCountry: String, design: String? = null) {
        postPurchaseDelegate.startWithLocale(locale, purchaseCountry, design)
    }

    /**
     * Passes all seven values in the same order to postPurchaseDelegate; the four optional ones
     * default to null.
     */
    fun startAuthorization(
        clientId: String,
        scope: String,
        redirectUri: String,
        locale: String? = null,
        state: String? = null,
        loginHint: String? = null,
        responseType: String? = null
    ) {
        postPurchaseDelegate.startAuthorization(
            clientId,
            scope,
            redirectUri,
            locale,
            state,
            loginHint,
            responseType
        )
    }

    /**
     * Forwards to postPurchaseDelegate; locale and redirectUri stay null when omitted.
     */
    fun continueWithOperationToken(
        operationToken: String,
        locale: String? = null,
        redirectUri: String? = null
    ) {
        postPurchaseDelegate.continueWithOperationToken(
            operationToken,
            locale,
            redirectUri
        )
    }
}
