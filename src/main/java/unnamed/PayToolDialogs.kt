/*
 * Shows one BalancePayToolInfoItem in a dialog. newInstance stores the item in the fragment
 * arguments, and onCreateView inflates and registers the binding. onViewCreated then fills the
 * balance text and a vertical list of description lines and wires up the close button. Because the
 * item travels in the arguments, it survives the dialog being recreated.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.fd.mod.trade.model.pay.BalancePayToolInfoItem
import com.fd.mod.wallet.WalletResources
import com.brimeto.android.util.ViewUtils

class PayToolDialogs : BaseBindingDialog<BaseBinding4>() {
    /**
     * Set only in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: VoucherAdapter

    companion object {
        const val VOUCHER_KEY = "KEY_VOUCHER"

        fun newInstance(voucher: BalancePayToolInfoItem): PayToolDialogs {
            val dialog = PayToolDialogs()
            val args = Bundle()
            args.putSerializable(VOUCHER_KEY, voucher)
            dialog.arguments = args
            return dialog
        }
    }

    override fun getContentLayoutId(): Int {
        return WalletResources.layout.dialog_voucher
    }

    override fun getTitle(): String {
        return ""
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBinding = BaseBinding4.inflate(inflater, container, false)
        // The binding must be registered before getDataBindingChecked reads it on the next line
        // and in onViewCreated.
        setDataBinding(dataBinding)
        return getDataBindingChecked().root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getDataBindingChecked().recyclerView.visibility = View.VISIBLE
        getDataBindingChecked().cornerImage.setImageResource(WalletResources.drawable.wallet_cashback_card_corner)
        // Throws if mActivity is null at this point.
        mAdapter = VoucherAdapter(mActivity!!)
        getDataBindingChecked().recyclerView.layoutManager =
            LinearLayoutManager(
                activity
            )
        getDataBindingChecked().recyclerView.adapter = mAdapter
        ViewUtils.setRoundedOutline(getDataBindingChecked().outlineView, 8)


        // When the arguments are missing or hold another type, the balance text and list keep
        // their layout defaults.
        val balancePayToolInfoItem = arguments?.getSerializable(VOUCHER_KEY)
        if (balancePayToolInfoItem is BalancePayToolInfoItem) {
            getDataBindingChecked().balanceText.text =
                balancePayToolInfoItem.balance?.displayWithCur
            val descList = balancePayToolInfoItem.descList
            if (descList != null) {
                // A fresh adapter is made on every onViewCreated, so recreating the view does not
                // duplicate rows.
                mAdapter.getItems().addAll(descList)
                mAdapter.notifyDataSetChanged()
            }
        }

        getDataBindingChecked().closeButton.setOnClickListener {
            onCloseClicked(
                this,
                it
            )
        }
    }

    private fun onCloseClicked(dialog: PayToolDialogs, view: View) {
        dialog.cancel()
    }
}
