/*
 * Runs the phone verification-code screen: it checks a phone number by SMS code and then signs in.
 * onCreate copies intent extras into a PhoneVerifyViewModel, binds the layout, wires back handling
 * and the exit-confirm dialog result, and may request a code or show the already-sent notice.
 * Resend and submit both call the view model with a SimpleCallback that shows a waiting dialog. A
 * successful sign saves the returned token and finishes with RESULT_OK. A back press while the
 * code view is counting down asks for confirmation first.
 */
package com.fd.mod.login.sign

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.fd.mod.login.LoginResources
import com.fd.mod.login.model.SignParams
import com.fd.mod.login.model.SignRes
import com.fd.mod.login.view.PhoneCodeView
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.dialog.CommonAlertDialogParams
import com.brimeto.android.view.Toaster
import com.brimeto.android.viewmodel.SimpleCallback
import com.brimeto.uuid.module.TokenEntity
import com.brimeto.uuid.sign.SignUtils

import unnamed.ActivityPhoneVerifyBinding
import unnamed.BackPressCallback
import unnamed.CommonAlertDialogFragment
import androidx.databinding.DataBindingUtil
import unnamed.GifWaitingDialog
import unnamed.AppProvider
import unnamed.lifecycleScope
import unnamed.showQuickSignPopup

class PhoneVerifyActivity : FordealBaseActivity() {

    /**
     * Intent extra keys and dialog fragment tags, shared with callers that start this screen.
     */
    companion object {

        const val EXTRA_PRE_PHONE_NUM = "prePhoneNum"

        const val EXTRA_PHONE_NUM = "phoneNum"

        const val EXTRA_TYPE = "type"

        const val SIGN_SMS_ALREADY_SENT_TAG = "sign_sms_already_sent"

        const val SIGN_VERIFY_EXIT_CONFIRM_TAG = "sign_verify_exit_confirm"

        /**
         * 是否告知用户已发送过验证码
         */
        const val KEY_SHOW_ALREADY_SENT = "keyShowAlreadySent"

        /**
         * 是否已发送验证码
         */
        const val KEY_SENT_SMS = "keySentSms"
    }

    /**
     * Left unset when onCreate finishes early, so it may only be touched after that check passes.
     */
    lateinit var binding: ActivityPhoneVerifyBinding

    lateinit var viewModel: PhoneVerifyViewModel

    override fun getPageName() = "signVerifyCode"

    override fun getPageStaticUrl(): String {
        return ("${AppProvider.environment.getScheme()}://sign/verify_code/")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing type reads as 0, which is treated as invalid below.
        val type = intent.getIntExtra(EXTRA_TYPE, 0)
        val phoneNumber = intent.getStringExtra(EXTRA_PHONE_NUM)
        if (type == 0 || phoneNumber.isNullOrEmpty()) {
            finish()
            return
        }
        viewModel = ViewModelProvider(this)[PhoneVerifyViewModel::class.java]
        viewModel.phoneNumber = phoneNumber
        viewModel.newAccount = intent.getBooleanExtra("registerNewAccountTag", false)
        // retryCount holds the type extra; submitVerifyCode treats a value of 4 as the quick-sign
        // path.
        viewModel.retryCount = type
        viewModel.sessionToken = intent.getStringExtra("signFrom")
        // smsCode holds the EXTRA_PRE_PHONE_NUM value and is later sent as unbindKey.
        viewModel.smsCode = intent.getStringExtra(EXTRA_PRE_PHONE_NUM)
        viewModel.captchaTicket = intent.getStringExtra("switchAccountTraceId")
        viewModel.nonce = intent.getStringExtra("sign_trace_id")

        binding = DataBindingUtil.setContentView(this, LoginResources.layout.activity_phone_verify)

        // The back button in the layout also routes through this dispatcher, so both paths share
        // this check.
        onBackPressedDispatcher.addCallback(this, object : BackPressCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.codeView.isCounting()) {
                    confirmExit()
                } else {
                    finish()
                }
            }
        })

        // Only the right-button result closes the screen; any other result leaves it open.
        supportFragmentManager.setFragmentResultListener(SIGN_VERIFY_EXIT_CONFIRM_TAG, this) { _, result ->
            when (result.getString("result_key")) {
                "on_click_right_btn" -> finish()
            }
        }

        initView()

        // The two extras are independent, so a caller can skip the request, show the notice, or do
        // both.
        if (!intent.getBooleanExtra(KEY_SENT_SMS, false))
            requestSmsCode()
        if (intent.getBooleanExtra(KEY_SHOW_ALREADY_SENT, false))
            showAlreadySentDialog()
    }

    /**
     * The countdown restarts whether or not the request succeeded; a null or false result shows
     * the data_error toast.
     */
    private fun requestSmsCode() {
        viewModel.requestPhoneCode(
            SimpleCallback(
                lifecycleScope,
                GifWaitingDialog().apply {
                    isCancelable = false
                },
                supportFragmentManager
            ) { success ->
                binding.codeView.startCountdown()
                if (success == true) {
                    Toaster.show(LoginResources.string.suc)
                } else {
                    Toaster.show(LoginResources.string.data_error)
                }
            }
        )
    }

    private fun submitVerifyCode() {
        // The click does nothing until the code view reports a complete code, even though the
        // button is always clickable.
        if (!binding.codeView.isCodeComplete()) return
        // type 4 marks a quick sign-in
        val isQuickSign = viewModel.retryCount == 4
        val callback = SimpleCallback<SignRes>(
            lifecycleScope,
            GifWaitingDialog(),
            supportFragmentManager
        ) { res ->
            if (res?.signSuccess == true) {
                // A sessionToken of "SWITCH" suppresses the success toast but still saves the
                // token and finishes.
                if (viewModel.sessionToken != "SWITCH") {
                    Toaster.show(LoginResources.string.suc)
                }
                finishWithToken(res.token)
            } else if (isQuickSign) {
                if (res?.showQuickSignInPopup == true) {
                    showQuickSignPopup(this, res.quickSignInPopup)
                }
            }
        }
        viewModel.sign(
            isQuickSign,
            SignParams().apply {
                loginKey = viewModel.phoneNumber
                secret = binding.codeView.getCode()
                type = "PHONE_CAPTCHA"
                quickSignTag = isQuickSign
                quickSignFrom = viewModel.sessionToken
                // unbindKey is only set for a non-empty smsCode, otherwise it keeps the SignParams
                // default.
                if (!viewModel.smsCode.isNullOrEmpty()) {
                    unbindKey = viewModel.smsCode
                }
                switchAccountTraceId = viewModel.captchaTicket
                signTraceId = viewModel.nonce
            },
            callback
        )
    }

    private fun initView() {
        // Waits until the activity is resumed before starting the countdown, so it does not start
        // while the screen is hidden.
        lifecycleScope.launchWhenResumed {
            binding.codeView.startCountdown()
        }
        binding.codeView.listener = object : PhoneCodeView.Listener {
            override fun onResendClick() {
                requestSmsCode()
            }

            override fun onCodeComplete(complete: Boolean) {
                binding.submitButton.isSelected = complete
            }
        }
        binding.backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.submitButton.setOnClickListener {
            submitVerifyCode()
        }
        binding.phoneText.text = viewModel.phoneNumber
        // The keyboard is requested only once the screen is resumed.
        lifecycleScope.launchWhenResumed {
            binding.codeView.showKeyboard()
        }
    }

    /**
     * Shows the already-sent message with a single confirm button; no result listener is
     * registered for this tag.
     */
    fun showAlreadySentDialog() {
        CommonAlertDialogFragment.show(
            supportFragmentManager,
            SIGN_SMS_ALREADY_SENT_TAG,
            CommonAlertDialogParams(
                getString(LoginResources.string.sign_sms_already_sent),
                getString(LoginResources.string.confirm),
                null,
                false,
                true
            )
        )
    }

    /**
     * Uses the same tag as the listener in onCreate, so pressing the right (confirm) button
     * finishes the activity.
     */
    fun confirmExit() {
        CommonAlertDialogFragment.show(
            supportFragmentManager,
            SIGN_VERIFY_EXIT_CONFIRM_TAG,
            CommonAlertDialogParams(
                msg = getString(LoginResources.string.sign_verify_exit_login_confirm),
                leftBtnText = getString(LoginResources.string.Cancel),
                rightBtnText = getString(LoginResources.string.confirm)
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A child screen started with request code 114 that returns RESULT_OK passes RESULT_OK on
        // and closes this screen too.
        if (requestCode == 114 && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * The token is passed to SignUtils.saveToken as-is, even when null, before the activity closes
     * with RESULT_OK.
     */
    fun finishWithToken(token: TokenEntity?) {
        setResult(RESULT_OK)
        SignUtils.saveToken(token)
        finish()
    }
}
