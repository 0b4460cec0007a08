/*
 * A non-cancelable fragment that shows order data and hands its behavior to an OrderSignListener
 * chosen by the type string in its arguments. newInstance stores the type and the data; onCreate
 * reads them back and looks up the listener, closing at once if none is found. Tapping the title
 * confirms, and tapping the subtitle cancels.
 */
package unnamed

import android.os.Bundle

import com.fd.mod.login.LoginResources
import com.fd.mod.login.model.OrderViewData

class OrderSignDialog : BindingFragment<SignDialogOrderSwitchBinding>() {

    private var orderData: OrderViewData? = null
    /*** 事件监听 */
    private var listener: OrderSignListener? = null

    override fun getLayoutId(): Int =
        LoginResources.layout.sign_dialog_order_switch

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        /*** 根据类型获取处理的 OrderSignListener */
        val type = arguments?.getString(Key_Type)
        orderData = arguments?.getParcelable(Key_Data)

        val context = requireContext()
        listener = OrderSignListenerFinder.findOrderSignListener(context, type)
        // With no listener the dialog dismisses itself, and listener?.onCancel() then does
        // nothing.
        if (listener == null) {
            onCancel()
        }
    }

    override fun onBindingReady(binding: SignDialogOrderSwitchBinding) {
        binding.orderViewData = orderData

        binding.titleText.setOnClickListener {
            onConfirm()
        }

        binding.subtitleText.setOnClickListener {
            onCancel()
        }
        // onBind runs after the click listeners are set, so the listener can replace them on the
        // binding.
        listener?.let { l ->
            l.onBind(binding)
        }
    }

    fun onCancel() {
        dismissAllowingStateLoss()
        listener?.onCancel()
    }

    private fun onConfirm() {
        // Confirming does not dismiss the dialog; the listener receives the dialog and decides.
        listener?.onConfirm(this@OrderSignDialog, orderData)
    }

    companion object {
        const val Key_Type = "type"/*** 类型,根据类型取 OrderSignListener */
        const val TYPE_SIGN = "typeSign"
        const val TYPE_SWITCH = "typeSwitch"
        const val Key_Data = "data"
        const val TYPE_PHONE_VERIFY = "typePhoneVerify"
        const val TYPE_EDM_SIGN = "typeEDMSign"

        fun newInstance(type: String, data: OrderViewData): OrderSignDialog {
            val args = Bundle()
            args.putString(Key_Type, type)
            args.putParcelable(Key_Data, data)
            val fragment = OrderSignDialog()
            fragment.arguments = args

            return fragment
        }
    }
}
