/*
 * Possible outcomes of an address match query, with Idle as the resting state between results and
 * Error carrying an optional failure payload.
 */
package com.fd.mod.address.task

import com.brimeto.android.ui.trade.model.address.Address

sealed class AddressQueryResult {
    object Idle : AddressQueryResult()
    data class Success(val address: Address) : AddressQueryResult() {
        override fun toString(): String = "Success(a=$address)"
    }
    object NotFound : AddressQueryResult()
    object CrossBorder : AddressQueryResult()
    data class Error(val e: Any? = null) : AddressQueryResult()
}
