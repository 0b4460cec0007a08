/*
 * Handles the account-switch dialog for its hosting activity. On bind it sets the dialog title. On
 * confirm it builds a PhoneItem from the order data and starts SwitchPhoneVerifyActivity. On
 * cancel, or on a confirm without data, it navigates to the index route with tab 0. Every path
 * except binding ends by finishing the host activity.
 */
package unnamed

import com.fd.mod.login.LoginResources
import com.fd.mod.login.account.verify.SwitchPhoneVerifyActivity
import com.fd.mod.login.model.OrderViewData
import com.fd.mod.login.model.PhoneItem
import com.brimeto.android.FordealBaseActivity

class PhoneSwitchHandler(
    val ac: FordealBaseActivity,
) : OrderSignListener {
    override fun onBind(binding: SignDialogOrderSwitchBinding) {
        binding.titleText.text = ViewUtils2.getStringRes(LoginResources.string.confirm)
    }

    override fun onCancel() {
        super.onCancel()
        RouteRegistry.resolvePath("index?tab=0").navigate(ac)
        ac.finish()
    }

    override fun onConfirm(dialog: androidx.fragment.app.DialogFragment, data: OrderViewData?) {
        if (data == null) {
            onCancel()
            return
        }
        // Missing quick sign-in fields become empty strings rather than nulls.
        val phoneItem = PhoneItem(
            data.quickSignInDTO?.showValue ?: "",
            data.targetUuid,
            data.targetPhone,
            data.quickSignInDTO?.signInTypeUrl ?: "",
        )
        SwitchPhoneVerifyActivity.start(
            ac,
            phoneItem,
            data.switchAccountTraceId,
            data.targetUrl,
            true,
        )
        // Finishing only after the start call means the verify screen replaces this one instead of
        // being dropped with it.
        ac.finish()
    }

}
