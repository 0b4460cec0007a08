/*
 * Lets the user confirm or change the pickup address of a return. onCreate needs a ReturnInfo in
 * the "data" extra, stores it in the view model and draws it. Choosing another address opens the
 * address list, and the result comes back through onActivityResult, which swaps the address and
 * redraws. A non-null value on resultLiveData calls submitAddress; on success it shows a toast,
 * sets RESULT_OK and closes.
 */
package com.fd.mod.refund.confirm

import androidx.databinding.DataBindingUtil
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.fd.mod.refund.R
import com.fd.mod.refund.model.ReturnInfo
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.ui.trade.model.address.Address
import com.brimeto.android.view.Toaster
import com.brimeto.android.viewmodel.SimpleCallback
import unnamed.AddressConfirmBinding
import unnamed.ReturnConfirmDialog
import unnamed.Route
import unnamed.RouteRegistry
import unnamed.bindBackClick

@Route("refund_addr_pickup")
class AddressConfirmActivity : BaseActivity() {

    companion object {
        // request code used when picking another address from the address list
        const val REQ_CODE_ADDRESS = 23
    }

    override fun getPageStaticUrl() = "://refund_addr_pickup/"
    override fun getPageName() = "refundAddrPickup"

    lateinit var mBinding: AddressConfirmBinding
    val viewModel: AddressComfirmViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.getParcelableExtra<ReturnInfo>("data")
        if (data == null) {
            finish()
            return
        }
        // This has to happen before refreshView, because updateAddressInfo reads the lateinit
        // mData.
        viewModel.mData = data

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_address_confirm)
        initView()
        refreshView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes are ignored, and a missing address extra keeps
        // the current address.
        if (resultCode == RESULT_OK && requestCode == REQ_CODE_ADDRESS) {
            val address = data?.getParcelableExtra<Address>("address")
            address?.let {
                viewModel.mData.address = it
                refreshView()
            }
        }
    }

    private fun initView() {
        mBinding.includedContent.bindBackClick(this)
        mBinding.tvName.setOnClickListener {
            ReturnConfirmDialog().show(viewModel.mData, supportFragmentManager)
        }
        // Any non-null value posted here submits the current address.
        viewModel.resultLiveData.observe(this) {
            if (it != null) {
                submitAddress()
            }
        }
        mBinding.tvDefault.setOnClickListener {
            addTraceEvent("event_refund_detail_pickup_changeaddress_clicked")
            // The list opens only when an address is set. It opens in single-choice mode with the
            // current address id preselected.
            viewModel.mData.address?.let {
                RouteRegistry.resolvePath("addresslist")
                    .withExtras(Bundle().apply {
                        putBoolean("IS_RADIO", true)
                        putBoolean("FROM_CHECKOUT", false)
                        putLong("address_selected", it.id)
                    })
                    .withResultCode(REQ_CODE_ADDRESS)
                    .open(this)
            }
        }
        mBinding.tvPhone.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * The title and description are rebuilt from the current address before rebinding, so the
     * layout shows address changes.
     */
    fun refreshView() {
        viewModel.updateAddressInfo()
        mBinding.returnInfo = viewModel.mData
    }


    /**
     * Both the address and reverseNo must be non-null here; if either is null, an exception is
     * thrown before any request is sent.
     */
    fun submitAddress() {
        viewModel.confirm(
            viewModel.mData.address!!.id,
            viewModel.mData.reverseNo!!,
            SimpleCallback(this) {
                Toaster.show(R.string.refund_toast_success)
                setResult(RESULT_OK)
                finish()
            })
    }
}
