/*
 * Runs the cashier screen reached by the pay/cashier/capitec route. It reads the two query values
 * into the shared view model, loads the pay info, then shows the logo, an account hint and a live
 * countdown to the info's expiry time. When the countdown reaches zero, or when the user taps the
 * paid button, the view model checks the payment. A success or failed result opens the result
 * screen and closes this one; any other result shows a pending dialog. Pressing back opens an exit
 * dialog, and cancelling from it stops the countdown and opens the order list.
 */
package com.fd.mod.trade

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.fd.mod.trade.model.pay.CapitecPayInfo
import com.fd.mod.trade.model.pay.NewCheckPayInfo
import com.fd.mod.trade.model.pay.PayState
import com.fd.mod.trade.utils.PayUtils
import com.fd.mod.trade.viewmodels.CapitecPayViewModel
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.model.UiState
import com.brimeto.android.view.Toaster

import java.util.Locale

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import unnamed.BackPressCallback
import unnamed.BindingUtils
import unnamed.CapitecPayBinding
import unnamed.ExitDialogFragment
import com.google.firebase.annotations.PublicApi
import unnamed.Route
import unnamed.RouteRegistry
import unnamed.TradeCapitecPayPendingDialog
import androidx.lifecycle.lifecycleScope
import unnamed.setOnThrottledClickListener
import unnamed.setTextWeight

@Route("pay/cashier/capitec")
class CapitecPayActivity : FordealBaseActivity(), ExitDialogFragment.ExitListener {

    private lateinit var binding: CapitecPayBinding
    private lateinit var viewModel: CapitecPayViewModel
    /**
     * The countdown template taken from the last bound info; renderCountdownText falls back to a
     * built-in English sentence when this is null or empty.
     */
    private var content: String? = null
    /**
     * Only startCountdownTimer assigns this job. cancelCountdownTimer and onDestroy stop it, and
     * handleInfoState treats null as "no countdown started in this activity".
     */
    private var countdownJob: Job? = null
    /**
     * Seconds left. The countdown job decrements it once per second, and renderCountdownText
     * formats it.
     */
    private var remainingSeconds: Int = 0

    companion object {
        const val BRAND_COLOR_HEX = "#0033A0"

        /**
         * 启动 Capitec PAY 收银台
         *
         * @param orderNo 订单号
         * @param payNo   支付单号
         */
        @JvmStatic
        @PublicApi
        fun start(context: FordealBaseActivity, orderNo: String, payNo: String) {
            RouteRegistry.resolvePath("exampleapp://pay/cashier/capitec?orderNo=$orderNo&payNo=$payNo")
                .open(context)
        }
    }

    private val backPressedCallback = object : BackPressCallback(true) {
        override fun handleOnBackPressed() {
            // A new exit dialog is shown only when no fragment with this tag is present, so
            // pressing back again while the dialog is open does nothing.
            if (supportFragmentManager.findFragmentByTag("CapitecPayExitDialog") == null) {
                ExitDialogFragment.show(supportFragmentManager)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this activity, so payToken, orderId and isPolling outlive a
        // configuration change while countdownJob does not.
        viewModel = ViewModelProvider(this).get(CapitecPayViewModel::class.java)
        intent.data?.let { uri ->
            viewModel.payToken = uri.getQueryParameter("orderNo")
            viewModel.orderId = uri.getQueryParameter("payNo")
        }

        // If either value is missing, the activity finishes before binding is assigned, so no
        // later method runs.
        if (viewModel.payToken.isNullOrEmpty() || viewModel.orderId.isNullOrEmpty()) {
            Toaster.show(TradeResIds.StringRes.data_error)
            finish()
            return
        }

        binding = BindingUtils.setContentView(this, TradeResIds.LayoutRes.activity_trade_capitec_pay)
        // Registered with this activity as lifecycle owner, so the callback stays active only
        // while the activity is alive.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        setupViews()
        observeViewModel()
        // The load runs after the observers are attached, so its result arrives in
        // handleInfoState.
        viewModel.loadCapitecPayInfo()
    }

    override fun onCancelClicked() {
        // The countdown is stopped first, so its final automatic checkPayment cannot fire after
        // this screen has navigated away.
        cancelCountdownTimer()
        val bundle = Bundle().apply {
            putString("latestOrderNo", viewModel.payToken)
        }
        RouteRegistry.resolvePath("order_list?orderType=0&&newPayment=true")
            .withExtras(bundle)
            .navigate(this)
        finish()
    }

    override fun onConfirmClicked() {
        // no-op
    }

    private fun setupViews() {
        binding.tvTitle.setTextWeight(600, true)
        binding.ivBack.setOnClickListener(::onBackButtonClicked)

        binding.emptyView.showWaiting()
        binding.emptyView.setOnRetryListener(::retryLoad)
        binding.tvBtnPaid.setTextWeight(600, true)
        // The 1000 ms throttle keeps quick double taps from sending several payment checks.
        binding.tvBtnPaid.setOnThrottledClickListener(1000L, ::checkPaymentStatus)

        bindStepsContent()
    }

    private fun bindStepsContent() {
        // Step 1 & 2
        binding.step1.tvHeading.text = getString(TradeResIds.StringRes.capitec_pay_step1_heading)
        binding.step1.tvDesc.text = getString(TradeResIds.StringRes.capitec_pay_step1_desc)
        binding.step1.tvDesc.isVisible = true

        binding.step2.tvHeading.text = getString(TradeResIds.StringRes.capitec_pay_step2_heading)
        binding.step2.tvDesc.text = getString(TradeResIds.StringRes.capitec_pay_step2_desc)
        binding.step2.tvDesc.isVisible = true

        // Step 3: icon and heading only, description hidden
        binding.step3.stepIndicator.isVisible = false
        binding.step3.ivIcon.setImageResource(TradeResIds.DrawableRes.ic_capitec_pay_mini)
        binding.step3.ivIcon.isVisible = true
        binding.step3.tvHeading.text = getString(TradeResIds.StringRes.capitec_pay_step3_heading)
        binding.step3.tvDesc.isVisible = false
    }

    fun bindPayInfo(payInfo: CapitecPayInfo) {
        content = payInfo.content

        // 加载 Logo
        val logoUrl = payInfo.icon
        if (!logoUrl.isNullOrEmpty()) {
            val fallback = TradeResIds.DrawableRes.ic_capitec_pay
            Glide.with(binding.ivLogo)
                .load(logoUrl)
                .placeholder(fallback)
                .error(fallback)
                .into(binding.ivLogo)
        }

        // 提示文案，account 动态填充
        val account = payInfo.account
        // A null account is formatted as an empty string.
        binding.tvAccount.text = getString(TradeResIds.StringRes.capitec_pay_account_hint, account ?: "")

    }

    private fun observeViewModel() {
        viewModel.capitecPayInfoState.observe(this, ::handleInfoState)
        viewModel.checkPayState.observe(this, ::handleCheckPayResult)
    }

    private fun handleCheckPayResult(state: UiState<*>) {
        when (state) {
            is UiState.Data<*> -> {
                // The consumed flag stops a re-delivered result, such as the latest value sent to
                // a fresh observer, from navigating a second time.
                if (!state.consumed) {
                    state.consumed = true
                    val info = state.data as NewCheckPayInfo
                    navigateToResult(info)
                }
            }
            is UiState.Error -> {
                if (!state.consumed) {
                    state.consumed = true
                    Toaster.showError(state.error)
                }
            }
            else -> {}
        }
    }

    private fun handleInfoState(state: UiState<*>) {
        when (state) {
            is UiState.Data<*> -> {
                binding.emptyView.hide()
                val data = state.data as CapitecPayInfo
                bindPayInfo(data)
                // The flag lives on the ViewModel and the job on this activity, so repeated Data
                // deliveries of the same info state bind the views again but do not restart the
                // countdown, while a recreated activity starts its own countdown.
                if (!viewModel.isPolling || countdownJob == null) {
                    viewModel.isPolling = true
                    // expireTs is compared in seconds. For example, with expireTs 1000300 and now
                    // 1000000 this gives 300, which shows as "05:00". A time already past is
                    // clamped to 0, so the countdown renders "00:00" and checks payment at once.
                    remainingSeconds =
                        (data.expireTs - System.currentTimeMillis() / 1000).toInt().coerceAtLeast(0)
                    startCountdownTimer()
                }
            }
            is UiState.Error -> {
                // Each error is toasted once. The empty view then offers retry, which reloads
                // through retryLoad.
                if (!state.consumed) {
                    state.consumed = true
                    Toaster.showError(state.error)
                    binding.emptyView.showRetry()
                }
            }
            else -> {}
        }
    }

    private fun navigateToResult(payInfo: NewCheckPayInfo) {
        val payState = payInfo.state
        // Only success and failed count as final. Any other state leaves the countdown running and
        // shows the pending dialog.
        if (payState == PayState.STATE_SUCCESS.value || payState == PayState.STATE_FAILED.value) {
            cancelCountdownTimer()
            // Both dialogs are dismissed before leaving, so none stays attached to the finishing
            // activity.
            ExitDialogFragment.dismiss(supportFragmentManager)
            TradeCapitecPayPendingDialog.dismiss(supportFragmentManager)
            val resultState: PayState = PayUtils.findPayState(payInfo.state)
            PayConfirmResultActivity.start(
                this, resultState, viewModel.payToken, payInfo.failMsg, null, payNo = payInfo.payNo
            )
            finish()
        } else {
            ExitDialogFragment.dismiss(supportFragmentManager)
            TradeCapitecPayPendingDialog.show(supportFragmentManager)
        }
    }

    private fun retryLoad(view: View) {
        viewModel.loadCapitecPayInfo()
    }

    private fun checkPaymentStatus(view: View) {
        viewModel.checkPayment()
    }

    private fun onBackButtonClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun startCountdownTimer() {
        // Any earlier job is cancelled first, so two loops never decrement the same counter.
        countdownJob?.cancel()
        countdownJob = lifecycleScope.launch {
            // Each pass renders, waits one second, then decrements. Starting from 2, the loop
            // renders "00:02" and "00:01", and the final render after the loop shows "00:00".
            while (isActive && remainingSeconds > 0) {
                renderCountdownText()
                delay(1000L)
                remainingSeconds--
            }
            // This block is reached only when the loop ends by running out. A job cancelled during
            // delay never gets here.
            if (isActive) {
                renderCountdownText()
                // When the countdown expires it triggers one automatic payment check, and its
                // result is handled by handleCheckPayResult.
                viewModel.checkPayment()
            }
        }
    }

    private fun cancelCountdownTimer() {
        countdownJob?.cancel()
    }

    private fun renderCountdownText() {
        if (remainingSeconds < 0) remainingSeconds = 0
        val minutes = remainingSeconds / 60
        val seconds = remainingSeconds % 60
        // Locale.ENGLISH keeps ASCII digits whatever the device locale is. For example, 125
        // seconds gives minutes 2 and seconds 5, shown as "02:05".
        val countdown = String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds)

        val template = content
            ?.takeIf { it.isNotEmpty() }
            ?: "You have {{p}} minutes to complete the payment."

        // Every {{p}} is replaced, but indexOf finds only the first match, so only that occurrence
        // gets the colour and bold. A template without {{p}} gets no span.
        val fullText = template.replace("{{p}}", countdown)
        val spannable = SpannableString(fullText)
        val start = fullText.indexOf(countdown)
        if (start >= 0) {
            val brandColor = Color.parseColor(BRAND_COLOR_HEX)
            // 前景色 0033A0
            spannable.setSpan(
                ForegroundColorSpan(brandColor),
                start,
                start + countdown.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                start + countdown.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvCountdown.text = spannable
    }

    override fun onDestroy() {
        // The countdown is stopped before teardown, so it does not keep touching the views or the
        // view model.
        cancelCountdownTimer()
        super.onDestroy()
    }
}
