package unnamed

import androidx.fragment.app.DialogFragment
import com.fd.mod.login.model.OrderViewData

/**
 * What an order sign dialog (OrderSignDialog) does for its type: the confirm button's text, the
 * confirm action with the dialog's order data, and what cancelling does besides closing it.
 */
interface OrderSignListener {
    fun onBind(binding: SignDialogOrderSwitchBinding)

    fun onConfirm(dialog: DialogFragment, data: OrderViewData?)

    fun onCancel() {}
}
