/*
 * Shows a return's contact phone and address in a dialog. onCreate reads the ReturnInfo stored
 * under the "data" argument, and the dialog dismisses itself when that is absent.
 * onActivityCreated gets the activity-scoped AddressComfirmViewModel and then fills the binding
 * inflated in onCreateView. Tapping the title view dismisses the dialog and posts "submit" to the
 * view model's resultLiveData. Tapping the message view only dismisses.
 */
package unnamed

import com.fd.mod.refund.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.fd.mod.refund.confirm.AddressComfirmViewModel
import com.fd.mod.refund.model.ReturnInfo

class ReturnConfirmDialog : BaseDialogFragment() {

    lateinit var mViewModel: AddressComfirmViewModel

    lateinit var mBinding: DialogAddressConfirmBinding

    override fun getLayoutResId(): Int = 0

    var returnInfo: ReturnInfo? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to the activity rather than this fragment. This makes the
        // "submit" written later visible to others using that activity's provider.
        mViewModel = ViewModelProvider(mActivity!!).get(AddressComfirmViewModel::class.java)
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        val data = arguments?.getParcelable<ReturnInfo>("data")
        if (data == null) {
            dismissAllowingStateLoss()
            return
        }
        returnInfo = data
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogAddressConfirmBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    private fun initView() {

        // The phone and address lines are set only when an address exists. The phone line has the
        // form "<phone label>: <callingCode> <phone>".
        returnInfo?.address?.let { address ->
            mBinding.subtitle = String.format(
                "%s: %s %s",
                getString(R.string.phone),
                address.callingCode,
                address.phone
            )
            mBinding.title =
                String.format("%s: %s", getString(R.string.address), address.formatAddress())
        }

        mBinding.message = returnInfo?.text?.popupConfirmText

        mBinding.messageView.setOnClickListener {
            dismissAllowingStateLoss()
        }

        mBinding.titleView.setOnClickListener {
            dismissAllowingStateLoss()
            // The value is posted after dismissal is requested, on the main thread through the
            // value setter.
            mViewModel.resultLiveData.value = "submit"
        }
    }

    /**
     * Builds and shows a new dialog instance carrying data as its argument, rather than showing
     * the receiver itself.
     */
    fun show(data: ReturnInfo, fm: FragmentManager) {
        ReturnConfirmDialog().apply {
            arguments = Bundle().apply { putParcelable("data", data) }
        }.show(fm, "confirm")
    }
}
