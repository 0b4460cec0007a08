/*
 * Runs a Twitter sign-in. authorize starts the client's authorization on the current activity, and
 * a returned session leads to an email request. The token, secret and profile are then passed to
 * contextRef.sign. The trace id stored by authorize is read by the later callbacks, the tracking
 * reports and the sign parameters, so authorize has to run first. The host forwards activity
 * results through onActivityResult to the client. Each failure is reported to SignTracker and
 * shown as a data-error toast.
 */
package unnamed

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter
import com.fd.mod.login.R
import com.fd.mod.login.model.SignExt
import com.fd.mod.login.model.SignParams
import com.fd.mod.login.model.TwitterProfile
import com.fd.mod.login.utils.SignTracker
import com.brimeto.android.view.Toaster
import com.twitter.sdk.android.core.TwitterAuthException
import com.twitter.sdk.android.core.TwitterException

/**
 * 推特登录辅助类
 */
class TwitterSignIn(val contextRef: ActivityHolder) : ActivityResultHandler,
    ActivityObserver {

    /**
     * Twitter setup runs as each instance is built, before the lazy client can be created.
     */
    init {
        TwitterInitializer.initTwitter()
    }

    /**
     * The client is only created on its first use, from authorize or onActivityResult.
     */
    private val lazyHelper = lazy {
        TwitterClient()
    }

    private val client: TwitterClient
        get() {
            return lazyHelper.value
        }

    /**
     * Stays null until authorize sets it; the callbacks and submitSign read it later.
     */
    private var traceId: String? = null

    /**
     * Each failure is reported twice: once as an auth result, and once as a failed sign at the
     * third_auth stage.
     */
    private fun logFailure(result: String, reason: String, msg: String? = null) {
        SignTracker.reportAuthResult(getHostActivity(), traceId, "TWITTER", "default", result, reason, msg)
        SignTracker.reportSignResult(getHostActivity(), traceId, "TWITTER", "fail", "third_auth", reason, msg, "default")
    }

    private fun getHostActivity(): ActivityAware? {
        // Null when there is no current activity or it is not ActivityAware; the tracker still
        // receives that null.
        return contextRef.currentActivity() as? ActivityAware
    }

    override fun authorize(traceId: String?) {
        this.traceId = traceId
        SignTracker.reportAuthShow(getHostActivity(), traceId, "TWITTER", "default")
        client.authorize(contextRef.currentActivity(), object : TwitterCallback<TwitterSession>() {
            override fun onFailure(exception: TwitterException?) {
                Logger4.d("sign_twitter", "authorize failure:${exception?.message}")
                // A TwitterAuthException counts as a user cancel; any other exception, including
                // null, counts as an auth error and carries its message.
                if (exception is TwitterAuthException) {
                    logFailure("cancel", "user_cancel")
                } else {
                    logFailure("fail", "third_auth_error", exception?.message)
                }
                showDataError()
            }

            override fun onSuccess(result: TwitterResult<TwitterSession>?) {
                // signWithSession returns Unit, so the run branch only runs when the result or its
                // data is null.
                result?.data?.let {
                    SignTracker.reportAuthResult(getHostActivity(), this@TwitterSignIn.traceId, "TWITTER", "default", "agree")
                    signWithSession(it)
                } ?: run {
                    logFailure("fail", "empty_session")
                    showDataError()
                }
            }
        })
    }

    private fun showDataError() {
        Toaster.show(R.string.data_error)
    }

    private fun signWithSession(session: TwitterSession) {
        val details = session.getAuthToken()
        // SignIn
        val profile = TwitterProfile()
        profile.userName = session.getUserName()
        profile.userId = session.getUserId()
        val authToken = details.token
        // Sign-in goes ahead whether or not the email arrives; on failure the profile simply has
        // no mail.
        client.requestEmail(session, object : TwitterCallback<String>() {
            override fun onFailure(exception: TwitterException?) {
                submitSign(authToken, details.secret, profile)
                Logger4.d("sign_twitter", "requestEmail failure:${exception?.message}")
            }

            override fun onSuccess(result: TwitterResult<String>?) {
                // Null data leaves mail unset, but the sign still proceeds.
                result?.data?.let {
                    profile.mail = it
                }
                submitSign(authToken, details.secret, profile)
            }
        })
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        client.onActivityResult(requestCode, resultCode, data)
    }

    private fun submitSign(
        loginKey: String,
        secret: String,
        profile: TwitterProfile
    ) {
        val signParams = SignParams()
        signParams.loginKey = loginKey
        signParams.secret = secret
        signParams.type = "TWITTER"
        val signExt = SignExt()
        signExt.twitterReq = profile
        signParams.ext = signExt
        signParams.signTraceId = this.traceId
        // keep the credentials out of the log
        val logFilter = SimplePropertyPreFilter()
        // These two fields are dropped only from the logged JSON; signParams still carries them to
        // sign.
        logFilter.excludes.add("loginKey")
        logFilter.excludes.add("secret")
        Logger4.info("sign_twitter", "go sign params:${JSON.toJSONString(signParams, logFilter)}")
        contextRef.sign(signParams)
    }

    /**
     * Empty handler; the class takes no action on ON_CREATE.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
    }
}
