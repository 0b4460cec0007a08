package com.fd.mod.login.third

import android.accounts.Account
import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.util.Base64
import androidx.credentials.Credential
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fd.mod.login.LoginResources
import com.fd.mod.login.model.GoogleProfile
import com.fd.mod.login.model.SignExt
import com.fd.mod.login.model.SignParams
import com.fd.mod.login.utils.SignTracker
import com.brimeto.android.view.Toaster
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.AuthorizationResult
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.api.client.extensions.android.json.AndroidJsonFactory
import com.google.api.client.http.javanet.NetHttpTransport
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.ActivityAware
import unnamed.ActivityHolder
import unnamed.ActivityResultHandler
import unnamed.Logger4
import unnamed.SessionState
import unnamed.TypedCredential
import unnamed.ViewUtils2
import unnamed.dismissWaitingDialog
import unnamed.showWaitingDialog

internal class SignGoogle(contextRef: ActivityHolder) : ActivityResultHandler {
    val host = contextRef

    /** Transport and JSON factory of the People API birthday fetch ([FetchBirthdayTask]). */
    val httpTransport = NetHttpTransport()
    val jsonFactory = AndroidJsonFactory.getDefaultInstance()

    private val sessionState = SessionState.getInstance()

    /** Created on first use. */
    val credentialManager: CredentialManager by lazy {
        CredentialManager.create(host.getContext())
    }

    /** Id correlating analytics events of one sign attempt (set by [sign]). */
    private var traceId: String? = null

    /**
     * Null when the host activity does not implement ActivityAware; it is passed to the tracker as
     * is.
     */
    private fun hostAware(): ActivityAware? = (host.getActivity() as? ActivityAware)

    private fun trackStageStart(stage: String) =
            SignTracker.reportAuthShow(hostAware(), traceId, "GOOGLE", stage)

    private fun trackStage(
        stage: String,
        authResult: String,
        failReason: String? = null,
        failMsg: String? = null,
    ) = SignTracker.reportAuthResult(
        hostAware(),
        traceId,
        "GOOGLE",
        stage,
        authResult,
        failReason,
        failMsg,
    )

    /** Final sign failure; [stage] labels the step that failed (account / birthday). */
    private fun trackFailure(
        stage: String?,
        reason: String?,
        authResult: String = "fail",
        failMsg: String? = null,
        failAuthStage: String? = stage,
    ) {
        // With a null stage, no per-stage result is sent, only the overall sign failure.
        if (stage != null) trackStage(stage, authResult, reason, failMsg)
        SignTracker.reportSignResult(
            hostAware(), traceId, "GOOGLE", "fail",
            "third_auth", reason, failMsg, failAuthStage,
        )
    }

    /** Reports the outcome of the birthday lookup. */
    private fun trackBirthdayResult(
        stage: String,
        duration: Long,
        authorizeDuration: Long,
        failMsg: String?,
    ) = SignTracker.reportBirthdayResult(
        hostAware(),
        traceId,
        "GOOGLE",
        stage,
        duration,
        failMsg,
        authorizeDuration,
    )

    /**
     * Reports a Google quick sign-in stage. [impl] labels the Google credential API
     * (credential_manager = Credential Manager; gsi = GoogleSignIn silent path).
     */
    private fun trackCredentialResult(
        impl: String,
        authResult: String,
        startTs: Long,
        failReason: String?,
        accountMismatch: Boolean?,
    ) {
        SignTracker.reportSilentResult(
            hostAware(),
            traceId,
            "GOOGLE",
            impl,
            authResult,
            SystemClock.elapsedRealtime() - startTs,
            failReason,
            accountMismatch,
        )
    }

    /** Extracts the Google ID token credential, or null if unavailable. */
    private fun Credential.parseGoogleIdTokenCredential(): GoogleIdTokenCredential? {
        if (this !is TypedCredential) return null
        // Only Google ID token credentials are parsed; other credential types yield null.
        if (type != "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") return null
        return try {
            GoogleIdTokenCredential.createFrom(data)
        } catch (e: Exception) {
            Logger4.e("sign", "parse google id token credential", e)
            null
        }
    }

    /** Decodes the JWT payload of [idToken] without verifying it. */
    private fun parseIdTokenPayload(idToken: String): JSONObject? {
        return try {
            val parts = idToken.split(".")
            // A token without at least two dot-separated parts yields null, and the profile is
            // then built from the credential alone.
            if (parts.size < 2) {
                null
            } else {
                // A JWT payload is base64url without padding, so the URL_SAFE and NO_PADDING flags
                // are required to decode it.
                val payload = Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
                JSON.parseObject(String(payload, Charsets.UTF_8))
            }
        } catch (e: Exception) {
            Logger4.e("sign", "parse id token", e)
            null
        }
    }

    /**
     * Decoding and JSON parsing run on the IO dispatcher, off the main thread.
     */
    private suspend fun buildProfile(idToken: String, credential: GoogleIdTokenCredential? = null): GoogleProfile = withContext(Dispatchers.IO) {
        val claims = parseIdTokenPayload(idToken)
        val sub = claims?.getString("sub")
        val profile = GoogleProfile()
        // Names and photo prefer the credential's fields over the token claims. Email is the
        // reverse: the "email" claim first, then credential.id.
        profile.personName = credential?.displayName ?: claims?.getString("name")
        profile.personGivenName = credential?.givenName ?: claims?.getString("given_name")
        profile.personFamilyName = credential?.familyName ?: claims?.getString("family_name")
        profile.personEmail = claims?.getString("email") ?: credential?.id
        // Both ids come from "sub", so both are null when the payload cannot be decoded.
        profile.personId = sub
        profile.userId = sub
        profile.personPhoto = credential?.profilePictureUri?.toString() ?: claims?.getString("picture")
        profile
    }

    private suspend fun birthdayConsentSkipReason(): String? {
        // The in-process flag is checked before the persisted count, which avoids the disk read
        // once the sheet has been shown in this process.
        if (birthdayConsentShown) return CONSENT_SHOWN_SESSION
        val shown = withContext(Dispatchers.IO) {
            SessionState.getInstance().getInt(CONSENT_SHOWN_COUNT_KEY, 0)
        }
        // With a limit of 2, stored counts 0 and 1 still allow the sheet, and 2 or more skip it.
        if (shown >= CONSENT_SHOWN_LIMIT) return CONSENT_LIMIT
        return null
    }

    /** Fetches the user's birthday using the authorized [accessToken]. */
    private suspend fun fetchBirthday(accessToken: String): BirthdayResult = withContext(Dispatchers.IO) {
        try {
            FetchBirthdayTask(accessToken, this@SignGoogle)()
        } catch (e: Exception) {
            Logger4.e("sign", "fetch birthday", e)
            // Failures become a null birthday carrying the exception's simple class name, which is
            // tracked as "error".
            BirthdayResult(null, e.javaClass.simpleName)
        }
    }

    private fun submitSignParams(profile: GoogleProfile, idToken: String) {
        val params = SignParams()
        params.loginKey = idToken
        params.type = "GOOGLE"
        params.ext = SignExt(profile)
        params.signTraceId = traceId
        host.sign(params)
    }

    private suspend fun markBirthdayConsentShown() {
        birthdayConsentShown = true
        withContext(Dispatchers.IO) {
            val store = SessionState.getInstance()
            // Read-then-increment of the persisted count, for example 1 becomes 2, after which
            // birthdayConsentSkipReason returns CONSENT_LIMIT.
            store.putInt(CONSENT_SHOWN_COUNT_KEY, store.getInt(CONSENT_SHOWN_COUNT_KEY, 0) + 1)
        }
    }

    /**
     * Returns the Google birthday, or null when the user declines or the lookup fails —
     * birthday is optional and must never block login.
     *
     * Authorizes the birthday scope first; when Google hands back a consent resolution, it is
     * launched for the user and answered asynchronously through [onActivityResult].
     */
    private suspend fun loadBirthday(activity: Activity, email: String?): String? {
        if (!BIRTHDAY_ENABLED) return null

        val authStageStartedAt = SystemClock.elapsedRealtime()
        val auth = obtainBirthdayAccessToken(activity, email)
        // elapsedRealtime is monotonic, so durations are not skewed by wall-clock changes.
        val authorizeDuration = SystemClock.elapsedRealtime() - authStageStartedAt
        val accessToken = auth.token
        // failResult and failMsg are only reported on this path. The fetch is skipped, so its
        // duration is 0.
        if (accessToken.isNullOrEmpty()) {
            trackBirthdayResult(auth.failResult, 0L, authorizeDuration, auth.failMsg)
            return null
        }

        val fetchStartedAt = SystemClock.elapsedRealtime()
        // A fetch that exceeds FETCH_TIMEOUT_MS (10 s) becomes a null birthday with "timeout" and
        // is tracked as "error".
        val fetched = withTimeoutOrNull(FETCH_TIMEOUT_MS) {
            fetchBirthday(accessToken)
        } ?: BirthdayResult(null, TIMEOUT_REASON)
        val birthday = fetched.birthday
        trackBirthdayResult(
            when {
                // null means the fetch failed, while an empty string means it succeeded but
                // returned no birthday.
                birthday == null -> "error"
                birthday.isEmpty() -> "empty"
                else -> "success"
            },
            SystemClock.elapsedRealtime() - fetchStartedAt,
            authorizeDuration,
            fetched.failMsg,
        )
        // An empty birthday is returned as null, the same as a failure, so login always proceeds
        // without one.
        return birthday?.ifEmpty { null }
    }

    /**
     * Obtains a Google ID token through the Sign in with Google picker. Returns null if the
     * user cancels or no valid token is returned.
     */
    private suspend fun normalSignIn(activity: Activity, webClientId: String): Pair<String, GoogleProfile>? {
        trackStageStart("account")
        return try {
            val option = GetSignInWithGoogleOption.Builder(webClientId).build()
            val response = credentialManager.getCredential(activity, GetCredentialRequest.Builder().addCredentialOption(option).build())
            val credential = response.credential.parseGoogleIdTokenCredential()
            // An empty ID token is treated the same as a missing one.
            val idToken = credential?.idToken?.takeIf(String::isNotEmpty)
            if (credential == null || idToken == null) {
                Logger4.d("sign", "google sign: no valid id token")
                // The reason tells a credential of another type apart from a Google credential
                // with no token.
                trackFailure("account", if (credential == null) INVALID_CREDENTIAL_REASON else EMPTY_TOKEN_REASON)
                Toaster.show(LoginResources.string.data_error)
                return null
            }
            trackStage("account", "agree")
            idToken to buildProfile(idToken, credential)
        } catch (_: GetCredentialCancellationException) {
            Logger4.info("sign", "google sign cancelled")
            // User cancel is tracked with authResult "cancel", not "fail", and shows no toast.
            trackFailure("account", "user_cancel", authResult = "cancel")
            null
        } catch (e: GetCredentialException) {
            Logger4.e("sign", "google sign", e)
            trackFailure("account", "third_auth_error", failMsg = e.message)
            Toaster.show(LoginResources.string.data_error)
            null
        }
    }

    /**
     * Each constructor call in this file sets exactly one of idToken or failReason.
     */
    class SilentTokenResult(val idToken: String?, val failReason: String?)

    class AuthOutcome(
        val token: String?,
        val failResult: String,
        val failMsg: String? = null,
    )

    /**
     * birthday is null when the fetch failed or timed out, and empty when none was returned;
     * failMsg holds the exception class name or "timeout".
     */
    class BirthdayResult(val birthday: String?, val failMsg: String? = null)

    /** Result of [launchBirthdayResolution]; [data] is the returned intent (null when not RESULT_OK). */
    class ResolutionResult(val launched: Boolean, val data: Intent? = null)

    /** Incremental authorization for the birthday scope; the initial authorize call is bounded by [AUTHORIZE_TIMEOUT_MS]. */
    private suspend fun obtainBirthdayAccessToken(activity: Activity, email: String?): AuthOutcome {
        return try {
            // Only the silent authorize call is bounded. The time the user spends on the consent
            // sheet is not, so authorizeDuration also includes that wait.
            val result = withTimeoutOrNull(AUTHORIZE_TIMEOUT_MS) {
                authorizeBirthdayScope(activity, email)
            } ?: return AuthOutcome(null, "auth_error", TIMEOUT_REASON)
            when {
                // Already granted: the silent authorize returned the token directly.
                !result.hasResolution() -> AuthOutcome(result.accessToken, "auth_error", "no_resolution")
                else -> {
                    // Skip the consent resolution once it was shown this session or reached the shown limit.
                    val skipReason = birthdayConsentSkipReason()
                    if (skipReason != null) {
                        AuthOutcome(null, "skipped", skipReason)
                    } else {
                        trackStageStart("birthday")
                        val resolution = launchBirthdayResolution(activity, result)
                        if (!resolution.launched) {
                            trackStage("birthday", "fail", GOOGLE_INTENT_ERROR)
                            AuthOutcome(null, "auth_error", GOOGLE_INTENT_ERROR)
                        } else {
                            // Only a launched consent prompt (result delivered via onActivityResult)
                            // counts toward the show quota; launch failure is not a show.
                            markBirthdayConsentShown()
                            val data = resolution.data
                            if (data == null) {
                                // Consent dialog dismissed/denied.
                                trackStage("birthday", "cancel", "user_cancel")
                                AuthOutcome(null, "not_authorized", "user_cancel")
                            } else {
                                // Launching the sheet dismissed the waiting dialog; show it again
                                // while the token exchange and fetch run. sign's finally dismisses
                                // it.
                                showProgress()
                                val authToken = try {
                                    Identity.getAuthorizationClient(activity)
                                        .getAuthorizationResultFromIntent(data).accessToken
                                } catch (e: Exception) {
                                    Logger4.e("sign", "birthday authorization result", e)
                                    trackStage("birthday", "fail", "third_auth_error", e.javaClass.simpleName)
                                    return AuthOutcome(null, "auth_error", e.javaClass.simpleName)
                                }
                                trackStage(
                                    "birthday",
                                    if (authToken.isNullOrEmpty()) "cancel" else "agree",
                                    if (authToken.isNullOrEmpty()) "birthday_not_granted" else null,
                                )
                                // The "not_authorized" labels are reported only when authToken is
                                // null or empty. A non-empty token goes on to the fetch.
                                AuthOutcome(authToken, "not_authorized", "birthday_not_granted")
                            }
                        }
                    }
                }
            }
        } catch (e: CancellationException) {
            // Rethrow coroutine cancellation so it propagates instead of being reported as an
            // authorize failure.
            throw e
        } catch (e: Exception) {
            Logger4.e("sign", "authorize birthday", e)
            AuthOutcome(null, "auth_error", e.javaClass.simpleName)
        }
    }

    /**
     * Obtains the Google credential. When a [quickAccount] (the remembered Google account) is
     * known, tries a quick sign-in with it first and falls back to the normal credential picker
     * when that yields nothing.
     */
    private suspend fun obtainCredential(
        activity: Activity,
        webClientId: String,
        quickAccount: String?,
    ): Pair<String, GoogleProfile>? {
        if (!quickAccount.isNullOrEmpty()) {
            // A null result falls through to the picker. A GetCredentialCancellationException from
            // the quick path skips the picker and propagates to sign.
            quickSignIn(activity, webClientId, quickAccount)?.let { return it }
        }
        return normalSignIn(activity, webClientId)
    }

    /** One-tap quick logon for a returning user via the Credential Manager path ([quickSignInByGoogleIdOption]). */
    private suspend fun quickSignIn(activity: Activity, webClientId: String, quickAccount: String): Pair<String, GoogleProfile>? {
        return quickSignInByGoogleIdOption(activity, webClientId, quickAccount)
    }

    /**
     * One-tap quick logon via Credential Manager with
     * setFilterByAuthorizedAccounts + setAutoSelectEnabled.
     * Throws [GetCredentialCancellationException] when the user dismisses the one-tap prompt,
     * returns null when no credential is available for auto-sign-in.
     */
    private suspend fun quickSignInByGoogleIdOption(
        activity: Activity,
        webClientId: String,
        quickAccount: String,
    ): Pair<String, GoogleProfile>? {
        val startTs = SystemClock.elapsedRealtime()
        return try {
            val option = GetGoogleIdOption.Builder()
                .setServerClientId(webClientId)
                .setFilterByAuthorizedAccounts(true)
                .setAutoSelectEnabled(true)
                .build()
            val response = credentialManager.getCredential(activity, GetCredentialRequest.Builder().addCredentialOption(option).build())
            val credential = response.credential.parseGoogleIdTokenCredential()
            val idToken = credential?.idToken?.takeIf(String::isNotEmpty)
            if (credential == null || idToken == null) {
                trackCredentialResult("credential_manager", "fail", startTs, if (credential == null) INVALID_CREDENTIAL_REASON else EMPTY_TOKEN_REASON, null)
                null
            } else {
                // Log only — never reject: the one-tap may be completed by a different
                // device-authorized account than the remembered one.
                val expected = quickAccount.takeIf { '*' !in it }
                val accountMismatch = expected?.let { !it.equals(credential.id, ignoreCase = true) }
                trackCredentialResult("credential_manager", "success", startTs, null, accountMismatch)
                idToken to buildProfile(idToken, credential)
            }
        } catch (e: GetCredentialCancellationException) {
            // User dismissed the one-tap prompt.
            SignTracker.markAuthShown(traceId)
            trackCredentialResult("credential_manager", "fail", startTs, "user_cancel", null)
            throw e
        } catch (e: GetCredentialException) {
            trackCredentialResult("credential_manager", "fail", startTs, e.javaClass.simpleName, null)
            Logger4.info("sign", "google quick sign via GetGoogleIdOption unavailable: ${e.javaClass.simpleName} ${e.message}")
            // Any other Credential Manager error returns null, which makes obtainCredential fall
            // back to normalSignIn.
            null
        }
    }

    /** Quick logon via a silent GoogleSignIn ID token; not used by [quickSignIn]. */
    private suspend fun quickSignInBySilentToken(activity: Activity, webClientId: String, quickAccount: String): Pair<String, GoogleProfile>? {
        // An account containing '*' cannot be used as the account name, so this path returns null
        // without calling Google.
        val expectEmail = quickAccount.takeIf { '*' !in it } ?: return null
        val startTs = SystemClock.elapsedRealtime()
        val token = silentIdToken(activity, webClientId, expectEmail)
        val idToken = token.idToken
        if (idToken == null) {
            trackCredentialResult("gsi", "fail", startTs, token.failReason, null)
            return null
        }
        trackCredentialResult("gsi", "success", startTs, null, null)
        return idToken to buildProfile(idToken)
    }

    /** Silent GoogleSignIn for [expectEmail]; returns the ID token or the failure reason. */
    private suspend fun silentIdToken(activity: Activity, webClientId: String, expectEmail: String): SilentTokenResult =
        withContext(Dispatchers.IO) {
            try {
                val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(webClientId)
                    .setAccountName(expectEmail)
                    .build()
                // Tasks.await blocks the calling thread and may not run on the main thread, hence
                // the IO dispatcher.
                val account = Tasks.await(GoogleSignIn.getClient(activity, options).silentSignIn())
                val idToken = account.idToken
                if (idToken.isNullOrEmpty()) SilentTokenResult(null, EMPTY_TOKEN_REASON)
                else SilentTokenResult(idToken, null)
            } catch (e: ExecutionException) {
                val cause = e.cause
                // SIGN_IN_REQUIRED means the account needs interactive sign-in; it is reported as
                // need_user_interaction instead of an exception name.
                if (cause is ApiException && cause.statusCode == CommonStatusCodes.SIGN_IN_REQUIRED) {
                    SilentTokenResult(null, NEED_USER_INTERACTION)
                } else {
                    // Tasks.await wraps task failures in ExecutionException, so the cause's class
                    // name is reported when there is one.
                    SilentTokenResult(null, (cause ?: e).javaClass.simpleName)
                }
            } catch (e: Exception) {
                Logger4.info("sign", "google quick sign via silent sign-in failed: ${e.javaClass.simpleName}")
                SilentTokenResult(null, e.javaClass.simpleName)
            }
        }

    /** Invokes the Authorization API and resumes with its result. */
    private suspend fun authorizeBirthdayScope(activity: Activity, email: String?): AuthorizationResult = suspendCancellableCoroutine { cont ->
        val builder = AuthorizationRequest.builder().setRequestedScopes(listOf(Scope(BIRTHDAY_SCOPE)))
        if (!email.isNullOrEmpty()) {
            // The account type "com.google" identifies a Google account to the Authorization API.
            builder.setAccount(Account(email, "com.google"))
        }
        Identity.getAuthorizationClient(activity).authorize(builder.build()).addOnSuccessListener {
            cont.resume(it)
        }.addOnFailureListener {
            cont.resumeWithException(it)
        }
    }

    /** Launches the incremental-consent intent and suspends until [onActivityResult] answers it. */
    private suspend fun launchBirthdayResolution(
        activity: Activity,
        result: AuthorizationResult,
    ): ResolutionResult = suspendCancellableCoroutine { cont ->
        val sender = result.pendingIntent?.intentSender
        // Without an intent sender there is nothing to launch. The call resumes at once with
        // launched=false, and nothing is stored for onActivityResult.
        if (sender == null) {
            Logger4.d("sign", "birthday resolution: pendingIntent is null")
            // Resumed synchronously with launched=false, so the caller reports
            // google_intent_error.
            cont.resume(ResolutionResult(false))
        } else {
            // Store the continuation before launching, so onActivityResult can find it. Cancelling
            // the waiting coroutine clears it again, so a late result on this instance ends in the
            // no-continuation branch.
            birthdayContinuation = cont
            cont.invokeOnCancellation { birthdayContinuation = null }
            try {
                activity.startIntentSenderForResult(sender, BIRTHDAY_REQUEST_CODE, null, 0, 0, 0)
                // The consent sheet now covers the screen — hide the waiting dialog.
                dismissProgress()
            } catch (e: Exception) {
                // Clear the stored continuation before resuming here, so a later onActivityResult
                // cannot resume a continuation that has already completed.
                birthdayContinuation = null
                Logger4.e("sign", "birthday resolution", e)
                cont.resume(ResolutionResult(false))
            }
        }
    }

    /** Pending [launchBirthdayResolution] waiting for [onActivityResult]. */
    private var birthdayContinuation: CancellableContinuation<ResolutionResult>? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes belong to other handlers and are ignored.
        if (requestCode != BIRTHDAY_REQUEST_CODE) return

        // Clear the field before resuming, so a second result with this request code cannot resume
        // the same continuation twice.
        val cont = birthdayContinuation
        birthdayContinuation = null
        if (cont == null) {
            // The host was recreated while the consent sheet was up: the pending continuation
            // is gone, so Google sign cannot resume on this instance.
            Logger4.d("sign", "google sign: host recreated during birthday authorization")
            Toaster.show(LoginResources.string.data_error)
        } else if (cont.isActive) {
            // The consent sheet was launched, so launched is always true here; any result other
            // than RESULT_OK is passed on as null data, which the caller treats as the user
            // declining. A continuation already cancelled by its scope is not resumed.
            cont.resume(ResolutionResult(true, if (resultCode == Activity.RESULT_OK) data else null))
        }
    }

    fun fragmentManager(): FragmentManager? =
        (host.getActivity() as? FragmentActivity)?.supportFragmentManager

    private fun dismissProgress() {
        fragmentManager()?.let { dismissWaitingDialog(it) }
    }

    private fun showProgress() {
        fragmentManager()?.let { showWaitingDialog(it) }
    }

    fun sign(traceId: String?, quickAccount: String?) {
        this.traceId = traceId
        val webClientId = ViewUtils2.getStringRes(LoginResources.string.google_client_id)
        // Without a configured client id, sign returns without any tracking or UI feedback.
        if (webClientId.isNullOrEmpty()) return
        // Requires an attached activity that is a LifecycleOwner. The work is tied to its
        // lifecycleScope, so destroying the activity cancels any pending consent wait.
        val activity = host.getActivity()!!
        (activity as LifecycleOwner).lifecycleScope.launch {
            try {
                val (idToken, profile) = obtainCredential(activity, webClientId, quickAccount) ?: return@launch
                // The waiting dialog covers the birthday step; finally dismisses it even when
                // loadBirthday throws or is cancelled.
                showProgress()
                try {
                    profile.birthday = loadBirthday(activity, profile.personEmail)
                } finally {
                    dismissProgress()
                }
                Logger4.info("sign", "current birthday:${profile.birthday}")
                // Submission always happens after the birthday attempt, with or without a
                // birthday.
                submitSignParams(profile, idToken)
            } catch (e: CancellationException) {
                // Coroutine cancellation propagates and is not reported as a sign failure.
                throw e
            } catch (_: GetCredentialCancellationException) {
                Logger4.info("sign", "google sign cancelled")
                trackFailure(null, "user_cancel", failAuthStage = "account")
            } catch (e: Exception) {
                Logger4.e("sign", "google sign", e)
                trackFailure(null, "third_auth_error", failMsg = e.message)
                Toaster.show(LoginResources.string.data_error)
            }
        }
    }

    /**
     * No quick account is passed, so start always goes straight to the Sign in with Google picker.
     */
    override fun start(traceId: String?) {
        sign(traceId, null)
    }

    companion object {
        /**
         * Each timeout is 10 s, in milliseconds.
         */
        private val FETCH_TIMEOUT_MS = 10_000L

        private val AUTHORIZE_TIMEOUT_MS = 10_000L

        private val TIMEOUT_REASON = "timeout"

        private val INVALID_CREDENTIAL_REASON = "invalid_credential"

        private val EMPTY_TOKEN_REASON = "empty_token"

        private val NEED_USER_INTERACTION = "need_user_interaction"

        private val GOOGLE_INTENT_ERROR = "google_intent_error"

        /** Request code for the birthday incremental-consent intent. */
        private const val BIRTHDAY_REQUEST_CODE = 0x9001

        /** Scope requested to read the user's birthday. */
        private val BIRTHDAY_SCOPE = "https://www.googleapis.com/auth/user.birthday.read"

        /** Persisted count of shown birthday-consent resolutions. */
        private val CONSENT_SHOWN_COUNT_KEY = "google_birthday_consent_shown_count"

        // Session-level marker: consent resolution shown once already in this process.
        // Checked before the persisted count — whichever limit trips first skips.
        @Volatile
        private var birthdayConsentShown = false

        /** Cap on showing the birthday-consent resolution sheet before skipping it. */
        private val CONSENT_SHOWN_LIMIT = 2

        /** Skip reason: the session-level marker was already set. */
        private val CONSENT_SHOWN_SESSION = "consent_shown_session"

        /** Skip reason: the persisted count reached the limit. */
        private val CONSENT_LIMIT = "consent_limit"

        /** Switch for birthday collection; when false no birthday scope is requested. */
        private val BIRTHDAY_ENABLED = true
    }
}
