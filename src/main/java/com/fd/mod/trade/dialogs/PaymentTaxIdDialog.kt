/*
 * A modal dialog collects a numeric tax ID for a payment order, saves it through the
 * activity-scoped CashPayViewModel and reacts to the result. showTaxDialog puts the order number
 * and display texts into the arguments. onViewCreated reads those arguments, wires the input and
 * buttons, and starts observing saveTaxLiveData. submit raises the saving flag and a waiting
 * dialog before calling saveTax, and the observer clears both when a Data or Error state arrives.
 * Cancelling or dismissing while saving cancels the view model's job, and a window-focus listener
 * raises the keyboard once the dialog window is focused.
 */
package com.fd.mod.trade.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.fd.mod.trade.TradeResIds
import com.fd.mod.trade.model.pay.SaveTaxRes
import com.fd.mod.trade.viewmodels.CashPayViewModel
import com.brimeto.android.model.UiState
import com.brimeto.android.view.Toaster
import unnamed.BaseDialogFragment
import unnamed.ContextColorCompat
import unnamed.DensityUtils2
import unnamed.DialogPaymentTaxIdBinding
import unnamed.FixedWidthHelper
import unnamed.KeyboardUtils2
import com.google.firebase.annotations.PublicApi
import unnamed.SingleEvent
import unnamed.bindAfterTextChanged
import unnamed.dismissWaitingDialog
import unnamed.setTextWeight
import unnamed.showWaitingDialog

class PaymentTaxIdDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "PaymentTaxIdDialog"

        const val ARG_PAY_ORDER_SN = "arg_pay_order_sn"
        const val ARG_TAX_DIALOG_TITLE = "arg_tax_dialog_title"
        const val ARG_TAX_LABEL = "arg_tax_label"
        const val ARG_TAX_REQUIRED_TEXT = "arg_tax_required_text"
        const val ARG_TAX_REMARK = "arg_tax_remark"
        const val ARG_AUTO_CONTINUE_PAY = "arg_auto_continue_pay"

        @PublicApi
        @JvmStatic
        fun showTaxDialog(
            fm: FragmentManager,
            payOrderSn: String?,
            taxDialogTitle: String?,
            taxLabel: String?,
            taxRequiredText: String?,
            taxRemark: String?,
            autoContinuePay: Boolean = true,
        ) {
            // A fragment already added under TAG blocks a second dialog from stacking. A fragment
            // of another type under the same tag does not block it.
            if (fm.findFragmentByTag(TAG) is PaymentTaxIdDialog) {
                return
            }

            val dialog = PaymentTaxIdDialog()
            val bundle = Bundle()
            bundle.putString(ARG_PAY_ORDER_SN, payOrderSn)
            bundle.putString(ARG_TAX_DIALOG_TITLE, taxDialogTitle)
            bundle.putString(ARG_TAX_LABEL, taxLabel)
            bundle.putString(ARG_TAX_REQUIRED_TEXT, taxRequiredText)
            bundle.putString(ARG_TAX_REMARK, taxRemark)
            bundle.putBoolean(ARG_AUTO_CONTINUE_PAY, autoContinuePay)
            dialog.arguments = bundle
            // If show throws, the exception is only printed and no dialog appears.
            try {
                dialog.show(fm, TAG)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Set in onCreateView. removeWindowFocusListener checks isInitialized because a dismiss can
     * arrive before any view exists.
     */
    private lateinit var binding: DialogPaymentTaxIdBinding

    private var payOrderSn: String? = null
    private var taxRequiredText: String? = null

    /**
     * True from submit until a result is observed or cancelSaving runs. It blocks double
     * submission and tells cancelSaving whether there is a job to stop.
     */
    private var saving = false
    /**
     * Null means no listener is attached. Clearing it before removal makes a second removal a
     * no-op.
     */
    private var focusListener: ViewTreeObserver.OnWindowFocusChangeListener? = null

    /**
     * The view model is scoped to the host activity, so saveTaxLiveData can still hold a state
     * from an earlier save. The consumed flags in observeSaveState handle that.
     */
    private val cashPayViewModel by activityViewModels<CashPayViewModel>()

    //保存税号后，是否自动继续支付
    private var autoContinuePay = true

    /**
     * The view comes from the binding inflated in onCreateView instead.
     */
    override fun getLayoutResId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, TradeResIds.style.CommonDialog)
        // With the dialog not cancelable, the cancel button's dismissAllowingStateLoss is the only
        // close path this class offers.
        setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogPaymentTaxIdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        initView()
        observeSaveState()
    }

    /**
     * The window exists by this point. Its width is 77% of the screen width, truncated: a 1080 px
     * screen gives 831 px. That value then goes through FixedWidthHelper.applyWidth before being
     * written back.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.let { window ->
            val params = window.attributes
            params.width = (DensityUtils2.getScreenWidth() * 0.77f).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            FixedWidthHelper.applyWidth(window.context, params)
            window.attributes = params
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }

        attachFocusListener()
    }

    /**
     * cancelSaving also runs from onDismiss. Because it returns early when not saving, the second
     * call does nothing.
     */
    override fun onCancel(dialog: DialogInterface) {
        cancelSaving()
        super.onCancel(dialog)
    }

    override fun onDestroyView() {
        removeWindowFocusListener()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        removeWindowFocusListener()
        cancelSaving()
        super.onDismiss(dialog)
    }

    /**
     * This writes into binding, so it must run after onCreateView. Missing strings show as empty
     * text, and a missing flag leaves autoContinuePay true.
     */
    private fun readArguments() {
        arguments?.let { args ->
            payOrderSn = args.getString(ARG_PAY_ORDER_SN)
            taxRequiredText = args.getString(ARG_TAX_REQUIRED_TEXT)
            autoContinuePay = args.getBoolean(ARG_AUTO_CONTINUE_PAY, true)
            binding.titleText.text = args.getString(ARG_TAX_DIALOG_TITLE) ?: ""
            binding.input.label = args.getString(ARG_TAX_LABEL) ?: ""
            binding.remarkText.text = args.getString(ARG_TAX_REMARK) ?: ""
        }
    }

    private fun initView() {
        binding.titleText.setTextWeight(600, true)
        binding.submitButton.setTextWeight(500, true)

        binding.input.inputView.inputType = InputType.TYPE_CLASS_NUMBER
        // The required text is shown in gray as a hint at first. It only turns red after a failed
        // submit.
        showMessage(taxRequiredText, false)

        binding.cancelButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.submitButton.setOnClickListener {
            submit()
        }
        // Any editor action submits, and returning true consumes the action.
        binding.input.inputView.setOnEditorActionListener { _, _, _ ->
            submit()
            true
        }
        // Typing returns the message to the gray hint. Clearing the field leaves a red error as it
        // is.
        binding.input.inputView.bindAfterTextChanged {
            if (!it.isNullOrEmpty()) {
                showMessage(taxRequiredText, false)
            }
        }
    }

    private fun submit() {
        val content = binding.input.inputView.text?.toString()?.trim()
        // A blank or whitespace-only entry trims to empty and shows the red required text. This
        // check runs before the saving check, so it also fires during a save.
        if (content.isNullOrEmpty()) {
            showMessage(taxRequiredText, true)
            return
        }
        if (saving) {
            return
        }

        setSaving(true)
        showWaitingDialog(childFragmentManager)
        cashPayViewModel.saveTax(payOrderSn, content)
    }

    private fun observeSaveState() {
        cashPayViewModel.saveTaxLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Data -> {
                    // LiveData delivers its latest value to a new observer. The consumed flag
                    // stops a state from an earlier save from closing this dialog or toasting
                    // again.
                    if (state.consumed) {
                        return@observe
                    }
                    state.consumed = true

                    setSaving(false)
                    dismissWaitingDialog(childFragmentManager)

                    val res: SaveTaxRes = state.data
                    if (!res.savedTax) {
                        // The server message is preferred, and taxRequiredText is the fallback.
                        // The dialog stays open so the user can retry.
                        showMessage(res.savedMsg ?: taxRequiredText, true)
                        return@observe
                    }

                    Toaster.show(TradeResIds.string.saved_successfully)
                    // If cashierData or its payment methods are null, this step is skipped.
                    cashPayViewModel.cashierData?.paymentMethods?.forEach {
                        it.taxRequired = null
                    }
                    // The dialog is dismissed first, and only then is the navigate event posted,
                    // and only when autoContinuePay is set.
                    dismissAllowingStateLoss()
                    if (autoContinuePay) {
                        cashPayViewModel.navigateEvents.setValue(SingleEvent(Any()))
                    }
                }

                is UiState.Error -> {
                    if (state.consumed) {
                        return@observe
                    }
                    state.consumed = true
                    setSaving(false)
                    dismissWaitingDialog(childFragmentManager)
                    // The error is shown through toString. A null error passes null to Toaster.
                    Toaster.show(state.error?.toString())
                }
            }
        }
    }

    /**
     * Disabling submit mirrors the flag, so taps cannot queue a second save.
     */
    private fun setSaving(saving: Boolean) {
        this.saving = saving
        binding.submitButton.isEnabled = !saving
    }

    /**
     * Only the flag is reset here, not the button. Each step catches its own exception, so a
     * failing cancel still lets the waiting dialog be dismissed.
     */
    private fun cancelSaving() {
        if (!saving) {
            return
        }
        try {
            cashPayViewModel.job?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            dismissWaitingDialog(childFragmentManager)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        saving = false
    }

    /**
     * A null or empty text hides the line. The error flag picks red or gray and toggles the
     * input's selected state.
     */
    private fun showMessage(text: String?, error: Boolean) {
        binding.errorText.text = text ?: ""
        binding.errorText.isVisible = !text.isNullOrEmpty()
        binding.errorText.setTextColor(
            ContextColorCompat.getColor(
                requireContext(),
                if (error) TradeResIds.color.f_red else TradeResIds.color.f_gray
            )
        )
        binding.input.isSelected = error
    }

    private fun attachFocusListener() {
        val input = binding.input.inputView
        // When the window already has focus, no listener is needed. The keyboard call is posted to
        // run after the current frame.
        if (input.hasWindowFocus()) {
            input.post {
                KeyboardUtils2.showSoftInput(input)
            }
            return
        }

        // Any earlier listener is removed first, so at most one stays registered.
        removeWindowFocusListener()
        // Show the keyboard once the window gains focus
        focusListener = object : ViewTreeObserver.OnWindowFocusChangeListener {
            override fun onWindowFocusChanged(hasFocus: Boolean) {
                if (hasFocus) {
                    // The listener removes itself on the first focus gain, so the keyboard is
                    // raised once. The isAdded check skips this when the fragment is no longer
                    // attached.
                    removeWindowFocusListener()
                    if (isAdded) {
                        input.post {
                            KeyboardUtils2.showSoftInput(input)
                        }
                    }
                }
            }
        }
        focusListener?.let { listener ->
            input.viewTreeObserver.addOnWindowFocusChangeListener(listener)
        }
    }

    private fun removeWindowFocusListener() {
        val listener = focusListener ?: return
        focusListener = null
        if (!this::binding.isInitialized) {
            return
        }
        val input = binding.input.inputView
        // Removing a listener through a ViewTreeObserver that is no longer alive throws
        // IllegalStateException, so a dead observer is skipped.
        if (input.viewTreeObserver.isAlive) {
            input.viewTreeObserver.removeOnWindowFocusChangeListener(listener)
        }
    }
}
