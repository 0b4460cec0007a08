/*
 * Runs the SMS-code screen for phone binding. It reads the phone, scene, token and source number
 * from the launch intent, shows the formatted phone, and starts a resend countdown at once.
 * Entered codes reach verify through the confirmation view's listener or the tip button. verify
 * then calls the view model's source-phone check or rebind request, depending on the scene. The
 * result leads to navigation, an inline error or a toast. The countdown is a self-reposting
 * Runnable posted on titleText that shares countdownSeconds with startCountdown and is removed in
 * onDestroy.
 */
package com.fd.mod.login.bind

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.fd.mod.login.LoginResources
import com.fd.mod.login.model.CaptchaVerifySourceRes
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.view.Toaster
import com.brimeto.android.view.smsconfirmationview.setSymbolBackgroundColor
import com.brimeto.android.view.smsconfirmationview.setSymbolBorderActiveColor
import com.brimeto.android.view.smsconfirmationview.setSymbolBorderColor
import com.brimeto.android.view.smsconfirmationview.setSymbolTextColor
import com.brimeto.android.viewmodel.SimpleCallback
import unnamed.ActivityBindPhoneVerifyCodeBinding
import unnamed.BridgeRegistry
import unnamed.ContextColorCompat
import androidx.databinding.DataBindingUtil
import unnamed.PhoneFormatter
import unnamed.ProfileRefreshEvent
import unnamed.RouteRegistry
import unnamed.createCallback
import unnamed.hideSoftInputFromWindow
import unnamed.setOnThrottledClickListener
import unnamed.setTextWeight

/**
 * 绑定手机验证码页：
 * verifyScene == 1 时验证当前手机号，通过后跳转到新手机号输入页；
 * 否则验证并绑定新手机号。
 */
class BindPhoneVerifyCodeActivity : FordealBaseActivity() {

    /**
     * The keys for phone and scene are constants, but the verifyToken and sourceNumber keys are
     * string literals repeated in startWithVerifyToken and onCreate.
     */
    companion object {
        const val PHONE_EXTRA = "phone"
        const val VERIFY_SCENE_EXTRA = "verifyScene"
        const val COUNTDOWN_SECONDS = 60

        @JvmStatic
        fun start(context: Context, phone: String?) {
            // Scene 0 with no token or source number selects the bind path and the plain sent-to
            // message.
            startWithVerifyToken(context, phone, 0, null, null)
        }

        @JvmStatic
        fun startWithScene(context: Context, phone: String?, verifyScene: Int) {
            startWithVerifyToken(context, phone, verifyScene, null, null)
        }

        @JvmStatic
        fun startWithSourceNumber(context: Context, phone: String?, verifyScene: Int, verifyToken: String?) {
            startWithVerifyToken(context, phone, verifyScene, verifyToken, null)
        }

        /**
         * All other starters funnel here. A null token or source number is still put as an extra,
         * so onCreate reads it back as null.
         */
        @JvmStatic
        fun startWithVerifyToken(context: Context, phone: String?, verifyScene: Int, verifyToken: String?, sourceNumber: String?) {
            val intent = Intent(context, BindPhoneVerifyCodeActivity::class.java).apply {
                putExtra(PHONE_EXTRA, phone)
                putExtra(VERIFY_SCENE_EXTRA, verifyScene)
                putExtra("verifyToken", verifyToken)
                putExtra("sourceNumber", sourceNumber)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityBindPhoneVerifyCodeBinding
    private val viewModel by lazy { ViewModelProvider(this).get(BindPhoneFlowViewModel::class.java) }

    private var phone: String? = null
    private var verifyScene = 0
    private var verifyToken: String? = null
    private var sourceNumber: String? = null
    private var inError = false
    private var countdownSeconds = 0

    /**
     * The Runnable decrements before checking. From 60 it shows 59 down to 1, one per second, and
     * on reaching 0 it stops reposting and re-enables resend.
     */
    private val countdownTask = object : Runnable {
        override fun run() {
            countdownSeconds--
            if (countdownSeconds > 0) {
                showCountdownText()
                binding.titleText.postDelayed(this, 1000)
            } else {
                enableResend()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        phone = intent.getStringExtra(PHONE_EXTRA)
        // A missing extra defaults to 0, the bind path.
        verifyScene = intent.getIntExtra(VERIFY_SCENE_EXTRA, 0)
        verifyToken = intent.getStringExtra("verifyToken")
        sourceNumber = intent.getStringExtra("sourceNumber")
        // binding must be assigned before initView and startCountdown, because both touch its
        // views.
        binding = DataBindingUtil.setContentView<ActivityBindPhoneVerifyCodeBinding>(this, LoginResources.layout.activity_bind_phone_verify_code)
        initView()
        startCountdown()
    }

    override fun onDestroy() {
        // Removing the pending post keeps countdownTask from updating views after the activity is
        // destroyed.
        binding.titleText.removeCallbacks(countdownTask)
        super.onDestroy()
    }

    private fun initView() {
        binding.actionText.setTextWeight(600, true)
        binding.errorText.setTextWeight(600, true)
        binding.tipText.setTextWeight(600, true)
        binding.phoneText.setTextWeight(500)
        // getSentToMessageRes reads verifyScene and verifyToken, so the extras must be loaded
        // before this line.
        binding.countdownText.text = String.format(getString(getSentToMessageRes()), "4")
        binding.phoneText.text = PhoneFormatter.format(phone)
        binding.imageView.setOnClickListener { onBackPressed() }
        // titleText doubles as the resend button. During the countdown showCountdownText sets it
        // unclickable, so this only fires after enableResend.
        binding.titleText.setOnThrottledClickListener(1000L) { requestCode() }
        binding.tipText.setOnThrottledClickListener(1000L) {
            verify(binding.smsConfirmationView.getCode())
        }
        // Typing anything after an error clears the error styling and message. When the last
        // symbol is filled, the tip button is enabled and the code is verified automatically.
        binding.smsConfirmationView.setOnChangeListener { inputCode, isLast ->
            if (inputCode.isNotEmpty() && inError) {
                setInputError(false)
                hideError()
            }
            binding.tipText.isEnabled = isLast
            if (isLast) {
                verify(inputCode)
            }
        }
    }

    private fun requestCode() {
        val targetPhone = phone ?: return
        // Scene 1 requests a code for the current number. Any other scene requests one for the
        // number being bound.
        val verifyType = if (verifyScene == 1) {
            "VERIFY_SOURCE_PHONE"
        } else {
            "VERIFY_BIND_PHONE"
        }
        // The token goes with the request only on the bind path.
        val token = if (verifyScene == 1) null else verifyToken
        // After a successful send, the countdown restarts at 60, the entered code and error state
        // are cleared, and the input receives a click.
        viewModel.sendCaptcha(targetPhone, verifyType, token, SimpleCallback<Boolean>(this, callback = {
            startCountdown()
            binding.smsConfirmationView.setEnteredCode("")
            binding.tipText.isEnabled = false
            if (inError) setInputError(false)
            hideError()
            binding.smsConfirmationView.performClick()
        }))
    }

    private fun verify(code: String?) {
        // A null or empty code, or a missing phone, returns silently with no request.
        if (code.isNullOrEmpty()) return
        val targetPhone = phone ?: return
        binding.smsConfirmationView.hideSoftInputFromWindow()
        if (verifyScene == 1) {
            // On a passing check, the new-number screen receives the token from the response and
            // this phone as its sourceNumber.
            viewModel.verifySourcePhone(targetPhone, code, createCallback(onSuccess = { res: CaptchaVerifySourceRes ->
                if (res.checkResult) {
                    // 原手机验证通过后跳转到新手机号输入页
                    BindPhoneInputActivity.launchFull(
                        context = this,
                        fromChange = true,
                        verifyToken = res.verifyToken,
                        sourceNumber = targetPhone
                    )
                } else {
                    // A failed check with no server message falls back to the default wrong-code
                    // text in showError.
                    showError(null)
                }
            }, onFail = this::handleVerifyError))
        } else {
            // sourceNumber and verifyToken come straight from the intent and are null when the
            // screen was opened through start or startWithScene.
            viewModel.rebindPhone(
                number = targetPhone,
                sourceNumber = sourceNumber,
                secret = code,
                verifyToken = verifyToken,
                callback = createCallback(onSuccess = { success: Boolean ->
                    if (success) {
                        onBindSuccess()
                    } else {
                        showError(null)
                    }
                }, onFail = this::handleVerifyError)
            )
        }
    }

    /**
     * This is the shared failure handler for both verify paths. It receives the server code and
     * message.
     */
    private fun handleVerifyError(code: Int, msg: String?) {
        // this error code is shown inline under the input instead of as a toast
        if (code == 100436020) {
            showError(msg)
        } else {
            Toaster.show(msg)
        }
    }

    private fun onBindSuccess() {
        BridgeRegistry.getInstance(ProfileRefreshEvent::class.java).refresh()
        // A non-empty verifyToken picks the updated-number toast and otherwise the bound toast.
        // getSentToMessageRes applies the same test for the non-source scenes.
        val toastRes = if (!verifyToken.isNullOrEmpty()) {
            LoginResources.string.account_phone_number_updated
        } else {
            LoginResources.string.account_phone_bound_success
        }
        Toaster.show(getString(toastRes))
        // The profile refresh is triggered before navigating to the profile route, and this screen
        // then finishes.
        RouteRegistry.resolvePath("my_account/my_profile").navigate(this)
        finish()
    }

    private fun showError(msg: String?) {
        // A null msg shows the default wrong-code string, so callers pass null when the server
        // gave no message.
        binding.subtitleText.text = msg ?: getString(LoginResources.string.account_verify_code_wrong)
        binding.subtitleText.visibility = View.VISIBLE
        setInputError(true)
    }

    private fun hideError() {
        binding.subtitleText.text = ""
        binding.subtitleText.visibility = View.GONE
    }

    private fun showCountdownText() {
        // Clearing isClickable is what blocks the resend click while counting down. enableResend
        // sets it back.
        binding.titleText.isClickable = false
        binding.titleText.setTextColor(Color.parseColor("#999999"))
        binding.titleText.text = "${getString(LoginResources.string.sign_resent_code)} (${countdownSeconds}s)"
    }

    private fun enableResend() {
        binding.titleText.isClickable = true
        binding.titleText.setTextColor(ContextColorCompat.getColor(this, LoginResources.color.f_blue))
        binding.titleText.text = getString(LoginResources.string.sign_resent_code)
    }

    private fun setInputError(error: Boolean) {
        // inError is read by the change listener and the resend callback to decide whether the
        // symbol colors need resetting.
        inError = error
        if (error) {
            binding.smsConfirmationView.setSymbolBorderColor(0xFFFF4D4F.toInt())
            binding.smsConfirmationView.setSymbolBorderActiveColor(0xFFFF4D4F.toInt())
            binding.smsConfirmationView.setSymbolBackgroundColor(0xFFFFF3F2.toInt())
            binding.smsConfirmationView.setSymbolTextColor(0xFFFF4D4F.toInt())
        } else {
            binding.smsConfirmationView.setSymbolBorderColor(Color.parseColor("#26000000"))
            binding.smsConfirmationView.setSymbolBorderActiveColor(Color.parseColor("#222222"))
            binding.smsConfirmationView.setSymbolBackgroundColor(Color.WHITE)
            binding.smsConfirmationView.setSymbolTextColor(Color.parseColor("#222222"))
        }
    }

    /**
     * For example, scene 1 gives the current-number text whatever the token is. Scene 0 with a
     * token gives the new-number text, and scene 0 without one gives the plain sent-to text.
     */
    private fun getSentToMessageRes(): Int = when {
        verifyScene == 1 -> LoginResources.string.account_code_sent_to_current_number
        else -> {
            val token = verifyToken
            if (token.isNullOrEmpty()) LoginResources.string.account_code_sent_to else LoginResources.string.account_code_sent_to_new_number
        }
    }

    private fun startCountdown(seconds: Int = COUNTDOWN_SECONDS) {
        // Removing any pending post first keeps a single chain running. Otherwise a resend
        // mid-countdown would decrement twice per second.
        binding.titleText.removeCallbacks(countdownTask)
        countdownSeconds = seconds
        showCountdownText()
        binding.titleText.postDelayed(countdownTask, 1000)
    }
}
