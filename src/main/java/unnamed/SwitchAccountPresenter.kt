/*
 * Supplies the order-sign dialog with the switch-account title. On confirm, it asks
 * FindOrderViewModel to switch using the chosen order data. The callback then closes the dialog
 * and sends the activity to its index screen with the result.
 */
package unnamed

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.fd.mod.login.LoginResources
import com.fd.mod.login.account.order.switchs.FindOrderViewModel
import com.fd.mod.login.model.OrderViewData
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.viewmodel.SimpleCallback

class SwitchAccountPresenter(val activity: FordealBaseActivity) : OrderSignListener {

    override fun onBind(binding: SignDialogOrderSwitchBinding) {
        binding.titleText.text = ViewUtils2.getStringRes(LoginResources.string.switch_account_switch)
    }

    override fun onConfirm(dialog: DialogFragment, data: OrderViewData?) {
        // A null data makes confirm do nothing, which leaves the dialog open.
        data?.let {
            // The view model is scoped to the activity, so the same instance is shared by
            // everything else that uses this activity.
            ViewModelProvider(activity).get(FindOrderViewModel::class.java)
                .doSwitch(data, SimpleCallback(activity) {
                    dialog.dismissAllowingStateLoss()
                    activity.navigateToIndexWithBoundPrompt(it)
                })
        }
    }
}
