/*
 * Runs a one-shot sign-in from a SignInfo passed in route extras, then closes. onCreate copies the
 * extras into DirectQuickSignViewModel, wraps the screen in SignHost for a SocialSignInHandler,
 * and posts runQuickSign so it starts only after onCreate has returned. goQuickSign passes the
 * stored data and goSign to handleSignMethod. Any SignParams that come back, whether directly or
 * through SignHost.sign after a social flow, go to submitSign, which reports to the screen through
 * ResultCallback. Activity results go to the social handler first, and the screen is closed by
 * onSignResult, by a request error, or by onActivityResult.
 */
package com.fd.mod.login.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import com.fd.mod.login.model.SignInfo
import com.fd.mod.login.model.SignParams
import com.fd.mod.login.model.SignRes
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.view.Toaster
import com.brimeto.android.viewmodel.SimpleCallback
import unnamed.ActivityHolder
import com.brimeto.android.viewmodel.Callback
import unnamed.GifWaitingDialog
import unnamed.Route
import unnamed.RouteRegistry
import unnamed.SocialSignInHandler
import unnamed.handleSignMethod
import unnamed.handleSignResult
import unnamed.navigateToTarget
import androidx.lifecycle.lifecycleScope

@Route("sign/direct_quick_sign")
class DirectQuickSignActivity : FordealBaseActivity() {
    companion object {

        const val KEY_SWITCH_ACCOUNT_TRACE_ID = "switchAccountTraceId"
        const val KEY_QUICK_SIGN_FROM = "quickSignFrom"
        const val KEY_DATA = "data"
        const val KEY_TARGET_URL = "targetUrl"

        /**
         * Null strings are still put into the bundle, and onCreate treats a null extra as absent,
         * so the view model keeps its own defaults for source and switchAccountTraceId.
         */
        fun launch(
            context: Context,
            signInfo: SignInfo,
            quickSignFrom: String?,
            traceId: String?,
            targetUrl: String?
        ) {
            val extras = Bundle()
            extras.putParcelable(KEY_DATA, signInfo)
            extras.putString(KEY_QUICK_SIGN_FROM, quickSignFrom)
            extras.putString(KEY_SWITCH_ACCOUNT_TRACE_ID, traceId)
            extras.putString(KEY_TARGET_URL, targetUrl)

            // This path must match the @Route value on this class, or the route registry cannot
            // open this screen.
            RouteRegistry.resolvePath("sign/direct_quick_sign")
                .withExtras(extras)
                .open(context)
        }

    }

    private val viewModel: DirectQuickSignViewModel by viewModels()

    /**
     * The handler is used only to defer the first sign attempt out of onCreate.
     */
    private val handler = Handler()
    private lateinit var mSignManager: SocialSignInHandler


    private fun runQuickSign() {
        goQuickSign()
    }


    /**
     * The screen finishes right after handing the result on, so the retry lambda can only navigate
     * away and cannot redo the sign here.
     */
    private fun onSignResult(res: SignRes) {
        handleSignResult(this, res) {
            retrySign()
        }
        finish()
    }

    private fun goSign(params: SignParams) {
        submitSign(params)
    }


    private fun retrySign() {
        // viewModel.traceId holds the value of the targetUrl extra, not a trace id, so this goes
        // to the target the caller passed to launch.
        navigateToTarget(false, viewModel.traceId)
    }

    private fun goQuickSign() {
        val data = viewModel.mSignInfo
        val source = viewModel.source
        handleSignMethod(
            data,
            source,
            mSignManager,
            viewModel.switchAccountTraceId,
            this::goSign
        )
    }


    private fun submitSign(signParam: SignParams) {

        // The SimpleCallback is tied to lifecycleScope, and ResultCallback adds the waiting dialog
        // and the error handling around onSignResult.
        viewModel.goSign(signParam, SimpleCallback<SignRes>(lifecycleScope, ResultCallback<SignRes> {
            onSignResult(it)
        }))
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        mSignManager.onActivityResult(requestCode, resultCode, data)

        // For request code 114, a RESULT_OK result goes to the target page, and the next check
        // closes the screen for that code whatever the result.
        if (resultCode == Activity.RESULT_OK && requestCode == 114) {
            navigateToTarget(false, viewModel.traceId)
        }
        // A successful social sign-in result leads to a sign request, and onSignResult closes the
        // screen; any other result closes it here.
        if (resultCode != Activity.RESULT_OK || requestCode == 114) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val signInfo = intent.getParcelableExtra<SignInfo>(KEY_DATA)
        // Finishing here returns before mSignManager is set, so a missing SignInfo never reaches
        // the sign flow.
        if (signInfo == null) {
            finish()
            return
        }
        val source = intent.getStringExtra(KEY_QUICK_SIGN_FROM)
        val switchAccountTraceId = intent.getStringExtra(KEY_SWITCH_ACCOUNT_TRACE_ID)
        // Only extras that are present replace the view model values, so an absent extra keeps
        // whatever the view model already holds.
        if (source != null) {
            viewModel.source = source
        }
        if (switchAccountTraceId != null) {
            viewModel.switchAccountTraceId = switchAccountTraceId
        }
        viewModel.mSignInfo = signInfo
        viewModel.traceId = intent.getStringExtra(KEY_TARGET_URL)

        mSignManager = SocialSignInHandler(SignHost())

        // Posting runs the quick sign on a later pass of the main looper, after onCreate has set
        // mSignManager and the view model fields it reads.
        handler.post {
            runQuickSign()
        }
    }

    /**
     * Adapts the view model's Callback to this screen: a waiting dialog on start, a toast and
     * close on a message error, and the wrapped lambda on success.
     */
    inner class ResultCallback<T>(val callback: (T)->Unit) : Callback<T> {
        val loadingDialog = GifWaitingDialog()

        override fun onNoMore(noMore: Boolean) {
            super.onNoMore(noMore)
        }

        override fun onError(msg: String?) {
            Toaster.show(msg)
            finish()
        }

        override fun onFinish() {
            super.onFinish()
        }

        override fun onStart() {
            super.onStart()
            loadingDialog.showSafely(supportFragmentManager, "waiting")
        }

        override fun onSuccess(data: T) {
            callback(data)
        }

        override fun onError(code: Int, message: String?) {
            super.onError(code, message)
        }
    }

    /**
     * Gives SocialSignInHandler the activity, lifecycle and result launching it needs, and sends
     * its SignParams back through goSign, so social results use the same request path as direct
     * ones.
     */
    inner class SignHost : ActivityHolder {
        override fun getActivity(): Activity = this@DirectQuickSignActivity

        override fun sign(signParams: SignParams) {
            this@DirectQuickSignActivity.goSign(signParams)
        }

        override fun getLifecycle(): Lifecycle = this@DirectQuickSignActivity.lifecycle

        override fun getContext(): Context = this@DirectQuickSignActivity

        override fun startActivityForResult(intent: Intent, requestCode: Int) {
            this@DirectQuickSignActivity.startActivityForResult(intent, requestCode)
        }
    }
}
