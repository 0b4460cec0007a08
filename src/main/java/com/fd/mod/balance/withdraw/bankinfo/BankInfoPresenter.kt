/*
 * Runs the withdrawal bank-details screen: it loads data through BankInfoViewModel, builds a short
 * RecyclerView list of rows (channel tip, channel selector, and either the bank form or the phone
 * form), and passes each field edit back to the view model. Construction sets up the views, starts
 * four flow collectors and requests the data, and the collectors then render content or react to
 * request results. Each row has a single holder created up front, so the adapter only orders those
 * holders through the viewTypes list, and sub-binders fill them with content. Submitting validates
 * the visible form, may show a tip dialog, and then chooses one of three view-model requests based
 * on state.
 */
package com.fd.mod.balance.withdraw.bankinfo

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.balance.model.BankInfo
import com.fd.mod.balance.model.BankInfoFormConfig
import com.fd.mod.balance.model.BankInfoFormItemControl
import com.fd.mod.balance.model.WithdrawBankInfo
import com.fd.mod.balance.model.WithdrawTipInfo
import com.fd.mod.balance.withdraw.BankInfoViewModel
import com.fd.mod.balance.withdraw.dialog.ConfirmBankNameDialog
import com.fd.mod.wallet.WalletResources
import com.brimeto.android.FordealBaseActivity
import java.util.Locale
import unnamed.ActivityBankInfoBinding as BankInfoActivityBinding
import unnamed.BindingViewHolder3 as BindingViewHolder
import unnamed.BankInfoFormBinder
import unnamed.BankInfoPhoneController
import unnamed.DatePickerHelper
import unnamed.LinkTextBinder
import unnamed.LinkTextBinding
import unnamed.LoadingDialog
import unnamed.RouteRegistry
import unnamed.WithdrawChannelBinder
import unnamed.WithdrawChannelBinding
import unnamed.WithdrawSubmitDialog
import unnamed.WithdrawBankFormBinding
import unnamed.PhoneFieldBinding as WithdrawCashFormBinding
import com.brimeto.android.view.Toaster
import com.fd.mod.balance.withdraw.BankInfoViewModel.BankInfoResult
import com.fd.mod.balance.withdraw.BankInfoViewModel.BankNameResult
import com.fd.mod.balance.withdraw.BankInfoViewModel.WithdrawResult
import com.fd.mod.balance.withdraw.BankInfoViewModel.WithdrawResult2

/**
 * Uses the activity's lifecycleScope for its collectors and its supportFragmentManager for
 * dialogs, so its work starts and ends with that activity.
 */
class BankInfoPresenter(
    val activity: FordealBaseActivity,
    val viewModel: BankInfoViewModel,
    val binding: BankInfoActivityBinding,
) {

    // Item view types (layout ids)
    private val channelTipViewType = WalletResources.layout.item_withdraw_channel_tip
    /**
     * Layout ids also serve as adapter view types, and each one is in viewTypes at most once, so
     * getItemViewType maps straight to one of the four fixed holders below.
     */
    private val withdrawChannelViewType = WalletResources.layout.item_withdraw_channel
    private val bankFormViewType = WalletResources.layout.item_withdraw_bank_form
    private val cashFormViewType = WalletResources.layout.item_withdraw_cash_form

    // Holders (created once and reused by the adapter)
    private lateinit var channelTipHolder: BindingViewHolder<out LinkTextBinding>
    /**
     * Assigned in setupViews during init; touching any of them earlier throws
     * UninitializedPropertyAccessException, and renderContent, the date callback and setBankName
     * all depend on that setup having run.
     */
    private lateinit var withdrawChannelHolder: BindingViewHolder<out WithdrawChannelBinding>
    private lateinit var bankFormHolder: BindingViewHolder<out WithdrawBankFormBinding>
    private lateinit var cashFormHolder: BindingViewHolder<out WithdrawCashFormBinding>

    // Sub-presenters for each item type
    private val linkTipPresenter = LinkTextBinder(object : LinkTextBinder.LinkListener {
        // Opens the tapped link through the route registry first and logs the trace event
        // afterwards.
        override fun onLinkClick(link: String) {
            RouteRegistry.resolvePath(link).open(activity)
            activity.addTraceEvent("event_account_balance_withdrawprocess_fillbank_tips_clicked", null)
        }
    })

    // ========== Channel Selection ==========
    private val channelSelector = WithdrawChannelBinder(object : WithdrawChannelBinder.WithdrawChannelListener {
        // Returns at once if the bank form is already showing, so tapping the selected channel
        // again neither resets the channel nor redraws the list. Otherwise it removes both form
        // types and appends the bank form, which keeps any tip and selector rows ahead of it.
        override fun onBankCardClicked() {
            if (viewTypes.contains(bankFormViewType)) return
            viewModel.setWithdrawChannel("BANK_CARD")
            viewTypes.remove(cashFormViewType)
            viewTypes.remove(bankFormViewType)
            viewTypes.add(bankFormViewType)
            adapter.notifyDataSetChanged()
            if (viewTypes.contains(channelTipViewType)) {
                // Only the tip text changes per channel; the tip row stays in place, and a missing
                // key binds null.
                linkTipPresenter.bindText(
                    channelTipHolder.binding as LinkTextBinding,
                    viewModel.tipInfo?.topTip?.get("BANK_CARD")
                )
            }
        }

        // Mirrors onBankCardClicked for the phone form, with ZAIN_CASH as the channel and the tip
        // key.
        override fun onZainCashClicked() {
            if (viewTypes.contains(cashFormViewType)) return
            viewModel.setWithdrawChannel("ZAIN_CASH")
            viewTypes.remove(cashFormViewType)
            viewTypes.remove(bankFormViewType)
            viewTypes.add(cashFormViewType)
            adapter.notifyDataSetChanged()
            if (viewTypes.contains(channelTipViewType)) {
                linkTipPresenter.bindText(
                    channelTipHolder.binding as LinkTextBinding,
                    viewModel.tipInfo?.topTip?.get("ZAIN_CASH")
                )
            }
        }
    })

    // ========== Bank Form ==========
    private val bankFormPresenter = BankInfoFormBinder(object : BankInfoFormBinder.Listener {
        // Passes the name and code currently held by the view model; both are null when bankInfo
        // has not loaded.
        override fun onBankNameCleared() {
            val bankInfo = viewModel.bankInfo
            ConfirmBankNameDialog.show(
                activity.supportFragmentManager,
                bankInfo?.name,
                bankInfo?.nameCode
            )
        }

        // Each tip callback hands its URL, which may be null, to the route registry, and some of
        // them log a trace event first.
        override fun onBankNameChanged(tipUrl: String?) {
            RouteRegistry.resolvePath(tipUrl).open(activity)
        }

        // Each check method follows the same pattern: it stores the typed value in the view model
        // and then returns that field's control from the form config. The result is null when the
        // bank info or its form config is absent.
        override fun checkBankName(bankName: String): BankInfoFormItemControl? {
            viewModel.setBankName(bankName)
            return viewModel.withdrawBankInfo?.formConfig?.bankNameControl
        }

        override fun checkSwift(swift: String): BankInfoFormItemControl? {
            viewModel.setSwiftCode(swift)
            return viewModel.withdrawBankInfo?.formConfig?.swiftCodeControl
        }

        override fun checkBsb(bsb: String): BankInfoFormItemControl? {
            viewModel.setBsbNumber(bsb)
            return viewModel.withdrawBankInfo?.formConfig?.bsbNumberControl
        }

        override fun checkFirstName(firstName: String): BankInfoFormItemControl? {
            viewModel.setFirstName(firstName)
            return viewModel.withdrawBankInfo?.formConfig?.firstNameControl
        }

        override fun checkLastName(lastName: String): BankInfoFormItemControl? {
            viewModel.setLastName(lastName)
            return viewModel.withdrawBankInfo?.formConfig?.lastNameControl
        }

        override fun checkAccountNumber(accountNumber: String): BankInfoFormItemControl? {
            viewModel.setAccountNumber(accountNumber)
            return viewModel.withdrawBankInfo?.formConfig?.bankAccountNumberControl
        }

        override fun checkIban(iban: String): BankInfoFormItemControl? {
            viewModel.setIban(iban)
            return viewModel.withdrawBankInfo?.formConfig?.ibanControl
        }

        override fun checkBankAddress(bankAddress: String): BankInfoFormItemControl? {
            viewModel.setAddress(bankAddress)
            return viewModel.withdrawBankInfo?.formConfig?.bankAddressControl
        }

        override fun checkBranchName(branchName: String): BankInfoFormItemControl? {
            viewModel.setBranchName(branchName)
            return viewModel.withdrawBankInfo?.formConfig?.bankBranchNameControl
        }

        override fun checkAccountOwner(accountOwner: String): BankInfoFormItemControl? {
            viewModel.setOwnerName(accountOwner)
            return viewModel.withdrawBankInfo?.formConfig?.bankAccountOwnerControl
        }

        override fun onAccountOwnerChanged(tipUrl: String?) {
            activity.addTraceEvent("event_account_balance_withdrawprocess_fillbank_accountname_tips_clicked")
            RouteRegistry.resolvePath(tipUrl).open(activity)
        }

        override fun onFirstNameChanged(tipUrl: String?) {
            RouteRegistry.resolvePath(tipUrl).open(activity)
        }

        override fun onLastNameChanged(tipUrl: String?) {
            RouteRegistry.resolvePath(tipUrl).open(activity)
        }

        override fun onBirthdayChanged(tipUrl: String?) {
            RouteRegistry.resolvePath(tipUrl).open(activity)
        }

        override fun onBirthdayClicked() {
            showDatePicker()
        }

        override fun onBsbChanged(tipUrl: String?) {
            RouteRegistry.resolvePath(tipUrl).open(activity)
        }

        override fun onSwiftChanged(tipUrl: String?) {
            RouteRegistry.resolvePath(tipUrl).open(activity)
        }

        override fun onAccountNumberChanged(tipUrl: String?) {
            activity.addTraceEvent("event_account_balance_withdrawprocess_fillbank_accountno_tips_clicked")
            RouteRegistry.resolvePath(tipUrl).open(activity)
        }

        override fun onTipUrlChanged(fullUrl: String?) {
            activity.addTraceEvent("event_account_balance_withdrawprocess_fillbank_iban_tips_clicked")
            RouteRegistry.resolvePath(fullUrl).open(activity)
        }

        override fun onBankAddressChanged(tipUrl: String?) {
            RouteRegistry.resolvePath(tipUrl).open(activity)
        }

        override fun onBranchNameChanged(tipUrl: String?) {
            RouteRegistry.resolvePath(tipUrl).open(activity)
        }
    })

    // ========== Cash Form (Zain Cash) ==========
    private val cashFormPresenter = BankInfoPhoneController(object : BankInfoPhoneController.Listener {
        // Same store-then-return pattern as the bank form checks, applied to the phone field.
        override fun resolveControl(phone: String): BankInfoFormItemControl? {
            viewModel.setPhone(phone)
            return viewModel.withdrawBankInfo?.formConfig?.phoneControl
        }

        override fun onTipUrl(tipUrl: String?) {
            RouteRegistry.resolvePath(tipUrl).open(activity)
        }
    })

    // ========== Date Picker ==========
    private val datePicker = DatePickerHelper { date, _ ->
        val dateFormat = java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        // The fixed pattern and English locale always give ASCII digits, for example 5 March 1990
        // becomes "1990-03-05". The view model and the visible field get the same string.
        val birthday = dateFormat.format(date)
        viewModel.setBirthday(birthday)
        bankFormPresenter.setBirthday(
            bankFormHolder.binding as WithdrawBankFormBinding,
            birthday,
            viewModel.withdrawBankInfo?.formConfig
        )
    }

    // Dynamic view type list managed by adapter
    private val viewTypes = ArrayList<Int>()

    // RecyclerView adapter
    private val adapter = object : RecyclerView.Adapter<BindingViewHolder<*>>() {

        // Row count and order come entirely from viewTypes. renderContent and the channel clicks
        // change that list and then call notifyDataSetChanged.
        override fun getItemCount(): Int {
            return viewTypes.size
        }

        override fun getItemViewType(position: Int): Int {
            return viewTypes[position]
        }

        // Returns an existing holder instead of inflating one. This works only because each type
        // appears once in viewTypes; an unknown type throws.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
            return when (viewType) {
                channelTipViewType -> channelTipHolder

                withdrawChannelViewType -> withdrawChannelHolder

                bankFormViewType -> bankFormHolder

                cashFormViewType -> cashFormHolder

                else -> throw IllegalArgumentException()
            }
        }

        // Left empty on purpose: the binders write content straight into the holders' bindings, so
        // nothing needs rebinding by position.
        override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        }
    }

    /**
     * Created on first use and reused, so repeated requests share one dialog.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Kotlin runs this block after every property initializer above it, so the adapter, binders
     * and viewTypes already exist when setupViews attaches them. The collectors are started before
     * getBankInfo so that the first result is not missed.
     */
    init {
        setupViews()
        subscribeViewModel()
        viewModel.getBankInfo()
    }

    private fun setupViews() {
        // Shows the waiting state until the first eventFlow result either hides it or switches it
        // to retry.
        binding.loadingView.showWaiting()
        binding.backButton.setOnClickListener { onBackClicked() }
        binding.submitButton.setOnClickListener { onSubmitClicked() }
        binding.loadingView.setOnRetryListener { onRetryClicked() }

        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.setHasFixedSize(true)
            // Removing the item animator means that swapping the form rows with
            // notifyDataSetChanged does not animate the fixed, reused holders.
            recyclerView.itemAnimator = null
            recyclerView.adapter = adapter

            // Creating every holder now, against the RecyclerView, gives later code a binding to
            // write into even for rows that are not in the list yet.
            channelTipHolder = BindingViewHolder.create(channelTipViewType, recyclerView)

            withdrawChannelHolder = BindingViewHolder.create(withdrawChannelViewType, recyclerView)
            // Listeners are bound once here, so later calls to renderContent only refresh content
            // and never add listeners again.
            channelSelector.bindClickListeners(withdrawChannelHolder.binding as WithdrawChannelBinding)

            bankFormHolder = BindingViewHolder.create(bankFormViewType, recyclerView)
            bankFormPresenter.bindListeners(bankFormHolder.binding as WithdrawBankFormBinding)

            cashFormHolder = BindingViewHolder.create(cashFormViewType, recyclerView)
            cashFormPresenter.setupTextWatcher(cashFormHolder.binding as WithdrawCashFormBinding)

            // The dialog is built ahead of time; showDatePicker only shows it.
            datePicker.createDialog(activity)
        }
    }

    // ========== Flow Subscriptions ==========

    private fun subscribeViewModel() {
        // launchWhenStarted pauses collection while the activity is below STARTED, so results are
        // handled only while the screen is visible.
        activity.lifecycleScope.launchWhenStarted {
            viewModel.eventFlow.collect { event ->
                when (event) {
                    is WithdrawResult.Success -> {
                        binding.loadingView.hide()
                        // The tip and bank info from the event go directly into renderContent,
                        // which rebuilds the rows from scratch.
                        renderContent(event.tip, event.bank)
                    }

                    is WithdrawResult.Error -> {
                        binding.loadingView.showRetry()
                    }
                }
            }
        }

        // Each result, Idle included, first dismisses the loading dialog that requestBankPage
        // opened.
        activity.lifecycleScope.launchWhenStarted {
            viewModel.applyResultFlow.collect { result ->
                dismissLoadingDialog()
                when (result) {
                    is BankNameResult.Success -> {
                        // If withdrawBankInfo is null, the copy is null too and renderContent
                        // falls back to a bank form with no selector.
                        binding.loadingView.hide()
                        // The form is shown again with the bank info the server returned.
                        renderContent(viewModel.tipInfo, viewModel.withdrawBankInfo?.copy(bankInfo = result.data))
                    }
                    is BankNameResult.Error -> {
                        showError(result.err)
                    }
                    BankNameResult.Idle -> {}
                }
            }
        }

        // Empty is treated as completion and closes the screen; Loading changes nothing apart from
        // the dismissal above.
        activity.lifecycleScope.launchWhenStarted {
            viewModel.updateResultFlow.collect { result ->
                dismissLoadingDialog()
                when (result) {
                    WithdrawResult2.Empty -> {
                        activity.finish()
                    }
                    is WithdrawResult2.Error -> {
                        showError(result.err)
                    }
                    WithdrawResult2.Loading -> {}
                }
            }
        }

        // Success closes the screen, and errors go through showError like the other requests.
        activity.lifecycleScope.launchWhenStarted {
            viewModel.refundResultFlow.collect { result ->
                dismissLoadingDialog()
                when (result) {
                    is BankInfoResult.Success -> {
                        activity.finish()
                    }
                    is BankInfoResult.Error -> {
                        showError(result.err)
                    }
                    BankInfoResult.Loading -> {}
                }
            }
        }
    }

    // ========== View Callbacks ==========

    private fun onBackClicked() {
        activity.onBackPressed()
    }

    /**
     * Returns the loading view to waiting before asking again, and eventFlow then shows the
     * content or the retry state once more.
     */
    private fun onRetryClicked() {
        binding.loadingView.showWaiting()
        viewModel.getBankInfo()
    }

    /**
     * Validates the local bank info in non-submit mode against the visible form; any result of 0
     * or more stops submission, and -1, also returned when no form row is shown, lets it go on.
     */
    private fun onSubmitClicked() {
        val withdrawInfo = viewModel.withdrawBankInfo
        if (validateForm(false, null, withdrawInfo?.formConfig, viewModel.bankInfo) >= 0) {
            return
        }

        activity.addTraceEvent("event_account_balance_withdrawprocess_fillbank_submit_clicked", null)
        val tipInfo = viewModel.tipInfo
        val submitTip = tipInfo?.submitTip
        // A non-empty submit tip shows WithdrawSubmitDialog instead of submitting, so in that case
        // this method never calls submitOrVerify.
        if (!submitTip.isNullOrEmpty()) {
            WithdrawSubmitDialog.show(activity.supportFragmentManager, submitTip)
        } else {
            submitOrVerify()
        }
    }

    /**
     * Public and checked in a fixed order: a refund flow always calls refundUpdate; otherwise
     * missing accountData together with a positive recordId calls withdrawUpdate; everything else
     * calls withdrawApply. For example, with fromRefund false, accountData null and recordId 0, it
     * calls withdrawApply.
     */
    fun submitOrVerify() {
        if (viewModel.fromRefund) {
            submitWithdraw()
            return
        }
        if (viewModel.accountData == null && viewModel.recordId > 0) {
            requestVerification()
            return
        }
        requestBankPage()
    }

    private fun requestBankPage() {
        showLoadingDialog()
        viewModel.withdrawApply()
    }

    private fun requestVerification() {
        showLoadingDialog()
        viewModel.withdrawUpdate()
    }

    fun submitWithdraw() {
        showLoadingDialog()
        viewModel.refundUpdate()
    }

    private fun showDatePicker() {
        datePicker.show()
    }

    /**
     * Does nothing if the dialog is already showing, so back-to-back requests never stack dialogs.
     */
    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity)
        }
        if (loadingDialog?.isShowing == true) {
            return
        }

        loadingDialog?.show()
    }

    /**
     * Safe to call before any dialog exists, because it only dismisses one that is currently
     * showing.
     */
    private fun dismissLoadingDialog() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    // ========== Content Rendering ==========

    private fun renderContent(tip: WithdrawTipInfo?, bankInfo: WithdrawBankInfo?) {
        // A null or empty server default becomes BANK_CARD. For example, null and "" both give
        // BANK_CARD, and "ZAIN_CASH" stays as it is.
        var defaultChannel = bankInfo?.defaultWithdrawChannel?.ifEmpty { "BANK_CARD" } ?: "BANK_CARD"

        // Build view type list
        viewTypes.clear()

        // 1. Channel tip (shown if tipInfo.topTip is not empty)
        if (!tip?.topTip.isNullOrEmpty()) viewTypes.add(channelTipViewType)

        // 2. Channel selector (only if the channel list is not empty)
        if (!bankInfo?.withdrawChannelDict.isNullOrEmpty()) {
            // Rows are always added in the same order (tip, selector, form), and the click
            // handlers depend on that when they append a form at the end.
            viewTypes.add(withdrawChannelViewType)

            // 3. Form body based on selected channel
            defaultChannel = bankInfo?.bankInfo?.withdrawChannel?.ifEmpty { defaultChannel } ?: defaultChannel
            // The saved channel in bankInfo.bankInfo wins over the default when it is non-empty.
            // For example, a default of ZAIN_CASH with a saved BANK_CARD shows the bank form. This
            // comparison is case-sensitive.
            val isZainCash = defaultChannel == "ZAIN_CASH"
            if (isZainCash) viewTypes.add(cashFormViewType)
            else viewTypes.add(bankFormViewType)
        } else {
            // No channel options — default to bank card form
            viewTypes.add(bankFormViewType)
        }
        // Notifying before binding is fine because the holders are fixed objects, so content bound
        // afterwards lands in the rows that are shown.
        adapter.notifyDataSetChanged()

        // Sub-item content
        if (viewTypes.contains(channelTipViewType)) {
            // 1. Channel tip
            linkTipPresenter.bindText(
                channelTipHolder.binding as LinkTextBinding,
                tip?.topTip?.get(defaultChannel)
            )
        }

        // 2. Channel selector UI
        if (viewTypes.contains(withdrawChannelViewType)) {
            // Receives the resolved channel so the selector's initial choice matches the form row
            // that was added.
            channelSelector.bindChannels(
                withdrawChannelHolder.binding as WithdrawChannelBinding,
                bankInfo?.withdrawChannelDict,
                defaultChannel
            )
        }

        // 3. Bank card fields (shown for the bank form or when BANK_CARD is an available channel)
        val isBankCardChannel = bankInfo?.withdrawChannelDict?.any { it.value.equals("BANK_CARD", true) } ?: false
        // Binds bank fields even while the phone form is showing whenever BANK_CARD is listed (the
        // value is matched case-insensitively), so switching channels later shows a form that is
        // already filled. The bankMsg entry of topTip is sent to the form as well.
        if (viewTypes.contains(bankFormViewType) || isBankCardChannel) {
            bankFormPresenter.bindInfo(
                bankFormHolder.binding as WithdrawBankFormBinding,
                bankInfo?.bankInfo,
                bankInfo?.formConfig,
                tip?.topTip?.get("bankMsg")
            )
        }

        // 4. Cash fields (shown for the cash form or when ZAIN_CASH is an available channel)
        val isZainCashChannel = bankInfo?.withdrawChannelDict?.any { it.value.equals("ZAIN_CASH", true) } ?: false
        // Same rule for the phone form: it is prefilled when listed, and the calling code and
        // saved phone come from the server data.
        if (viewTypes.contains(cashFormViewType) || isZainCashChannel) {
            cashFormPresenter.bindPhone(
                cashFormHolder.binding as WithdrawCashFormBinding,
                bankInfo?.callingCode,
                bankInfo?.bankInfo?.phone,
                bankInfo?.formConfig
            )
        }
    }

    // ========== Public Methods ==========

    fun setBankName(bankName: String?, bankNameCode: String?, formConfig: BankInfoFormConfig?) {
        // Public entry point that updates both the view model, with name and code, and the visible
        // bank name field. It reads bankFormHolder, so it depends on setup having run.
        viewModel.setBankName(bankName, bankNameCode)
        bankFormPresenter.setBankName(
            bankFormHolder.binding as WithdrawBankFormBinding,
            bankName,
            formConfig
        )
    }

    private fun showError(error: Any?) {
        // Server errors are run through the same validation in submit mode so they show up on the
        // matching fields. No local bank info is passed. An error without fields is a message.
        if (error !is BankInfo) {
            Toaster.showError(error)
            return
        }
        // Only the server's BankInfo is passed; formConfig comes from the view model, and the
        // validation result is ignored here.
        validateForm(true, error, viewModel.withdrawBankInfo?.formConfig, null)
    }

    private fun validateForm(
        isSubmit: Boolean,
        serverError: BankInfo?,
        formConfig: BankInfoFormConfig?,
        bankInfo: BankInfo?,
    ): Int {
        // Checks the bank form first, then the phone form. Only one of them is ever in viewTypes,
        // so the order does not change which one is used.
        return when {
            viewTypes.contains(bankFormViewType) -> bankFormPresenter.validateForm(
                bankFormHolder.binding as WithdrawBankFormBinding,
                isSubmit, serverError, formConfig, bankInfo
            )
            viewTypes.contains(cashFormViewType) -> cashFormPresenter.validatePhone(
                cashFormHolder.binding as WithdrawCashFormBinding,
                isSubmit, serverError, formConfig, bankInfo
            )
            else -> -1
        }
    }
}
