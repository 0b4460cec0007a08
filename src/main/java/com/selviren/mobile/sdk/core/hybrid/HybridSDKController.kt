/*
 * Sets up a hybrid integration in which a merchant's own WebView talks to the SDK. The class
 * builds its managers and controllers, each given this instance as its RootComponent. In
 * construction it registers a fixed set of native delegates on a CommonSDKController. It then
 * forwards WebView attachment, page-finished handling, product events and return-URL checks to
 * whichever controller the commonSDKController field holds at call time. Merchant callbacks and
 * listeners reach the web side through the merchant event and message delegates. Errors go to a
 * wrapper built from a KlarnaHybridSDKCallback when one exists, otherwise to the merchant event
 * delegate's callback.
 */
package com.selviren.mobile.sdk.core.hybrid

import android.webkit.WebView

import com.selviren.mobile.sdk.api.KlarnaEventListener
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.api.KlarnaProductEvent
import com.selviren.mobile.sdk.api.callback.KlarnaEventCallback
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.api.hybrid.KlarnaFullscreenEventCallback
import com.selviren.mobile.sdk.api.hybrid.KlarnaHybridSDK
import com.selviren.mobile.sdk.api.hybrid.KlarnaHybridSDKCallback
import com.selviren.mobile.sdk.KlarnaMobileSDKError
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.Integration
import com.selviren.mobile.sdk.core.analytics.AnalyticLogger
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager
import com.selviren.mobile.sdk.core.analytics.model.payload.general.MerchantCallbackInstancePayload
import com.selviren.mobile.sdk.core.di.RootComponent
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.io.assets.controller.HybridAssetsController
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.log.logError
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
import com.selviren.mobile.sdk.core.natives.delegates.SandboxInternalBrowserDelegate
import com.selviren.mobile.sdk.core.natives.delegates.SeparateFullscreenDelegate
import com.selviren.mobile.sdk.core.natives.delegates.ShareDelegate
import com.selviren.mobile.sdk.core.natives.experiments.ExperimentsManager
import com.selviren.mobile.sdk.core.natives.network.NetworkManager
import com.selviren.mobile.sdk.core.natives.options.OptionsController
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

import unnamed.KlarnaWebViewListener

/**
 * Either callback may be null, and the matching delegates receive whatever value is passed, null
 * included.
 */
internal class HybridSDKController(klarnaComponent: KlarnaComponent, eventCallback: KlarnaEventCallback?, fullscreenEventCallback: KlarnaFullscreenEventCallback?) : RootComponent {

    /**
     * The component is held weakly, so this property can read null once the component has been
     * garbage collected.
     */
    override val klarnaComponent: KlarnaComponent? by WeakReferenceDelegate(klarnaComponent)

    /**
     * Kotlin runs property initializers and init blocks in textual order, so every field down to
     * httpRequestDelegate exists before the init block below runs.
     */
    override var networkManager: NetworkManager = NetworkManager(this)

    override var analyticsManager: AnalyticsManager =
        AnalyticsManager(this, AnalyticLogger.create(this))

    override val configManager: ConfigManager = ConfigManager.create(this)

    override val assetsController: HybridAssetsController = HybridAssetsController(this)

    override val debugManager: KlarnaWebViewListener =
        KlarnaWebViewListener(this)

    /**
     * The flag is true for any component that is not a KlarnaHybridSDK and false for a
     * KlarnaHybridSDK.
     */
    override val optionsController: OptionsController =
        OptionsController(Integration.Hybrid(klarnaComponent !is KlarnaHybridSDK))

    override val permissionsController: PermissionsController = PermissionsController(this)

    override val experimentsManager: ExperimentsManager = ExperimentsManager(this)

    override val apiFeaturesManager: ApiFeaturesManager = ApiFeaturesManager(this)

    override val sandboxBrowserController: SandboxBrowserController =
        SandboxBrowserController(this)

    /**
     * A reference to the top-level common SDK controller.
     */
    private var commonSDKController: CommonSDKController = CommonSDKController(this)

    /**
     * Only isUrlAllowed reads this controller.
     */
    private val blacklistUrlsController: BlacklistUrlsController = BlacklistUrlsController(this)

    private val merchantMovingFullscreenDelegate: MerchantMovingFullscreenDelegate =
        MerchantMovingFullscreenDelegate(fullscreenEventCallback)

    private val separateFullscreenDelegate: SeparateFullscreenDelegate =
        SeparateFullscreenDelegate()

    private val externalAppDelegate: ExternalAppDelegate = ExternalAppDelegate()

    private val shareDelegate: ShareDelegate = ShareDelegate()

    private val handshakeDelegate: HandshakeDelegate =
        HandshakeDelegate()

    private val internalBrowserDelegate: InternalBrowserDelegate = InternalBrowserDelegate()

    private val sandboxInternalBrowserDelegate: SandboxInternalBrowserDelegate =
        SandboxInternalBrowserDelegate()

    private val externalBrowserDelegate: ExternalBrowserDelegate = ExternalBrowserDelegate()

    private val persistenceDelegate: PersistenceDelegate = PersistenceDelegate()

    private val focusScrollingDelegate: FocusScrollingDelegate = FocusScrollingDelegate()

    private val loggingDelegate: LoggingDelegate = LoggingDelegate()

    private val experimentsDelegate: ExperimentsDelegate = ExperimentsDelegate()

    private val apiFeaturesDelegate: ApiFeaturesDelegate = ApiFeaturesDelegate()

    /**
     * This delegate and merchantMessageDelegate receive the same eventCallback instance;
     * notifyError falls back to this delegate's copy.
     */
    private val merchantEventDelegate: MerchantEventDelegate =
        MerchantEventDelegate(eventCallback)

    private val merchantMessageDelegate: MerchantMessageDelegate =
        MerchantMessageDelegate(
            eventCallback
        )

    private val componentStatusDelegate: ComponentStatusDelegate = ComponentStatusDelegate()

    private val httpRequestDelegate: HttpRequestDelegate = HttpRequestDelegate()

    // Internal event callback wrapper created from a KlarnaHybridSDKCallback, if any
    private var hybridEventCallback: KlarnaEventCallback? = null

    // Internal fullscreen event callback wrapper created from a KlarnaHybridSDKCallback, if any
    private var hybridFullscreenEventCallback: KlarnaFullscreenEventCallback? = null

    init {
        try {
            // Assets are initialized only when an application context can be reached; a missing
            // context becomes a NullPointerException, which the catch below turns into a log
            // entry.
            KlarnaMobileSDKCommon.getApplication()?.applicationContext?.let {
                assetsController.initializeAssets()
            } ?: run {
                throw NullPointerException("Failed to retrieve application context")
            }
        } catch (throwable: Throwable) {
            // Any failure from initializeAssets is logged and swallowed, so construction continues
            // without initialized assets.
            logError(
                "Failed to initialize assets, error: ${throwable.message}"
            )
        }

        // Remember the internal KlarnaEventCallback wrapper
        if (eventCallback is HybridSDKCallbackEventCallbackWrapper) {
            // Only the internal wrapper is kept. A merchant callback passed in directly leaves hybridEventCallback
            // null, and errors then go through merchantEventDelegate.eventCallback instead.
            hybridEventCallback = eventCallback
        }
        // The event is sent for any non-null callback, wrapper included, and its payload names the
        // KlarnaEventCallback interface rather than the runtime class.
        if (eventCallback != null) {
            sendAnalyticsEvent(createAnalyticsEvent(Analytics.Event.MERCHANT_CALLBACK_SET).withPayload(MerchantCallbackInstancePayload.fromClass(KlarnaEventCallback::class.java)))
        }

        // Remember the internal KlarnaFullscreenEventCallback wrapper
        if (fullscreenEventCallback is HybridSDKCallbackFullscreenEventCallbackWrapper) {
            // As with the event callback, only the internal wrapper type is stored; a merchant
            // fullscreen callback is reachable only through merchantMovingFullscreenDelegate.
            hybridFullscreenEventCallback = fullscreenEventCallback
        }
        if (fullscreenEventCallback != null) {
            sendAnalyticsEvent(createAnalyticsEvent(Analytics.Event.MERCHANT_CALLBACK_SET).withPayload(MerchantCallbackInstancePayload.fromClass(KlarnaFullscreenEventCallback::class.java)))
        }

        // Register all delegates with the common SDK controller
        commonSDKController.registerDelegate(merchantMovingFullscreenDelegate)
        // Every delegate is registered on whatever controller commonSDKController holds during construction.
        commonSDKController.registerDelegate(separateFullscreenDelegate)
        // All 17 delegates declared above are registered here, one call each.
        commonSDKController.registerDelegate(handshakeDelegate)
        commonSDKController.registerDelegate(internalBrowserDelegate)
        commonSDKController.registerDelegate(sandboxInternalBrowserDelegate)
        commonSDKController.registerDelegate(externalAppDelegate)
        commonSDKController.registerDelegate(shareDelegate)
        commonSDKController.registerDelegate(persistenceDelegate)
        commonSDKController.registerDelegate(externalBrowserDelegate)
        commonSDKController.registerDelegate(focusScrollingDelegate)
        commonSDKController.registerDelegate(loggingDelegate)
        commonSDKController.registerDelegate(experimentsDelegate)
        commonSDKController.registerDelegate(apiFeaturesDelegate)
        // This is the same instance that addEventListener, removeEventListener and notifyError
        // use, so listeners added after construction reach the registered delegate.
        commonSDKController.registerDelegate(merchantEventDelegate)
        commonSDKController.registerDelegate(merchantMessageDelegate)
        commonSDKController.registerDelegate(componentStatusDelegate)
        commonSDKController.registerDelegate(httpRequestDelegate)
    }

    /**
     * @param webView
     * WebView to attach to the common SDK controller
     */
    fun addWebView(
        webView: WebView
    ) {
        // The WebView is registered with null as the second argument, and the controller is
        // initialized right after, so callers of addWebView get initialization without a separate
        // initialize call.
        commonSDKController.registerWebView(webView, null)
        commonSDKController.initialize()
    }

    /**
     * The analytics event is sent on every call, with KlarnaEventListener as the payload class.
     */
    fun addEventListener(eventListener: KlarnaEventListener) {
        merchantEventDelegate.addEventListener(eventListener)
        sendAnalyticsEvent(createAnalyticsEvent(Analytics.Event.MERCHANT_CALLBACK_SET).withPayload(MerchantCallbackInstancePayload.fromClass(KlarnaEventListener::class.java)))
    }

    /**
     * The controller read at call time is passed along, so a replacement set through
     * setCommonSDKController is the one used.
     */
    fun sendProductEvent(productEvent: KlarnaProductEvent) {
        merchantMessageDelegate.sendProductEvent(productEvent, commonSDKController)
    }

    /**
     * The error goes to the wrapper callback first, then to the merchant event delegate's
     * callback; if both are null, nothing is delivered.
     */
    fun notifyError(error: KlarnaMobileSDKError) {
        // When the controller has no primary WebView, the error is dropped, because onError needs
        // a WebView argument.
        val webView = commonSDKController.primaryWebView
        if (webView != null) {
            (hybridEventCallback ?: merchantEventDelegate.eventCallback)?.onError(webView, error)
        }
    }

    fun getCommonSDKController(): CommonSDKController = commonSDKController

    /**
     * After replacement, addWebView, initialize, handlePageFinished, sendProductEvent, notifyError
     * and validateReturnUrl all work on the new controller.
     */
    fun setCommonSDKController(delegate: CommonSDKController) {
        commonSDKController = delegate
    }

    fun handlePageFinished(webView: WebView) {
        commonSDKController.handlePageFinished(webView)
    }

    /**
     * The removal event is sent whether or not the listener had been added.
     */
    fun removeEventListener(eventListener: KlarnaEventListener) {
        merchantEventDelegate.removeEventListener(eventListener)
        sendAnalyticsEvent(createAnalyticsEvent(Analytics.Event.MERCHANT_CALLBACK_REMOVED).withPayload(MerchantCallbackInstancePayload.fromClass(KlarnaEventListener::class.java)))
    }

    /**
     * Calls the current controller's initialize directly, without registering a WebView first.
     */
    fun initialize() {
        commonSDKController.initialize()
    }

    /**
     * The primary constructor's init runs first, so both wrappers are non-null and are stored in
     * the hybrid callback fields. MERCHANT_CALLBACK_SET is then sent three times: once for
     * KlarnaEventCallback, once for KlarnaFullscreenEventCallback, and once here for
     * KlarnaHybridSDKCallback.
     */
    @Deprecated("Replaced with primary constructor to utilize separate callback for events and fullscreen states")
    constructor(klarnaComponent: KlarnaComponent, hybridSDKCallback: KlarnaHybridSDKCallback) : this(klarnaComponent, HybridSDKCallbackEventCallbackWrapper(hybridSDKCallback), HybridSDKCallbackFullscreenEventCallbackWrapper(hybridSDKCallback)) {
        sendAnalyticsEvent(createAnalyticsEvent(Analytics.Event.MERCHANT_CALLBACK_SET).withPayload(MerchantCallbackInstancePayload.fromClass(KlarnaHybridSDKCallback::class.java)))
    }

    /**
     * Checks if a [url] is allowed to be loaded by the WebView.
     * @returns [Boolean] indicating if the URL is blacklisted or not.
     */
    fun isUrlAllowed(url: String): Boolean {
        // This is null when the configuration or any level below it is missing, and null is passed
        // through to isBlacklisted as is.
        val blacklistedUrls = (configManager.getAsset())
            ?.configuration
            ?.featureToggles
            ?.blacklistUrls

        // The result is the negation of isBlacklisted, so true means the URL may be loaded.
        return !blacklistUrlsController.isBlacklisted(
            url,
            blacklistedUrls
        )
    }

    /**
     * Validates a [returnURL] provided by the user.
     * @return [Throwable] if any validation rule fails, or `null` if everything is ok.
     */
    fun validateReturnUrl(returnURL: String): Throwable? {
        // The controller's result is returned unchanged, with null meaning the URL passed.
        return commonSDKController.processReturnUrl(returnURL)
    }

    /**
     * Exposes the hook name without needing a controller instance.
     */
    companion object {
        /**
         * Delegates to the [CommonSDKController] companion.
         */
        fun nativeHookName(): String {
            return CommonSDKController.nativeHookName()
        }
    }
}
