/*
 * Email-and-password sign-in with two modes. Quick sign applies when a "data" parcelable arrives:
 * the email is shown read-only as showValue and submitted as reallyValue. Otherwise the user types
 * the email and gets region-based suffix hints. Submit validates the password, fills SignParams
 * from the form and the view-model fields copied from intent extras, and calls sign. A handler
 * chosen by mode then saves the token and either shows the binding tip dialog or finishes with
 * RESULT_OK.
 */
package com.fd.mod.login.sign

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.fd.mod.login.LoginResources
import com.fd.mod.login.dialog.EmailBindingTipDailog
import com.fd.mod.login.model.BindingMailTipsDTO
import com.fd.mod.login.model.SignParams
import com.fd.mod.login.model.SignRes
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.view.Toaster
import com.brimeto.android.viewmodel.SimpleCallback
import com.brimeto.uuid.sign.SignUtils
import unnamed.ActivityMailSignBinding
import unnamed.BridgeRegistry
import com.fd.lib.emailsuffix.attachEmailSuffixHint
import androidx.databinding.DataBindingUtil
import unnamed.ProfileRefreshEvent
import unnamed.Route
import unnamed.RouteRegistry
import unnamed.AppProvider
import unnamed.handleSignResult
import unnamed.setOnThrottledClickListener
import unnamed.FragmentViewUtils.showDialogIfNotSaved

@Route("continueWithEmail")
internal class MailSignActivity : FordealBaseActivity() {
    lateinit var binding: ActivityMailSignBinding
    private val quickSignViewModel: MailQuickSignViewModel by viewModels()

    /**
     * Any child result of RESULT_OK ends this screen with RESULT_OK, whatever the requestCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            finishWithResult()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These are copied on every onCreate, so they always follow the intent. isQuickSign and
        // submitSignIn read them later.
        quickSignViewModel.signInfo = intent.getParcelableExtra("data")
        quickSignViewModel.authToken = intent.getStringExtra("signFrom")
        quickSignViewModel.redirectUrl = intent.getStringExtra("switchAccountTraceId")
        quickSignViewModel.phoneNumber = intent.getStringExtra("sign_trace_id")
        binding = DataBindingUtil.setContentView(this, LoginResources.m.activity_mail_sign)
        initView()
    }

    private fun initView() {
        binding.back.setOnClickListener { onBackPressed() }
        binding.tvSubmit.setOnClickListener { submitSignIn() }
        binding.edtPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Called without showError, typing can clear the error look but never show it.
                if (s != null) {
                    validatePassword()
                }
            }
        })
        // Manual mode shows flPhoneCode and listens for region updates. Quick mode shows the fixed
        // email label instead.
        if (!isQuickSign()) {
            binding.flPhoneCode.isVisible = true
            binding.tvEmail.isVisible = false
            observeRegionSelection()
        } else {
            binding.tvEmail.isVisible = true
            binding.flPhoneCode.isVisible = false
            binding.tvEmail.text = quickSignViewModel.signInfo?.showValue
        }
        // This runs in both modes. With no signInfo it sets null, which leaves the field empty.
        binding.edtEmail.setText(quickSignViewModel.signInfo?.showValue)
        binding.back.setOnClickListener { onBackPressed() }
        binding.eyePsd.setOnClickListener {
            //1、实现明文与暗文切换
            if (binding.edtPassword.inputType == SignActivity.signRequestCode) {
                binding.edtPassword.inputType = SignActivity.signResultCode
                binding.edtPassword.setSelection(binding.edtPassword.text.length)
                binding.eyePsd.setImageResource(LoginResources.h.ic_sign_up_eyeopen)
            } else if(binding.edtPassword.inputType == SignActivity.signResultCode) {
                binding.edtPassword.inputType = SignActivity.signRequestCode
                binding.edtPassword.setSelection(binding.edtPassword.text.length)
                binding.eyePsd.setImageResource(LoginResources.h.ic_sign_up_eyeclose)
            }
        }

        // Throttled to 1000 ms so a double tap opens the reset screen once. In manual mode the
        // email is null, and ResetPasswordActivity ignores it.
        binding.forgetPsd.setOnThrottledClickListener(1_000) {
            val route = RouteRegistry.resolvePath("reset_email_login_password")
            val bundle = Bundle()
            val email = quickSignViewModel.signInfo?.reallyValue
            bundle.putString("email", email)
            route.withExtras(bundle).open(this)
        }
    }

    private fun observeRegionSelection() {
        // Each non-null emission tied to this activity's lifecycle reattaches the suffix hint for
        // the new region.
        BridgeRegistry.getInstance(ProfileRefreshEvent::class.java).observe(this) { info ->
            info?.let {
                binding.edtEmail.attachEmailSuffixHint(it.region, this, "sign")
            }
        }
    }

    private fun isQuickSign(): Boolean = quickSignViewModel.signInfo != null

    private fun submitSignIn() {
        var email = quickSignViewModel.signInfo?.reallyValue
        // Manual mode: an empty field shows a toast and stops before the password is checked.
        if (quickSignViewModel.signInfo == null) {
            email = binding.edtEmail.text.toString()
            if (email.isNullOrEmpty()) {
                showEnterEmailToast()
                return
            }
        }
        // showError is true here, so an invalid password turns on flPsd and psdTips.
        val isVerify = validatePassword(true)
        if(isVerify) {
            val psd = binding.edtPassword.text.toString()
            val params = SignParams()
            params.loginKey = email!!
            params.secret = psd
            params.quickSignTag = isQuickSign()
            params.type = "EMAIL_PASSWORD"
            params.quickSignFrom = quickSignViewModel.authToken
            params.switchAccountTraceId = quickSignViewModel.redirectUrl
            params.signTraceId = quickSignViewModel.phoneNumber
            // The mode is checked again when the result arrives to pick the handler.
            quickSignViewModel.sign(params, SimpleCallback(this) {
                if (isQuickSign()) {
                    handleBindingSignResult(it)
                } else {
                    handlePasswordSignResult(it)
                }
            })
        }
    }

    /**
     * Returns null for null data. Only a success with binding tips is handled here. Failures and
     * plain successes go to the shared handleSignResult.
     */
    private fun handleBindingSignResult(data: SignRes?) = data?.let {
        if (data.signSuccess && data.bindingMailTips != null) {
            SignUtils.saveToken(data.token)
            showBindingTip(data.bindingMailTips)
        } else {
            handleSignResult(this, data)
        }
    }

    /**
     * On failure it toasts signErrorMsg. On success the token is saved before either showing the
     * tip or finishing.
     */
    private fun handlePasswordSignResult(res: SignRes?) {
        res ?: return
        if (!res.signSuccess) {
            Toaster.show(res.signErrorMsg)
            return
        }

        SignUtils.saveToken(res.token)

        if (res.bindingMailTips != null) {
            showBindingTip(res.bindingMailTips)
        } else {
            finishWithResult()
        }
    }

    private fun validatePassword(showError: Boolean = false): Boolean {
        // Length is counted after trimming. For example "  abc12  " gives 5 and fails, while 6 to
        // 30 characters inclusive pass.
        val psd = binding.edtPassword.text?.toString()?.trim()
        val isValid = psd != null && psd.length in 6..30
        if (showError && !isValid) {
            binding.flPsd.isSelected = true
            binding.psdTips.isVisible = true
        }
        if(isValid) {
            binding.flPsd.isSelected = false
            binding.psdTips.isVisible = false
        }
        // Submit's selected state follows validity on every call, while the error look is only
        // turned on when showError is set.
        binding.tvSubmit.isSelected = isValid
        return isValid
    }

    private fun showEnterEmailToast() {
        Toaster.show(LoginResources.r.sign_enter_email)
    }

    private fun showBindingTip(tips: BindingMailTipsDTO?) {
        // Uses the tag "MailBinding" and shows the dialog only if the state is not yet saved.
        showDialogIfNotSaved(
            EmailBindingTipDailog.newInstance(tips),
            supportFragmentManager,
            "MailBinding"
        )
    }
    override fun getPageName(): String = "signEmail"

    override fun getPageStaticUrl(): String = "${AppProvider.environment.getScheme()}://sign?type=2"


    private fun finishWithResult() {
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
