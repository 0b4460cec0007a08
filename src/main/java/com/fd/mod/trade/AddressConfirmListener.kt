/*
 * When the address update dialog is confirmed, opens address editing for the checkout's address
 * through the registry-provided helper, passing the checkout address error and true.
 */
package com.fd.mod.trade

import com.fd.mod.trade.model.pay.CheckoutInfo
import unnamed.AddressErrorDialogHelper
import unnamed.AddressUpdateDialog
import unnamed.BridgeRegistry

internal class AddressConfirmListener(
    private val activity: OrderCheckoutActivity,
    private val info: CheckoutInfo
) : AddressUpdateDialog.ConfirmListener {

    override fun onConfirm() {
        BridgeRegistry.get(AddressErrorDialogHelper::class.java)
            .startEditAddress(activity, true, info.address, null, info.checkoutAddressError, null, null)
    }
}
