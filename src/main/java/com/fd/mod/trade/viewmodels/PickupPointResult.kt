/*
 * Reports a pickup point lookup as either a success with its data or an error; each case carries a
 * mutable handled flag.
 */
package com.fd.mod.trade.viewmodels

import com.brimeto.android.model.address.PickupPointData

sealed class PickupPointResult {
    data class Success(val isUseDefaultAddress: Boolean, val data: PickupPointData) :
            PickupPointResult() {
        var handled = false
    }

    data class Error(val e: Any? = null) : PickupPointResult() {
        var handled = false
    }
}
