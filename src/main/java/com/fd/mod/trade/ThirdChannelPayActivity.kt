/*
 * Shows a third-party payment redirect page in a fragment, then asks the backend for the payment's
 * real state and returns it to the caller. start puts the redirect info and cash pay result into
 * the intent, and onCreate reads them back and shares the pay result with the view model. The
 * first onSuccess or onFail callback from the page starts a single polling run. While that run is
 * active, the polling flag keeps back presses and pay status events from closing the screen. Every
 * outcome of the check finishes with RESULT_OK and an H5ReturnResult extra.
 */
package com.fd.mod.trade

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.fd.mod.trade.model.pay.CashPayResult
import com.fd.mod.trade.model.pay.NewCheckPayInfo
import com.fd.mod.trade.model.pay.PayState
import com.fd.mod.trade.model.pay.RedirectInfo
import com.fd.mod.trade.utils.PayCheckPolling
import com.fd.mod.trade.utils.PayUtils
import com.brimeto.android.ui.common.BaseActivity
import unnamed.BackPressCallback
import unnamed.CashPayViewModel2
import unnamed.DataResult
import unnamed.PayCheckGraceConfigProvider
import unnamed.TaxPayListener
import unnamed.ProgressTask

open class ThirdChannelPayActivity : BaseActivity(), TaxPayListener {
    val viewModel: CashPayViewModel2 by viewModels()
    private lateinit var redirectInfo: RedirectInfo
    private lateinit var mCashPayResult: CashPayResult
    private lateinit var mCheckPolling: PayCheckPolling
    /**
     * Set by the first onSuccess or onFail call, so any later page callback is ignored and at most
     * one polling run is started.
     */
    private var resultHandled = false
    /**
     * True from startPolling until the task's onFinish.
     */
    private var polling = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activit_3ds_check_v2)

        mCheckPolling = PayCheckPolling()

        // Any status event closes the screen unless a check is running. The event's value is not
        // read.
        viewModel.payStatusEvents.observe(this) {
            if (!polling) {
                finish()
            }
        }

        onBackPressedDispatcher.addCallback(this, object : BackPressCallback(true) {
            override fun handleOnBackPressed() {
                if (!polling) {
                    finish()
                }
            }
        })
        // Both extras must be present, as start puts them. A missing one throws
        // NullPointerException, and polling later reads payNo and pollingInterval from this field.
        mCashPayResult = intent.getParcelableExtra<CashPayResult>(PAY_RESULT)!!
        viewModel.cashPayResult = mCashPayResult
        redirectInfo = intent.getParcelableExtra<RedirectInfo>(REDIRECT_INFO)!!

        showFragment(createRedirectFragment(redirectInfo))
    }

    override fun onSuccess(url: String?) {
        if (resultHandled) return
        resultHandled = true
        // A success reported by the page is still verified by polling, here always with grace
        // polling allowed.
        startPolling(true)
    }

    override fun onFail(url: String?) {
        if (resultHandled) return
        resultHandled = true
        // 轮询复核支付状态，是否宽限轮询由配置决定
        startPolling(allowGracePolling = PayCheckGraceConfigProvider.isAllowOnWebError())
    }

    fun startPolling(allowGracePolling: Boolean) {
        // A second call made while a check is running does nothing.
        if (polling) return
        polling = true
        mCheckPolling.startCheck(
            mCashPayResult.payNo, 1,
            mCashPayResult.pollingInterval,
            object : ProgressTask<NewCheckPayInfo>(this, false) {
                override fun onError(result: DataResult<NewCheckPayInfo>) {
                    super.onError(result)
                    val data = result.data
                    // With no data the state falls back to STATE_FAILED. The reason prefers the
                    // message built from the data and falls back to result.message when there is
                    // no data or that message is null.
                    val payState = data?.let { PayUtils.findPayState(it.state) } ?: PayState.STATE_FAILED
                    val failReason = data?.let {
                        PayUtils.getPayResultMessage(it) ?: result.message
                    } ?: result.message
                    finishWithFailure(payState, failReason)
                }

                override fun onSuccess(data: NewCheckPayInfo) {
                    val state = PayUtils.findPayState(data.state)
                    // A pending state is returned like a success: state and payNo, with no reason.
                    if (PayUtils.isSuccessOrPendingState(state)) {
                        finishWithSuccess(state, mCashPayResult.payNo)
                    } else {
                        finishWithFailure(state, PayUtils.getPayResultMessage(data))
                    }
                }

                override fun onFinish() {
                    // Cleared so that back presses and status events can close the screen again
                    // once the check ends.
                    polling = false
                    super.onFinish()
                }
            }, true, allowGracePolling
        )
    }

    /**
     * Open, so a subclass can show a different page for the same redirect info.
     */
    open fun createRedirectFragment(redirectInfo: RedirectInfo): Fragment {
        return ThirdChannelFragment.newInstance(redirectInfo)
    }

    fun getRedirectInfo(): RedirectInfo {
        return redirectInfo
    }

    fun setRedirectInfo(redirectInfo: RedirectInfo) {
        this.redirectInfo = redirectInfo
    }

    /**
     * Uses replace on fl_container, so each call swaps out the fragment shown before.
     */
    fun showFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fl_container, fragment)
            .commit()
    }

    private fun finishWithSuccess(state: PayState, payNo: String) {
        val intent = Intent()
        val h5ReturnResult = H5ReturnResult(state, payNo, null)
        intent.putExtra(H5_RETURN_RESULT, h5ReturnResult)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun finishWithFailure(state: PayState, failReason: String?) {
        val intent = Intent()
        val h5ReturnResult = H5ReturnResult(state, mCashPayResult.payNo, failReason)
        intent.putExtra(H5_RETURN_RESULT, h5ReturnResult)
        // Failure also returns RESULT_OK, so the caller must tell the outcome apart by the state
        // inside H5ReturnResult.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        private const val REDIRECT_INFO = "REDIRECT_INFO"
        private const val PAY_RESULT = "PAY_RESULT"
        private const val H5_RETURN_RESULT = "H5_RETURN_RESULT"

        /**
         * The caller receives the result through onActivityResult with this reqCode.
         */
        fun start(activity: Activity, reqCode: Int, redirectInfo: RedirectInfo, cashPayResult: CashPayResult) {
            val intent = Intent(activity, ThirdChannelPayActivity::class.java)
            intent.putExtra(REDIRECT_INFO, redirectInfo)
            intent.putExtra(PAY_RESULT, cashPayResult)
            activity.startActivityForResult(intent, reqCode)
        }
    }
}
