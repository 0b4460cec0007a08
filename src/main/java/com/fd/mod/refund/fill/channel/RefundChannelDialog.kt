/*
 * Shows a full-screen dialog where the user picks a refund channel and a return method and, for
 * the bank channel, fills in a bank-details form. Every choice and form edit is written into the
 * activity-scoped RefundFillViewModel, so the host shares the same state. Adapter callbacks mark
 * one selector item as selected, refresh the sub-adapters and recompute the Next button and
 * applyParams. The model must exist (onCreate) and the binding must exist (onCreateView) before
 * onViewCreated builds the adapter, starts the flow collectors and requests bank info.
 */
package com.fd.mod.refund.fill.channel

import unnamed.RouteRegistry
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.fd.mod.balance.model.BankInfo
import com.fd.mod.balance.model.BankInfoFormItemControl
import com.fd.mod.balance.withdraw.dialog.ConfirmBankNameDialog
import com.fd.mod.refund.R
import com.fd.mod.refund.fill.RefundFillViewModel
import com.fd.mod.refund.model.SelectorItem
import com.fd.mod.refund.model.TipsDialogData
import java.text.SimpleDateFormat
import kotlinx.coroutines.launch
import java.util.Date
import java.util.Locale
import unnamed.BankInfoFormBinder
import unnamed.DatePickerHelper
import unnamed.DialogRefundChannelBinding
import unnamed.Preconditions5
import unnamed.RouteBuilder
import unnamed.TraceFragment
import unnamed.WebViewBottomDialog
import unnamed.getClassTag
import unnamed.setOnThrottledClickListener
import unnamed.showWaitingDialog

class RefundChannelDialog : TraceFragment(), RefundChannelAdapter.AdapterListener,ConfirmBankNameDialog.OnConfirmListener {

    companion object {
        const val TAG = "RefundChannelDialog"

        /**
         * Looks up any existing instance under TAG; if it is already added the call returns, so
         * repeated calls never stack two dialogs.
         */
        fun show(fm: FragmentManager) {
            var fmt = fm.findFragmentByTag(TAG) as? RefundChannelDialog
            if (fmt?.isAdded == true) {
                return
            }
            // A found instance that is not added is shown again rather than replaced with a new
            // one.
            if (fmt == null) {
                fmt = RefundChannelDialog().apply {
                    arguments = Bundle()
                }
            }
            fmt.show(fm, TAG)
        }
    }

    /**
     * Implemented by the host, which gets onNextRequested when Next is pressed and no bank-form
     * check applies.
     */
    interface ChannelListener {
        fun onNextRequested()
    }

    /**
     * binding is set in onCreateView and model in onCreate; reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: DialogRefundChannelBinding
    internal lateinit var model: RefundFillViewModel
    /**
     * Resolved in onAttach; stays null if neither the activity nor the parent fragment implements
     * ChannelListener, and then a non-bank Next press does nothing.
     */
    internal var listener: ChannelListener? = null
    /**
     * Created in onViewCreated and null before that, which is why every use goes through safe
     * calls.
     */
    internal var adapter: RefundChannelAdapter? = null

    // ---------- 表单回调 ----------
    private val formCallback = object : BankInfoFormBinder.Listener {

        // Each check method first stores the typed text in the model, then returns that field's
        // control from withdrawBankInfo's form config, or null while bank info or its config is
        // not loaded.
        override fun checkAccountOwner(text: String): BankInfoFormItemControl? {
            model.setOwnerName(text)
            return model.withdrawBankInfo?.formConfig?.bankAccountOwnerControl
        }

        override fun checkAccountNumber(text: String): BankInfoFormItemControl? {
            model.setAccountNumber(text)
            return model.withdrawBankInfo?.formConfig?.bankAccountNumberControl
        }

        override fun checkBankName(text: String): BankInfoFormItemControl? {
            model.setBankNameAndCode(text)
            return model.withdrawBankInfo?.formConfig?.bankNameControl
        }

        override fun checkBankAddress(text: String): BankInfoFormItemControl? {
            model.setAddress(text)
            return model.withdrawBankInfo?.formConfig?.bankAddressControl
        }

        override fun checkBranchName(text: String): BankInfoFormItemControl? {
            model.setBranchName(text)
            return model.withdrawBankInfo?.formConfig?.bankBranchNameControl
        }

        override fun checkIban(text: String): BankInfoFormItemControl? {
            model.setIban(text)
            return model.withdrawBankInfo?.formConfig?.ibanControl
        }

        override fun checkSwift(text: String): BankInfoFormItemControl? {
            model.setSwiftCode(text)
            return model.withdrawBankInfo?.formConfig?.swiftCodeControl
        }

        override fun checkBsb(text: String): BankInfoFormItemControl? {
            model.setBsbNumber(text)
            return model.withdrawBankInfo?.formConfig?.bsbNumberControl
        }

        override fun checkFirstName(text: String): BankInfoFormItemControl? {
            model.setFirstName(text)
            return model.withdrawBankInfo?.formConfig?.firstNameControl
        }

        override fun checkLastName(text: String): BankInfoFormItemControl? {
            model.setLastName(text)
            return model.withdrawBankInfo?.formConfig?.lastNameControl
        }

        override fun onBirthdayClicked() {
            showDatePicker()
        }

        // Tip handlers open the given URL through the router with this fragment's context; three
        // of them also log a trace event first. requireContext throws if the fragment is detached.
        override fun onAccountOwnerChanged(tipUrl: String?) {
            addTraceEvent("event_account_balance_withdrawprocess_fillbank_accountname_tips_clicked")
            RouteRegistry.resolvePath(tipUrl).open(requireContext())
        }

        override fun onAccountNumberChanged(tipUrl: String?) {
            addTraceEvent("event_account_balance_withdrawprocess_fillbank_accountno_tips_clicked")
            RouteRegistry.resolvePath(tipUrl).open(requireContext())
        }

        override fun onTipUrlChanged(tipUrl: String?) {
            addTraceEvent("event_account_balance_withdrawprocess_fillbank_iban_tips_clicked")
            RouteRegistry.resolvePath(tipUrl).open(requireContext())
        }

        override fun onFirstNameChanged(tipUrl: String?) {
            RouteRegistry.resolvePath(tipUrl).open(requireContext())
        }

        override fun onLastNameChanged(tipUrl: String?) {
            RouteRegistry.resolvePath(tipUrl).open(requireContext())
        }

        override fun onBirthdayChanged(tipUrl: String?) {
            RouteRegistry.resolvePath(tipUrl).open(requireContext())
        }

        override fun onBankNameChanged(tipUrl: String?) {
            RouteRegistry.resolvePath(tipUrl).open(requireContext())
        }

        // Opens the confirm dialog prefilled with the current bank's name and code, in the child
        // manager; this class implements its OnConfirmListener through onConfirm.
        override fun onBankNameCleared() {
            val info = model.currentBankInfo
            ConfirmBankNameDialog.show(childFragmentManager, info?.name, info?.nameCode)
        }

        override fun onBankAddressChanged(tipUrl: String?) {
            RouteRegistry.resolvePath(tipUrl).open(requireContext())
        }

        override fun onBranchNameChanged(tipUrl: String?) {
            RouteRegistry.resolvePath(tipUrl).open(requireContext())
        }

        override fun onSwiftChanged(tipUrl: String?) {
            RouteRegistry.resolvePath(tipUrl).open(requireContext())
        }

        override fun onBsbChanged(tipUrl: String?) {
            RouteRegistry.resolvePath(tipUrl).open(requireContext())
        }

    }

    private val datePicker = DatePickerHelper { date, view -> onDateSelected(date, view) }

    // ========== 事件处理方法 ==========
    private fun onCancelClick(view: View) {
        dialog?.cancel()
    }

    private fun onEmptyClick(view: View) {
        // 屏蔽点击穿透
    }

    /**
     * The validation path runs only when the channel value is exactly "BANK" and the bank form is
     * visible; any other case goes to the host listener.
     */
    private fun handleNextClick(view: View) {
        // BANK 渠道下有表单且可见：走校验流程
        if (model.applyParams.refundChannel == "BANK" &&
            adapter?.bankAdapter?.formBinding?.bankInfoForm?.visibility == View.VISIBLE
        ) {
            // validateForm returns an error index; a missing adapter gives -1, which counts as
            // passing. For example, an index of 2 stops the submit.
            val errorIndex = adapter?.bankAdapter?.validateForm(false, null, model.withdrawBankInfo?.formConfig, model.currentBankInfo) ?: -1
            if (errorIndex >= 0) {
                return // 校验失败
            }
            // The waiting dialog is shown before refundUpdate so the user sees progress while the
            // update runs.
            showWaitingDialog(childFragmentManager)
            model.refundUpdate()
        } else {
            listener?.onNextRequested()
        }
    }

    private fun onDateSelected(date: Date, view: View) {
        // Formats as yyyy-MM-dd with an English locale, so the digits stay ASCII whatever the
        // device locale is.
        val selected = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date)
        model.setBirthday(selected)
        // The same string goes to the model and to the form controller, so the stored value and
        // the displayed value match.
        adapter?.bankAdapter?.let {
            it.controller.setBirthday(it.detailBinding, selected, model.withdrawBankInfo?.formConfig)
        }
    }

    // ========== 初始化 ==========
    private fun initView() {
        // The empty view shows waiting until bank info loads, and retry reloads it. titleText acts
        // as the Next button: it starts disabled until updateSubmitState enables it, and its 1000
        // ms throttle keeps a double tap from submitting twice.
        binding.emptyView.showWaiting()
        binding.emptyView.setOnRetryListener { model.getBankInfo() }
        // Consumes taps on the root so they do not pass through to views behind the dialog.
        binding.rootLayout.setOnClickListener { onEmptyClick(it) }
        binding.dialogImage.setOnClickListener { onCancelClick(it) }
        binding.titleText.isEnabled = false
        binding.titleText.setOnThrottledClickListener(1000L) { v -> handleNextClick(v) }
    }

    // ========== 观察 ViewModel ==========
    private fun observeModel() {
        // Both collectors run in lifecycleScope and are cancelled when the fragment is destroyed;
        // each collector receives this fragment to act on.
        lifecycleScope.launch {
            model.actionFlow.collect(WithdrawResultCollector(this@RefundChannelDialog))
        }

        lifecycleScope.launch {
            model.resultFlow.collect(BankWithdrawCollector(this@RefundChannelDialog))
        }
    }

    override fun getPageName(): String {
        return "refund_apply_edit_method"
    }

    override fun getPageUrl(): String? {
        // Built from the class tag and the order number in model.params.
        return "${getClassTag()}://refund_apply_edit_method/${model.params.orderNo}"
    }

    // 根据选中项更新提交按钮状态和申请参数
    fun updateSubmitState() {
        // A selector group whose list is null or empty counts as satisfied. Example: channels [A
        // unselected, B selected] with no return methods enables the button, sets refundChannel to
        // B's value and sets returnMethod to "". If nothing is selected, the value is "" and the
        // button stays disabled.
        val selectors = model.fillRes?.refundChannelSelector?.selectorList
        val isChannelChecked = selectors.isNullOrEmpty() || selectors.any { it.selected }
        val returnSelectors = model.fillRes?.returnMethodSelector?.selectorList
        val isReturnChecked = returnSelectors.isNullOrEmpty() || returnSelectors.any { it.selected }
        binding.titleText.isEnabled = isChannelChecked && isReturnChecked
        model.applyParams.refundChannel = selectors?.firstOrNull { it.selected }?.value.orEmpty()
        model.applyParams.returnMethod = returnSelectors?.firstOrNull { it.selected }?.value.orEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both channel callbacks route to selectChannel, and null items are ignored.
        adapter = RefundChannelAdapter(
            requireActivity(),
            binding.channelList,
            formCallback,
            { item -> item?.let { selectChannel(it) } },
            { item -> item?.let { selectChannel(it) } },
            { data -> showTipsDialog(data) },
            { item -> item?.let { selectReturnMethod(it) } }
        )
        initView()
        observeModel()
        // The collectors are started before the load is requested.
        model.getBankInfo()
    }

    /**
     * Clears every item and then sets one, keeping a single selection. This works only if item is
     * an element of the model's list, because updateSubmitState reads the selected flags from that
     * list.
     */
    private fun selectChannel(item: SelectorItem) {
        model.fillRes?.refundChannelSelector?.selectorList?.forEach { it.selected = false }
        item.selected = true
        adapter?.bankAdapter?.updateSelectedState()
        adapter?.walletAdapter?.updateSelected()
        adapter?.originAdapter?.updateSelectedState()
        updateSubmitState()
    }

    /**
     * Return methods refresh the whole adapter, while channel selection refreshes each sub-adapter
     * separately.
     */
    private fun selectReturnMethod(item: SelectorItem) {
        model.fillRes?.returnMethodSelector?.selectorList?.forEach { it.selected = false }
        item.selected = true
        adapter?.notifyDataSetChanged()
        updateSubmitState()
    }

    /**
     * Stores the confirmed name and code in the model and shows the name in the bank form.
     */
    override fun onConfirm(bankName: String?, bankNameCode: String?) {
        model.setBankNameAndCode(bankName, bankNameCode)
        adapter?.bankAdapter?.updateBankName(bankName, model.withdrawBankInfo?.formConfig)
    }

    /**
     * Passes the server's BankInfo error with the flag set to true and no current bank info, so
     * the form marks the failing fields.
     */
    internal fun showBankError(error: BankInfo) {
        adapter?.bankAdapter?.validateForm(true, error, model.withdrawBankInfo?.formConfig, null)
    }

    // ========== 日期选择 ==========
    private fun showDatePicker() {
        datePicker.show()
    }

    /**
     * Shows the tip URL in a bottom sheet with the title hidden and an OK button, attached to the
     * child manager.
     */
    private fun showTipsDialog(tip: TipsDialogData) {
        val dialog = WebViewBottomDialog.newInstance().apply {
            url = tip.dialogUrl
            title = null
            iconUrl = null
            buttonText = this@RefundChannelDialog.getString(R.string.OK)
            hideTitle = true
        }
        dialog.showSafely(childFragmentManager, "WebViewBottomDialog")
    }

    /**
     * Stretches the dialog window to the full width and height once the dialog exists, then
     * applies the shared window style.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let { window ->
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = params
            Preconditions5.applyWindowStyle(window)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity takes precedence over the parent fragment.
        listener = context as? ChannelListener ?: parentFragment as? ChannelListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created. Obtaining the model from the
        // activity means it is the same instance the host and sibling fragments use.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
        model = ViewModelProvider(requireActivity()).get(RefundFillViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to container here; the dialog attaches the returned root itself.
        binding = DialogRefundChannelBinding.inflate(inflater, container, false)
        return binding.root
    }
}
