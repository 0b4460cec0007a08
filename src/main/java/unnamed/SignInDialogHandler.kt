/*
 * Handles the sign-in choice in an order-switch dialog. onBind sets the sign-in title; onConfirm
 * does nothing without quick sign-in data. Otherwise it dismisses the dialog and launches the
 * quick sign-in activity with source "SWITCH", the trace id and the target URL.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.DialogFragment
import com.fd.mod.login.R
import com.fd.mod.login.account.DirectQuickSignActivity
import com.fd.mod.login.model.OrderViewData

open class SignInDialogHandler(val context: Context) : OrderSignListener {

    override fun onBind(orderBinding: SignDialogOrderSwitchBinding) {
        orderBinding.titleText.text = ViewUtils2.getStringRes(R.string.sign_in)
    }

    override fun onConfirm(dialog: DialogFragment, data: OrderViewData?) {
        val quickSignInDTO = data?.quickSignInDTO ?: return
        // Dismissing with state loss allowed avoids an exception if the state has already been
        // saved.
        dialog.dismissAllowingStateLoss()
        DirectQuickSignActivity.launch(
            context = context,
            signInfo = quickSignInDTO,
            quickSignFrom = "SWITCH",
            traceId = data.switchAccountTraceId,
            targetUrl = data.targetUrl
        )
    }
}
