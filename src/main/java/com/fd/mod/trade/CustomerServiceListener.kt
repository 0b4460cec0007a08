package com.fd.mod.trade

import unnamed.AddressErrorDialogHelper
import unnamed.AddressUpdateDialog
import unnamed.BridgeRegistry

/**
 * Shows the address error dialog for the current checkout address when confirmed.
 */
class CustomerServiceListener(private val activity: NewCheckoutActivity) : AddressUpdateDialog.ConfirmListener {
    /**
     * Reads the view model's address at confirm time, not when this listener is constructed.
     */
    override fun onConfirm() {
        BridgeRegistry.getInstance(AddressErrorDialogHelper::class.java)
            .showAddressError(activity,
                true, activity.mViewModel.address)
    }

}
