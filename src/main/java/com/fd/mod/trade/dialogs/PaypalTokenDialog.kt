/*
 * Shows a bottom sheet that lists the PayPal token entries of the PaymentMethod passed in through
 * the arguments, and lets the user pick one. newInstance stores the method in the arguments
 * bundle. onViewCreated reads it back, sets selectedInfo to the first token flagged selected, and
 * gives the tokens and that choice to the adapter. The adapter's selection callback overwrites
 * selectedInfo. On confirm, that choice and the method are published to the activity-scoped
 * CashPayViewModel, and the dialog is then dismissed.
 */
package com.fd.mod.trade.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fd.mod.trade.R
import com.fd.mod.trade.model.pay.PaymentMethod
import com.fd.mod.trade.model.pay.PaypalTokenInfo
import com.fd.mod.trade.viewmodels.CashPayViewModel
import unnamed.BaseBottomDialog
import unnamed.ButtonStyler
import unnamed.DividerItemDecoration
import unnamed.PaypalTokenAdapter
import unnamed.SingleEvent
import unnamed.TradeDialogPaypalTokenBinding
import unnamed.setOnThrottledClickListener

class PaypalTokenDialog : BaseBottomDialog<TradeDialogPaypalTokenBinding>() {
    /**
     * Scoped to the activity, so the screen that opened this dialog can observe the same
     * paypalTokenLiveData that this dialog writes.
     */
    private val cashPayViewModel by activityViewModels<CashPayViewModel>()
    /**
     * Holds the current choice. It is null when no token is flagged selected or when there are no
     * tokens, and afterwards only the adapter callback changes it.
     */
    private var selectedInfo: PaypalTokenInfo? = null

    companion object Factory {
        const val KEY_DATA = "KEY_DATA"
        /**
         * onViewCreated reads the method only from the arguments under KEY_DATA, so a dialog built
         * without this factory shows an empty list.
         */
        fun newInstance(paymentMethod: PaymentMethod): PaypalTokenDialog {
            val frag = PaypalTokenDialog()

            val args = Bundle()
            args.putParcelable(KEY_DATA, paymentMethod)
            frag.arguments = args

            return frag
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setDataBinding(
            TradeDialogPaypalTokenBinding.inflate(inflater, container, false)
        )
        return dataBindingChecked.root
    }

    override fun getTitle(): String {
        return ""
    }

    @LayoutRes
    override fun getContentLayoutId(): Int {
        return R.layout.trade_dialog_paypal_token
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the arguments or the key are missing; tokens then stays null, the list is
        // empty and selectedInfo is null.
        val method = arguments?.getParcelable<PaymentMethod>(KEY_DATA)
        val tokens = method?.paypalTokenButtons
        // For tokens [A(selected=false), B(true), C(true)] this picks B, the first match.
        selectedInfo = tokens?.firstOrNull { it.selected }

        dataBindingChecked.tokenList.layoutManager = LinearLayoutManager(activity)

        val adapter = PaypalTokenAdapter()
        tokens?.let { adapter.tokens.addAll(it) }
        // Gives the adapter the same initial choice that onConfirmClick would send if the user
        // confirms without tapping a row.
        adapter.selectedToken = selectedInfo
        adapter.onSelectionChanged = {
            onTokenSelected(it)
        }


        dataBindingChecked.tokenList.adapter = adapter
        ButtonStyler.setCornerRadius(dataBindingChecked.tokenList, 8f)
        dataBindingChecked.tokenList.addItemDecoration(DividerItemDecoration())


        dataBindingChecked.confirmButton.isSelected = true

        dataBindingChecked.confirmButton.setOnThrottledClickListener(500L) {
            onConfirmClick(method, it)
        }

        dataBindingChecked.closeButton.run {
            setOnClickListener {
                onCloseClick(this)
            }
        }
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * With no choice, a click posts nothing and the dialog stays open.
     */
    private fun onConfirmClick(method: PaymentMethod?, view: View) {
        if (selectedInfo != null) {
            // Set with value rather than postValue, so observers get the event during this
            // main-thread click, before the dialog is dismissed.
            cashPayViewModel.paypalTokenLiveData.value =
                SingleEvent(SelectedToken(method!!, selectedInfo!!))
            dismissAllowingStateLoss()
        }
    }

    private fun onTokenSelected(it: PaypalTokenInfo) {
        selectedInfo = it
    }

    /**
     * Payload of the event, pairing the chosen token with the method it belongs to.
     */
    class SelectedToken(val method: PaymentMethod, val token: PaypalTokenInfo)

}
