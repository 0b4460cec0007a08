/*
 * Outcomes an address task can report: Success carries the address and an action string, Error an
 * optional cause, the others nothing.
 */
package com.fd.mod.address.task

import com.brimeto.android.ui.trade.model.address.Address

sealed class AddressTaskResult {
    object Idle : AddressTaskResult()
    data class Error(val e: Any? = null) : AddressTaskResult()
    object Cancelled : AddressTaskResult()
    object Dismissed : AddressTaskResult()
    data class Success(
            val address: Address,
            val action: String
    ) : AddressTaskResult()
}
