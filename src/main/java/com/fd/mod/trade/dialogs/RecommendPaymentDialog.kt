/*
 * A bottom sheet that steps in when a payment method is tapped, listing the alternatives named in
 * that method's interceptDialog data and sending the user's choice to the activity-scoped
 * CashPayViewModel as PaymentAction events. newInstance stores the cashier data and the tapped
 * method as arguments. onCreate marks the intercept on the view model, and onViewCreated reads the
 * arguments back, builds the list and wires the continue, confirm and close controls. Each adapter
 * selection updates selectedMethod, the remark and the confirm button text, which
 * showConfirmDetail may animate. Cancelling reports the current selection.
 */
package com.fd.mod.trade.dialogs

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.trade.CurFormatTemplate
import com.fd.mod.trade.R
import com.fd.mod.trade.model.pay.ConfirmDetailDTO
import com.fd.mod.trade.model.pay.NewCashierData
import com.fd.mod.trade.model.pay.PaymentMethod
import com.fd.mod.trade.utils.PayUtils
import com.fd.mod.trade.viewmodels.CashPayViewModel
import com.fd.mod.trade.viewmodels.PaymentAction
import com.brimeto.base.utils.appendWithSpans
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode
import unnamed.BaseBottomDialog
import unnamed.PaymentMethodAdapter
import unnamed.RecommendPayMethodBinding
import unnamed.SingleEvent
import unnamed.dp
import unnamed.getStringRes
import unnamed.ColorResolver

internal class RecommendPaymentDialog : BaseBottomDialog<RecommendPayMethodBinding>() {

    companion object {
        fun newInstance(
            cashierData: NewCashierData,
            clickMethod: PaymentMethod,
        ): RecommendPaymentDialog {
            // The keys "data" and "method" must match the ones read in onViewCreated, which
            // returns early if either is missing.
            return RecommendPaymentDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("data", cashierData)
                    putParcelable("method", clickMethod)
                }
            }
        }
    }

    override fun getContentLayoutId(): Int = R.layout.trade_dailog_recommend_pay_method
    override fun getTitle(): String = ""
    private val binding: RecommendPayMethodBinding get() = getDataBindingChecked()

    /**
     * Scoped to the host activity, so values set on interceptEvents reach the activity's observers
     * even after this dialog is dismissed.
     */
    private val viewModel by activityViewModels<CashPayViewModel>()

    /**
     * Null until the adapter first reports a selection; the listener uses that null check to force
     * the amount animation on the first selection only.
     */
    var selectedMethod: PaymentMethod? = null
    private lateinit var mAdapter: PaymentMethodAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.layoutParams as? FrameLayout.LayoutParams)?.apply {
            height = 550.dp
            view?.layoutParams = this
        }

    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs for back, outside touch and the close button (through cancel()), passing the
        // current selection, which may still be null.
        dispatchAction(PaymentAction.CancelAction(selectedMethod))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.markIntercept()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setDataBinding(binding = DataBindingUtil.inflate(inflater, getContentLayoutId(), container, false))
        return binding.root
    }


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If either argument is absent the views are left unbound and no listeners are set.
        val cashierData = arguments?.getParcelable<NewCashierData>("data") ?: return
        val clickMethod = arguments?.getParcelable<PaymentMethod>("method") ?: return

        val content = SpannableStringBuilder()
        val interceptDialog = clickMethod.interceptDialog
        content.appendWithSpans(
            interceptDialog?.continueText,
            UnderlineSpan()
        )


        binding.tvContinue.text = content
        binding.tvTitle.text = interceptDialog?.title
        binding.close.setOnClickListener { onCloseClick(it) }
        binding.tvContinue.apply {
            setOnClickListener {
                // Clicks are turned off and turned back on after 500 ms so a quick double tap
                // cannot dispatch twice; the re-enable is posted on the view and runs after the
                // dismiss.
                this.isClickable = false
                dispatchAction(PaymentAction.ContinuePayAction(clickMethod))
                dismissAllowingStateLoss()
                postDelayed({
                    this.isClickable = true
                }, 500)
            }
        }
        binding.tvConfirm.apply {
            setOnClickListener {
                this.isClickable = false
                // With nothing selected, a tap only re-enables the button; nothing is dispatched
                // and the dialog stays open.
                selectedMethod?.let {
                    if (cashierData.madaMergeTag && it.isCreditCardType()) {
                        // Mada-merged card payment is only confirmed once all card fields are filled in
                        if (mAdapter.creditCardFlag != true) {
                            val creditCardHolder = mAdapter.viewModel
                            val inputCardNumValue = creditCardHolder?.inputCardNum
                            val cvvValue = creditCardHolder?.cvv
                            val selectDateValue = creditCardHolder?.selectDate
                            if (creditCardHolder != null && !inputCardNumValue.isNullOrEmpty() && !cvvValue.isNullOrEmpty() && !selectDateValue.isNullOrEmpty()) {
                                // The adapter's card holder object is itself the PaymentAction
                                // that gets dispatched.
                                dispatchAction(creditCardHolder)
                                dismissAllowingStateLoss()
                            }
                        }
                    } else {
                        dispatchAction(PaymentAction.ConfirmAction(it))
                        dismissAllowingStateLoss()
                    }
                }
                postDelayed({
                    this.isClickable = true
                }, 500)
            }
        }
        binding.rvPaymentMethods.addItemDecoration(
            ItemDividerDecoration()
        )
        binding.rvPaymentMethods.layoutManager = LinearLayoutManager(
            context
        )
        // The list follows the order of paymentMethodCodes, and codes with no matching method are
        // dropped; for example, codes [3, 7] with only 7 present yield [method 7]. Without
        // intercept data the result is null, and the adapter then gets an empty list.
        val dataSet =
            clickMethod.interceptDialog?.paymentMethodCodes?.mapNotNull { methodCode ->
                cashierData.paymentMethods?.firstOrNull { it.code == methodCode }
            }
        mAdapter = PaymentMethodAdapter(mActivity!!, cashierData, dataSet ?: emptyList())
        mAdapter.setOnCashierListener { selected, code ->
            if (selectedMethod == null) {
                // First selection: let the list settle before animating the amount
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(500)
                    showConfirmDetail(code, clickMethod, cashierData.curFormatTemplate, true)
                }
            } else {
                showConfirmDetail(code, clickMethod, cashierData.curFormatTemplate, false)
            }
            // Looked up in the full paymentMethods list rather than in dataSet.
            selectedMethod = cashierData.paymentMethods?.first { it.code == code }
            binding.tvConfirm.isSelected = selected
            // Remarks are keyed by the method code as a string.
            binding.tvRemark.text = clickMethod.interceptDialog?.remarkText?.get(code.toString())
        }
        binding.rvPaymentMethods.adapter = mAdapter
        // Asks the adapter to preselect the first listed code, or code 0 when the list is empty.
        mAdapter.dispatchCode(dataSet?.firstOrNull()?.code ?: 0)
    }

    @SuppressLint("SetTextI18n")
    fun showConfirmDetail(
        selectCode: Int,
        paymentMethod: PaymentMethod,
        template: CurFormatTemplate?,
        forceAnima: Boolean = false
    ) {
        // Confirm details are keyed by the selected code as a string.
        val confirmDetail = paymentMethod.interceptDialog?.confirmDetail?.get(selectCode.toString())
        if (confirmDetail != null) {
            // The previous amount is parsed from the button's current text. If it shows 90 and the
            // new payAmount is 80, the amount animates; if the new payAmount is 100, the text is
            // set directly, unless the animation is forced.
            val currentPrice = PayUtils.parseAmount(binding.tvConfirm.text.toString())
            if (template != null && (forceAnima || confirmDetail.payAmount < currentPrice)) {
                // Counts down from the undiscounted total to the amount due; payAmount 80 with
                // subtractAmount 20 runs from 100 to 80. Each frame goes through updateAmountText,
                // and both end and cancel set the final built text.
                PayUtils.animateAmount(
                    fromAmount = (confirmDetail.payAmount + confirmDetail.subtractAmount).toString(),
                    toAmount = confirmDetail.payAmount.toString(),
                    animationListener = object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            binding.tvConfirm.text = buildConfirmText(confirmDetail)
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            binding.tvConfirm.text = buildConfirmText(confirmDetail)
                        }
                    },
                ) {
                    updateAmountText(confirmDetail, template, it)
                }
            } else {
                binding.tvConfirm.text = buildConfirmText(confirmDetail)
            }
        } else {
            // A code with no confirm detail gets the generic confirm label.
            binding.tvConfirm.text = R.string.confirm_payment.getStringRes()
        }
    }

    private fun onCloseClick(view: View?) {
        cancel()
    }

    private fun updateAmountText(
        dto: ConfirmDetailDTO,
        curFormatTemplate: CurFormatTemplate,
        amount: String,
    ) {
        // Each animated value is rounded to two places HALF_UP ("79.995" becomes "80.00"),
        // formatted by the currency template and prefixed with the detail text.
        binding.tvConfirm.text =
            dto.text + curFormatTemplate.formatPrice(
                BigDecimal(amount).setScale(
                    2,
                    RoundingMode.HALF_UP
                )
                    .toString()
            )
    }

    private fun dispatchAction(action: PaymentAction) {
        // Wrapping the action in a SingleEvent lets the observer tell whether it has handled this
        // value; each call replaces the previous value.
        viewModel.interceptEvents.value = SingleEvent(
            content = action
        )
    }

    private fun buildConfirmText(dto: ConfirmDetailDTO?): String {
        val prefix = dto?.text
        val amountText = dto?.payAmountWithCur
        // Falls back to the generic label when either the prefix or the formatted amount is null
        // or empty.
        val text = if (prefix.isNullOrEmpty() || amountText.isNullOrEmpty()) {
            R.string.confirm_payment.getStringRes()
        } else {
            prefix + amountText
        }
        return text
    }

    private class ItemDividerDecoration : RecyclerView.ItemDecoration() {
        private val paint: Paint = Paint().also {
            it.color = ColorResolver.getColor(R.color.base_divider)
            it.flags = Paint.ANTI_ALIAS_FLAG
        }

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // The range includes childCount, and that index has no child, so the loop ends at the
            // first missing child through the return.
            for (index in 0..parent.childCount) {
                val childAt = parent.getChildAt(index) ?: return
                // Draws a half-dp line along each child's bottom edge, inset 20dp from both sides.
                c.drawRect(
                    childAt.left + 20.dp.toFloat(),
                    childAt.bottom.toFloat(),
                    childAt.right - 20.dp.toFloat(),
                    childAt.bottom + 1.dp / 2f,
                    paint

                )
            }

        }
    }
}
