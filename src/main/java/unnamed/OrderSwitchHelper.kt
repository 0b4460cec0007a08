/*
 * Routes an order's account-switch data to one UI step: a switch dialog, a sign dialog or the
 * phone verification screen. observeSwitchResult asks FindOrderViewModel for data keyed by
 * viewType. Its callback goes through trackAndDispatch, which records a trace event and then calls
 * dispatchViewType. Only data.doSwitchType decides the step; viewType is passed along but plays no
 * part in the choice. Both dialogs come from OrderSignDialog, differ only in the type string, and
 * are shown under the same fragment tag.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.fd.mod.login.account.order.switchs.FindOrderViewModel
import com.fd.mod.login.account.verify.SwitchPhoneVerifyActivity
import com.fd.mod.login.model.DoSwitchType
import com.fd.mod.login.model.OrderViewData
import com.fd.mod.login.model.PhoneItem
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.viewmodel.SimpleCallback

class OrderSwitchHelper {

    companion object {
        fun trackAndDispatch(
            fromOrder: Boolean,
            activity: FordealBaseActivity,
            orderSwitchHelper: OrderSwitchHelper,
            viewType: String,
            data: OrderViewData?
        ) {
            // A null result ends here, so neither the trace event nor any UI follows.
            data ?: return
            // The event name records which flow the click came from, and the switch type name,
            // which may be null, is passed as the second argument.
            if (fromOrder) {
                activity.addTraceEvent(
                    "event_orderlist_did_view_click",
                    data.doSwitchType?.name
                )
            } else {
                activity.addTraceEvent(
                    "event_orderlist_phone_view_click",
                    data.doSwitchType?.name
                )
            }
            orderSwitchHelper.dispatchViewType(activity, viewType, data)
        }
    }
    fun showSwitchDialog(activity: FordealBaseActivity, data: OrderViewData) {
        val dialog = OrderSignDialog.newInstance("typeSwitch", data)
        FragmentViewUtils.showDialogIfNotSaved(
            dialog,
            activity.supportFragmentManager,
            "OrderSwitchDialogSwitch"
        )
    }

    fun showSignDialog(activity: FordealBaseActivity, data: OrderViewData) {
        val dialog = OrderSignDialog.newInstance("typeSign", data)
        FragmentViewUtils.showDialogIfNotSaved(
            dialog,
            activity.supportFragmentManager,
            "OrderSwitchDialogSwitch"
        )
    }

    fun dispatchViewType(activity: FordealBaseActivity, viewType: String, data: OrderViewData) {
        // A null type or any other value falls to the else branch and shows nothing.
        when (data.doSwitchType) {
            DoSwitchType.SWITCH -> {
                showSwitchDialog(activity, data)
            }

            DoSwitchType.SIGN -> {
                showSignDialog(activity, data)
            }

            DoSwitchType.VERIFY_PHONE -> {
                openPhoneVerify(activity, data)
            }

            else -> {
                // DO NOTHING
            }

        }
    }

    fun observeSwitchResult(
        activity: FordealBaseActivity,
        viewType: String?,
        fromOrder: Boolean
    ) {
        // With a null or empty viewType no data is requested and nothing is shown.
        if (!viewType.isNullOrEmpty()) {
            // The ViewModel is scoped to the activity, so repeated calls from the same activity
            // reuse one FindOrderViewModel instance.
            ViewModelProvider(activity)
                .get(FindOrderViewModel::class.java)
                .getData(
                    viewType,
                    SimpleCallback(activity) { data ->
                        trackAndDispatch(fromOrder, activity, this, viewType, data)
                    }
                )
        }
    }

    fun openPhoneVerify(activity: FordealBaseActivity, data: OrderViewData) {
        // Missing quickSignInDTO values become empty strings, while the target uuid and phone are
        // passed as they are.
        val phoneItem = PhoneItem(
            data.quickSignInDTO?.showValue ?: "",
            data.targetUuid,
            data.targetPhone,
            data.quickSignInDTO?.signInTypeUrl ?: ""
        )

        // Always launches with the code sent at once and the Me tab as the target, whatever the
        // caller's context.
        SwitchPhoneVerifyActivity.start(
            activity,
            phoneItem,
            data.switchAccountTraceId,
            targetUrl = "index?tab=4",
            neetSend = true
        )
    }
}
