/*
 * Shows the cash-payment header of a checkout list: a countdown until a deadline, the amount to
 * pay and an optional fee line. bind starts the timer and registers two observers on the shared
 * SelectionState; either one re-runs updatePaymentView, which picks the amount and draws the fee
 * line. The price is animated from the last shown amount, kept in lastAmount. The animator and the
 * delayed Handler post are cancelled before each update, so only one price change runs at a time.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelLazy
import com.fd.mod.trade.CurFormatTemplate
import com.fd.mod.trade.PayMethodAdapter
import com.fd.mod.trade.TradeResIds
import com.fd.mod.trade.model.pay.InstallmentInfo
import com.fd.mod.trade.model.pay.NewCashierData
import com.fd.mod.trade.viewmodels.CashPayViewModel
import com.brimeto.android.view.CustomCountDownTimer
import java.math.BigDecimal
import java.math.RoundingMode

class CashPayViewHolder(view: View) : BaseViewHolder4<CashPayBinding>(view) {

    /**
     * Scoped to the hosting activity's ViewModelStore, so every holder in that activity shares one
     * CashPayViewModel; the cast throws if itemView.context is not a ComponentActivity.
     */
    private val viewModel = ViewModelLazy(
        CashPayViewModel::class,
        { (itemView.context as ComponentActivity).viewModelStore },
        { (itemView.context as ComponentActivity).defaultViewModelProviderFactory }
    )
    private var countDownTimer: CustomCountDownTimer? = null
    private val cashPayViewModel: CashPayViewModel get() = viewModel.value

    private fun startCountdownTimer() {
        // Stopping the previous timer first keeps a rebound holder from running two countdowns
        // that both write tvCountdown.
        countDownTimer?.stop()
        // requestId is treated as an elapsedRealtime deadline, e.g. 125000 − 65000 gives 60000 ms,
        // ticking once per second; zero or negative starts no timer.
        val countDown = cashPayViewModel.requestId - SystemClock.elapsedRealtime()
        if (countDown > 0) {
            countDownTimer = CompletePayTimer(countDown, this)
            countDownTimer?.start()
        }
    }

    private var animator: ValueAnimator? = null
    private val priceHandler = Handler(Looper.getMainLooper())
    // 记录上一次的价格，用于动画起始点
    private var lastAmount: String? = null
    private var payTypeCallback: ValueObserver<Int>? = null
    private var installmentCallback: ValueObserver<InstallmentInfo>? = null

    fun bind(paymentAdapterData: PayMethodAdapter.ViewItem, checkStateManager: PayMethodAdapter.SelectionState) {
        val data = paymentAdapterData.data as NewCashierData

        startCountdownTimer()

        val defaultAmount = data.defaultAmount
        // The default amount is shown only when the selected code matches none of the methods; a
        // null paymentMethods list makes any() null, which is not false, so nothing is set.
        if (defaultAmount != null && data.paymentMethods?.any { checkStateManager.selectedCodeOrDefault == it.code } == false) {
            binding.tvPrice.text = defaultAmount.amountCur
        }

        // Observers from an earlier bind are removed first, otherwise a recycled holder would keep
        // redrawing with stale data.
        payTypeCallback?.let { checkStateManager.removeCodeObserver(it) }
        installmentCallback?.let { checkStateManager.removeInstallmentObserver(it) }
        payTypeCallback = ValueObserver {
            updatePaymentView(data, checkStateManager)
        }
        checkStateManager.observeSelectedCode(itemView.context, payTypeCallback!!)
        installmentCallback = ValueObserver {
            // Installment changes matter only while the selected method is a card installment;
            // other methods ignore them.
            if (findPaymentMethod(data, checkStateManager.selectedCodeOrDefault)?.isCardInstallment() == true) {
                updatePaymentView(data, checkStateManager)
            }
        }
        checkStateManager.observeInstallmentInfo(itemView.context, installmentCallback!!)
    }

    private fun findPaymentMethod(newCashierData: NewCashierData, payCode: Int) = newCashierData.paymentMethods?.find { it.code == payCode }

    class CompletePayTimer(millisInFuture: Long, private val viewHolder: CashPayViewHolder) :
        CustomCountDownTimer(millisInFuture, 1000) {
        override fun onFinish() {
            // Signals the view model that the countdown ran out by posting a one-shot event.
            viewHolder.cashPayViewModel.refreshEvents.value = SingleEvent<Any>(1)
        }

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            val formatTime = CartUtils.formatCountdown(millisUntilFinished)
            val content = viewHolder.itemView.context.resources.getString(TradeResIds.StringRes.pay_cashier_complete_pay_short) + " " + formatTime
            viewHolder.binding.tvCountdown.text = content
        }
    }

    private fun updatePaymentView(newCashierData: NewCashierData, checkStateManager: PayMethodAdapter.SelectionState) {
        // An unknown selected code leaves the price and fee untouched.
        val paymentMethod = findPaymentMethod(newCashierData, checkStateManager.selectedCodeOrDefault) ?: return

        val installment = checkStateManager.installmentInfo
        val payAmount = if (paymentMethod.isCardInstallment() && installment?.payTotal != null) {
            installment.payTotal
        } else {
            paymentMethod.payAmount
        }

        // 取消之前的动画
        animator?.cancel()
        // Drops a pending 500 ms first-load animation so it cannot overwrite this newer price.
        priceHandler.removeCallbacksAndMessages(null)

        // 优先使用 lastAmount，如果为 null 则使用默认值
        val startAmountStr: String? = lastAmount ?: newCashierData.defaultAmount?.amount
        // True before any amount has been stored, and again after an update whose amount was null.
        val isFirstUpdate = lastAmount == null

        // 有价格格式模板时，使用动画
        if (newCashierData.curFormatTemplate != null && startAmountStr != null) {
            // Missing amounts count as zero; a non-numeric string throws NumberFormatException.
            val endAmount = payAmount?.amount?.let { BigDecimal(it) } ?: BigDecimal.ZERO
            val defaultAmount = newCashierData.defaultAmount?.amount?.let { BigDecimal(it) } ?: BigDecimal.ZERO

            when {
                // 第一次页面加载时，如果价格大于默认价格，直接显示折扣价格
                isFirstUpdate && endAmount > defaultAmount -> {
                    binding.tvPrice.text = payAmount?.amountCur
                }
                // 第一次页面加载时，先显示默认金额，然后延迟500ms再显示最终是多少并进行动态变化
                isFirstUpdate -> {
                    binding.tvPrice.text = newCashierData.defaultAmount?.amountCur
                    val startAmount = startAmountStr
                    val payAmountForAnimation = payAmount
                    priceHandler.postDelayed({
                        animatePrice(binding.tvPrice, startAmount, payAmountForAnimation?.amount, payAmountForAnimation?.amountCur, newCashierData.curFormatTemplate)
                    }, 500)
                }
                // 不是第一次页面加载时，以400ms动画过渡到新价格
                else -> {
                    animatePrice(
                        binding.tvPrice,
                        startAmountStr,
                        payAmount?.amount,
                        payAmount?.amountCur,
                        newCashierData.curFormatTemplate
                    )
                }
            }
        } else {
            binding.tvPrice.text = payAmount?.amountCur
        }

        // 更新额外费用显示
        binding.tvFee.apply {
            ViewUtils3.setTextOrGone(this, paymentMethod.feeAmount?.title)
            setTextColor(ColorResolver.colorOrDefault(paymentMethod.feeAmount?.titleColor, TradeResIds.ColorRes.base_txt_main_btn))
            if (newCashierData.interceptDialogTag) {
                ViewUtils3.hideView(this)
            }
        }

        // Stored last so the next update animates from this value.
        lastAmount = payAmount?.amount
    }
    /**
     * 价格变动动画
     */
    private fun animatePrice(
            priceTv: TextView,
            fromAmount: String?,
            toAmount: String?,
            toAmountCur: String?,
            plate: CurFormatTemplate?
    ) {
        // With no start value the text is left as it was.
        if (fromAmount == null) return

        // Frames are computed in float, so intermediate values can drift slightly; the listener
        // restores the exact final text.
        val startValue = BigDecimal(fromAmount).toFloat()
        val endValue = toAmount?.let { BigDecimal(it).toFloat() } ?: run {
            priceTv.text = toAmountCur
            return
        }

        val valueAnimator = ValueAnimator.ofFloat(startValue, endValue).apply {
            duration = 400L
            addUpdateListener {
                // Each frame rounds to two decimals, half up, then formats through the template;
                // plate must be non-null, which the caller guarantees by checking
                // curFormatTemplate.
                val amount = BigDecimal(it.animatedValue.toString())
                    .setScale(2, RoundingMode.HALF_UP)
                    .toString()

                // 使用模板格式化价格
                priceTv.text = plate!!.formatPrice(amount)
            }
            addListener(PriceTextAnimatorListener(priceTv, toAmountCur))
        }

        animator = valueAnimator
        valueAnimator.start()
    }
    class PriceTextAnimatorListener(
        private val priceView: TextView,
        private val finalText: String?
    ) : AnimatorListenerAdapter() {
        /**
         * Writes the server-formatted text once the animation stops, whether it ended or was
         * cancelled by a newer update.
         */
        override fun onAnimationEnd(animation: Animator) {
            priceView.text = finalText
        }

        override fun onAnimationCancel(animation: Animator) {
            priceView.text = finalText
        }
    }
}
