/*
 * Shows a dialog that cannot be dismissed by back press or outside touch and asks the user to
 * supplement an address, offering a go button and a close button. The go button opens the
 * "address_supple" route with the address passed in through newInstance, dismisses the dialog and
 * logs a "go" trace event. The close button and cancellation log a "close" trace event.
 * onCreateView inflates and stores the binding before onActivityCreated attaches the button
 * listeners to it.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fd.mod.orders.R
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.ui.trade.model.address.Address

class AddressSupplementDialog : BaseBindingDialogFragment<OrderDialogAddressImproveBinding>() {

    companion object {
        const val ARG_ADDRESS = "address"

        @JvmStatic
        fun newInstance(address: Address): AddressSupplementDialog {
            val dialog = AddressSupplementDialog()
            // onGoClick reads the address back under ARG_ADDRESS, so a dialog built without
            // newInstance forwards a null address.
            dialog.arguments = emptyBundle().also { it.putParcelable(ARG_ADDRESS, address) }
            return dialog
        }
    }

    override fun getContentLayoutId(): Int = R.layout.order_dialog_address_improve

    /** No title: the dialog's own layout is its whole view. */
    override fun getTitle(): String = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dataBinding.closeButton.setOnClickListener(::onCloseClick)
        dataBinding.goButton.setOnClickListener(::onGoClick)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        trackClose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this false, back presses and outside touches leave the dialog open, so the buttons
        // are the way out.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = BindingInflater.inflate<OrderDialogAddressImproveBinding>(
            LayoutInflater.from(activity),
            getContentLayoutId(),
            container,
            false
        )
        // onActivityCreated attaches listeners through dataBinding, so the binding has to be
        // stored here first.
        mDataBinding = binding
        return dataBinding.root
    }

    private fun onGoClick(v: View) {
        RouteRegistry.resolvePath("address_supple")
            .withExtras(bundleOf("address" to arguments?.getParcelable<Address>(ARG_ADDRESS)))
            .open(mActivity)
        // Unlike dismiss, this does not throw if the host's state has already been saved.
        dismissAllowingStateLoss()
        (requireActivity() as? BaseActivity)?.addTraceEvent("supplementary_information_pop_click", "go")
    }

    private fun onCloseClick(v: View) {
        dismissAllowingStateLoss()
        trackClose()
    }

    private fun trackClose() {
        (requireActivity() as? BaseActivity)?.addTraceEvent("supplementary_information_pop_click", "close")
    }
}
