/*
 * Drives the screen that confirms a phone-number account switch with a verification code. onCreate
 * reads a PhoneItem, trace id, send flag and target URL from the launch intent and stores them in
 * the view model, then binds the layout and wires the code view. Sending a code, whether automatic
 * or by resend, builds a SwitchPhoneCodeParam from that view model state. Submitting builds a
 * DoSwitchParam with the entered code and, on success, navigates on according to the switch
 * result. The view model must be filled before initView or any send, because mParam is lateinit
 * and read by both.
 */
package com.fd.mod.login.account.verify

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.fd.mod.login.LoginResources
import com.fd.mod.login.model.DoSwitchParam
import com.fd.mod.login.model.PhoneItem
import com.fd.mod.login.model.SwitchPhoneCodeParam
import com.fd.mod.login.view.PhoneCodeView
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.view.Toaster
import com.brimeto.android.viewmodel.SimpleCallback
import unnamed.ActivitySwitchPhoneVerifyBinding
import unnamed.BindingUtil
import unnamed.Route
import unnamed.RouteRegistry
import unnamed.navigateToTarget

@Route("sign/verify_switch_code")
class SwitchPhoneVerifyActivity : FordealBaseActivity() {

    companion object Launcher {

        const val EXTRA_DATA = "data"
        const val EXTRA_TRACE_ID = "traceId"
        const val EXTRA_NEET_SEND = "neetSend"
        const val EXTRA_TARGET_URL = "targetUrl"

        fun start(
            context: Context,
            data: PhoneItem,
            traceId: String,
            targetUrl: String?,
            neetSend: Boolean
        ) {
            val bundle = Bundle().apply {
                putParcelable(EXTRA_DATA, data)
                putString(EXTRA_TRACE_ID, traceId)
                putBoolean(EXTRA_NEET_SEND, neetSend)
                putBoolean(EXTRA_NEET_SEND, neetSend)
                putString(EXTRA_TARGET_URL, targetUrl)
            }
            RouteRegistry.resolvePath("sign/verify_switch_code").withExtras(bundle)
                .navigate(context)
        }
    }

    lateinit var mBinding: ActivitySwitchPhoneVerifyBinding

    val viewModel: SwitchPhoneVerifyViewModel by viewModels()

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun autoSendCode() {
        sendCode()
    }

    /**
     * The countdown restarts on every result, so resend is throttled even after a failure; a null
     * result is shown like a failure.
     */
    private fun onSendCodeResult(suc: Boolean?) {
        mBinding.viewPhoneCode.startCountdown()
        Toaster.show(
            if (suc == true) LoginResources.string.suc else LoginResources.string.data_error
        )
    }

    /**
     * Navigation happens only after the view model has stored switchResult; e.g. hadBindPhone
     * false makes the first argument true.
     */
    private fun onSubmitResult(msg: String) {
        // Without a switch result the phone is treated as already bound
        val hadBindPhone = viewModel.switchResult?.hadBindPhone ?: true
        navigateToTarget(!hadBindPhone, viewModel.targetUrl)
    }

    private fun onSubmitClick(view: View) {
        submitSwitch()
    }

    private fun onResendRequested() {
        sendCode()
    }

    private fun submitSwitch() {
        val code = mBinding.viewPhoneCode.getCode()
        // A null or empty code submits nothing and gives no feedback.
        if (code.isNullOrEmpty()) {
            return
        }
        val doSwitchParam = DoSwitchParam()
        doSwitchParam.targetPhone = viewModel.mParam.targetPhone
        doSwitchParam.targetUuid = viewModel.mParam.targetUuid
        doSwitchParam.captchaCode = code
        doSwitchParam.switchAccountTraceId = viewModel.traceId
        viewModel.submit(
            doSwitchParam, SimpleCallback(this) {
                onSubmitResult(it)
            }
        )
    }

    private fun sendCode() {
        val sendParam = SwitchPhoneCodeParam()
        sendParam.targetUuid = viewModel.mParam.targetUuid
        sendParam.targetPhone = viewModel.mParam.targetPhone
        sendParam.switchAccountTraceId = viewModel.traceId
        viewModel.sendCode(
            sendParam, SimpleCallback(this) {
                onSendCodeResult(it)
            }
        )
    }

    private fun initView() {
        mBinding.back.setOnClickListener { onBackClick(it) }
        mBinding.tvPhone.text = viewModel.mParam.phone
        mBinding.viewPhoneCode.listener = object : PhoneCodeView.Listener {
            override fun onCodeComplete(valid: Boolean) {
                // Selection and enabled state follow validity together, so the submit button only
                // reacts once the code view reports a valid code.
                mBinding.tvGoOn.isSelected = valid
                mBinding.tvGoOn.isEnabled = valid
            }

            override fun onResendClick() {
                onResendRequested()
            }
        }
        mBinding.tvGoOn.setOnClickListener { onSubmitClick(it) }
        // The countdown starts on open even when no code is auto-sent.
        mBinding.viewPhoneCode.startCountdown()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val phoneItem: PhoneItem? = intent.getParcelableExtra(EXTRA_DATA)
        val traceId = intent.getStringExtra(EXTRA_TRACE_ID) ?: ""
        val needSend = intent.getBooleanExtra(EXTRA_NEET_SEND, false)
        val targetUrl = intent.getStringExtra(EXTRA_TARGET_URL)
        // Finishing before setContentView matters: initView would otherwise read the unset
        // lateinit mParam.
        if (phoneItem == null) {
            finish()
            return
        }
        viewModel.mParam = phoneItem
        viewModel.traceId = traceId
        viewModel.targetUrl = targetUrl
        mBinding = BindingUtil.setContentView(
            this, LoginResources.layout.activity_switch_phone_verify
        )
        initView()
        // Auto-send runs only on first creation, not after recreation, so a rotation does not
        // request another code; post runs it after the current main-thread work.
        if (needSend && savedInstanceState == null) {
            mBinding.root.post {
                autoSendCode()
            }
        }
    }
}
