/*
 * Wraps a single nullable Address, so callers must handle its absence.
 */
package com.fd.mod.orders.models

import com.brimeto.android.ui.trade.model.address.Address

class AddressImproveInfo(
    val address: Address?
)
