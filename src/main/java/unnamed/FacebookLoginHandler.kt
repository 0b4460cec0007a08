/*
 * Drives Facebook sign-in for a host activity and turns the result into an app sign-in request.
 * onCreate, tied to the lifecycle, must run before startLogin because it sets up the login and
 * callback managers. startLogin either reuses an active token that has a cached profile or opens
 * the Facebook permission dialog, whose outcome reaches the registered callback through
 * onActivityResult. When a profile first appears, the profile tracker calls onLoggedIn, which
 * builds a FacebookProfile, fetches the email with an async Graph me request and hands everything
 * to loginHost.signIn. The loggingIn flag makes sure the auth result is reported at most once per
 * dialog.
 */
package unnamed

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.alibaba.fastjson.JSON
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.Profile
import com.facebook.ProfileTracker
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.fd.mod.login.LoginResources
import com.fd.mod.login.model.FacebookProfile
import com.fd.mod.login.model.SignExt
import com.fd.mod.login.model.SignParams
import com.fd.mod.login.utils.SignTracker
import com.brimeto.android.view.Toaster
import com.brimeto.uuid.sign.SignUtils
import org.json.JSONObject

internal class FacebookLoginHandler(val loginHost: ActivityHolder) :
    ActivityResultHandler, ActivityObserver {
    /**
     * Assigned in onCreate; calling startLogin before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loginManager: LoginManager
    private lateinit var callbackManager: CallbackManager
    /**
     * Created in onCreate and stopped in onDestroy; while it tracks, it resumes the login when a
     * profile appears.
     */
    private var profileTracker: ProfileChangeTracker? = null
    /**
     * Kept from the last startLogin call and attached to every tracking report and to the sign-in
     * params.
     */
    private var traceId: String? = null
    /**
     * True only while the dialog is pending; finishSign clears it, and reportFailure reads it to
     * tell whether a dialog was shown.
     */
    private var loggingIn = false

    init {
        FacebookInitHelper.initFacebook()
    }

    override fun startLogin(traceId: String?) {
        this.traceId = traceId
        // A valid token together with a cached profile skips the dialog; a token without a profile
        // still opens the dialog.
        if (AccessToken.isCurrentAccessTokenActive()) {
            if (Profile.getCurrentProfile() != null) {
                //已经登录过了
                Logger4.d("fb_tag", "fb use current token")
                // No dialog is shown on this path, so a later finishSign does nothing and no auth
                // result is reported.
                loggingIn = false
                onLoggedIn(Profile.getCurrentProfile())
                return
            }
        }
        Logger4.d("fb_tag", "fb start login")
        loggingIn = true
        SignTracker.reportAuthShow(signPage, this.traceId, "FACEBOOK", "default")
        // The outcome comes back through onActivityResult, which must forward it to
        // callbackManager for the registered callback to fire.
        loginManager.logInWithReadPermissions(
            loginHost.currentActivity(),
            listOf("email", "public_profile")
        )
    }

    internal fun reportFailure(result: String, reason: String, msg: String? = null) {
        // Read before finishSign resets loggingIn; e.g. a cancel during the dialog reports
        // "default", while a failure on the reuse path reports null.
        val authResult = if (loggingIn) "default" else null
        finishSign(result, reason, msg)
        SignTracker.reportSignResult(
            signPage, traceId, "FACEBOOK", "fail",
            "third_auth", reason, msg, authResult
        )
    }

    /**
     * Null when the current activity is not ActivityAware; the tracker calls receive that null as
     * given.
     */
    protected val signPage: ActivityAware?
        protected get() {
            val activity = loginHost.currentActivity()
            return if (activity is ActivityAware) {
                activity
            } else null
        }

    protected fun onLoggedIn(profile: Profile?) {
        val accessToken = AccessToken.getCurrentAccessToken()
        // With no usable token there is nothing to send, so the flow stops after a fail report and
        // a toast.
        if (accessToken == null || accessToken.token.isNullOrEmpty()) {
            reportEmptyToken()
            return
        }
        Logger4.d("fb_tag", "profile:" + JSON.toJSONString(profile))
        Logger4.d("fb_tag", "goLogin accessToken:" + JSON.toJSONString(accessToken))
        val facebookInfo = FacebookProfile()
        facebookInfo.accessToken = accessToken.token
        facebookInfo.applicationId = accessToken.applicationId
        facebookInfo.userId = accessToken.userId
        // Stored as epoch milliseconds, or null when the token has no expiry.
        facebookInfo.expires = if (accessToken.expires == null) {
            null
        } else {
            accessToken.expires.time
        }
        if (accessToken.source != null) {
            facebookInfo.source = accessToken.source.name
        }
        if (profile != null) {
            facebookInfo.firstName = profile.firstName
            facebookInfo.lastName = profile.lastName
            facebookInfo.middleName = profile.middleName
            facebookInfo.name = profile.name
            facebookInfo.personPhoto = profile.getProfilePictureUri(500, 500)?.toString()
        }
        // Async; MeRequestCallback continues with submitLogin once the request completes, whether
        // or not an email came back.
        val request =
            GraphRequest.newMeRequest(accessToken, MeRequestCallback(facebookInfo, this))
        request.executeAsync()
    }

    protected fun reportEmptyToken() {
        SignTracker.reportSignResult(signPage, traceId, "FACEBOOK", "fail",
            "third_auth",
            "empty_token")
        Toaster.show(LoginResources.string.data_error)
    }

    protected fun submitLogin(fbProfile: FacebookProfile) {
        //accessToken设置在token字段中
        val accessToken: String = fbProfile.accessToken!!
        // The token travels in loginKey, so it is cleared from the profile to keep it out of ext.
        fbProfile.accessToken = null
        val ext = SignExt(null, fbProfile, null, null)
        val params = SignParams()
        params.loginKey = accessToken
        params.type = "FACEBOOK"
        params.ext = ext
        params.signTraceId = traceId
        loginHost.signIn(params)
    }

    internal fun finishSign(result: String, failReason: String? = null, failMsg: String? = null) {
        // Only the first call while a dialog is pending reports an auth result; later calls return
        // here.
        if (!loggingIn) {
            return
        }
        loggingIn = false
        SignTracker.reportAuthResult(
            signPage,
            traceId,
            "FACEBOOK",
            "default",
            result,
            failReason,
            failMsg
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Without this forward, the LoginManager callback registered in onCreate never sees the
        // dialog outcome.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        //保证facebook已经被初始化了
        FacebookInitHelper.initFacebook()
        // If getting the instances throws, the SDK is initialized explicitly with the app context
        // and the calls are retried once; a second failure propagates.
        try {
            loginManager = LoginManager.getInstance()
            callbackManager = CallbackManager.Factory.create()
        } catch (e: Exception) {
            e.printStackTrace()
            FacebookSdk.sdkInitialize(AppContext.getContext())
            loginManager = LoginManager.getInstance()
            callbackManager = CallbackManager.Factory.create()
        }
        loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                // Success only closes the auth report; sign-in itself continues through
                // ProfileChangeTracker once the profile loads.
                finishSign("agree")
            }

            override fun onCancel() {
                reportFailure("cancel", "user_cancel")
            }

            override fun onError(error: FacebookException) {
                reportFailure("fail", "third_auth_error", error.message)
            }
        })
        profileTracker = ProfileChangeTracker()
        // Logs out any Facebook session left over while the app has no signed-in user, so
        // startLogin won't reuse that token.
        if (!SignUtils.isLoggedIn()) {
            LoginManager.getInstance().logOut()
        }
        Logger4.d("fb_tag", "fb sign init...")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        try {
            // Checks both fields so onDestroy still works when onCreate failed before assigning
            // them.
            if (this::loginManager.isInitialized && this::callbackManager.isInitialized) {
                loginManager.unregisterCallback(callbackManager)
            }
            if (profileTracker != null) {
                profileTracker!!.stopTracking()
            }
        } catch (e: Exception) {
            Logger4.e("fb_tag", "fb sign destroy", e)
        }
    }

    /**
     * Calls onLoggedIn only on the change from no profile to a profile, not on later profile
     * updates.
     */
    private inner class ProfileChangeTracker : ProfileTracker() {
        override fun onCurrentProfileChanged(oldProfile: Profile?, currentProfile: Profile?) {
            if (oldProfile == null && currentProfile != null) {
                //Profile首次可用时继续登录
                onLoggedIn(currentProfile)
            }
        }
    }

    class MeRequestCallback(private val profile: FacebookProfile,
                                     private val handler: FacebookLoginHandler) :
        GraphRequest.GraphJSONObjectCallback {
        override fun onCompleted(data: JSONObject?, response: GraphResponse?) {
            if (data != null) {
                // Email is optional; when it is absent, profile.email stays unset.
                if (data.has("email")) {
                    profile.email = data.getString("email")
                }
            }
            // Runs even when data is null, e.g. after a failed Graph call, so sign-in proceeds
            // without an email.
            handler.submitLogin(profile)
        }


    }
}
