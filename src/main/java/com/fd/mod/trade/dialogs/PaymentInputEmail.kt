/*
 * Shows a bottom dialog that cannot be cancelled, collects an email address for a payment order
 * and saves it through TradeCenterApi. showDialog passes the order serial and tip text as
 * arguments, and onActivityCreated reads them while wiring up the input, the submit button and the
 * region binding. The keyboard action and the debounced button click both call submit, and a flag
 * blocks further submits until the save request finishes. After a successful save, the dialog
 * clears the email requirement on the activity-scoped CashPayViewModel's payment methods,
 * dismisses itself and emits a close event.
 */
package com.fd.mod.trade.dialogs

import android.os.Bundle
import android.os.Looper
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels

import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.lib.eventcenter.EventCenter
import com.fd.lib.utils.startScopeTask
import com.fd.mod.trade.TradeResIds
import com.fd.mod.trade.model.pay.SaveEmailRes
import com.fd.mod.trade.serviceapi.TradeCenterApi
import com.fd.mod.trade.viewmodels.CashPayViewModel
import com.brimeto.android.view.Toaster

import unnamed.BaseBottomDialog
import unnamed.BridgeRegistry
import unnamed.DataResult
import unnamed.KeyboardUtils2
import unnamed.PageEventInfo
import unnamed.PairFactory
import unnamed.PaymentInputEmailBinding
import unnamed.ProfileRefreshEvent
import unnamed.ProgressTask
import unnamed.RegionTextUtils
import unnamed.SingleEvent
import unnamed.LifecycleBoundData
import unnamed.bindAfterTextChanged

class PaymentInputEmail : BaseBottomDialog<PaymentInputEmailBinding>() {

    companion object {

        const val TAG = "PaymentInputEmail"
        const val ARG_PAY_ORDER_SN = "arg_pay_order_sn"
        const val ARG_TIP = "arg_tip"

        @JvmStatic
        fun showDialog(fm: FragmentManager, payOrderSn: String?, tip: String?) {
            // If a PaymentInputEmail is already registered under TAG, the call returns, so
            // repeated calls never stack two dialogs.
            val oldIns = fm.findFragmentByTag(TAG)
            if (oldIns is PaymentInputEmail) return

            val ins = PaymentInputEmail()
            ins.arguments = Bundle().apply {
                putString(ARG_PAY_ORDER_SN, payOrderSn)
                putString(ARG_TIP, tip)
            }
            // show can throw, for example after the host's state is saved; the exception is
            // printed and swallowed, so the dialog simply does not appear.
            try {
                ins.show(fm, TAG)
            } catch (th: Exception) {
                th.printStackTrace()
            }
        }
    }

    override fun getContentLayoutId(): Int {
        return TradeResIds.LayoutRes.payment_dialog_input_email_address
    }

    private var payOrderSn: String? = null

    override fun getTitle(): String {
        return getString(TradeResIds.StringRes.email_address)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        payOrderSn = arguments?.getString(ARG_PAY_ORDER_SN)

        // Returning false removes the handler after its first run, so the keyboard is hidden once,
        // when the main queue first goes idle, not on every idle.
        Looper.myQueue().addIdleHandler {
            KeyboardUtils2.hide(dataBindingChecked.emailInput)
            false
        }

        // Every editor action, whatever its actionId, submits and is reported as consumed.
        dataBindingChecked.emailInput.setOnEditorActionListener { v, actionId, event ->
            submit()
            true
        }

        BridgeRegistry.getInstance(ProfileRefreshEvent::class.java).observeRegionChanged(viewLifecycleOwner) {
            if (it != null) {
                RegionTextUtils.bindRegion(dataBindingChecked.emailInput, it.region, mActivity)
            }
        }

        dataBindingChecked.submitButton.setOnClickListener(DebounceClickListener(dataBindingChecked.submitButton, 1300, this))

        dataBindingChecked.emailInput.bindAfterTextChanged {
            // Whitespace-only input such as "   " trims to empty, so the button stays disabled.
            dataBindingChecked.submitButton.isEnabled = !it?.trim().isNullOrEmpty()
        }
        dataBindingChecked.tipText.text = arguments?.getString(ARG_TIP)

        EventCenter.getInstance().logEvent(activity as? PageEventInfo, "pay_cashier_email_verify_pop_showed", "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In this class, only a successful save dismisses the dialog.
        isCancelable = false
    }

    private fun submit() {
        val text = dataBindingChecked.emailInput.text?.toString()?.trim()
        if (!text.isNullOrEmpty() && !emailSubmitted) {
            emailSubmitted = true
            EventCenter.getInstance().logEvent(activity as? PageEventInfo, "pay_cashier_email_verify_pop_submited", GsonHolder.getGson().toJson(mapOf(PairFactory.create("email", text))))
            // The save runs through startScopeTask, and its result is delivered to saveCallback.
            startScopeTask(saveCallback) {
                TradeCenterApi.getApi().saveEmail(payOrderSn, text)
            }
        }
    }

    private var emailSubmitted = false // 防重复提交

    private val viewModel: CashPayViewModel by activityViewModels()
    private val saveCallback: LifecycleBoundData<SaveEmailRes> by lazy {
        object : ProgressTask<SaveEmailRes>(this) {
            override fun onSuccess(data: SaveEmailRes) {
                // If savedEmail is false, nothing is shown and the dialog stays open; once
                // onFinish clears the flag, the user can submit again.
                if (data.savedEmail) {
                    Toaster.show(data.savedMsg)
                    // The requirement is cleared before closeEvents fires, so anything reacting to
                    // the close event sees the updated payment methods.
                    viewModel.cashierData?.paymentMethods?.forEach {
                        it.emailRequired = null
                    }
                    this@PaymentInputEmail.dismissAllowingStateLoss()
                    viewModel.closeEvents.value = SingleEvent(Any())
                }
            }

            override fun onError(resp: DataResult<SaveEmailRes>) {
                super.onError(resp)
                Toaster.show(resp.message)
            }

            override fun onFinish() {
                super.onFinish()
                // This runs on success and on error alike and re-opens submission.
                emailSubmitted = false
            }
        }
    }

    /**
     * Guards the submit button against rapid repeated taps.
     */
    class DebounceClickListener(val view: View, val delay: Long, val dialog: PaymentInputEmail) : View.OnClickListener {

        class ReenableClickRunnable(val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }

        override fun onClick(v: View) {
            // With a delay of 1300, taps in the 1.3 seconds after a click are ignored until
            // ReenableClickRunnable restores clickability.
            view.isClickable = false
            dialog.submit()
            view.postDelayed(ReenableClickRunnable(view), delay)
        }

    }


}
