package com.selviren.mobile.sdk.core.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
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
import com.selviren.mobile.sdk.core.analytics.extensions.a
import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.ReturnUrlPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.signin.SignInPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.signin.SignInRedirectPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.signin.SignInTokenExchangeResponsePayload
import com.selviren.mobile.sdk.core.di.Dispatchers
import com.selviren.mobile.sdk.core.di.RootComponent
import com.selviren.mobile.sdk.core.di.d
import com.selviren.mobile.sdk.core.di.f
import com.selviren.mobile.sdk.core.io.assets.controller.AssetsController
import com.selviren.mobile.sdk.core.io.assets.controller.KlarnaSignInAssetsController
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.io.signin.SignInConfigManager
import com.selviren.mobile.sdk.core.log.c as logMessage
import com.selviren.mobile.sdk.core.log.e
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager
import com.selviren.mobile.sdk.core.natives.browser.SandboxBrowserController
import com.selviren.mobile.sdk.core.natives.delegates.ActivityResultFragment
import com.selviren.mobile.sdk.core.natives.experiments.ExperimentsManager
import com.selviren.mobile.sdk.core.natives.network.NetworkManager
import com.selviren.mobile.sdk.core.natives.options.OptionsController
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.b
import com.selviren.mobile.sdk.core.util.platform.IntentUtils
import com.selviren.mobile.sdk.core.util.platform.a
import com.selviren.mobile.sdk.core.util.platform.c

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.DebugManager
import androidx.lifecycle.MutableLiveData
import androidx.annotation.VisibleForTesting

import kotlin.coroutines.CoroutineContext

internal class SignInController(
    klarnaComponent: KlarnaComponent,
    context: Context,
    integration: Integration
) : RootComponent, CoroutineScope, ActivityResultFragment.ActivityResultFragmentListener {

    companion object {

        private const val SIGN_IN_PROMPT: String = "consent"
    }

    /**
     * Held weakly. Every merchant callback is skipped once the component has been collected.
     */
    override val klarnaComponent: KlarnaComponent? by WeakReferenceDelegate(klarnaComponent)

    override var analyticsManager: AnalyticsManager = AnalyticsManager(
        parent = this,
        logger = AnalyticLogger.a(this)
    )

    override val configManager: ConfigManager = ConfigManager.a(this)

    override var networkManager: NetworkManager = NetworkManager(parent = this)

    override val assetsController: AssetsController = KlarnaSignInAssetsController(parent = this)

    override val debugManager: DebugManager = DebugManager(this)

    override val optionsController: OptionsController = OptionsController(integration = integration)

    override val permissionsController: PermissionsController = PermissionsController(parent = this)

    override val experimentsManager: ExperimentsManager = ExperimentsManager(parent = this)

    override val apiFeaturesManager: ApiFeaturesManager = ApiFeaturesManager(parent = this)

    override val sandboxBrowserController: SandboxBrowserController =
        SandboxBrowserController(this, this)

    /**
     * Held weakly. Once it is gone, authorize fails with a missing-context error and the
     * intent-filter check passes without running.
     */
    val context: Context? by WeakReferenceDelegate(context)

    private val commonSdkController: CommonSDKController = CommonSDKController(parent = this)

    private val signInConfigManager: SignInConfigManager = SignInConfigManager(parent = this)

    var signInJob: Job? = null

    var prompt: String? = null

    /**
     * Starts as Idle, the only state from which authorize may begin.
     */
    private val stateLiveData: MutableLiveData<SignInControllerState> = MutableLiveData<SignInControllerState>().apply {
        r(SignInControllerState.Idle)
    }

    val signInState: LiveData<SignInControllerState>
        get() = stateLiveData

    val currentState: SignInControllerState?
        get() = stateLiveData.value

    /**
     * A missing context or an asset failure is only logged. Construction continues and the
     * initialization event is still sent.
     */
    init {
        try {
            context?.let { assetsController.f() } ?: throw NullPointerException("Failed to retrieve context")
        } catch (error: Throwable) {
            e("Failed to initialize assets, error: ${error.message}")
        }
        // Analytics
        f(Analytics.Event.SIGN_IN_CONTROLLER_INITIALIZED.a())
    }

    override fun a() {
    }

    /**
     * Each read builds a new Job, so every launch gets its own parent job and a failure in one
     * does not cancel the others.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.a() + Job()

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun updateState(state: SignInControllerState) {
        stateLiveData.o(state)
    }

    fun getContinueButtonLabel(locale: String?): String? {
        return configManager.a()?.readTextObject("signinwithklarna.button.label.continue")?.let { item ->
            item.readLocalizationValue(locale = locale)
        }
    }

    /**
     * Result codes other than RESULT_CANCELED and RESULT_OK are ignored. RESULT_OK without data
     * reaches handleRedirect with null and is reported as a failure.
     */
    override fun onActivityResult(resultCode: Int, intent: Intent?) {
        when (resultCode) {
            Activity.RESULT_CANCELED -> {
                val message = intent?.getStringExtra("msdk_redirect_launcher_message")
                onSignInCancelled(message)
            }
            Activity.RESULT_OK -> {
                val uri = intent?.data
                val responseUri = uri
                handleRedirect(responseUri = responseUri)
            }
        }
    }

    fun fetchConfiguration() {
        // Any previous configuration fetch started here is cancelled first, so only one runs at a
        // time.
        signInJob?.cancel()
        signInJob = launch {
            signInConfigManager.d()
        }
    }

    /**
     * Cancellation resets the state to Idle and sends the merchant an event, not an error. The
     * optional message goes only to analytics.
     */
    private fun onSignInCancelled(message: String?) {
        val signInSession = currentState?.b()
        logMessage("signInCancelled: Sign-in cancelled.")
        val payload = Analytics.Event.SIGN_IN_USER_CANCELLED.a()
            .g(SignInPayload.a(signInSession, currentState))
        message?.let { payload.t("message" to message) }
        f(payload)
        sendEventToMerchant(
            KlarnaProductEvent(
                name = "KlarnaSignInUserCancelled",
                products = KlarnaProduct.KLARNA_SIGN_IN.toSet(),
                payload = emptyMap(),
                sessionId = analyticsManager.d()
            ),
            true
        )
    }

    override fun c(description: String?) {
        // This callback does not contain signInSession data reference
        // Therefore, the reference is going to be fetched from the current state
        val signInSession = currentState?.b()

        sendErrorToMerchant(
            KlarnaSignInError(
                name = "KlarnaSignInErrorSignInFailed",
                message = "Sign-in failed.",
                fatal = true,
                sessionId = analyticsManager.d()
            ),
            true,
            signInSession
        )
    }

    fun handleRedirect(responseUri: Uri?) {
        f(Analytics.Event.SIGN_IN_REDIRECTED.a())
        // We aren't using signInSession attached to the redirect URL
        // We are using session data attached to the current state
        val signInSession = currentState?.b()

        if (responseUri == null) {
            reportError(
                internalErrorName = "signInRedirectError",
                internalErrorMessage = "Sign-in failed. Error: Authorization response URI was null.",
                merchantError = KlarnaSignInError(
                    name = "KlarnaSignInErrorSignInFailed",
                    message = "Sign-in failed.",
                    fatal = true,
                    sessionId = analyticsManager.d()
                ),
                resetState = true,
                signInSession,
                SignInPayload.a(signInSession, currentState)
            )
            return
        }

        // Uri.parse throws on a null string, so a session without a redirect URI leaves
        // redirectUri null here instead of failing the redirect.
        val redirectUri = try {
            Uri.parse(currentState?.b()?.s())
        } catch (e: Throwable) {
            null
        }
        val isSchemeMatched = responseUri.scheme == redirectUri?.scheme
        val isAuthorityMatched =
            redirectUri?.host.isNullOrEmpty() || responseUri.host == redirectUri?.host
        val isPathMatched = if (!redirectUri?.path.isNullOrEmpty()) {
            (
                responseUri.path?.b('/') ==
                    redirectUri?.path?.b('/')
                )
        } else {
            true
        }
        if (isSchemeMatched && isAuthorityMatched && isPathMatched) {
            val errorParam = responseUri.a("error")
            // The error parameter is checked before the code, so a response carrying both is still
            // treated as a failure.
            if (errorParam != null) {
                val errorDescription = responseUri.a("error_description")
                reportError(
                    internalErrorName = "signInRedirectError",
                    internalErrorMessage = "Sign-in failed. Error: Error parameter found in the response URI " +
                        "with message: $errorParam. $errorDescription.",
                    merchantError = KlarnaSignInError(
                        name = "KlarnaSignInErrorSignInFailed",
                        message = "Sign-in failed.",
                        fatal = true,
                        sessionId = analyticsManager.d(),
                        payload = mapOf("error" to errorParam, "errorDescription" to errorDescription)
                    ),
                    resetState = true,
                    signInSession,
                    SignInPayload.a(signInSession, currentState),
                    SignInRedirectPayload.b(errorParam, errorDescription)
                )
                return
            }
            // The merchant receives KlarnaSignInUserAuth here, before the code and state are
            // checked. A sign-in failure error can still follow for the same redirect.
            klarnaComponent?.let { component ->
                component.eventHandler?.a(
                    component,
                    KlarnaProductEvent(
                        "KlarnaSignInUserAuth",
                        component.products,
                        emptyMap(),
                        analyticsManager.d()
                    )
                )
            }
            f(
                Analytics.Event.SIGN_IN_REDIRECT_SUCCESSFUL.a()
                    .g(SignInPayload.a(signInSession, currentState))
            )

            val code = responseUri.a("code")
            if (code != null) {
                // A code that is present but blank is reported under its own error name, separate
                // from a missing code.
                if (code.isBlank()) {
                    reportError(
                        internalErrorName = "signInRedirectInvalidCodeError",
                        internalErrorMessage = "Sign-in failed failed. Error: Invalid code value in response.",
                        merchantError = KlarnaSignInError(
                            name = "KlarnaSignInErrorSignInFailed",
                            message = "Sign-in failed.",
                            fatal = true,
                            sessionId = analyticsManager.d()
                        ),
                        resetState = true,
                        signInSession,
                        SignInPayload.a(signInSession, currentState)
                    )
                    return
                }
                val requestState = signInSession?.u()
                val responseState = responseUri.a("state")
                // The state sent in the authorization URL must come back unchanged. A missing or
                // different value ends the flow and resets to Idle, so a response not tied to this
                // session is never exchanged for a token.
                if (responseState == null || responseState != requestState) {
                    reportError(
                        internalErrorName = "signInRedirectStateValidationError",
                        internalErrorMessage = "Sign-in failed. Error: State value is not equal in request and " +
                            "response. Request state: $requestState, response state: $responseState.",
                        merchantError = KlarnaSignInError(
                            name = "KlarnaSignInErrorSignInFailed",
                            message = "Sign-in failed.",
                            fatal = true,
                            sessionId = analyticsManager.d()
                        ),
                        resetState = true,
                        signInSession,
                        SignInPayload.a(signInSession, currentState),
                        SignInRedirectPayload.a(responseState)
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
                        fatal = true,
                        sessionId = analyticsManager.d()
                    ),
                    resetState = true,
                    signInSession,
                    SignInPayload.a(signInSession, currentState)
                )
            }
        } else {
            // Only scheme, host and path are kept, so the query string, which may carry the code
            // and state, stays out of the analytics payload.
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
                    fatal = true,
                    sessionId = analyticsManager.d()
                ),
                resetState = true,
                signInSession,
                SignInPayload.a(signInSession, currentState),
                SignInRedirectPayload.c(uri.toString())
            )
        }
    }

    fun authorize(signInSession: SignInSessionData) {
        // Only an idle controller may start a flow. This rejection is non-fatal and leaves the
        // running flow and its state untouched.
        if (currentState != SignInControllerState.Idle) {
            reportError(
                internalErrorName = "signInAlreadyInProgressError",
                internalErrorMessage = "Failed to initiate the authorization flow. Error: Current state should be " +
                    "idle but it was ${currentState?.a()}.",
                merchantError = KlarnaSignInError(
                    name = "KlarnaSignInErrorAlreadyInProgress",
                    message = "Sign-in flow is already in progress.",
                    fatal = false,
                    sessionId = analyticsManager.d()
                ),
                resetState = false,
                signInSession,
                SignInPayload.a(signInSession, currentState)
            )
            return
        }

        // The state moves to Auth before any async work. A second authorize call made meanwhile
        // hits the Idle check above and is rejected without resetting this flow.
        updateState(SignInControllerState.Auth(signInSession))
        // This cancels a pending fetchConfiguration job. The launch below is not stored in
        // signInJob, so it is not cancelled this way.
        signInJob?.cancel()
        launch {
            val signInConfigurationResult = signInConfigManager.d()
            // A null configuration ends the flow with a fatal error and resets to Idle. No
            // internal error is logged for this case.
            if (signInConfigurationResult == null) {
                sendErrorToMerchant(
                    KlarnaSignInError(
                        name = "KlarnaSignInErrorSignInFailed",
                        message = "Sign-in failed.",
                        fatal = true,
                        sessionId = analyticsManager.d()
                    ),
                    true,
                    signInSession
                )
                return@launch
            }

            withContext(Dispatchers.b()) {
                f(
                    Analytics.Event.SIGN_IN_STARTING_AUTH.a()
                        .g(SignInPayload.a(signInSession, currentState))
                )
                context?.let { context ->
                    try {
                        // The random value serves as the PKCE code verifier. It is stored on the
                        // session held by the current state, and that state is posted again so
                        // observers see the updated session.
                        val codeVerifier = generateState()
                        currentState?.b()?.d(codeVerifier)
                        currentState?.let {
                            updateState(it)
                        }
                        // The S256 challenge is the SHA-256 of the verifier, encoded with c(). Any
                        // exception here, including NoSuchAlgorithmException, lands in the outer
                        // catch and resets to Idle.
                        val codeChallenge = computeCodeChallenge(codeVerifier)
                        // A configuration without an authorization endpoint goes to the run block
                        // below and resets to Idle.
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
                                        fatal = true,
                                        sessionId = analyticsManager.d()
                                    ),
                                    resetState = true,
                                    signInSession,
                                    SignInPayload.a(signInSession, currentState)
                                )
                                return@withContext
                            }

                            // If the browser cannot be opened, the state returns to Idle so
                            // authorize can be called again.
                            val openPromise = sandboxBrowserController.i(context, authorizationUrl, true)
                            if (!openPromise) {
                                sendErrorToMerchant(
                                    KlarnaSignInError(
                                        name = "KlarnaSignInErrorSignInFailed",
                                        message = "Sign-in failed.",
                                        fatal = true,
                                        sessionId = analyticsManager.d()
                                    ),
                                    true,
                                    signInSession
                                )
                                return@withContext
                            }

                            f(
                                Analytics.Event.SIGN_IN_STARTED_AUTH.a()
                                    .g(SignInPayload.a(signInSession, currentState))
                            )
                        } ?: run {
                            reportError(
                                internalErrorName = "signInReadAuthorizationEndpointError",
                                internalErrorMessage = "Failed to initiate the sign-in flow. Error: Failed to read " +
                                    "authorization URL from the configuration.",
                                merchantError = KlarnaSignInError(
                                    name = "KlarnaSignInErrorSignInFailed",
                                    message = "Sign-in failed.",
                                    fatal = true,
                                    sessionId = analyticsManager.d()
                                ),
                                resetState = true,
                                signInSession,
                                SignInPayload.a(signInSession, currentState)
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
                                fatal = true,
                                sessionId = analyticsManager.d()
                            ),
                            resetState = true,
                            signInSession,
                            SignInPayload.a(signInSession, currentState)
                        )
                    }
                } ?: run {
                    reportError(
                        internalErrorName = "signInMissingContextError",
                        internalErrorMessage = "Failed to initiate the sign-in flow. Error: Context is missing.",
                        merchantError = KlarnaSignInError(
                            name = "KlarnaSignInErrorSignInFailed",
                            message = "Sign-in failed.",
                            fatal = true,
                            sessionId = analyticsManager.d()
                        ),
                        resetState = true,
                        signInSession,
                        SignInPayload.a(signInSession, currentState)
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
        uriBuilder.appendQueryParameter("client_id", signInSession.m())
        uriBuilder.appendQueryParameter("redirect_uri", signInSession.s())
        uriBuilder.appendQueryParameter("nonce", signInSession.r())
        uriBuilder.appendQueryParameter("state", signInSession.u())
        uriBuilder.appendQueryParameter("response_type", "code")
        uriBuilder.appendQueryParameter("scope", signInSession.t())
        uriBuilder.appendQueryParameter("market", signInSession.q())
        // ui_locales is added only when the session supplies a value.
        signInSession.p()?.let {
            uriBuilder.appendQueryParameter("ui_locales", it)
        }
        uriBuilder.appendQueryParameter("code_challenge_method", "S256")
        uriBuilder.appendQueryParameter("code_challenge", authorizationChallenge)
        uriBuilder.appendQueryParameter("funnel_id", signInSession.o())
        // Outside debug or test builds the prompt property is ignored, and the prompt is always
        // "consent".
        val prompt = (
            if (DebugManager.isDebugOrTest) {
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
        // The session is read before the state changes. Error reports in both callbacks use this
        // captured value.
        val signInSession = currentState?.b()
        f(
            Analytics.Event.SIGN_IN_STARTING_TOKEN_EXCHANGE.a()
                .g(SignInPayload.a(signInSession, currentState))
        )
        // Token exchange is only valid from Auth. The move to TokenExchange below means a repeated
        // redirect for the same session lands here and is rejected without disturbing the running
        // exchange.
        if (currentState !is SignInControllerState.Auth) {
            reportError(
                internalErrorName = "signInAlreadyInProgressError",
                internalErrorMessage = "Failed to initiate the exchange authorization token flow. Error: Current " +
                    "state should be auth but it was ${currentState?.a()}.",
                merchantError = KlarnaSignInError(
                    name = "KlarnaSignInErrorAlreadyInProgress",
                    message = "Sign-in flow is already in progress.",
                    fatal = false,
                    sessionId = analyticsManager.d()
                ),
                resetState = false,
                signInSession,
                SignInPayload.a(signInSession, currentState)
            )
            return
        }

        updateState(SignInControllerState.TokenExchange(currentState?.b()))
        launch(Dispatchers.a()) {
            signInConfigManager.e(
                code,
                currentState?.b(),
                { signInToken ->
                    val error = signInConfigManager.a(
                        signInToken = signInToken,
                        signInSession = currentState?.b()
                    )
                    // A received token must still pass signInConfigManager.a. A non-null error is
                    // sent to the merchant instead of the token, and both outcomes reset the state
                    // to Idle.
                    if (error != null) {
                        sendErrorToMerchant(error, true, signInSession)
                    } else {
                        f(
                            Analytics.Event.SIGN_IN_LOGIN_SUCCESSFUL.a()
                                .g(SignInPayload.a(signInSession, currentState))
                                .g(
                                    SignInTokenExchangeResponsePayload.a(
                                        signInToken
                                    )
                                )
                        )
                        sendEventToMerchant(
                            KlarnaProductEvent(
                                name = "KlarnaSignInToken",
                                products = KlarnaProduct.KLARNA_SIGN_IN.toSet(),
                                payload = mapOf("KlarnaSignInToken" to signInToken),
                                sessionId = analyticsManager.d()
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

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    @Throws(NoSuchAlgorithmException::class)
    fun computeCodeChallenge(codeVerifier: String): String {
        // reset() clears the digest before use. toByteArray encodes the verifier as UTF-8.
        val bytes = MessageDigest.getInstance("SHA-256").run {
            reset()
            digest(codeVerifier.toByteArray())
        }
        return bytes.c()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun generateState(): String {
        // generateSeed(32) yields 32 random bytes, which c() turns into the returned string.
        val state = SecureRandom().generateSeed(32)
        return state.c()
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so at most one error is
     * reported per call. The first three reject only null, so an empty string passes them.
     */
    fun validateParams(signInSession: SignInSessionData): Boolean {
        f(
            Analytics.Event.SIGN_IN_VALIDATING_PARAMS.a()
                .g(SignInPayload.a(signInSession, currentState))
        )
        if (!validateClientId(signInSession.m(), signInSession)) {
            return false
        }
        if (!validateScope(signInSession.t(), signInSession)) {
            return false
        }
        if (!validateMarket(signInSession.q(), signInSession)) {
            return false
        }
        if (!validateRedirectUri(signInSession.s(), signInSession)) {
            return false
        }
        f(
            Analytics.Event.SIGN_IN_VALIDATED_PARAMS.a()
                .g(SignInPayload.a(signInSession, currentState))
        )
        return true
    }

    fun validateClientId(clientId: String?, signInSession: SignInSessionData?): Boolean {
        return if (clientId == null) {
            val error = KlarnaSignInError(
                name = "KlarnaSignInErrorInvalidClientID",
                message = "Missing Client ID value.",
                fatal = true,
                sessionId = analyticsManager.d()
            )
            reportError(
                "signInInvalidClientIdError",
                error.message,
                error,
                false,
                signInSession,
                SignInPayload.b(
                    clientId,
                    signInSession?.t(),
                    signInSession?.q(),
                    signInSession?.p(),
                    signInSession?.s(),
                    signInSession?.o(),
                    currentState
                )
            )
            false
        } else {
            true
        }
    }

    fun validateScope(scope: String?, signInSession: SignInSessionData?): Boolean {
        return if (scope == null) {
            val error = KlarnaSignInError(
                name = "KlarnaSignInErrorInvalidScope",
                message = "Missing scope value.",
                fatal = true,
                sessionId = analyticsManager.d(),
            )
            reportError(
                "signInInvalidScopeError",
                error.message,
                error,
                false,
                signInSession,
                SignInPayload.b(
                    signInSession?.m(),
                    scope,
                    signInSession?.q(),
                    signInSession?.p(),
                    signInSession?.s(),
                    signInSession?.o(),
                    currentState
                )
            )
            false
        } else {
            true
        }
    }

    fun validateMarket(market: String?, signInSession: SignInSessionData?): Boolean {
        return if (market == null) {
            val error = KlarnaSignInError(
                name = "KlarnaSignInErrorInvalidMarket",
                message = "Missing market value.",
                fatal = true,
                sessionId = analyticsManager.d()
            )
            reportError(
                "signInInvalidMarketError",
                error.message,
                error,
                false,
                signInSession,
                SignInPayload.b(
                    signInSession?.m(),
                    signInSession?.t(),
                    market,
                    signInSession?.p(),
                    signInSession?.s(),
                    signInSession?.o(),
                    currentState
                )
            )
            false
        } else {
            true
        }
    }

    /**
     * An error from j goes straight to the merchant, without an internal log entry or a state
     * reset. The app's intent-filter is checked only after j passes.
     */
    fun validateRedirectUri(redirectUri: String?, signInSession: SignInSessionData?): Boolean {
        val error = commonSdkController.j(redirectUri)
        return if (error != null) {
            val errorMessage = error.message ?: "Invalid returnUrl value: $redirectUri"
            sendErrorToMerchant(
                KlarnaSignInError(
                    name = "InvalidReturnUrlError",
                    message = errorMessage,
                    fatal = true,
                    sessionId = analyticsManager.d()
                ),
                false,
                signInSession
            )
            false
        } else {
            val customTabsProviderError = checkCustomTabsReturnUrl(redirectUri)
            if (customTabsProviderError != null) {
                reportError(
                    internalErrorName = "signInInvalidCustomTabsReturnUrl",
                    internalErrorMessage = customTabsProviderError.message,
                    merchantError = customTabsProviderError,
                    resetState = false,
                    signInSession,
                    SignInPayload.b(
                        signInSession?.m(),
                        signInSession?.t(),
                        signInSession?.q(),
                        signInSession?.p(),
                        redirectUri,
                        signInSession?.o(),
                        currentState
                    ),
                    ReturnUrlPayload.a(redirectUri)
                )
                false
            } else {
                true
            }
        }
    }

    /**
     * Returns null when the context has been released, so the intent-filter check passes in that
     * case.
     */
    fun checkCustomTabsReturnUrl(returnURL: String?): KlarnaSignInError? {
        return context?.let { context ->
            if (!canHandleRedirectUri(context, returnURL)) {
                return KlarnaSignInError(
                    name = "KlarnaSignInErrorInvalidCustomTabsReturnUrl",
                    message = "${KlarnaRedirectReceiverActivity::class.java.simpleName} is not configured with " +
                        "intent-filter for returnURL.",
                    fatal = true,
                    sessionId = analyticsManager.d()
                )
            } else {
                return null
            }
        }
    }

    /**
     * The intent is limited to this app's package. It passes only when
     * KlarnaRedirectReceiverActivity resolves for the URI and is exported. Any exception, such as
     * Uri.parse failing on a null URI, gives false.
     */
    fun canHandleRedirectUri(context: Context, redirectUri: String?): Boolean {
        return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(redirectUri))
            intent.setPackage(context.packageName)
            val availableActivities: List<ResolveInfo> = IntentUtils.b(context, intent)
            val hasActivity = availableActivities.any {
                it.activityInfo.name.equals(KlarnaRedirectReceiverActivity::class.java.name)
            }
            val activeExportable = availableActivities.any {
                it.activityInfo.name.equals(KlarnaRedirectReceiverActivity::class.java.name) && it.activityInfo.exported
            }

            hasActivity && activeExportable
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * The state is reset before the merchant is notified. The failure analytics event is sent only
     * for fatal errors. Delivery runs in a new coroutine and is skipped once the component has
     * been released.
     */
    private fun sendErrorToMerchant(error: KlarnaSignInError, resetState: Boolean, signInSession: SignInSessionData?) {
        if (resetState) {
            updateState(SignInControllerState.Idle)
        }

        // Analytics
        if (error.isFatal) {
            f(
                Analytics.Event.SIGN_IN_LOGIN_FAILED.a()
                    .g(SignInPayload.a(signInSession, currentState))
            )
        }

        launch(Dispatchers.b()) {
            klarnaComponent?.let { component ->
                component.eventHandler?.b(component, error)
            }
        }
    }

    /**
     * With resetState the controller returns to Idle before the event is delivered, so a new
     * authorize may start at once.
     */
    private fun sendEventToMerchant(event: KlarnaProductEvent, resetState: Boolean) {
        if (resetState) {
            updateState(SignInControllerState.Idle)
        }

        launch(Dispatchers.b()) {
            klarnaComponent?.let { component ->
                component.eventHandler?.a(component, event)
            }
        }
    }

    /**
     * Logs, records an analytics event carrying the given payloads, then notifies the merchant,
     * which also applies resetState.
     */
    private fun reportError(
        internalErrorName: String,
        internalErrorMessage: String?,
        merchantError: KlarnaSignInError,
        resetState: Boolean,
        signInSession: SignInSessionData?,
        vararg internalErrorPayload: AnalyticsPayload
    ) {
        e("$internalErrorName: $internalErrorMessage")
        f(d(internalErrorName, internalErrorMessage).r(internalErrorPayload.toMutableList()))
        sendErrorToMerchant(merchantError, resetState, signInSession)
    }
}
