/*
 * A serializable result of an address action, carrying that action, an optional address and an id
 * that defaults to -1.
 */
package com.brimeto.android.ui.trade.model.address

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AddressResult(
    @field:Keep
    @JvmField
    val action: AddressAction = AddressAction.NONE,
    @field:Keep
    @JvmField
    val address: Address? = null,
    @field:Keep
    @JvmField
    val addressId: Long = -1L
) : Serializable
