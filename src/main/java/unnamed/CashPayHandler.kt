/*
 * Drives what follows a cash payment request. A paid or pending result goes to resultCallback;
 * anything else starts status polling behind a loading dialog. A polled success or pending state
 * goes to successCallback, and a failed tax-required state goes to taxRequiredCallback when one is
 * set. Anything else goes through handleThreeDs, which opens ThirdChannelPayActivity or an in-app
 * verification page, or else reports failure. When that page finishes, startPolling checks again
 * and ends in the success, tax or failure callback, never 3DS.
 */
package unnamed

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.lib.eventcenter.EventCenter
import com.fd.mod.trade.ThirdChannelPayActivity
import com.fd.mod.trade.model.pay.CashPayResult
import com.fd.mod.trade.model.pay.NewCheckPayInfo
import com.fd.mod.trade.model.pay.PayForm
import com.fd.mod.trade.model.pay.PayState
import com.fd.mod.trade.model.pay.RedirectInfo
import com.fd.mod.trade.utils.PayCheckPolling
import com.fd.mod.trade.utils.PayUtils
import com.brimeto.android.view.PageToast

/**
 * 处理支付结果的类
 * 监听结果轮询
 */
class CashPayHandler(val activity: AppCompatActivity, private val payCode: Int? = null) {


    /**
     * Built on first use, with dim 0.4 and not cancelable. Every path that ends a check has to
     * dismiss it, either itself or through onFinish.
     */
    private val dialog: LoadingDialog by lazy {
        LoadingDialog(activity).apply {
            setDimAmount(0.4f)
            setCancelable(false)
        }
    }

    private var toast: PageToast = PageToast(activity)

    /**
     * One lazily built poller serves both the first check and the recheck after the verification
     * page.
     */
    private val polling: PayCheckPolling by lazy {
        PayCheckPolling()
    }


    /**
     * All callbacks start null, and an outcome whose callback is unset is silently dropped.
     */
    var successCallback: ((NewCheckPayInfo) -> Unit)? = null
    var failureCallback: ((NewCheckPayInfo) -> Unit)? = null
    var taxRequiredCallback: ((NewCheckPayInfo) -> Unit)? = null
    var resultCallback: ((result: CashPayResult, success: Boolean) -> Unit)? = null

    fun setOnPaySuccess(callback: (NewCheckPayInfo) -> Unit) {
        successCallback = callback
    }

    fun setOnPayFailed(callback: (NewCheckPayInfo) -> Unit) {
        failureCallback = callback
    }

    /**
     * resultCallback is used only by handle, for a result already paid or pending, and success is
     * always true.
     */
    fun setOnPayChecking(callback: (result: CashPayResult, success: Boolean) -> Unit) {
        resultCallback = callback
    }

    /**
     * With no tax callback set, a failed tax-required result falls through to handleThreeDs or to
     * a failure.
     */
    fun setOnPayDialog(callback: (NewCheckPayInfo) -> Unit) {
        taxRequiredCallback = callback
    }

    /**
     * A pay response that is already paid or pending goes to the caller's own check; any other
     * state starts the status polling, which may open the 3DS page.
     */
    fun handle(result: CashPayResult) {
        if (PayUtils.isSuccessOrPending(result.state)) {
            resultCallback?.invoke(result, true)
        } else {
            startCheckPolling(result)
        }
    }


    /**
     * allowGracePolling 是否允许在出错情况下仍然可以开始轮询
     */
    private fun startPolling(cashPayResult: CashPayResult, allowGracePolling: Boolean) {
        // Threshold is fixed at 1 here, where startCheckPolling uses result.pollingThreshold.
        // ignoreLastCheckFlag is true, and the grace flag is passed on.
        polling.startCheck(
            cashPayResult.payNo,
            1,
            cashPayResult.pollingInterval,
            object : LifecycleBoundData<NewCheckPayInfo>(activity) {
                override fun onSuccess(data: NewCheckPayInfo) {
                    val success = PayUtils.isSuccessOrPending(data.state)
                    if (success) {
                        successCallback?.invoke(data)
                    } else {
                        // The recheck never opens 3DS again: a non-success state that is not a tax
                        // case becomes a failure, with failMsg filled by
                        // PayUtils.getPayResultMessage.
                        if (data.state == PayState.STATE_FAILED.value && data.taxRequired == true && taxRequiredCallback != null) {
                            taxRequiredCallback?.invoke(data)
                        } else {
                            notifyFailure(
                                data.copy(
                                    failMsg = PayUtils.getPayResultMessage(
                                        data
                                    )
                                )
                            )
                        }
                    }
                }

                override fun onError(result: DataResult<NewCheckPayInfo>) {
                    // An error that still carries data is reported as a failed payment. One
                    // without data only toasts its message for 5000 ms, and failureCallback is not
                    // called.
                    result.data?.let {
                        notifyFailure(it.copy(failMsg = PayUtils.getPayResultMessage(it)))
                    } ?: run {
                        toast.showToast(result.message, 5 * 1000L)
                        dialog.dismiss()
                    }
                }


                override fun onStart() {
                    dialog.show()
                }

                // The first check's listener has no onFinish, so each of its branches dismisses
                // the dialog itself.
                override fun onFinish() {
                    dialog.dismiss()
                }

            },
            ignoreLastCheckFlag = true,
            allowGracePolling
        )

    }

    fun startCheckPolling(result: CashPayResult) {
        //开启轮询请求检查支付状态
        polling.startCheck(
            result.payNo,
            result.pollingThreshold,
            result.pollingInterval,
            object : LifecycleBoundData<NewCheckPayInfo>(activity) {
                override fun onStart() {
                    Log.d("PAYMENT", "start pay check polling")
                    dialog.show()
                }

                // A polling error is only toasted; neither the failure nor the result callback
                // runs.
                override fun onError(result: DataResult<NewCheckPayInfo>) {
                    Log.d("PAYMENT", "pay check polling error")
                    toast.showToast(result.message, 5 * 1000L)
                    dialog.dismiss()
                }

                override fun onSuccess(data: NewCheckPayInfo) {
                    if (PayUtils.isSuccessOrPending(data.state)) {
                        Log.d("PAYMENT", "pay check polling onSuccess")
                        dialog.dismiss()
                        successCallback?.invoke(data)
                    } else {
                        if (data.state == PayState.STATE_FAILED.value && data.taxRequired == true && taxRequiredCallback != null) {
                            Log.d("PAYMENT", "pay check polling taxRequired")
                            dialog.dismiss()
                            taxRequiredCallback?.invoke(data)
                        } else {
                            // The original result is passed on so that a later recheck can reuse
                            // its payNo and pollingInterval.
                            handleThreeDs(result, data)
                        }
                    }
                }
            }

        )
    }

    /**
     * 3DS applies only when threeDSecure is true and redirectUrl is non-empty. Otherwise data goes
     * to notifyFailure as polled, without failMsg filled in.
     */
    private fun handleThreeDs(result: CashPayResult, data: NewCheckPayInfo) {
        val params = data.parseParam()
        if (data.threeDSecure == true && !(data.redirectUrl.isNullOrEmpty())) {
            dialog.dismiss()
            // GET appends params to the URL and has no form domain. Any other method, null
            // included, builds a POST HTML page with formDomain.
            val form =  when (data.redirectMethod) {
                "GET" -> {
                    PayForm(
                        PaymentFormHtml.appendQueryParams(data.redirectUrl, params),
                        null,
                        PayForm.Method.GET
                    )
                }

                else -> {
                    PayForm(
                        PaymentFormHtml.buildRedirectHtml(data.redirectUrl, params),
                        data.formDomain,
                        PayForm.Method.POST
                    )
                }
            }
            trackEvent(
                aid = "event_payment_3ds_page_request",
                apar = GsonHolder.getGson().toJson(
                    mapOf(
                        "payNo" to result.payNo,
                        "url" to data.redirectUrl
                    )
                )
            )

            // When isNotThreeDSecureFlow holds, the raw redirect fields and payCode go to
            // ThirdChannelPayActivity with request code 100, and polling is not restarted here.
            // Otherwise the built form opens in-app.
            if (PayUtils.isNotThreeDSecureFlow(data)) {
                Log.d("PAYMENT", "common 3ds")
                val redirectInfo = RedirectInfo(
                    redirectUrl = data.redirectUrl,
                    redirectMethod = data.redirectMethod,
                    redirectParam = data.redirectParam,
                    formDomain = data.formDomain,
                    payCode = payCode
                )
                ThirdChannelPayActivity.start(activity, 100, redirectInfo, result)
            } else {
                Log.d("PAYMENT", "noSense 3ds")
                showThreeDsPage(result, form, data)
            }

        } else {
            notifyFailure(data);
        }

    }

    private fun notifyFailure(data: NewCheckPayInfo) {
        Log.d("PAYMENT", "pay check polling failed")
        // The dialog is dismissed before failureCallback runs, and also when no callback is set.
        dialog.dismiss()
        failureCallback?.invoke(data)

    }


    /**
     * After the page reports, polling restarts. Grace polling is always allowed on success, and on
     * failure only when PayCheckGraceConfigProvider.isAllowOnWebError returns true.
     */
    private fun showThreeDsPage(result: CashPayResult, form: PayForm, data: NewCheckPayInfo) {
        val helper = PayVerificationWebHelper(activity, data)
        helper.callback = object : TaxPayListener {
            override fun onSuccess(url: String?) {
                startPolling(result, true)
            }

            override fun onFail(url: String?) {
                startPolling(result, PayCheckGraceConfigProvider.isAllowOnWebError())

            }

        }
        helper.show(activity.lifecycle, form)
    }

    fun trackEvent(aid: String, apar: String? = null) {
        // The activity is passed as EventPage only if it implements it; otherwise null is passed.
        EventCenter.getInstance().logEvent(activity as? EventPage, aid, apar)
    }
}
