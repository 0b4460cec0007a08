/*
 * Shows the Klarna payment widget for one order and hands a successful authorization to the
 * activity-scoped CashPayViewModel. onCreateView inflates the binding, wires the pay button and
 * starts the countdown. onViewCreated then registers the callback and initializes the payment view
 * with the session's client token and category. From there the SDK drives the callback:
 * onInitialized hides the loading group and loads the widget, onLoaded enables paying and reports
 * the load time, and onAuthorized posts a KlarnaPayInfo event. The session and payment method are
 * read from arguments, so the fragment must be built through newInstance.
 */
package com.fd.mod.trade

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.mod.trade.model.pay.KlarnaPayInfo
import com.fd.mod.trade.model.pay.KlarnaSession
import com.fd.mod.trade.model.pay.PaymentMethod
import com.fd.mod.trade.viewmodels.CashPayViewModel
import com.brimeto.android.view.Toaster
import com.google.gson.JsonObject
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentViewCallback
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentsSDKError
import unnamed.BaseFragment
import unnamed.ColorResolver
import unnamed.KlarnaPayBinding
import unnamed.SingleEvent
import unnamed.hide
import unnamed.show

internal class KlarnaPayFragment : BaseFragment() {
    /**
     * Scoped to the hosting activity, so observers of klarnaLiveData outside this fragment receive
     * the authorization result.
     */
    private val viewModel by activityViewModels<CashPayViewModel>()

    /**
     * Set in onViewCreated and reset to 0 once the load time is reported; 0 means there is nothing
     * left to report.
     */
    private var startTime: Long = 0

    private lateinit var viewBinding: KlarnaPayBinding

    /**
     * Read on first access; the !! throws if the "session" argument is missing, as happens when
     * newInstance was not used.
     */
    val session by lazy { arguments?.getParcelable<KlarnaSession>("session")!! }

    private val paymentMethod: PaymentMethod by lazy { arguments?.getParcelable<PaymentMethod>("payMethod")!! }

    private val callback = object : KlarnaPaymentViewCallback {
        override fun onLoaded(klarnaPaymentView: KlarnaPaymentView) {
            viewBinding.payNow.isEnabled = true
            // Report the widget load time once, measured from onViewCreated
            (System.currentTimeMillis() - startTime).takeIf { startTime > 0 && it > 0 }?.let { loadTime ->
                startTime = 0
                val gson = GsonHolder.getGson()
                addTraceEvent("payment_klarna_widget_load_time", gson.toJson(JsonObject().apply {
                    addProperty("time", loadTime)
                    addProperty("orderNo", viewModel.cashierData?.orderNo)
                }))
            }
        }

        override fun onFinalized(klarnaPaymentView: KlarnaPaymentView, approved: Boolean, authToken: String?) {
        }

        // Every error is shown as a toast. If the loading group is still visible, the widget never
        // finished initializing and the fragment is popped. A fatal error also hides the loading
        // group.
        override fun onErrorOccurred(klarnaPaymentView: KlarnaPaymentView, error: KlarnaPaymentsSDKError) {
            Log.d("chj", "onErrorOccurred ${error.message}")
            Toaster.show(error.message)
            if (viewBinding.groupLoading.isVisible) {
                popBackStack()
            }

            if (error.isFatal) {
                viewBinding.groupLoading.hide()
            }
        }

        override fun onReauthorized(klarnaPaymentView: KlarnaPaymentView, approved: Boolean, authToken: String?) {
        }

        // Only an approved result posts an event, wrapped in SingleEvent; the authToken is passed
        // on as given, even when null.
        override fun onAuthorized(klarnaPaymentView: KlarnaPaymentView, approved: Boolean, authToken: String?, finalizedRequired: Boolean?) {
            if (approved) {
                viewModel.klarnaLiveData.setValue(SingleEvent(
                        KlarnaPayInfo(paymentMethod, authToken)
                ))
            } else {
                Toaster.show(ColorResolver.getString(R.string.PayFailed))
            }

        }

        override fun onLoadPaymentReview(klarnaPaymentView: KlarnaPaymentView, showForm: Boolean) {
        }

        // Loading is hidden before load is called; the pay button stays disabled until onLoaded
        // follows.
        override fun onInitialized(klarnaPaymentView: KlarnaPaymentView) {
            viewBinding.groupLoading.hide()

            klarnaPaymentView.load(null)
        }
    }

    private fun popBackStack() {
        activity?.run { supportFragmentManager.popBackStack() }
    }

    private fun setupCountdown() {
        // requestId is used as a deadline on the elapsedRealtime clock. For example, requestId
        // 50000 with an elapsed time of 20000 leaves a 30000 ms countdown, while zero or less
        // hides the group.
        val remainTime = viewModel.requestId - SystemClock.elapsedRealtime()
        if (remainTime > 0) {
            viewBinding.groupCountdown.show()
            viewBinding.countdownView.start(remainTime)
            // Stops the countdown when the view is detached, so it does not keep running after the
            // fragment's view is gone.
            viewBinding.countdownView.setStopWhenDetached(true)
            viewBinding.countdownView.setOnCountdownEndListener {
                viewBinding.groupCountdown.hide()
            }
        } else {
            viewBinding.groupCountdown.hide()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = KlarnaPayBinding.inflate(inflater, container, false)
        viewBinding.emptyView.showWaiting()
        with(viewBinding.payNow) {
            setOnClickListener {
                // Clicks are blocked for 200 ms so a double tap cannot call authorize twice.
                viewBinding.payNow.isClickable = false
                viewBinding.klarnaPaymentView.authorize(true, null)
                postDelayed({ viewBinding.payNow.isClickable = true }, 200)
            }
        }
        viewBinding.ivBack.setOnClickListener { popBackStack() }
        setupCountdown()
        return viewBinding.root
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taken before the callback is registered and initialize is called, so the load time covers the
        // whole setup.
        startTime = System.currentTimeMillis()
        KlarnaMobileSDKCommon.setLoggingLevel(KlarnaLoggingLevel.Verbose)
        viewBinding.klarnaPaymentView.registerPaymentViewCallback(callback)
        with(viewBinding.klarnaPaymentView) {
            initialize(session.client_token.orEmpty(), "exampleapp://")
            setCategory(session.paymentCateGory)
        }

    }

    companion object {
        /**
         * The argument keys here must match the "session" and "payMethod" keys read by the lazy
         * properties.
         */
        fun newInstance(payMethod: PaymentMethod, session: KlarnaSession): KlarnaPayFragment {
            return KlarnaPayFragment().apply {
                arguments = Bundle()
                arguments?.putParcelable("session", session)
                arguments?.putParcelable("payMethod", payMethod)
            }
        }
    }
}
