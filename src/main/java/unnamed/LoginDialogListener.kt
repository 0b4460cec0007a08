/*
 * Sign-in dialog handler that sets the title to the confirm string and finishes the host activity
 * after either choice. Cancelling first navigates to the index route with tab 0.
 */
package unnamed

import com.fd.mod.login.R
import com.fd.mod.login.model.OrderViewData
import com.brimeto.android.FordealBaseActivity

class LoginDialogListener(val activity: FordealBaseActivity) : SignInDialogHandler(activity) {
    override fun onBind(binding: SignDialogOrderSwitchBinding) {
        binding.titleText.setText(R.string.confirm.getStringRes())
    }

    override fun onConfirm(dialog: androidx.fragment.app.DialogFragment, data: OrderViewData?) {
        super.onConfirm(dialog, data)
        activity.finish()
    }

    override fun onCancel() {
        super.onCancel()
        RouteRegistry.resolvePath("index?tab=0").navigate(activity)
        activity.finish()
    }
}
