/*
 * Backs one row of a payment-method list, binding a PaymentMethod into a PayInfoView and keeping
 * the row in step with the shared selection state. bindPaymentMethod renders the row, wires its
 * click and dialog handlers, and registers observers on checkStateManager. Those observers show or
 * hide the card input, installments, bank picker and phone fields when the selected code changes.
 * Typed card data lives in a CashPayViewModel held in the activity's ViewModelStore. Bank choices
 * and phone numbers live in the BankCache, so a recycled holder can restore them on its next bind.
 * ClickListener handles row taps, ignores repeat taps for a short delay, and sends the selection
 * through PayUtils.selectChannelAction.
 */
package com.fd.mod.trade.holders

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.lib.common.CommonResources
import com.fd.lib.eventcenter.EventCenter
import com.fd.lib.widget.DialogParam
import com.fd.mod.trade.PayMethodAdapter
import com.fd.mod.trade.TradeResIds
import com.fd.mod.trade.dialogs.PaymentInputEmail
import com.fd.mod.trade.dialogs.PaymentTaxIdDialog
import com.fd.mod.trade.dialogs.PaypalTokenDialog
import com.fd.mod.trade.model.SelectChannelAction
import com.fd.mod.trade.model.pay.BankInfo
import com.fd.mod.trade.model.pay.InstallmentInfo
import com.fd.mod.trade.model.pay.NewCashierData
import com.fd.mod.trade.model.pay.PaymentMethod
import com.fd.mod.trade.utils.PayUtils
import com.fd.mod.trade.viewmodels.CashPayViewModel
import com.fd.mod.trade.viewmodels.PaymentAction
import com.fd.mod.trade.views.PayInfoView
import com.brimeto.android.dialog.CommonAlertDialogParams
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.ActivityAware
import unnamed.BankSelectDialog
import unnamed.BindingViewHolder
import unnamed.CommonAlertDialog
import unnamed.CreditCardDialog
import unnamed.GooglePayViewModel
import unnamed.ItemPayInfoBinding
import unnamed.ViewModelFactory3 as LambdaViewModelFactory
import unnamed.LoadingDialog
import unnamed.QuadFunction
import unnamed.RequestCallbacks
import unnamed.SimpleDialogFragment
import unnamed.StoredCardInfoChecker
import unnamed.TaskExecutor
import unnamed.ValueObserver
import unnamed.getString
import unnamed.getStringRes
import unnamed.gone
import unnamed.visible

/**
 * Recycled RecyclerView holder; checkStateManager is shared with the adapter and carries the
 * selected code and installment, and storage keeps each method's bank and phone input across
 * binds.
 */
open class PayVH(
    view: View,
    val checkStateManager: PayMethodAdapter.SelectionState,
    val storage: PayMethodAdapter.BankCache?
) : BindingViewHolder<ItemPayInfoBinding>(view) {

    /**
     * Reports whether the card input currently has no validation error.
     */
    fun isCardInputValid(): Boolean {
        return !payInfoView.cardInput.hasValidationError()
    }

    private companion object {
        private fun createCreditViewModel() = GooglePayViewModel()
        private fun createCashPayViewModel() = CashPayViewModel()
    }

    /**
     * The binding root is cast to PayInfoView; the row layout must have that view as its root or
     * construction throws.
     */
    val payInfoView = binding.root as PayInfoView

    /**
     * The view model is built only on first access to creditViewModel. It is taken from the
     * activity's ViewModelStore, so every holder in the same activity gets the same
     * GooglePayViewModel. The factory lambda only runs when the store has none yet.
     */
    private val creditViewModelLazy = ViewModelLazy(
        GooglePayViewModel::class,
        ViewModelStoreProvider(this),
        { LambdaViewModelFactory { createCreditViewModel() } }
    )

    val creditViewModel: GooglePayViewModel get() = creditViewModelLazy.value

    /**
     * Scoped to the activity like the credit view model, so itemCache is shared by all rows and
     * outlives any single bind.
     */
    private val cashPayViewModelLazy = ViewModelLazy(
        CashPayViewModel::class,
        CashPayStoreProvider(this),
        { LambdaViewModelFactory { createCashPayViewModel() } }
    )

    private val cashPayViewModel get() = cashPayViewModelLazy.value

    /**
     * A new installment choice in the view is written straight into the shared selection state,
     * which then notifies the installment observer set up in bindPaymentMethod.
     */
    init {
        payInfoView.onSelectInstallment = {
            checkStateManager.installmentInfo = it
        }
    }

    /**
     * Kept so the next bindPaymentMethod can unregister this holder's old observer before it
     * registers one for the new item.
     */
    private var inputCardErrorObserver: ValueObserver<Int>? = null

    private var installmentObserver: ValueObserver<InstallmentInfo>? = null

    /**
     * Returns null if there is no code or no issuer list; otherwise returns the first issuer whose
     * id equals the code, or null if none matches.
     */
    fun findIssuer(selectedCode: String?, item: PaymentMethod): BankInfo? {
        return if (selectedCode == null || item.issuers == null) null else item.issuers.firstOrNull {
            selectedCode == it.id
        }
    }

    /**
     * Shows a loading dialog, then runs the stored-card check for this payment code on the default
     * executor. The request is attached to the activity lifecycle first, so its callbacks follow
     * that lifecycle.
     */
    fun checkGooglePay(
        payment: PaymentMethod
    ) {
        val context = itemView.context as FragmentActivity
        val dialog = LoadingDialog(context)
        dialog.show()
        StoredCardInfoChecker.checkInvalidCard(payment.code)
            .run {
                attach(
                    context.lifecycle, RequestCallbacks(
                        { hasGooleCard: Boolean ->
                            payInfoView.cardInput.clear()
                            cashPayViewModel.itemCache.remove(payment.code)
                            Toaster.show(TradeResIds.string.cashier_card_deleted)
                            payment.storedPaymentMethods?.clear()
                        }, {
                            Toaster.showError(it)
                        },
                        {
                            dialog.dismiss()
                        }
                    )
                )
                TaskExecutor.getDefault().execute(this)
            }
    }

    /**
     * Wires the card input for this payment and restores any earlier input, so a rebind after
     * scrolling keeps what the user typed.
     */
    fun bindCardInput(payment: PaymentMethod, checkStateManager: PayMethodAdapter.SelectionState) {
        payInfoView.cardInput.apply {
            setCardNumberLabel(payment.isCardInstallment())

            // Every change is saved to the shared itemCache under this payment's code.
            onInputChange = QuadFunction { number, date, cvv, remember ->
                cashPayViewModel.itemCache[payment.code] =
                    PaymentAction.ConfirmInputCard(number, date, cvv, remember)

                // Typing into a focused card field of a row that is not selected makes that row
                // the selection, which runs every row's selected-code observer.
                if (hasFocus() && checkStateManager.selectedCodeOrDefault != payment.code) {
                    checkStateManager.selectCode(payment.code)
                }
            }

            // Restores the last typed values; when nothing is cached the remember flag defaults to
            // true, and the first stored card, if any, is passed too.
            val recentInput = cashPayViewModel.itemCache[payment.code] as PaymentAction.ConfirmInputCard?

            setInput(
                payment.storedPaymentMethods?.getOrNull(0),
                recentInput?.inputCardNum,
                recentInput?.selectDate,
                recentInput?.cvv,
                recentInput?.isRemember ?: true

            )

            // Marks the card input as bound; onBind reads this tag before hiding the keyboard.
            setTag(TradeResIds.id.payment_card_input, true)
        }
    }

    /**
     * Bizum's phone number is kept in the cache's subtitle field, not a phone-specific one.
     */
    fun bindBizumPhone(storage: PayMethodAdapter.BankCache?, cashierData: NewCashierData?) {
        payInfoView.setBizumCallingCode(cashierData?.callingCode)
        payInfoView.bizumPhoneInput.run {
            setText(storage?.subtitle ?: "")
            addTextChangedListener(BizumPhoneWatcher(storage))
        }
    }

    /**
     * Capitec's phone number is kept in the cache's title field, the counterpart of Bizum's use of
     * subtitle.
     */
    fun bindCapitecPhone(storage: PayMethodAdapter.BankCache?) {
        payInfoView.capitecPhoneInput.run {
            setText(storage?.title ?: "")
            addTextChangedListener(CapitecPhoneWatcher(storage))
        }
    }

    /**
     * If a bound card input still holds focus when the row is bound, the keyboard of the top
     * activity is hidden.
     */
    fun onBind() {
        payInfoView.cardInput.run {
            if (getTag(TradeResIds.id.payment_card_input) == true && this.hasFocus()) {
                KeyboardUtils.hideSoftInput(ActivityUtils.getTopActivity())
            }
        }
    }

    /**
     * Main bind step, run once per item; the observers registered here are the ones that later
     * react to selection changes.
     */
    fun bindPaymentMethod(cashierData: NewCashierData?, item: PaymentMethod) {
        // A bank picked earlier and cached for this code wins over the item's default issuer. The
        // result is written back below, so the default becomes the cached choice.
        val selectedIssuerInfo =
            storage?.getBankInfo(item.code) ?: findIssuer(item.defaultIdealIssuer, item)
        payInfoView.renderPaymentMethod(
            item,
            selectedIssuerInfo,
            checkStateManager.selectedCodeOrDefault == item.code
        ) {
            // When interceptDialogTag is set, the CVV text is hidden in the rendered view.
            if (cashierData?.interceptDialogTag == true) {
                it.cvvText.gone()
            }
        }
        selectedIssuerInfo?.let { storage?.putBankInfo(item.code, it) }

        // The listener receives the issuer chosen for this bind, and a 200 ms window during which
        // repeat taps are ignored.
        itemView.setOnClickListener(
            ClickListener(
                itemView,
                200L,
                item,
                this@PayVH,
                cashierData,
                selectedIssuerInfo
            )
        )
        // Opens the bank picker only when the item has issuers; it gets a copy of the list and the
        // current choice.
        payInfoView.viewBinding.totalText.setOnClickListener {
            if (!item.issuers.isNullOrEmpty()) {
                val dlg = BankSelectDialog.newInstance(
                    ArrayList<BankInfo>().apply { addAll(item.issuers) },
                    selectedIssuerInfo
                )
                // The choice is cached and then the row is rebound, so the lookup at the top of
                // bindPaymentMethod picks up the new bank.
                dlg.onBankInfoSelected = { bankInfo: BankInfo ->
                    storage?.putBankInfo(item.code, bankInfo)
                    bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
                }
                dlg.showSafely((itemView.context as AppCompatActivity).supportFragmentManager, "")
            }
        }

        payInfoView.viewBinding.paymentCardInput.cvvCodeClick = {
            CreditCardDialog().showSafely((itemView.context as AppCompatActivity).supportFragmentManager, null)
        }

        // Asks for confirmation first; the right button runs checkGooglePay for this item, which
        // clears the stored card on success.
        payInfoView.viewBinding.paymentCardInput.onClickDeleteCardInfo = {
            // 确定删除弹窗
            CommonAlertDialog.getOrShow(
                (itemView.context as FragmentActivity).supportFragmentManager,
                "TAG_CONFIRM_DELETE_CARD_INFO_DIALOG",
                CommonAlertDialogParams(
                    TradeResIds.string.cashier_delete_card_hint.getString(),
                    CommonResources.string.Cancel.getString(),
                    CommonResources.string.OK.getString()
                )
            )
                .rightClickCallback = {
                    checkGooglePay(item)
                }
        }
        // Without removing the observers from the previous bind, a recycled holder would keep
        // reacting for the item it showed before.
        inputCardErrorObserver?.let(checkStateManager::removeCodeObserver)
        installmentObserver?.let(checkStateManager::removeInstallmentObserver)

        val isCardInstallment = item.isCardInstallment()

        // The card input exists only for credit-card methods when madaMergeTag is set, or for
        // installment card methods.
        val shouldShowCardInputView =
            (cashierData?.madaMergeTag == true && item.isCreditCardType())
                    || isCardInstallment

        // Only hides here; showing is left to the selected-code observer, which also checks the
        // selection.
        if (shouldShowCardInputView.not()) {
            payInfoView.cardInput.gone()
        }

        if (isCardInstallment) {
            // Picks the installment in this order: same title as the stored one, then the one
            // flagged selected, then the first one. Example: stored "3x" and installments [3x,
            // 6x(selected)] gives 3x; stored "12x" gives 6x; no installments gives null.
            val defaultInstallment = run {
                val selectedInstallmentInfo = checkStateManager.installmentInfo

                val defaultInstallment =
                    if (selectedInstallmentInfo != null) {
                        item.installments?.firstOrNull {
                            it.title == selectedInstallmentInfo.title
                        }
                    } else null

                defaultInstallment
                    ?: item.installments?.firstOrNull { it.selected == true } ?: item.installments?.firstOrNull()

            }
            checkStateManager.installmentInfo = defaultInstallment

            payInfoView.updateInstallments(item, checkStateManager.installmentInfo)
        } else {
            payInfoView.setInstallmentVisible(false)
        }

        // Capitec
        val mustHavePhone = item.code == 33
        // Per the code's own comments, code 33 is Capitec and code 24 is Bizum; their phone fields
        // are bound only for those codes and hidden otherwise.
        if (mustHavePhone) {
            bindCapitecPhone(storage)
        } else {
            payInfoView.setCapitecPhoneInputVisible(false)
        }

        // Bizum
        val isBizum = item.code == 24
        if (isBizum) {
            bindBizumPhone(storage, cashierData)
        } else {
            payInfoView.setBizumPhoneInputVisible(false)
        }

        // Runs each time the shared selected code changes, and sets this row's check mark, bank
        // picker, card input, installments and phone fields for the new selection.
        inputCardErrorObserver = ValueObserver<Int> {
            // A selection event for this credit-card code is passed back to selectCode.
            if (it == item.code && item.isCreditCardType()) {
                checkStateManager.selectCode(item.code)
            }
            payInfoView.setCheckState(it == item.code, item)
            if (it == item.code) {
                if (!item.issuers.isNullOrEmpty()) {
                    payInfoView.viewBinding.totalText.visible()
                }
            } else {
                payInfoView.viewBinding.totalText.gone()
            }

            payInfoView.cardInput.apply {
                val needCloseKeyboard =
                    it != item.code && shouldShowCardInputView && this.hasFocus()

                // isToken is true only when the selected code is 40, which stops a stored card
                // from being shown on rows that are not selected.
                val isToken = it == 40
                val cardInfoExists = item.storedPaymentMethods?.getOrNull(0) != null

                // Reads the raw selectedCode, not the default, so "nothing selected yet" can be
                // told apart.
                val isEmptyOrSameCard = checkStateManager.selectedCode
                    .let { it == null || it == item.code }

                // Example: item 5 has a stored card and is not an installment method. While
                // nothing is selected its input shows; once code 7 is selected, isEmptyOrSameCard
                // and it == 5 are both false, so the input is hidden.
                val cardInputCanShow =
                    (cardInfoExists && !isCardInstallment && !isToken && isEmptyOrSameCard)
                            || (it == item.code)

                if (cardInputCanShow && shouldShowCardInputView) {
                    this.visible()
                } else {
                    this.gone()
                }

                // Focus is cleared before the keyboard is hidden, so the input that is being
                // hidden does not keep the keyboard open.
                if (needCloseKeyboard) {
                    this.clearFocus()
                    KeyboardUtils.hideSoftInput(this)
                }

                // Errors are wiped on deselected rows, so a deselected row does not keep showing
                // validation errors.
                if (it != item.code && shouldShowCardInputView) {
                    clearErrors()
                }
            }

            if (isCardInstallment) {
                payInfoView.setInstallmentVisible(it == item.code)
            }

            // Disabled methods never show their phone field, even when selected.
            if (mustHavePhone && !item.disable) {
                payInfoView.setCapitecPhoneInputVisible(it == item.code)
                if (it != item.code) {
                    KeyboardUtils.hideSoftInput(payInfoView.capitecPhoneInput)
                }
            }

            if (isBizum && !item.disable) {
                payInfoView.setBizumPhoneInputVisible(it == item.code)
                if (it != item.code) {
                    KeyboardUtils.hideSoftInput(payInfoView.bizumPhoneInput)
                }
            }
        }.apply {
            // Registered against the row's context; the reference is kept in
            // inputCardErrorObserver for removal on the next bind.
            checkStateManager.observeSelectedCode(itemView.context, this)
        }

        // The installment observer exists only for installment card methods; for other items it
        // stays as the previous value, which was unregistered above.
        if (isCardInstallment) {
            installmentObserver = ValueObserver<InstallmentInfo> {
                payInfoView.setSelectedInstallment(it)
            }.apply {
                checkStateManager.observeInstallmentInfo(itemView.context, this)
            }
        }

        // Runs after the observers are registered, so the focus check in onInputChange sees the
        // current selection.
        if (shouldShowCardInputView) {
            bindCardInput(item, checkStateManager)
        }
    }
}

/**
 * Resolved lazily, when the view model is first read, from the item view's context; that context
 * must be a ComponentActivity or the cast throws.
 */
private class ViewModelStoreProvider(private val holder: RecyclerView.ViewHolder) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (holder.itemView.context as ComponentActivity).viewModelStore
    }
}

private class CardViewModelStoreProvider(private val holder: RecyclerView.ViewHolder) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return (holder.itemView.context as ComponentActivity).defaultViewModelProviderFactory
    }
}

/**
 * Same activity-level store as ViewModelStoreProvider, used for the cash-pay view model.
 */
private class CashPayStoreProvider(private val holder: RecyclerView.ViewHolder) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (holder.itemView.context as ComponentActivity).viewModelStore
    }
}

private class CashPayFactoryProvider(private val holder: RecyclerView.ViewHolder) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return (holder.itemView.context as ComponentActivity).defaultViewModelProviderFactory
    }
}

/**
 * Copies the Bizum phone, trimmed, into the cache's subtitle after each edit; a null cache ignores
 * the edit.
 */
private class BizumPhoneWatcher(
    private val storage: PayMethodAdapter.BankCache?
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // bizum 账户
        storage?.subtitle = s?.toString()?.trim()
    }

}

/**
 * Copies the Capitec phone, trimmed, into the cache's title after each edit.
 */
private class CapitecPhoneWatcher(
    private val storage: PayMethodAdapter.BankCache?
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        storage?.title = s?.toString()?.trim()
    }

}

/**
 * Handles a row tap. It blocks repeat taps until delayMillis has passed, explains why the method
 * is disabled, or logs the choice and runs the channel action.
 */
private class ClickListener(
    private val view: View,
    private val delayMillis: Long,
    private val paymentMethod: PaymentMethod,
    private val vh: PayVH,
    private val cashierData: NewCashierData?,
    private val info: BankInfo?
) : View.OnClickListener {
    /**
     * Posted after each click to make the row clickable again.
     */
    private class ClickableResetRunnable(private val view: View) : Runnable {
        override fun run() {
            view.isClickable = true
        }
    }

    override fun onClick(v: View?) {
        // Taps that arrive before the reset runnable runs produce no click on this row.
        view.isClickable = false
        if (paymentMethod.disable) {
            // A disabled method does nothing unless it has a notice, which is shown in a dialog
            // with an OK button.
            if (!paymentMethod.dialogNotice.isNullOrEmpty()) { // 告知原因
                val dialog = SimpleDialogFragment.create(
                    DialogParam().setContent(paymentMethod.dialogNotice)
                        .setPositive(vh.itemView.context.getString(TradeResIds.string.OK))
                        .build()
                )
                dialog.showSafely(
                    (vh.itemView.context as AppCompatActivity).supportFragmentManager,
                    ""
                )
            }
        } else {
            // Logs the order number and payment code; the activity is passed only if the context
            // implements ActivityAware, else null.
            EventCenter.getInstance()
                .logEvent(
                    vh.itemView.context as? ActivityAware,
                    "event_payment_method_selected",
                    GsonHolder.getGson().toJson(
                        mapOf("orderNo" to cashierData?.orderNo, "payMethod" to paymentMethod.code)
                    )
                )
            val action = PayUtils.selectChannelAction(paymentMethod)
            // Google Pay is selected only after isReadyToPay confirms it, further down; all other
            // actions select the code at once.
            if (action !is SelectChannelAction.GoolgePayCheckAction) {
                vh.checkStateManager.selectCode(paymentMethod.code)
            }
            when (action) {
                is SelectChannelAction.SelectBankAction -> {
                    // Bank methods without a chosen bank open the picker through a programmatic
                    // click on totalText.
                    if (info == null) {
                        vh.payInfoView.viewBinding.totalText.performClick()
                    }
                }
                is SelectChannelAction.GoolgePayCheckAction -> {
                    // Runs on the main thread; isReadyToPay suspends while the loading dialog is
                    // shown.
                    MainScope().launch {
                        val dialog = LoadingDialog(vh.itemView.context)
                        try {
                            dialog.show()
                            val hasGoolePay = vh.creditViewModel.isReadyToPay()
                            dialog.dismiss()
                            // If Google Pay is not ready, a tip dialog is shown and the selection
                            // stays unchanged.
                            if (!(hasGoolePay)) {
                                val dialog = SimpleDialogFragment.create(
                                    DialogParam().setContent(TradeResIds.string.google_pay_disable_tip.getStringRes())
                                        .setPositive(TradeResIds.string.OK.getStringRes())
                                )
                                dialog.showSafely(
                                    (vh.itemView.context as AppCompatActivity).supportFragmentManager,
                                    ""
                                )
                            } else {
                                vh.checkStateManager.selectCode(paymentMethod.code)
                            }
                        } catch (e: Exception) {
                            // A failure dismisses the loading dialog and shows the same tip as a
                            // toast.
                            e.printStackTrace()
                            dialog.dismiss()
                            Toaster.show(TradeResIds.string.google_pay_disable_tip)
                        }
                    }
                }

                is SelectChannelAction.PaypalTokenAction -> {
                    // The PayPal token dialog opens only when the method has token buttons.
                    if (paymentMethod.paypalTokenButtons != null) {
                        PaypalTokenDialog.newInstance(paymentMethod)
                            .showSafely(
                                (vh.itemView.context as AppCompatActivity).supportFragmentManager,
                                ""
                            )
                    }
                }

                is SelectChannelAction.InputEmailAction -> {
                    // The email dialog needs emailRequired to be true; null counts as false.
                    if (paymentMethod.emailRequired == true) {
                        PaymentInputEmail.showDialog(
                            (vh.itemView.context as AppCompatActivity).supportFragmentManager,
                            cashierData?.payOrderSn,
                            paymentMethod.emailRequiredText
                        )
                    }
                }

                is SelectChannelAction.InputTaxIdAction -> {
                    // The tax-ID dialog opens only when taxRequired is true and gets the method's
                    // title, label, text and remark.
                    if (paymentMethod.taxRequired == true) {
                        PaymentTaxIdDialog.showTaxDialog(
                            (vh.itemView.context as AppCompatActivity).supportFragmentManager,
                            cashierData?.payOrderSn,
                            paymentMethod.taxDialogTitle,
                            paymentMethod.taxLabel,
                            paymentMethod.taxRequiredText,
                            paymentMethod.taxRemark
                        )
                    }
                }

                else -> {
                }
            }
        }

        // Runs on every path, including disabled rows, so the row always becomes clickable again
        // after the delay.
        view.postDelayed(ClickableResetRunnable(view), delayMillis)
    }
}
