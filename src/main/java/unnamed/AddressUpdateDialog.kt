/*
 * Shows a dialog built from an Address passed in through newInstance, which stores it as a
 * Serializable argument. onActivityCreated reads it back, makes the window centered and
 * full-window, and fills the message and button text from franceCheckMsg and franceCheckButton.
 * The close icon only dismisses. The update button dismisses and then calls listener. listener is
 * a plain field and is not stored in arguments, so the caller must set it on each instance.
 */
package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.fd.mod.trade.TradeResIds
import com.brimeto.android.ui.trade.model.address.Address

/**
 * 法国地址提示更新dialog
 */
class AddressUpdateDialog : BaseViewBindingFragment<AddressUpdateBinding>() {

    var listener: ConfirmListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // If the argument is missing or null, the dialog closes at once and the return skips all
        // setup below.
        val address = arguments?.get(ARG_KEY_INFO) as Address?
        if (address == null) {
            dismissAllowingStateLoss()
            return
        }
        // requireNotNull throws if there is no dialog or window at this point.
        requireNotNull(dialog?.window).apply {
            setGravity(Gravity.CENTER)
            attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                // FixedWidthHelper.applyWidth gets the params after both sizes are set to
                // MATCH_PARENT, so it can change them before they are written back.
                FixedWidthHelper.applyWidth(requireContext(), this)
            }.let {
                // Assigning attributes back is what makes the window apply the changed params.
                attributes = it
            }
        }
        viewBinding.tvUpdateMsg.text = address.franceCheckMsg
        viewBinding.tvUpdateNow.text = address.franceCheckButton
        viewBinding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        viewBinding.tvUpdateNow.setOnClickListener {
            dismissAllowingStateLoss()
            listener?.onConfirm()
        }
    }

    override fun getLayoutResId(): Int = TradeResIds.LayoutRes.dialog_address_update

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, TradeResIds.StyleRes.CommonDialog)
        isCancelable = true
    }

    interface ConfirmListener {
        fun onConfirm()
    }

    companion object {
        private const val TAG = "AddressUpdateDialog"

        private const val ARG_KEY_INFO = "KEY_INFO"

        @JvmStatic
        fun newInstance(addressInfo: Address): AddressUpdateDialog {
            val bundle = Bundle().apply {
                putSerializable(ARG_KEY_INFO, addressInfo)
            }
            return AddressUpdateDialog().apply {
                arguments = bundle
            }
        }
    }

}
