/*
 * Runs an OAuth 2.0 authorization-code sign-in with PKCE for a component. It validates the session
 * parameters, opens the authorization page in a browser, checks the redirect that comes back and
 * exchanges the returned code for a token. A caller checks parameters with validateParams, then
 * calls authorize, which moves the state from Idle to Auth, fetches configuration on an IO
 * coroutine, stores a fresh code verifier in the session data and opens the built URL. The
 * redirect arrives through onActivityResult or handleRedirect, which checks the URI, error, code
 * and state before exchangeToken moves to TokenExchange. The state LiveData is the shared record
 * of phase and session data: later steps read the session from it instead of from arguments, and
 * outcomes that end the flow set it back to Idle.
 */
package com.selviren.mobile.sdk.core.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.content.pm.PackageManager
import androidx.lifecycle.LiveData
import com.selviren.mobile.sdk.activity.KlarnaRedirectReceiverActivity
import com.selviren.mobile.sdk.api.KlarnaProduct
import com.selviren.mobile.sdk.api.KlarnaProductEvent
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.api.signin.KlarnaSignInError
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.Integration
import com.selviren.mobile.sdk.core.analytics.AnalyticLogger
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager
import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.ReturnUrlPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.signin.SignInPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.signin.SignInRedirectPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.signin.SignInTokenExchangeResponsePayload
import com.selviren.mobile.sdk.core.di.Dispatchers
import com.selviren.mobile.sdk.core.di.RootComponent
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.io.assets.controller.AssetsController
import com.selviren.mobile.sdk.core.io.assets.controller.KlarnaSignInAssetsController
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.io.signin.SignInConfigManager
import com.selviren.mobile.sdk.core.log.logMessage
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager
import com.selviren.mobile.sdk.core.natives.browser.SandboxBrowserController
import com.selviren.mobile.sdk.core.natives.delegates.ActivityResultFragment
import com.selviren.mobile.sdk.core.natives.experiments.ExperimentsManager
import com.selviren.mobile.sdk.core.natives.network.NetworkManager
import com.selviren.mobile.sdk.core.natives.options.OptionsController
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.platform.IntentUtils
import com.selviren.mobile.sdk.core.util.platform.encodeBase64Url

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.KlarnaWebViewListener
import androidx.lifecycle.MutableLiveData
import androidx.annotation.VisibleForTesting

import kotlin.coroutines.CoroutineContext

/**
 * Serves as the root component for its child managers, handing itself to each as parent. It is the
 * coroutine scope for configuration fetches, token exchange and merchant callbacks, and it
 * receives activity results from the browser redirect launcher.
 */
internal class SignInController(
    klarnaComponent: KlarnaComponent,
    context: Context,
    integration: Integration
) : RootComponent, CoroutineScope, ActivityResultFragment.ActivityResultFragmentListener {

    companion object {

        /**
         * Sent as the prompt query parameter unless a debug or test build supplies its own value
         * in the prompt field.
         */
        private const val SIGN_IN_PROMPT: String = "consent"
    }

    /**
     * Held weakly, so it reads as null once the component is collected; every merchant callback
     * checks for that and then silently skips delivery.
     */
    override val klarnaComponent: KlarnaComponent? by WeakReferenceDelegate(klarnaComponent)

    override var analyticsManager: AnalyticsManager = AnalyticsManager(
        parentComponent = this,
        logger = AnalyticLogger.create(this)
    )

    override val configManager: ConfigManager = ConfigManager.create(this)

    override var networkManager: NetworkManager = NetworkManager(parentComponent = this)

    /**
     * Initialized in the init block; a failure there is logged, and construction still completes.
     */
    override val assetsController: AssetsController = KlarnaSignInAssetsController(parentComponent = this)

    override val debugManager: KlarnaWebViewListener = KlarnaWebViewListener(this)

    override val optionsController: OptionsController = OptionsController(integration = integration)

    override val permissionsController: PermissionsController = PermissionsController(parentComponent = this)

    override val experimentsManager: ExperimentsManager = ExperimentsManager(parentComponent = this)

    override val apiFeaturesManager: ApiFeaturesManager = ApiFeaturesManager(parentComponent = this)

    /**
     * Receives this controller twice, once as parent component and once as the listener whose
     * onActivityResult and onActivityStartFailed handle the browser outcome.
     */
    override val sandboxBrowserController: SandboxBrowserController =
        SandboxBrowserController(this, this)

    /**
     * Held weakly like the component; authorize reports a missing-context error and
     * checkCustomTabsReturnUrl returns no error when this reads null.
     */
    override val context: Context? by WeakReferenceDelegate(context)

    private val commonSdkController: CommonSDKController = CommonSDKController(parentComponent = this)

    private val signInConfigManager: SignInConfigManager = SignInConfigManager(parentComponent = this)

    /**
     * Cancelled before each configuration fetch or authorization. Only fetchConfiguration assigns
     * it, so authorize cancels a pending prefetch but its own coroutine is never stored here.
     */
    var signInJob: Job? = null

    /**
     * Read by buildAuthorizationUrl only when the build is debug or test; in other builds it has
     * no effect.
     */
    var prompt: String? = null

    /**
     * Starts at Idle. authorize requires Idle and exchangeToken requires Auth, so this value is
     * the gate that keeps sign-in flows from overlapping.
     */
    private val stateLiveData: MutableLiveData<SignInControllerState> = MutableLiveData<SignInControllerState>().apply {
        value = SignInControllerState.Idle
    }

    val signInState: LiveData<SignInControllerState>
        get() = stateLiveData

    /**
     * May lag behind the latest updateState call when that call came from a background thread,
     * because postValue applies later on the main thread.
     */
    val currentState: SignInControllerState?
        get() = stateLiveData.value

    /**
     * Order matters: the child fields above are declared earlier and are therefore already built
     * when assets are loaded and the first analytics event is sent.
     */
    init {
        try {
            // The context here is the weak property, so a collected context raises the exception,
            // which is caught below and logged instead of failing construction.
            context?.let { assetsController.initializeAssets() } ?: throw NullPointerException("Failed to retrieve context")
        } catch (error: Throwable) {
            logError("Failed to initialize assets, error: ${error.message}")
        }
        // Analytics
        sendAnalyticsEvent(createAnalyticsEvent(Analytics.Event.SIGN_IN_CONTROLLER_INITIALIZED))
    }

    override fun onActivityStarted() {
    }

    /**
     * Each read builds a new context from the IO dispatcher and a new Job, so launch calls without
     * an explicit dispatcher run on IO.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.io() + Job()

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun updateState(state: SignInControllerState) {
        // LiveData allows setValue only on the main thread, so calls from other threads go through
        // postValue. Observers and currentState then see the new value only after the main looper
        // runs the post.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            stateLiveData.value = state
        } else {
            stateLiveData.postValue(state)
        }
    }

    /**
     * Looks up the localized continue-button text in the loaded configuration; returns null when
     * no configuration is loaded or the text object is missing.
     */
    fun getContinueButtonLabel(locale: String?): String? {
        return configManager.load()?.readTextObject("signinwithklarna.button.label.continue")?.let { item ->
            item.readLocalizationValue(locale = locale)
        }
    }

    /**
     * Result codes other than canceled and OK are ignored, so the state stays where it was.
     */
    override fun onActivityResult(resultCode: Int, intent: Intent?) {
        when (resultCode) {
            Activity.RESULT_CANCELED -> {
                // The launcher may attach a message explaining the cancellation; it is forwarded
                // into the analytics event when present.
                val message = intent?.getStringExtra("msdk_redirect_launcher_message")
                onSignInCancelled(message)
            }
            Activity.RESULT_OK -> {
                handleRedirect(responseUri = intent?.data)
            }
        }
    }

    /**
     * Only refreshes the configuration; the result is dropped here, and authorize fetches again
     * for its own use.
     */
    fun fetchConfiguration() {
        signInJob?.cancel()
        signInJob = launch {
            signInConfigManager.fetchConfiguration()
        }
    }

    /**
     * Logs the cancellation with the current session and notifies the merchant with an event
     * rather than an error, which also resets the state to Idle.
     */
    private fun onSignInCancelled(message: String?) {
        val signInSession = currentState?.sessionData
        logMessage("signInCancelled: Sign-in cancelled.")
        val payload = createAnalyticsEvent(Analytics.Event.SIGN_IN_USER_CANCELLED)
            .withPayload(SignInPayload.fromSessionData(signInSession, currentState))
        // withParam is applied to the payload object already built, so the added message is part
        // of the event sent on the next line.
        message?.let { payload.withParam("message" to message) }
        sendAnalyticsEvent(payload)
        sendEventToMerchant(
            KlarnaProductEvent(
                name = "KlarnaSignInUserCancelled",
                products = KlarnaProduct.KLARNA_SIGN_IN.toSet(),
                payload = emptyMap(),
                sessionId = analyticsManager.sessionId
            ),
            true
        )
    }

    /**
     * A failed launch is reported as a fatal sign-in failure and resets the state, so a new
     * authorize call can start.
     */
    override fun onActivityStartFailed(description: String?) {
        // This callback does not contain signInSession data reference
        // Therefore, the reference is going to be fetched from the current state
        val signInSession = currentState?.sessionData

        sendErrorToMerchant(
            KlarnaSignInError(
                name = "KlarnaSignInErrorSignInFailed",
                message = "Sign-in failed.",
                isFatal = true,
                sessionId = analyticsManager.sessionId
            ),
            true,
            signInSession
        )
    }

    /**
     * Checks the authorization response in a fixed order: a missing URI, then redirect URI
     * matching, then an error parameter, then the code, then the state value. Only a response that
     * passes every check reaches exchangeToken; each failure reports a fatal error and resets to
     * Idle.
     */
    fun handleRedirect(responseUri: Uri?) {
        sendAnalyticsEvent(createAnalyticsEvent(Analytics.Event.SIGN_IN_REDIRECTED))
        // We aren't using signInSession attached to the redirect URL
        // We are using session data attached to the current state
        val signInSession = currentState?.sessionData

        // A null URI means the result carried no data, so nothing can be validated.
        if (responseUri == null) {
            reportError(
                internalErrorName = "signInRedirectError",
                internalErrorMessage = "Sign-in failed. Error: Authorization response URI was null.",
                merchantError = KlarnaSignInError(
                    name = "KlarnaSignInErrorSignInFailed",
                    message = "Sign-in failed.",
                    isFatal = true,
                    sessionId = analyticsManager.sessionId
                ),
                resetState = true,
                signInSession,
                SignInPayload.fromSessionData(signInSession, currentState)
            )
            return
        }

        // Any failure to parse the session's redirect URI leaves null here. The scheme check below
        // then compares the response scheme with null, so it passes only for a response without a
        // scheme.
        val redirectUri = try {
            Uri.parse(currentState?.sessionData?.redirectUri)
        } catch (e: Throwable) {
            null
        }
        val isSchemeMatched = responseUri.scheme == redirectUri?.scheme
        val isAuthorityMatched =
            redirectUri?.host.isNullOrEmpty() || responseUri.host == redirectUri?.host
        val isPathMatched = if (!redirectUri?.path.isNullOrEmpty()) {
            (
                responseUri.path?.trimEnd('/') ==
                    redirectUri?.path?.trimEnd('/')
                )
        } else {
            true
        }
        if (isSchemeMatched && isAuthorityMatched && isPathMatched) {
            // An error parameter ends the flow before the code is read. Its description may be
            // absent; it is sent to the merchant as an empty string.
            val errorParam = responseUri.getQueryParameter("error")
            if (errorParam != null) {
                val errorDescription = responseUri.getQueryParameter("error_description")
                reportError(
                    internalErrorName = "signInRedirectError",
                    internalErrorMessage = "Sign-in failed. Error: Error parameter found in the response URI " +
                        "with message: $errorParam. $errorDescription.",
                    merchantError = KlarnaSignInError(
                        name = "KlarnaSignInErrorSignInFailed",
                        message = "Sign-in failed.",
                        isFatal = true,
                        sessionId = analyticsManager.sessionId,
                        params = mapOf("error" to errorParam, "errorDescription" to errorDescription.orEmpty())
                    ),
                    resetState = true,
                    signInSession,
                    SignInPayload.fromSessionData(signInSession, currentState),
                    SignInRedirectPayload.withError(errorParam, errorDescription)
                )
                return
            }
            // The user-auth event goes straight to the component's handler, on the calling thread,
            // without resetting the state, because the flow continues with the token exchange.
            klarnaComponent?.let { component ->
                component.eventHandler?.onEvent(
                    component,
                    KlarnaProductEvent(
                        "KlarnaSignInUserAuth",
                        component.products,
                        emptyMap(),
                        analyticsManager.sessionId
                    )
                )
            }
            sendAnalyticsEvent(
                createAnalyticsEvent(Analytics.Event.SIGN_IN_REDIRECT_SUCCESSFUL)
                    .withPayload(SignInPayload.fromSessionData(signInSession, currentState))
            )

            // Three cases follow: a code that is present but blank, a code that is present and
            // non-blank, and a code that is absent, each handled separately.
            val code = responseUri.getQueryParameter("code")
            if (code != null) {
                if (code.isBlank()) {
                    reportError(
                        internalErrorName = "signInRedirectInvalidCodeError",
                        internalErrorMessage = "Sign-in failed failed. Error: Invalid code value in response.",
                        merchantError = KlarnaSignInError(
                            name = "KlarnaSignInErrorSignInFailed",
                            message = "Sign-in failed.",
                            isFatal = true,
                            sessionId = analyticsManager.sessionId
                        ),
                        resetState = true,
                        signInSession,
                        SignInPayload.fromSessionData(signInSession, currentState)
                    )
                    return
                }
                // The state returned by the server must equal the one sent in the authorization
                // URL. A missing response state always fails, and so does any response state when
                // the session has none.
                val requestState = signInSession?.state
                val responseState = responseUri.getQueryParameter("state")
                if (responseState == null || responseState != requestState) {
                    reportError(
                        internalErrorName = "signInRedirectStateValidationError",
                        internalErrorMessage = "Sign-in failed. Error: State value is not equal in request and " +
                            "response. Request state: $requestState, response state: $responseState.",
                        merchantError = KlarnaSignInError(
                            name = "KlarnaSignInErrorSignInFailed",
                            message = "Sign-in failed.",
                            isFatal = true,
                            sessionId = analyticsManager.sessionId
                        ),
                        resetState = true,
                        signInSession,
                        SignInPayload.fromSessionData(signInSession, currentState),
                        SignInRedirectPayload.withState(responseState)
                    )
                    return
                }
                // Exchange the authorization code for an access token
                exchangeToken(code)
            } else {
                reportError(
                    internalErrorName = "signInRedirectMissingCodeError",
                    internalErrorMessage = "Sign-in failed. Error: Missing code value in response.",
                    merchantError = KlarnaSignInError(
                        name = "KlarnaSignInErrorSignInFailed",
                        message = "Sign-in failed.",
                        isFatal = true,
                        sessionId = analyticsManager.sessionId
                    ),
                    resetState = true,
                    signInSession,
                    SignInPayload.fromSessionData(signInSession, currentState)
                )
            }
        } else {
            // The reported URI is rebuilt from scheme, host and path only, so the code, state and
            // other query parameters are left out of the analytics payload.
            val uri = Uri.Builder()
                .scheme(responseUri.scheme)
                .authority(responseUri.host)
                .path(responseUri.path)
                .build()
            reportError(
                internalErrorName = "signInRedirectUriValidationError",
                internalErrorMessage = "Sign in failed. Received redirect URI does not match the session redirect URI value.",
                merchantError = KlarnaSignInError(
                    name = "KlarnaSignInErrorSignInFailed",
                    message = "Sign-in failed.",
                    isFatal = true,
                    sessionId = analyticsManager.sessionId
                ),
                resetState = true,
                signInSession,
                SignInPayload.fromSessionData(signInSession, currentState),
                SignInRedirectPayload.withRedirectUri(uri.toString())
            )
        }
    }

    /**
     * Starts sign-in only from Idle; otherwise it reports a non-fatal already-in-progress error
     * and leaves the running flow and its state untouched.
     */
    fun authorize(signInSession: SignInSessionData) {
        if (currentState != SignInControllerState.Idle) {
            reportError(
                internalErrorName = "signInAlreadyInProgressError",
                internalErrorMessage = "Failed to initiate the authorization flow. Error: Current state should be " +
                    "idle but it was ${currentState?.name}.",
                merchantError = KlarnaSignInError(
                    name = "KlarnaSignInErrorAlreadyInProgress",
                    message = "Sign-in flow is already in progress.",
                    isFatal = false,
                    sessionId = analyticsManager.sessionId
                ),
                resetState = false,
                signInSession,
                SignInPayload.fromSessionData(signInSession, currentState)
            )
            return
        }

        // The state becomes Auth before the coroutine starts, so a second call made right after
        // this one is rejected by the Idle check above.
        updateState(SignInControllerState.Auth(signInSession))
        signInJob?.cancel()
        // Runs on the scope's IO context, so the configuration fetch stays off the main thread;
        // the browser work below switches back to main.
        launch {
            val signInConfigurationResult = signInConfigManager.fetchConfiguration()
            // A missing configuration resets to Idle and reports a fatal error; the authorization
            // endpoint can only come from this result.
            if (signInConfigurationResult == null) {
                sendErrorToMerchant(
                    KlarnaSignInError(
                        name = "KlarnaSignInErrorSignInFailed",
                        message = "Sign-in failed.",
                        isFatal = true,
                        sessionId = analyticsManager.sessionId
                    ),
                    true,
                    signInSession
                )
                return@launch
            }

            // Opening the browser and updating LiveData happen on the main thread, where
            // updateState sets the value right away.
            withContext(Dispatchers.main()) {
                sendAnalyticsEvent(
                    createAnalyticsEvent(Analytics.Event.SIGN_IN_STARTING_AUTH)
                        .withPayload(SignInPayload.fromSessionData(signInSession, currentState))
                )
                context?.let { context ->
                    try {
                        // The random string from generateState serves as the PKCE code verifier,
                        // which exchangeToken needs later to redeem the code.
                        val codeVerifier = generateState()
                        // The verifier is written into the session object held by the current
                        // state, and setting that same state again makes observers see the change.
                        currentState?.sessionData?.codeVerifier = codeVerifier
                        currentState?.let {
                            updateState(it)
                        }
                        // The S256 challenge is the SHA-256 of the verifier, encoded as base64url. Any
                        // exception here, including NoSuchAlgorithmException, lands in the outer
                        // catch and resets to Idle.
                        val codeChallenge = computeCodeChallenge(codeVerifier)
                        // A configuration without an authorization endpoint falls through to the
                        // run block below and reports a read error.
                        signInConfigurationResult.authorizationEndpoint?.let { authorizationEndpoint ->
                            val authorizationUrl = try {
                                buildAuthorizationUrl(
                                    authorizationEndpoint,
                                    signInSession,
                                    codeChallenge
                                )
                            } catch (e: Throwable) {
                                reportError(
                                    internalErrorName = "signInBuildAuthorizationEndpointError",
                                    internalErrorMessage = "Failed to initiate the sign-in flow. Error: Failed to " +
                                        "build the authorization URL. URL: $authorizationEndpoint. Error: ${e.message}",
                                    merchantError = KlarnaSignInError(
                                        name = "KlarnaSignInErrorSignInFailed",
                                        message = "Sign-in failed.",
                                        isFatal = true,
                                        sessionId = analyticsManager.sessionId
                                    ),
                                    resetState = true,
                                    signInSession,
                                    SignInPayload.fromSessionData(signInSession, currentState)
                                )
                                return@withContext
                            }

                            // When the browser cannot be opened, the flow ends with a fatal error
                            // and resets to Idle; otherwise the redirect comes back later through
                            // onActivityResult.
                            val browserOpened = sandboxBrowserController.openUrl(context, authorizationUrl, true)
                            if (!browserOpened) {
                                sendErrorToMerchant(
                                    KlarnaSignInError(
                                        name = "KlarnaSignInErrorSignInFailed",
                                        message = "Sign-in failed.",
                                        isFatal = true,
                                        sessionId = analyticsManager.sessionId
                                    ),
                                    true,
                                    signInSession
                                )
                                return@withContext
                            }

                            sendAnalyticsEvent(
                                createAnalyticsEvent(Analytics.Event.SIGN_IN_STARTED_AUTH)
                                    .withPayload(SignInPayload.fromSessionData(signInSession, currentState))
                            )
                        } ?: run {
                            reportError(
                                internalErrorName = "signInReadAuthorizationEndpointError",
                                internalErrorMessage = "Failed to initiate the sign-in flow. Error: Failed to read " +
                                    "authorization URL from the configuration.",
                                merchantError = KlarnaSignInError(
                                    name = "KlarnaSignInErrorSignInFailed",
                                    message = "Sign-in failed.",
                                    isFatal = true,
                                    sessionId = analyticsManager.sessionId
                                ),
                                resetState = true,
                                signInSession,
                                SignInPayload.fromSessionData(signInSession, currentState)
                            )
                        }
                    } catch (e: Throwable) {
                        reportError(
                            internalErrorName = "signInAuthorizationExceptionError",
                            internalErrorMessage = "Failed to initiate the sign-in flow. Error: Caught exception " +
                                "with message: ${e.message}.",
                            merchantError = KlarnaSignInError(
                                name = "KlarnaSignInErrorSignInFailed",
                                message = "Sign-in failed.",
                                isFatal = true,
                                sessionId = analyticsManager.sessionId
                            ),
                            resetState = true,
                            signInSession,
                            SignInPayload.fromSessionData(signInSession, currentState)
                        )
                    }
                } ?: run {
                    // Reached when the weak context has been collected before the coroutine
                    // resumed on main.
                    reportError(
                        internalErrorName = "signInMissingContextError",
                        internalErrorMessage = "Failed to initiate the sign-in flow. Error: Context is missing.",
                        merchantError = KlarnaSignInError(
                            name = "KlarnaSignInErrorSignInFailed",
                            message = "Sign-in failed.",
                            isFatal = true,
                            sessionId = analyticsManager.sessionId
                        ),
                        resetState = true,
                        signInSession,
                        SignInPayload.fromSessionData(signInSession, currentState)
                    )
                }
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun buildAuthorizationUrl(
        url: String,
        signInSession: SignInSessionData,
        authorizationChallenge: String
    ): String {
        val uriBuilder = Uri.parse(url).buildUpon()
        uriBuilder.appendQueryParameter("client_id", signInSession.clientId)
        uriBuilder.appendQueryParameter("redirect_uri", signInSession.redirectUri)
        uriBuilder.appendQueryParameter("nonce", signInSession.nonce)
        uriBuilder.appendQueryParameter("state", signInSession.state)
        uriBuilder.appendQueryParameter("response_type", "code")
        uriBuilder.appendQueryParameter("scope", signInSession.scope)
        uriBuilder.appendQueryParameter("market", signInSession.market)
        // ui_locales is sent only when the session has a locale; every other parameter is appended
        // even when its value is null.
        signInSession.locale?.let {
            uriBuilder.appendQueryParameter("ui_locales", it)
        }
        uriBuilder.appendQueryParameter("code_challenge_method", "S256")
        uriBuilder.appendQueryParameter("code_challenge", authorizationChallenge)
        uriBuilder.appendQueryParameter("funnel_id", signInSession.funnelId)
        // Outside debug and test builds the prompt field is ignored, so the value is always the
        // constant consent prompt.
        val prompt = (
            if (KlarnaWebViewListener.isDebugOrTest()) {
                this.prompt
            } else {
                null
            }
            ) ?: SIGN_IN_PROMPT
        uriBuilder.appendQueryParameter("prompt", prompt)
        return uriBuilder.build().toString()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun exchangeToken(code: String) {
        val signInSession = currentState?.sessionData
        sendAnalyticsEvent(
            createAnalyticsEvent(Analytics.Event.SIGN_IN_STARTING_TOKEN_EXCHANGE)
                .withPayload(SignInPayload.fromSessionData(signInSession, currentState))
        )
        // The check keeps a repeated or late redirect from starting a second exchange. It returns
        // without resetting, so the ongoing phase keeps its state.
        if (currentState !is SignInControllerState.Auth) {
            reportError(
                internalErrorName = "signInAlreadyInProgressError",
                internalErrorMessage = "Failed to initiate the exchange authorization token flow. Error: Current " +
                    "state should be auth but it was ${currentState?.name}.",
                merchantError = KlarnaSignInError(
                    name = "KlarnaSignInErrorAlreadyInProgress",
                    message = "Sign-in flow is already in progress.",
                    isFatal = false,
                    sessionId = analyticsManager.sessionId
                ),
                resetState = false,
                signInSession,
                SignInPayload.fromSessionData(signInSession, currentState)
            )
            return
        }

        // The session, including the code verifier stored by authorize, carries over into the
        // TokenExchange state and is passed to the exchange call below.
        updateState(SignInControllerState.TokenExchange(currentState?.sessionData))
        launch(Dispatchers.io()) {
            signInConfigManager.exchangeToken(
                code,
                currentState?.sessionData,
                { signInToken ->
                    val error = signInConfigManager.validateToken(
                        signInToken = signInToken,
                        signInSession = currentState?.sessionData
                    )
                    // A received token must still pass signInConfigManager.validateToken. A non-null error is
                    // sent to the merchant instead of the token, and both outcomes reset the state
                    // to Idle.
                    if (error != null) {
                        // signInSession was read before the state changed to TokenExchange, so
                        // error reports carry the session as it was when the exchange began.
                        sendErrorToMerchant(error, true, signInSession)
                    } else {
                        sendAnalyticsEvent(
                            createAnalyticsEvent(Analytics.Event.SIGN_IN_LOGIN_SUCCESSFUL)
                                .withPayload(SignInPayload.fromSessionData(signInSession, currentState))
                                .withPayload(
                                    SignInTokenExchangeResponsePayload.fromSignInToken(
                                        signInToken
                                    )
                                )
                        )
                        sendEventToMerchant(
                            KlarnaProductEvent(
                                name = "KlarnaSignInToken",
                                products = KlarnaProduct.KLARNA_SIGN_IN.toSet(),
                                payload = mapOf("KlarnaSignInToken" to signInToken),
                                sessionId = analyticsManager.sessionId
                            ),
                            true
                        )
                    }
                },
                { error ->
                    sendErrorToMerchant(error, true, signInSession)
                }
            )
        }
    }

    /**
     * Derives the PKCE S256 challenge: the SHA-256 digest of the verifier's bytes, base64url
     * encoded. The same verifier always gives the same challenge.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    @Throws(NoSuchAlgorithmException::class)
    fun computeCodeChallenge(codeVerifier: String): String {
        // getInstance returns a new digest each call; reset only makes sure no earlier input is
        // mixed in before digest runs.
        val bytes = MessageDigest.getInstance("SHA-256").run {
            reset()
            // Kotlin's toByteArray encodes with UTF-8 by default, so the challenge depends only on
            // the verifier's characters.
            digest(codeVerifier.toByteArray())
        }
        return bytes.encodeBase64Url()
    }

    /**
     * Despite its name, the result is used as the PKCE code verifier in authorize; the OAuth state
     * value itself comes from the session data.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun generateState(): String {
        // generateSeed(32) yields 32 random bytes, which encodeBase64Url turns into the returned string.
        val state = SecureRandom().generateSeed(32)
        return state.encodeBase64Url()
    }

    /**
     * Validates client ID, scope, market and redirect URI in that order and stops at the first
     * failure, so at most one error is reported per call. Failures do not reset the state, and
     * locale and funnel ID are not checked.
     */
    fun validateParams(signInSession: SignInSessionData): Boolean {
        sendAnalyticsEvent(
            createAnalyticsEvent(Analytics.Event.SIGN_IN_VALIDATING_PARAMS)
                .withPayload(SignInPayload.fromSessionData(signInSession, currentState))
        )
        if (!validateClientId(signInSession.clientId, signInSession)) {
            return false
        }
        if (!validateScope(signInSession.scope, signInSession)) {
            return false
        }
        if (!validateMarket(signInSession.market, signInSession)) {
            return false
        }
        if (!validateRedirectUri(signInSession.redirectUri, signInSession)) {
            return false
        }
        sendAnalyticsEvent(
            createAnalyticsEvent(Analytics.Event.SIGN_IN_VALIDATED_PARAMS)
                .withPayload(SignInPayload.fromSessionData(signInSession, currentState))
        )
        return true
    }

    /**
     * Only null is rejected; an empty or blank client ID passes this check.
     */
    fun validateClientId(clientId: String?, signInSession: SignInSessionData?): Boolean {
        return if (clientId == null) {
            val error = KlarnaSignInError(
                name = "KlarnaSignInErrorInvalidClientID",
                message = "Missing Client ID value.",
                isFatal = true,
                sessionId = analyticsManager.sessionId
            )
            // The arguments are positional: the internal message reuses the merchant-facing
            // message, and false keeps the current state unchanged.
            reportError(
                "signInInvalidClientIdError",
                error.message,
                error,
                false,
                signInSession,
                SignInPayload.create(
                    clientId,
                    signInSession?.scope,
                    signInSession?.market,
                    signInSession?.locale,
                    signInSession?.redirectUri,
                    signInSession?.funnelId,
                    currentState
                )
            )
            false
        } else {
            true
        }
    }

    /**
     * Like validateClientId, only a null scope fails, and the failure is reported without
     * resetting the state.
     */
    fun validateScope(scope: String?, signInSession: SignInSessionData?): Boolean {
        return if (scope == null) {
            val error = KlarnaSignInError(
                name = "KlarnaSignInErrorInvalidScope",
                message = "Missing scope value.",
                isFatal = true,
                sessionId = analyticsManager.sessionId,
            )
            reportError(
                "signInInvalidScopeError",
                error.message,
                error,
                false,
                signInSession,
                SignInPayload.create(
                    signInSession?.clientId,
                    scope,
                    signInSession?.market,
                    signInSession?.locale,
                    signInSession?.redirectUri,
                    signInSession?.funnelId,
                    currentState
                )
            )
            false
        } else {
            true
        }
    }

    /**
     * Only a null market fails; any non-null string, including an empty one, is accepted.
     */
    fun validateMarket(market: String?, signInSession: SignInSessionData?): Boolean {
        return if (market == null) {
            val error = KlarnaSignInError(
                name = "KlarnaSignInErrorInvalidMarket",
                message = "Missing market value.",
                isFatal = true,
                sessionId = analyticsManager.sessionId
            )
            reportError(
                "signInInvalidMarketError",
                error.message,
                error,
                false,
                signInSession,
                SignInPayload.create(
                    signInSession?.clientId,
                    signInSession?.scope,
                    market,
                    signInSession?.locale,
                    signInSession?.redirectUri,
                    signInSession?.funnelId,
                    currentState
                )
            )
            false
        } else {
            true
        }
    }

    /**
     * An error from processReturnUrl goes straight to the merchant, without an internal log entry or a state
     * reset. The app's intent-filter is checked only after processReturnUrl passes.
     */
    fun validateRedirectUri(redirectUri: String?, signInSession: SignInSessionData?): Boolean {
        // The shared return URL check runs first; it returns an error object, or null when the URL
        // is accepted.
        val error = commonSdkController.processReturnUrl(redirectUri)
        return if (error != null) {
            // Falls back to a message naming the rejected value when the returned error has no
            // message of its own.
            val errorMessage = error.message ?: "Invalid returnUrl value: $redirectUri"
            sendErrorToMerchant(
                KlarnaSignInError(
                    name = "InvalidReturnUrlError",
                    message = errorMessage,
                    isFatal = true,
                    sessionId = analyticsManager.sessionId
                ),
                false,
                signInSession
            )
            false
        } else {
            // The second check confirms that the app can receive the redirect from the browser,
            // through an intent filter on the redirect receiver activity.
            val customTabsProviderError = checkCustomTabsReturnUrl(redirectUri)
            if (customTabsProviderError != null) {
                reportError(
                    internalErrorName = "signInInvalidCustomTabsReturnUrl",
                    internalErrorMessage = customTabsProviderError.message,
                    merchantError = customTabsProviderError,
                    resetState = false,
                    signInSession,
                    SignInPayload.create(
                        signInSession?.clientId,
                        signInSession?.scope,
                        signInSession?.market,
                        signInSession?.locale,
                        redirectUri,
                        signInSession?.funnelId,
                        currentState
                    ),
                    ReturnUrlPayload.create(redirectUri)
                )
                false
            } else {
                true
            }
        }
    }

    /**
     * Returns an error when the redirect URI cannot be delivered to the redirect receiver
     * activity. A null context gives null, which validateRedirectUri treats as a pass.
     */
    fun checkCustomTabsReturnUrl(returnURL: String?): KlarnaSignInError? {
        return context?.let { context ->
            if (!canHandleRedirectUri(context, returnURL)) {
                return KlarnaSignInError(
                    name = "KlarnaSignInErrorInvalidCustomTabsReturnUrl",
                    message = "${KlarnaRedirectReceiverActivity::class.java.simpleName} is not configured with " +
                        "intent-filter for returnURL.",
                    isFatal = true,
                    sessionId = analyticsManager.sessionId
                )
            } else {
                return null
            }
        }
    }

    /**
     * Resolves a VIEW intent for the redirect URI inside this app's package and requires the
     * receiver activity to appear among the matches and be exported. hasActivity is true whenever
     * activeExportable is, so the second condition decides the result.
     */
    fun canHandleRedirectUri(context: Context, redirectUri: String?): Boolean {
        return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(redirectUri))
            intent.setPackage(context.packageName)
            // MATCH_DEFAULT_ONLY returns only activities whose intent filter includes the DEFAULT
            // category, so a filter without it fails this check.
            val availableActivities: List<ResolveInfo> = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            val hasActivity = availableActivities.any {
                it.activityInfo.name.equals(KlarnaRedirectReceiverActivity::class.java.name)
            }
            val activeExportable = availableActivities.any {
                it.activityInfo.name.equals(KlarnaRedirectReceiverActivity::class.java.name) && it.activityInfo.exported
            }

            hasActivity && activeExportable
        } catch (e: Throwable) {
            // Any exception while parsing or querying, for example a null redirect URI, counts as
            // not handled.
            false
        }
    }

    /**
     * Resets the state first when asked, logs a login-failed analytics event only for fatal
     * errors, and then posts onError to the main thread. The merchant therefore sees the error
     * after the state has already changed.
     */
    private fun sendErrorToMerchant(error: KlarnaSignInError, resetState: Boolean, signInSession: SignInSessionData?) {
        if (resetState) {
            updateState(SignInControllerState.Idle)
        }

        // Analytics
        if (error.isFatal) {
            sendAnalyticsEvent(
                createAnalyticsEvent(Analytics.Event.SIGN_IN_LOGIN_FAILED)
                    .withPayload(SignInPayload.fromSessionData(signInSession, currentState))
            )
        }

        // Delivery is posted to the main dispatcher whatever thread calls, so merchant handlers
        // always run on the main thread.
        launch(Dispatchers.main()) {
            klarnaComponent?.let { component ->
                component.eventHandler?.onError(component, error)
            }
        }
    }

    /**
     * Resets the state when asked, then posts the event to the component's handler on the main
     * thread; nothing is sent when the component has been collected.
     */
    private fun sendEventToMerchant(event: KlarnaProductEvent, resetState: Boolean) {
        if (resetState) {
            updateState(SignInControllerState.Idle)
        }

        launch(Dispatchers.main()) {
            klarnaComponent?.let { component ->
                component.eventHandler?.onEvent(component, event)
            }
        }
    }

    /**
     * Records one failure in three places, in order: the internal log, an analytics error event
     * carrying every extra payload, and the merchant error, which may also reset the state.
     */
    private fun reportError(
        internalErrorName: String,
        internalErrorMessage: String?,
        merchantError: KlarnaSignInError,
        resetState: Boolean,
        signInSession: SignInSessionData?,
        vararg internalErrorPayload: AnalyticsPayload
    ) {
        logError("$internalErrorName: $internalErrorMessage")
        // apply attaches each payload to the error event in the order given before the event is
        // sent.
        sendAnalyticsEvent(createErrorEvent(internalErrorName, internalErrorMessage).apply { internalErrorPayload.forEach { withPayload(it) } })
        sendErrorToMerchant(merchantError, resetState, signInSession)
    }
}
