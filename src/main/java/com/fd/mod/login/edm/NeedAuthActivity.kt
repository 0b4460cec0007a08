/*
 * Works as a routed entry screen that takes a target link, asks EdmViewModel whether the user must
 * authenticate first, and then either opens that link or shows a sign or phone-verification
 * dialog. onCreate stores the link in viewModel.edmKey before startAuthFlow runs, because both the
 * check and dispatchSwitchType read it from there. dispatchSwitchType runs only from the check's
 * success callback, and it reads viewModel.orderData rather than the callback's string. The screen
 * closes on a missing link, a failed check, a passed verification or any returned activity result.
 */
package com.fd.mod.login.edm

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.fd.mod.login.R
import com.fd.mod.login.model.DoSwitchType
import com.fd.mod.login.model.OrderViewData
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.viewmodel.SimpleCallback

import com.brimeto.android.viewmodel.Callback
import unnamed.GifWaitingDialog
import unnamed.Logger4
import unnamed.OrderSignDialog
import unnamed.Route
import unnamed.RouteRegistry
import unnamed.FragmentViewUtils.showDialogIfNotSaved

@Route("fd_need_auth")
class NeedAuthActivity : FordealBaseActivity() {
    val viewModel by viewModels<EdmViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val targetUrl = getTargetUrl()
        // Null and empty links both close the screen at once, so no check request is sent.
        if (targetUrl.isNullOrEmpty()) {
            exitActivity()
            return
        } else {
            viewModel.edmKey = targetUrl
            Logger4.log("edm", "targetUrl:$targetUrl")
            startAuthFlow()
        }

    }

    private fun startAuthFlow() {
        // The callback is bound to lifecycleScope, and the waiting dialog stays up from onStart to
        // onFinish of the request.
        viewModel.checkEdm(SimpleCallback(lifecycleScope, object : Callback<String> {

            var waitingDialog: GifWaitingDialog? = null
            override fun onSuccess(data: String) {
                dispatchSwitchType()
            }

            override fun onError(error: String?) {
                exitActivity()
            }

            override fun onStart() {
                super.onStart()
                // Any dialog still held is dismissed before a new one is made, so a repeated
                // onStart leaves only one dialog on screen.
                waitingDialog?.dismissAllowingStateLoss()
                waitingDialog = GifWaitingDialog()
                waitingDialog?.showSafely(supportFragmentManager, "gifWaiting")
            }

            override fun onFinish() {
                super.onFinish()
                waitingDialog?.dismissAllowingStateLoss()
                waitingDialog = null
            }

        }))
    }

    /**
     * 退出当前页面
     */
    fun exitActivity() {
        finish()
    }


    /**
     * 快速验证
     */
    fun openQuickSign(data: OrderViewData) {
        val dialog = OrderSignDialog.newInstance("typeEDMSign", data)
        showDialogIfNotSaved(dialog, supportFragmentManager, "edmQuickSign")
    }

    /**
     * 打开目标页面
     */
    fun openTargetUrl() {
        RouteRegistry.resolvePath(viewModel.edmKey).navigate(this)
    }

    /**
     * 手机号验证
     */
    fun openPhoneVerify(data: OrderViewData) {
        val dialog = OrderSignDialog.newInstance("typePhoneVerify", data)
        showDialogIfNotSaved(dialog, supportFragmentManager, "edmPhoneVerify")
    }

    /**
     * 根据 doSwitchType 打开目标页面或展示不同弹窗
     */
    fun dispatchSwitchType() {
        // If either value is null, the screen stays open with nothing shown, and the same happens
        // for a type not matched below.
        if (viewModel.orderData == null) {
            return
        }

        if (viewModel.orderData?.doSwitchType == null) {
            return
        }

        // Copies the link into the order data so the sign and verify dialogs receive the
        // destination along with it.
        viewModel.orderData?.targetUrl = viewModel.edmKey

        when (viewModel.orderData?.doSwitchType) {
            DoSwitchType.SIGN -> {
                openQuickSign(viewModel.orderData!!)
            }

            DoSwitchType.VERIFY_PHONE -> {
                openPhoneVerify(viewModel.orderData!!)
            }

            DoSwitchType.VERIFY_PASSED -> {
                // Only this branch leaves at once; the two dialog branches keep the screen open.
                openTargetUrl()
                exitActivity()
            }

            else -> {

            }
        }
    }

    /**
     * The extra takes precedence, and the query parameter is read only when no extra named
     * targetUrl is set.
     */
    fun getTargetUrl(): String? {
        // A mail's link carries the target in its query (fd_need_auth?targetUrl=...); a caller may pass it as an extra.
        return intent.getStringExtra("targetUrl") ?: intent.data?.getQueryParameter("targetUrl")
    }

    override fun finish() {
        super.finish()
        // Every exit goes through finish, so each one uses the fade transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    companion object {
        const val REQUEST_CODE: Int = 0x21
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, including a cancel, closes the screen without opening the target.
        if (resultCode == RESULT_OK) {
            openTargetUrl()
        }
        exitActivity()
    }
}
