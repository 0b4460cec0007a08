/*
 * Runs the screen where a user enters an SMS code for a phone number passed in the launching
 * intent, then checks it through CaptchaViewModel. onCreate stores the number in the view model,
 * links the code input to the confirm view's enabled state, and starts a 60-second countdown. At
 * zero the tip text becomes a resend link that calls sendCaptcha, and a successful send restarts
 * the countdown. Both requests show one shared waiting dialog from their start step until their
 * finally step, and a passed check saves the returned token, broadcasts a level change and closes
 * the screen.
 */
package com.fd.mod.captcha

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import androidx.annotation.VisibleForTesting
import com.fd.mod.login.LoginResources
import com.fd.mod.login.model.CaCaptchaVerifyRes
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.R
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.view.Toaster
import unnamed.AppContext
import unnamed.CaptchaVerifyBinding
import unnamed.GifWaitingDialog
import unnamed.KeyValueStore
import unnamed.LocalBroadcaster
import androidx.databinding.DataBindingUtil
import unnamed.setOnThrottledClickListener
import unnamed.setTextWeight

/**
 * 验证码页面
 */
class CaptchaVerifyActivity : BaseActivity() {

    companion object {
        /**
         * Key shared by start, which writes the number, and onCreate, which reads it back into the
         * view model.
         */
        const val PHONE_NUMBER_EXTRA = "phoneNumber"

        @JvmStatic
        fun start(activity: FordealBaseActivity, phoneNumber: String) {
            val intent = Intent(activity, CaptchaVerifyActivity::class.java)
            intent.putExtra(PHONE_NUMBER_EXTRA, phoneNumber)
            activity.startActivity(intent)
        }
    }


    private val viewModel: CaptchaViewModel by viewModels()

    private lateinit var binding: CaptchaVerifyBinding

    /**
     * Only one timer is live at a time: startCountdown cancels the previous one before replacing
     * it, and stopCountdown clears it on destroy.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Built once on first use and reused for both requests; it is not cancelable, so the user
     * cannot dismiss it while a request runs.
     */
    private val waitingDialog: GifWaitingDialog by lazy {
        val dialog = GifWaitingDialog()
        dialog.setCancelable(false)
        dialog
    }

    override fun getPageName() = "captcha_verify"

    override fun shouldApplyNavigationBarInsets(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_captcha_verify)
        // A missing extra leaves this null, which turns both sendCaptcha and verifyCode into
        // silent no-ops.
        viewModel.phoneNumber = intent?.getStringExtra(PHONE_NUMBER_EXTRA)
        bindViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopCountdown()
    }

    private fun bindViews() {
        binding.imageView.setOnClickListener {
            finish()
        }
        // Sets the initial enabled state from what the input already holds, since the change
        // listener only reacts to later edits.
        binding.captchaHintView.setEnabled(binding.smsConfirmationView.isComplete())
        binding.smsConfirmationView.setOnChangeListener { code, isComplete ->
            binding.captchaHintView.setEnabled(isComplete)
        }
        setTextWeight(binding.captchaHintView, 600, true)
        binding.captchaHintView.setOnThrottledClickListener(1000L) {
            verifyCode()
        }
        // Opening the screen starts the countdown without sending a code; a send happens only from
        // the resend link once the countdown expires.
        startCountdown()
    }

    private fun startCountdown(time: Int = 60) {
        countDownTimer?.cancel()
        countDownTimer = createCountdownTimer(time)
        countDownTimer?.start()
    }

    private fun stopCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
        updateCountdownText(0)
    }

    private fun sendCaptcha() {
        val phoneNumber = viewModel.phoneNumber ?: return
        if (phoneNumber.isEmpty()) return
        viewModel.sendCaptcha(phoneNumber)
            .setOnStart {
                showWaitingDialog()
            }
            .setOnSuccess {
                // The receiver is the send result; only exactly true restarts the countdown, so
                // false or null leave the resend link active.
                if (this == true) startCountdown()
            }
            .setOnError {
                Toaster.show(it.message)
            }
            .setOnFinally {
                dismissWaitingDialog()
            }.execute(this@CaptchaVerifyActivity)
    }

    private fun verifyCode() {
        val code = binding.smsConfirmationView.getCode()
        // An empty code or a missing number returns without any message to the user.
        if (code.isEmpty()) return
        val phoneNumber = viewModel.phoneNumber ?: return
        if (phoneNumber.isEmpty()) return
        viewModel.verifyCaptcha(code, phoneNumber)
            .setOnStart { showWaitingDialog() }
            .setOnSuccess { this?.let { handleVerifyResult(it) } }
            .setOnError {
                Toaster.show(it.message)
            }.setOnFinally {
                dismissWaitingDialog()
            }.execute(this@CaptchaVerifyActivity)
    }

    private fun showWaitingDialog() {
        try {
            // Removes any dialog left under the same tag first, so a second request does not stack
            // dialogs; failures are printed and swallowed so the request still runs.
            val old = supportFragmentManager.findFragmentByTag("GifWaittingDialog")
            if (old != null) {
                supportFragmentManager.beginTransaction().remove(old).commit()
            }
            waitingDialog.showSafely(supportFragmentManager, "GifWaittingDialog")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun dismissWaitingDialog() {
        try {
            // The finally step runs even when the dialog was never shown, and this check makes
            // that a no-op; state-loss dismissal lets it run after the state is saved.
            if (waitingDialog.isAdded) {
                waitingDialog.dismissAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @VisibleForTesting
    internal fun createCountdownTimer(time: Int) = object : CountDownTimer((time * 1000).toLong(), 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates: 4999 ms left shows 4s, and a last tick under 1000 ms
            // already shows the resend link before onFinish.
            val remainingTime = (millisUntilFinished / 1000).toInt()
            updateCountdownText(remainingTime)
        }

        override fun onFinish() {
            updateCountdownText(0)
        }
    }

    private fun updateCountdownText(remainingTime: Int) {
        if (remainingTime <= 0) {
            binding.captchaTipView.text = getString(LoginResources.string.sign_resent_code)
            binding.captchaTipView.setTextColor(resources.getColor(LoginResources.color.f_blue))
            binding.captchaTipView.movementMethod = LinkMovementMethod.getInstance()
            binding.captchaTipView.setOnClickListener {
                sendCaptcha()
            }
        } else {
            binding.captchaTipView.text = getString(LoginResources.string.sign_resent_code) + "(${remainingTime}s)"
            binding.captchaTipView.setTextColor(Color.parseColor("#999999"))
            // Removing the listener keeps the tip from resending while the countdown runs.
            binding.captchaTipView.setOnClickListener(null)
        }
    }

    @VisibleForTesting
    internal fun handleVerifyResult(res: CaCaptchaVerifyRes) {
        // A false checkResult does nothing, so the user stays on the screen with no message.
        if (res.checkResult) {
            // The token is stored only when the response carries one; the broadcast and finish
            // happen either way.
            res.token?.caToken?.let { caToken ->
                KeyValueStore.putString("ca_token", caToken, AppContext.application)
            }
            LocalBroadcaster.instance().send(Intent("key_authentication_level_change"))
            Toaster.show(getString(R.string.suc))
            finish()
        }
    }
}
