/*
 * Collects a payment card's number, expiry date and security code, plus a remember toggle. A text
 * watcher groups the card number into blocks of four. Focus listeners validate a field when it
 * loses focus. Every edit posts onInputChange with the current values. A stored method can prefill
 * a masked number and expiry and switch to saved-card mode, which shows the delete action instead
 * of the remember toggle. Callers set the callbacks, then call setInput, and check
 * hasValidationError before reading inputData.
 */
package com.fd.mod.trade.views

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.fd.mod.trade.TradeResIds
import com.fd.mod.trade.model.pay.StoredMethod
import com.fd.mod.trade.viewmodels.PaymentAction
import unnamed.QuadFunction
import unnamed.TradePaymentCardBinding
import unnamed.bindAfterTextChanged
import unnamed.hide
import unnamed.setOnThrottledClickListener

class PaymentCardInput : FrameLayout {
    val binding = TradePaymentCardBinding.inflateViewInGroup(
        LayoutInflater.from(context),
        this, true
    )
    /**
     * Kept so that fillFromStoredMethod can refill the fields when the card number is left empty;
     * clear() drops it.
     */
    private var storedMethod: StoredMethod? = null
    /**
     * Mirrors binding.container.isSelected; setRemember updates both together.
     */
    private var remember = false

    /**
     * Arguments in order: card number, date text from cvvInput, security code from expiryInput,
     * and the remember selection.
     */
    var onInputChange: QuadFunction<String, String, String, Boolean, Unit>? = null
    var cvvCodeClick: (() -> Unit)? = null
    var onClickDeleteCardInfo: (() -> Unit)? = null

    private class CardTextWatcher(
        private val editText: EditText,
        private val input: PaymentCardInput
    ) : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            if (!TextUtils.isEmpty(s)) {
                input.binding.cardNumberInput.isSelected = false
            }
            input.onInputEdited()
            input.showRememberCheckbox()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // True when this change removed more characters than it added.
            val isStartDelete = before > count
            var newStr = s
            // Example: typing "1234" then "5" makes length 5, so the text becomes "1234 5" with
            // the caret at the end. The nested setText call re-enters this watcher with length 6,
            // which matches no rule, so the recursion stops.
            if (!isStartDelete && newStr.length > 1 && newStr.length % 5 == 0) {
                // While typing, insert a space before the last character at every fifth position
                newStr = "${
                    newStr.subSequence(
                        0,
                        newStr.length - 1
                    )
                } ${newStr.subSequence(newStr.length - 1, newStr.length)}"
                editText.setText(newStr)
                editText.setSelection(newStr.length)
            }

            // Example: deleting from "1234 5" leaves "1234 " (length 5), which is cut to "1234".
            // Without this, a trailing space would remain.
            if (isStartDelete && newStr.length > 1 && newStr.length % 5 == 0) {
                // While deleting, drop the trailing character at every fifth position
                newStr = newStr.subSequence(0, newStr.length - 1)
                editText.setText(newStr)
                editText.setSelection(newStr.length)
            }

            // Deleting any character from a masked stored number empties the whole field.
            if (isStartDelete && newStr.contains("*")) {
                editText.setText("")
            }
        }

    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The view starts in remember mode, not saved-card mode.
        showRememberCheckbox()
        // A tap flips the remember state and reports it at once.
        binding.container.setOnClickListener {
            setRemember(!remember)
            onInputEdited()
        }
        // Repeated taps within 1000 ms are ignored.
        binding.action.setOnThrottledClickListener(1000L) {
            onClickDeleteCardInfo?.invoke()
        }

        binding.icon.setOnClickListener {
            cvvCodeClick?.invoke()
        }
        // expiryInput holds the security code that validateCvv checks. It is only validated while
        // this view is visible.
        binding.expiryInput.setOnFocusChangeListener { v, hasFocus ->
            // cvv
            if (!hasFocus && visibility == VISIBLE) {
                validateCvv(binding.expiryInput.inputView.text.toString())
            }
        }
        val cardNumberInput = binding.cardNumberInput.inputView
        // Focusing a masked stored number clears it so a new number can be typed. Leaving the
        // field empty refills it from the stored method, which does nothing if there is none.
        // Validation then runs on the result.
        binding.cardNumberInput.setOnFocusChangeListener { v, hasFocus ->
            // card number
            if (hasFocus && cardNumberInput.text.toString().contains("****")) {
                cardNumberInput.setText("")
            } else if (!hasFocus && cardNumberInput.text.isNullOrEmpty()) {
                fillFromStoredMethod()
            }
            if (!hasFocus && visibility == VISIBLE) {
                validateCardNumber(cardNumberInput.text.toString())
            }
        }
        cardNumberInput.addTextChangedListener(CardTextWatcher(cardNumberInput, this))
        binding.expiryInput.inputView.bindAfterTextChanged {
            onInputEdited()
            showRememberCheckbox()
        }
        // Writes the picked date into cvvInput as "month/last two digits of year".
        // year.substring(2) needs a year string of at least two characters.
        binding.divider.setOnClickListener {
            DatePickerDialog.create(context).apply {
                onSelectListener = { month, year ->
                    val newValue = String.format("%s/%s", month, year.substring(2))
                    binding.cvvInput.setInputText(newValue)
                    onInputEdited()
                    showRememberCheckbox()
                }
                show()
            }
        }
    }

    private fun onInputEdited() {
        // Posting defers the callback until after the current event, so it reads text that this
        // same pass may have rewritten, such as a reformatted card number.
        post {
            onInputChange?.invoke(
                binding.cardNumberInput.inputView.text.toString(),
                binding.cvvInput.inputView.text.toString(),
                binding.expiryInput.inputView.text.toString(),
                binding.container.isSelected
            )
        }
    }

    private fun setRemember(remember: Boolean) {
        this.remember = remember
        binding.container.isSelected = remember
    }

    /**
     * Reads the fields as they stand, without validating them. Null text becomes "".
     */
    val inputData: PaymentAction.ConfirmInputCard
        get() {
            val inputCardNum =
                this.binding.cardNumberInput.inputView.text?.toString() ?: ""
            val selectDate =
                this.binding.cvvInput.inputView.text?.toString() ?: ""
            val cvv =
                this.binding.expiryInput.inputView.text?.toString() ?: ""
            val isRemember = this.binding.container.isSelected
            return PaymentAction.ConfirmInputCard(
                inputCardNum, selectDate, cvv, isRemember
            )
        }

    /**
     * All three validators run, with no short-circuit, so every error label is refreshed in one
     * call. The result is true if any of them reports an error.
     */
    fun hasValidationError(): Boolean {
        val result = listOf(
            validateExpiry(binding.cvvInput.inputView.text.toString().trim()),
            validateCardNumber(binding.cardNumberInput.inputView.text.toString().trim()),
            validateCvv(binding.expiryInput.inputView.text.toString().trim()),
        )
        return result.any { it.first }
    }

    /**
     * The remember state and any visible error labels are left unchanged.
     */
    fun clear() {
        storedMethod = null
        binding.cardNumberInput.setInputText("")
        binding.cvvInput.setInputText("")
        binding.expiryInput.setInputText("")
    }

    /**
     * Remember mode: the remember container shows and the delete action hides, the reverse of
     * showSavedCardMode.
     */
    fun showRememberCheckbox() {
        binding.action.isVisible = false
        binding.container.isVisible = true
    }

    fun showSavedCardMode() {
        binding.action.isVisible = true
        binding.container.isVisible = false
    }

    fun fillFromStoredMethod() {

        // Without a stored method, the fields are left as they are.
        val storeMethod = storedMethod ?: return

        binding.cardNumberInput.setInputText(
            storeMethod.displayCardNumber
        )
        // Keeps expiryYear from its third character onward, so a four-digit year shows its last
        // two digits.
        binding.cvvInput.setInputText(
            "${storeMethod.expiryMonth}/${storeMethod.expiryYear?.subSequence(2, storeMethod.expiryYear.length)}"
        )

        showSavedCardMode()
    }

    fun setCardNumberLabel(isCardInstallment: Boolean) {
        binding.cardNumberInput.label =
            if (isCardInstallment) context.getString(TradeResIds.StringRes.card_number_credit_card_only)
            else context.getString(
                TradeResIds.StringRes.card_number
            )
    }

    /**
     * If any of the three values is non-empty, the card number and date are written as given, the
     * security code only if non-empty, and saved-card mode is used when the card text equals the
     * stored display number. Otherwise all fields are emptied and refilled from the stored method.
     * Remember is applied last on both paths.
     */
    fun setInput(
        storedMethod: StoredMethod? = null,
        cardText: String? = null,
        date: String? = null,
        cvv: String? = null,
        remember: Boolean,
    ) {
        this.storedMethod = storedMethod
        if (
            !cardText.isNullOrEmpty() || !date.isNullOrEmpty() || !cvv.isNullOrEmpty()
        ) {
            binding.cardNumberInput.setInputText(cardText)
            binding.cvvInput.setInputText(date)
            if (!cvv.isNullOrEmpty()) {
                binding.expiryInput.setInputText(cvv)
            }
            if (storedMethod != null && cardText == storedMethod.displayCardNumber) {
                showSavedCardMode()
            }
        } else {
            binding.cardNumberInput.setInputText("")
            binding.cvvInput.setInputText("")
            binding.expiryInput.setInputText("")
            fillFromStoredMethod()
        }
        setRemember(remember)
    }

    /**
     * The pair's first value is true on error, and its second value is the message shown. An empty
     * code or one shorter than 3 characters fails, shows the message in title, and marks
     * expiryInput.
     */
    fun validateCvv(code: String): Pair<Boolean, String> {
        if (TextUtils.isEmpty(code)) {
            binding.title.isVisible = true
            binding.title.setText(TradeResIds.StringRes.cashier_cvv_empty_tip)
            binding.expiryInput.isSelected = true
            return true to binding.title.text.toString()
        } else if (code.length < 3) {
            binding.title.isVisible = true
            binding.title.setText(TradeResIds.StringRes.invalid_security_code)
            binding.expiryInput.isSelected = true
            return true to binding.title.text.toString()
        } else {
            binding.expiryInput.isSelected = false
            binding.title.hide()
            return false to ""
        }
    }

    /**
     * Only checks that a date is present; its format and range are not checked. The message shows
     * in subtitle and cvvInput is marked.
     */
    fun validateExpiry(date: String): Pair<Boolean, String> {
        if (TextUtils.isEmpty(date)) {
            binding.subtitle.isVisible = true
            binding.subtitle.setText(TradeResIds.StringRes.cashier_exp_empty_tip)
            binding.cvvInput.isSelected = true
            return true to binding.subtitle.text.toString()
        } else {
            binding.cvvInput.isSelected = false
            binding.subtitle.hide()
            return false to ""
        }
    }

    /**
     * Spaces are removed before counting. Example: "1234 5" has 5 digits and fails; six or more
     * digits pass.
     */
    fun validateCardNumber(number: String): Pair<Boolean, String> {
        if (TextUtils.isEmpty(number)) {
            binding.footer.isVisible = true
            binding.footer.setText(TradeResIds.StringRes.cashier_card_empty_tip)
            binding.cardNumberInput.isSelected = true
            return true to binding.footer.text.toString()
        } else if (number.replace(" ", "").length < 6) {
            binding.footer.isVisible = true
            binding.footer.setText(TradeResIds.StringRes.invalid_card_number)
            binding.cardNumberInput.isSelected = true
            return true to binding.footer.text.toString()
        } else {
            binding.cardNumberInput.isSelected = false
            binding.footer.hide()
            return false to ""
        }
    }

    /**
     * Hides all three messages and unmarks all three fields without running any validation.
     */
    fun clearErrors() {
        binding.cardNumberInput.isSelected = false
        binding.footer.hide()
        binding.cvvInput.isSelected = false
        binding.subtitle.hide()
        binding.expiryInput.isSelected = false
        binding.title.hide()
    }
}
