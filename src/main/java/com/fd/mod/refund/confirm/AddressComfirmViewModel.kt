/*
 * Holds the return info being confirmed, builds its address display text, and sends the chosen
 * address to the refund API.
 */
package com.fd.mod.refund.confirm

import androidx.lifecycle.MutableLiveData
import com.fd.mod.refund.base.CancelableViewModel
import com.fd.mod.refund.model.ReturnInfo
import com.fd.mod.refund.net.getRefundApi
import com.brimeto.android.viewmodel.SimpleCallback
import unnamed.formatAddress

class AddressComfirmViewModel : CancelableViewModel() {

    lateinit var mData: ReturnInfo
    val resultLiveData = MutableLiveData<String>()

    /**
     * launchSimple receives the same callback. The API message goes to onSuccess when the status
     * is successful and to onError otherwise.
     */
    fun confirm(addressNo: Long, reverseNo: String, callback: SimpleCallback<String?>) {
        launchSimple(callback) {
            val result = getRefundApi().confirmAddress(addressNo, reverseNo)
            if (result.isStatusSuccess) {
                callback.onSuccess(result.message)
            } else {
                callback.onError(result.message)
            }
        }
    }

    /**
     * mData must be set before this is called. When the address is null, the existing title and
     * description are left unchanged.
     */
    fun updateAddressInfo() {
        mData.run {
            address?.let {
                // For example, lastname A, firstname B, code +1 and phone 555 give "A B" on one
                // line and "+1 555" below it.
                addressTitle = "${it.lastname} ${it.firstname}\n${it.callingCode} ${it.phone}"
                addressDesc = it.formatAddress()
            }
        }
    }
}
