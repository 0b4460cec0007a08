/*
 * Shows a Bizum payment page for one order, using the orderNo and payNo taken from the launching
 * URI, and counts down to the payment's expiry. The activity observes two view-model states:
 * loaded pay info fills the page and starts the countdown once, and payment-check results either
 * open the result screen or show a pending dialog. A payment check starts from the paid button or
 * when the countdown reaches zero. A back press opens an exit dialog, and confirming it stops the
 * timer and opens the order list.
 */
package com.fd.mod.trade

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.fd.mod.trade.model.pay.BizumPayInfo
import com.fd.mod.trade.model.pay.NewCheckPayInfo
import com.fd.mod.trade.model.pay.PayState
import com.fd.mod.trade.utils.PayUtils
import com.fd.mod.trade.viewmodels.BizumPayViewModel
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
import unnamed.BizumPayBindingBase
import unnamed.BizumPayExitDialog
import com.google.firebase.annotations.PublicApi
import unnamed.Route
import unnamed.RouteRegistry
import unnamed.TradeBizumPayPendingDialog
import unnamed.dismissWaitingDialog
import androidx.lifecycle.lifecycleScope
import unnamed.setOnThrottledClickListener
import unnamed.setTextWeight
import unnamed.showWaitingDialog

/**
 * Bizum Pay Page
 *
 * Displays pay info, handles the countdown timer and queries the payment status when it runs out.
 */
@Route("pay/cashier/bizum")
class BizumPayActivity : FordealBaseActivity(), BizumPayExitDialog.ExitDialogListener {

    /**
     * Obtained through ViewModelProvider, so orderNo, tradeNo and the processing flag stay with
     * the provider rather than with this activity instance.
     */
    lateinit var viewModel: BizumPayViewModel
    lateinit var binding: BizumPayBindingBase
    /**
     * Seconds left until expiry. It is set from expireTs when the first pay info loads and drops
     * by one each second in the countdown coroutine.
     */
    private var remainingSeconds = 0
    /**
     * Kept so the loop can be cancelled on destroy, on exit confirmation, on a final result, or
     * before a restart.
     */
    private var countdownJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[BizumPayViewModel::class.java]
        // The payNo query parameter is stored as tradeNo.
        intent.data?.let { uri ->
            viewModel.orderNo = uri.getQueryParameter("orderNo")
            viewModel.tradeNo = uri.getQueryParameter("payNo")
        }
        // Stops before the binding is created, so views, observers and loading are never set up
        // for incomplete input.
        if (viewModel.orderNo.isNullOrEmpty() || viewModel.tradeNo.isNullOrEmpty()) {
            Toaster.show(R.string.data_error)
            finish()
            return
        }
        binding = BindingUtils.setContentView(this, R.layout.activity_trade_bizum_pay)
        // Registered with this activity as lifecycle owner, so the callback is removed along with
        // the activity.
        onBackPressedDispatcher.addCallback(this, backPressCallback)
        setupViews()
        observeViewModel()
        // Runs after the observers are attached, so the first state the load produces is delivered
        // to them.
        viewModel.loadBizumPayInfo()
    }

    override fun onDestroy() {
        // Cancels the countdown so it cannot update views or request a payment check after
        // destruction.
        cancelCountdownTimer()
        super.onDestroy()
    }

    /**
     * Called when the exit dialog is confirmed. It passes the order number as latestOrderNo to the
     * order list route and finishes this page.
     */
    override fun onConfirm() {
        cancelCountdownTimer()
        Bundle().apply { putString("latestOrderNo", viewModel.orderNo) }
            .let {
                RouteRegistry.resolvePath("order_list?orderType=0&&newPayment=true")
                    .withExtras(it).navigate(this)
            }
        finish()
    }

    /**
     * Does nothing, so the page and its countdown carry on unchanged.
     */
    override fun onCancel() {
    }


    private val backPressCallback = object : BackPressCallback(true) {
        override fun handleOnBackPressed() {
            // The tag lookup stops repeated back presses from stacking a second exit dialog.
            if (supportFragmentManager.findFragmentByTag("BizumPayExitDialog") == null) {
                BizumPayExitDialog.show(supportFragmentManager)
            }
        }
    }

    private fun setupViews() {
        binding.tvTitle.setTextWeight(600, true)
        binding.tvCountdown.setTextWeight(600, true)
        // Goes through the dispatcher, so the back arrow follows the same exit-dialog path as the
        // system back action.
        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.emptyView.apply {
            showWaiting()
            setOnRetryListener { viewModel.loadBizumPayInfo() }
        }
        binding.tvBtnPaid.setTextWeight(600, true)
        // Taps are throttled to one per 1000 ms. The waiting dialog shown here is dismissed by the
        // checkPayInfoState observer.
        binding.tvBtnPaid.setOnThrottledClickListener(1000L) {
            showWaitingDialog(supportFragmentManager)
            viewModel.checkPayment()

        }
        setupStepHeadings()
    }

    private fun observeViewModel() {
        viewModel.bizumPayInfoState.observe(this) { state ->
            when (state) {
                is UiState.Data -> {
                    binding.emptyView.hide()
                    showPayInfo(state.data)
                    // The countdown is only started for the first loaded pay info
                    if (!viewModel.processing) {
                        viewModel.processing = true
                        // For example, an expireTs 100 seconds after the current epoch second
                        // gives 100, shown as 01:40. An expireTs in the past gives 0, so the timer
                        // checks payment straight away.
                        remainingSeconds = (state.data.expireTs - System.currentTimeMillis() / 1000)
                            .toInt().coerceAtLeast(0)
                        startCountdownTimer()
                    }
                }

                is UiState.Error -> {
                    // The consumed flag makes a redelivered error state skip the toast and the
                    // retry view.
                    if (!state.consumed) {
                        state.consumed = true
                        Toaster.showError(state.error)
                        binding.emptyView.showRetry()
                    }
                }

                else -> {}
            }
        }

        viewModel.checkPayInfoState.observe(this) { state ->
            when (state) {
                is UiState.Data -> {
                    // The dialog is dismissed before the consumed check, so it also closes when an
                    // already handled state is delivered again.
                    dismissWaitingDialog(supportFragmentManager)
                    if (!state.consumed) {
                        state.consumed = true
                        showPayResult(state.data)
                    }
                }

                is UiState.Error -> {
                    dismissWaitingDialog(supportFragmentManager)
                    if (!state.consumed) {
                        state.consumed = true
                        Toaster.showError(state.error)
                    }
                }

                else -> {}
            }
        }
    }

    private fun showPayInfo(info: BizumPayInfo) {
        // A null or empty icon skips Glide, and the logo keeps whatever the layout set.
        info.icon?.takeIf { it.isNotEmpty() }?.let {
            Glide.with(binding.ivLogo).load(info.icon)
                .placeholder(R.drawable.ic_bizum_pay)
                .error(R.drawable.ic_bizum_pay)
                .into(binding.ivLogo)
        }
        binding.tvAccount.text = info.content
    }

    private fun startCountdownTimer() {
        // Cancels any earlier job first, so two loops never decrement remainingSeconds together.
        countdownJob?.cancel()
        countdownJob = lifecycleScope.launch {
            // For example, starting at 2 the loop shows 00:02 and then 00:01, and the code after
            // it shows 00:00 and checks payment.
            while (isActive && remainingSeconds > 0) {
                updateCountdownText()
                delay(1000)
                remainingSeconds--
            }
            // A cancelled job skips the final update and the payment check.
            if (isActive) {
                updateCountdownText()
                viewModel.checkPayment()
            }
        }
    }

    private fun cancelCountdownTimer() {
        countdownJob?.cancel()
    }

    private fun updateCountdownText() {
        if (remainingSeconds < 0) {
            remainingSeconds = 0
        }
        val sec = remainingSeconds
        // For example, 125 seconds gives 02:05. Locale.ENGLISH keeps ASCII digits whatever the
        // device locale is.
        val timeStr = "%02d:%02d".format(Locale.ENGLISH, sec / 60, sec % 60)
        val full = getString(R.string.bizum_pay_countdown, timeStr)
        binding.tvCountdown.text = SpannableString(full).apply {
            // Only the mm:ss part of the localized text is coloured and bolded. If the string
            // doesn't contain it, no span is added.
            full.indexOf(timeStr).takeIf { it >= 0 }?.let { idx ->
                setSpan(ForegroundColorSpan(Color.parseColor(HIGHLIGHT_COLOR)), idx, idx + timeStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(StyleSpan(Typeface.BOLD), idx, idx + timeStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private fun setupStepHeadings() {
        binding.step1.tvHeading.text = getString(R.string.bizum_pay_step1_heading)
        binding.step2.tvHeading.text = getString(R.string.bizum_pay_step2_heading)
        // Step three is the last step, so its connector is hidden and its end view is shown.
        binding.step3.connector.visibility = View.GONE
        binding.step3.endView.visibility = View.VISIBLE
        binding.step3.tvHeading.text = getString(R.string.bizum_pay_step3_heading)
    }

    fun showPayResult(result: NewCheckPayInfo) {
        // Only success and failed are treated as final. Any other state counts as pending, and the
        // page stays open.
        if (result.state == PayState.STATE_SUCCESS.value || result.state == PayState.STATE_FAILED.value) {
            cancelCountdownTimer()
            // Open dialogs are dismissed before this page finishes and the result screen opens.
            BizumPayExitDialog.dismiss(supportFragmentManager)
            TradeBizumPayPendingDialog.dismiss(supportFragmentManager)
            PayConfirmResultActivity.start(
                this, PayUtils.findPayState(result.state),
                viewModel.orderNo, result.failMsg, null, payNo = result.payNo
            )
            finish()
        } else {
            // Payment still pending: stay on the page and show the pending dialog
            BizumPayExitDialog.dismiss(supportFragmentManager)
            TradeBizumPayPendingDialog.show(supportFragmentManager)
        }
    }

    /**
     * startBizumPay builds a URI whose path matches this class's route, with the orderNo and payNo
     * query parameters that onCreate reads.
     */
    companion object {

        /**
         * The colour applied to the time part of the countdown text.
         */
        const val HIGHLIGHT_COLOR = "#05C0C7"

        /**
         * Opens the Bizum pay page for the given order and payment numbers.
         */
        @JvmStatic
        @PublicApi()
        fun startBizumPay(activity: FordealBaseActivity, orderNo: String, payNo: String) {
            "examplemall://pay/cashier/bizum?orderNo=$orderNo&payNo=$payNo"
                .let { RouteRegistry.resolvePath(it).open(activity) }
        }
    }
}
