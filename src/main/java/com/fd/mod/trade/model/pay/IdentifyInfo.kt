/*
 * Wraps one nullable identify string; unlike its neighbours it is not Parcelable.
 */
package com.fd.mod.trade.model.pay

data class IdentifyInfo(
    val identify: String?
)
