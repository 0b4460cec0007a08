/*
 * A payment-option row view that renders one PaymentMethod into an inflated layout. It fills in
 * the icons, name, remark, tags, card brand icons, tip link, issuer bank, fee and disable reason.
 * It also hosts two phone fields, Bizum (amountInput) and Capitec (noteInput). Each validator
 * shows an error text and selects a divider, and typing in that field clears both again. A
 * horizontal installment list sits inside paymentCardInput, and its taps are forwarded through
 * onSelectInstallment. Callers typically call renderPaymentMethod first, then adjust the state
 * through updateInstallments, setCheckState and the visibility setters.
 */
package com.fd.mod.trade.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fd.mod.trade.TradeResIds
import com.fd.mod.trade.model.pay.BankInfo
import com.fd.mod.trade.model.pay.InstallmentInfo
import com.fd.mod.trade.model.pay.PaymentMethod
import com.fd.mod.trade.utils.PayUtils

import unnamed.ColorResolver
import unnamed.ImageListAdapter
import unnamed.InstallmentAdapter
import unnamed.RouteRegistry
import unnamed.ViewPayInfoBinding
import unnamed.dpToPx
import unnamed.hide
import unnamed.ImageLoadUtils
import unnamed.ViewUtils3
import unnamed.show

class PayInfoView : FrameLayout {
    private val binding: ViewPayInfoBinding

    /**
     * This is the backing list handed to cardBrandAdapter. renderPaymentMethod refills it in place
     * rather than replacing it.
     */
    private val cardBrandIconList = ArrayList<String>()
    private val cardBrandAdapter = ImageListAdapter(context, cardBrandIconList)
    /**
     * Although declared lazy, the adapter is created during construction, when it is assigned to
     * the installment recycler.
     */
    private val installmentAdapter: InstallmentAdapter by lazy {
        createInstallmentAdapter()
    }
    /**
     * The installment adapter reads this callback at tap time, so it can be set after
     * construction. While it is null, taps are ignored.
     */
    var onSelectInstallment: ((InstallmentInfo) -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The layout is inflated and attached to this view before any listener or list setup,
        // because everything below reads from binding.
        binding = ViewPayInfoBinding.inflateWithParent(LayoutInflater.from(context), this, true)

        // Any edit to the Capitec field clears the error text and selected divider that
        // validateCapitecPhone sets on failure.
        binding.noteInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewBinding.cardNumberText.visibility = View.GONE
                viewBinding.bottomDivider.isSelected = false
            }
        })

        // Any edit to the Bizum field clears the error text and selected divider that
        // validateBizumPhone sets on failure.
        binding.amountInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewBinding.subtitleText.visibility = View.GONE
                viewBinding.topDivider.isSelected = false
            }
        })

        binding.itemList.addItemDecoration(CardBrandSpacingDecoration())
        // Layout suppression is turned on here and again after each adapter assignment in
        // renderPaymentMethod.
        binding.itemList.suppressLayout(true)
        binding.itemList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        binding.paymentCardInput.binding.recycler.apply {
            // With no item animator, installment data or selection changes redraw without change
            // animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(
                this@PayInfoView.context,
                RecyclerView.HORIZONTAL,
                false
            )
            addItemDecoration(InstallmentSpacingDecoration())
            adapter = installmentAdapter
        }
    }

    private fun createInstallmentAdapter(): InstallmentAdapter {
        // The lambda looks up onSelectInstallment on each tap, so it always uses the current
        // callback.
        return InstallmentAdapter { data ->
            onSelectInstallment?.invoke(data)
        }
    }

    /**
     * 直接获取 ViewBinding
     */
    val viewBinding: ViewPayInfoBinding get() = binding

    val cardInput: PaymentCardInput get() = binding.paymentCardInput

    val capitecPhoneInput: EditText get() = binding.noteInput

    val bizumPhoneInput: EditText get() = binding.amountInput

    fun updateRemark(paymentMethod: PaymentMethod, selected: Boolean) {
        // PaymentMethod.shouldShowRemark decides visibility. The remark text is only written when
        // the hint is shown.
        if (paymentMethod.shouldShowRemark(selected)) {
            binding.hintText.text = paymentMethod.remark
            binding.hintText.visibility = View.VISIBLE
        } else {
            binding.hintText.visibility = View.GONE
        }
    }

    // Returns true when the phone number is invalid and the error is shown
    fun validateBizumPhone(): Boolean {
        // While the Bizum container is hidden, the field counts as valid and never blocks the
        // caller.
        if (binding.cardContainer.visibility == View.GONE) {
            return false
        }
        val str = binding.amountInput.text.toString().trim()
        // The flag starts as the length check and is cleared by any non-digit. For example,
        // "612345678" passes, "61234567a" fails, and " 612345678 " passes after trimming.
        // Char.isDigit accepts any Unicode decimal digit.
        var length = str.length == 9
        if (length) {
            for (c in str) {
                if (!c.isDigit()) {
                    length = false
                    break
                }
            }
        }

        if (!length) {
            binding.subtitleText.visibility = View.VISIBLE
            binding.subtitleText.setText(TradeResIds.StringRes.bizum_pay_phone_invalid)
            binding.topDivider.isSelected = true
            return true
        } else {
            binding.subtitleText.visibility = View.GONE
            binding.topDivider.isSelected = false
        }
        return false
    }

    // Returns true when the phone number is invalid and the error is shown
    fun validateCapitecPhone(): Boolean {
        // While the Capitec container is hidden, the field counts as valid.
        if (binding.expandContainer.visibility == View.GONE) {
            return false
        }

        val str = binding.noteInput.text.toString().trim()
        // Input must be ten digits starting with 0. For example, "0821234567" passes, while
        // "8212345670" fails the prefix check.
        var length = str.length == 10
                && str.startsWith("0")

        if (length) {
            for (c in str) {
                if (!c.isDigit()) {
                    length = false
                    break
                }
            }
        }

        if (!length) {
            binding.cardNumberText.visibility = View.VISIBLE
            binding.cardNumberText.setText(TradeResIds.StringRes.capitec_pay_input_down_tip)
            binding.bottomDivider.isSelected = true
            return true
        } else {
            binding.cardNumberText.visibility = View.GONE
            binding.bottomDivider.isSelected = false
        }
        return false
    }

    fun renderPaymentMethod(
        paymentMethod: PaymentMethod,
        selectBankInfo: BankInfo?,
        selected: Boolean = false,
        finalRender: ((ViewPayInfoBinding) -> Unit)? = null
    ) {
        // The disabled state only changes whether holderText is enabled.
        if (paymentMethod.disable) {
            binding.holderText.isEnabled = false
        } else {
            binding.holderText.isEnabled = true
        }

        if (paymentMethod.leftIcon?.url.isNullOrEmpty()) {
            binding.cardIcon.hide()
        } else {
            binding.cardIcon.show()
        }

        // The image is loaded even when the URL is null or empty, in which case the icon is
        // already hidden.
        ImageLoadUtils.loadImageSimple(context, paymentMethod.leftIcon?.url, binding.cardIcon)

        if (paymentMethod.rightIcon?.url.isNullOrEmpty()) {
            binding.infoIcon.visibility = View.GONE
            binding.holderText.visibility = View.VISIBLE
        } else {
            binding.infoIcon.visibility = View.VISIBLE
            binding.holderText.visibility = View.GONE

            paymentMethod.rightIcon?.let {
                // The size comes from rightIcon's width and height, falling back to 32 by 26 dp
                // when either is null. It is set before the image load.
                binding.infoIcon.layoutParams.width = it.width?.dpToPx() ?: 32.dpToPx()
                binding.infoIcon.layoutParams.height = it.height?.dpToPx() ?: 26.dpToPx()
            }

            ImageLoadUtils.loadImageSimple(context, paymentMethod.rightIcon?.url, binding.infoIcon)
        }

        binding.holderText.text = paymentMethod.name

        updateRemark(paymentMethod, selected)

        val tags = paymentMethod.paymentTags
        if (tags.isNullOrEmpty()) {
            binding.paymentInfoLayout.visibility = View.GONE
        } else {
            binding.paymentInfoLayout.visibility = View.VISIBLE
            // Old tag views are removed first so that re-rendering a reused row does not duplicate
            // tags.
            binding.paymentInfoLayout.removeAllViews()

            val spacing = 4f.dpToPx()
            var length = 0
            tags.forEach {
                val itemView = PayUtils.createTagTextView(LayoutInflater.from(context))
                val layoutParams = (itemView.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?: ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                itemView.text = it
                layoutParams.marginEnd = spacing
                itemView.layoutParams = layoutParams

                // This estimates each tag's width as its paddings plus the measured text width
                // plus the margin. For example, paddings of 12 and 12, a text width of 40.3 and a
                // spacing of 8 give 12+12+41+8 = 73. The total is only logged and does not affect
                // layout.
                length += itemView.paddingStart +
                        itemView.paddingEnd +
                        (itemView.paint.measureText(it) + 1).toInt() + spacing
                Log.e("dbg", "length $length")
                binding.paymentInfoLayout.addView(itemView)
            }
        }

        val cardBrandIcons = paymentMethod.cardBrandIcons
        if (cardBrandIcons.isNullOrEmpty()) {
            binding.itemList.visibility = View.GONE
        } else {
            binding.itemList.visibility = View.VISIBLE
            // The list held by cardBrandAdapter is refilled, and the adapter is reassigned so the
            // recycler rebinds. When the icons are empty, the list keeps its old contents but
            // stays hidden.
            cardBrandIconList.clear()
            cardBrandIconList.addAll(cardBrandIcons)
            binding.itemList.adapter = cardBrandAdapter
            binding.itemList.suppressLayout(true)
        }

        if (paymentMethod.tabbyInstallmentTip.isNullOrEmpty()) {
            binding.closeIcon.hide()
        } else {
            binding.closeIcon.show()
            // The click opens the route resolved from tabbyInstallmentTip. Each render installs a
            // new listener.
            binding.closeIcon.setOnClickListener {
                RouteRegistry.resolvePath(paymentMethod.tabbyInstallmentTip).open(context)
            }
        }

        // When issuers exist, the selected bank's name is shown in the main black color. With no
        // bank selected, the select-bank prompt is shown in the secondary grey.
        if (paymentMethod.issuers.isNullOrEmpty()) {
            binding.totalText.hide()
        } else {
            binding.totalText.show()
            if (selectBankInfo != null) {
                binding.totalText.text = selectBankInfo.name
                binding.totalText.setTextColor(
                    ColorResolver.getColor(
                        TradeResIds.ColorRes.base_txt_black_main
                    )
                )
            } else {
                binding.totalText.text = ColorResolver.getString(
                    TradeResIds.StringRes.pay_cashier_ideal_sel_bank
                )
                binding.totalText.setTextColor(
                    ColorResolver.getColor(
                        TradeResIds.ColorRes.base_txt_grey_secondary
                    )
                )
            }
        }

        // The fee text goes through setTextOrHide, and its color comes from the fee's textColor,
        // with base_txt_main_btn passed as the default.
        paymentMethod.feeAmount.also {
            ViewUtils3.setTextOrHide(binding.cvvText, it?.text)
            binding.cvvText.setTextColor(
                ColorResolver.colorOrDefault(
                    it?.textColor, TradeResIds.ColorRes.base_txt_main_btn
                )
            )
        }

        ViewUtils3.setTextOrHide(binding.expiryText, paymentMethod.disableReason)

        // finalRender runs after every field is set, so any changes it makes to binding take
        // precedence.
        finalRender?.invoke(binding)
    }

    fun updateInstallments(paymentMethod: PaymentMethod, selected: InstallmentInfo?) {
        // The installments and the current selection are passed to the adapter together.
        installmentAdapter.setData(paymentMethod.installments, selected)
    }

    fun setBizumCallingCode(callingCode: String?) {
        // A null calling code shows empty text.
        binding.titleText.text = callingCode ?: ""
    }

    /**
     * Showing or hiding the field also clears any error from validateBizumPhone, so a re-shown
     * field starts clean.
     */
    fun setBizumPhoneInputVisible(visible: Boolean) {
        binding.subtitleText.visibility = View.GONE
        binding.topDivider.isSelected = false

        binding.cardContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Showing or hiding the field also clears any error from validateCapitecPhone.
     */
    fun setCapitecPhoneInputVisible(visible: Boolean) {
        binding.cardNumberText.visibility = View.GONE
        binding.bottomDivider.isSelected = false

        binding.expandContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setCheckState(select: Boolean, paymentMethod: PaymentMethod) {
        binding.arrowIcon.isSelected = select

        // The remark is re-evaluated only when showRemarkOnSelected is true. Otherwise it keeps
        // the state from the last render.
        if (paymentMethod.showRemarkOnSelected == true) {
            updateRemark(paymentMethod, select)
        }
    }

    fun setInstallmentVisible(visible: Boolean) {
        // This toggles only the installment recycler inside paymentCardInput, not the rest of the
        // card input.
        binding.paymentCardInput.binding.recycler.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setSelectedInstallment(info: InstallmentInfo?) {
        // Only the selection changes; the installment list itself is unchanged.
        installmentAdapter.setSelected(info)
    }

}
