package com.brimeto.android.ui.trade.model.address

import androidx.annotation.Keep
import java.io.Serializable
import unnamed.EmptyArray

/**
 * Defaults describe no result: action NONE, no address and addressId -1.
 */
@Keep
data class AddressResult(
    @field:EmptyArray
    @JvmField
    val action: AddressAction = AddressAction.NONE,
    @field:EmptyArray
    @JvmField
    val address: Address? = null,
    @field:EmptyArray
    @JvmField
    val addressId: Long = -1L
) : Serializable
