/*
 * Parcelable Google Pay card and merchant settings, with a gateway name assigned after
 * construction.
 */
package com.fd.mod.trade.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GPayParams(
    val allowedCardAuthMethods: ArrayList<String>?,
    val allowedCardNetworks: ArrayList<String>?,
    val gatewayMerchantId: String?,
    val merchantName: String?
) : Parcelable {
    companion object {
        fun getGateWay(channelCode: Int): String = when (channelCode) {
            62 -> "adyen"
            else -> ""
        }
    }

    /**
     * It sits outside the constructor, so it is neither parcelled nor compared, and reading it
     * before assignment throws.
     */
    lateinit var gateway: String
}
