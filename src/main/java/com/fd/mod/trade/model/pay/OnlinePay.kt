/*
 * Describes one online payment option: display flags, saved card details, bank icons and an
 * optional deduction.
 */
package com.fd.mod.trade.model.pay

import com.brimeto.android.ui.trade.model.Price

data class OnlinePay(
    val code: Int,
    val defaultPay: Boolean = false,
    val disable: Boolean = false,
    val notice: String? = "",
    val payType: String,
    val visible: Boolean = false,
    val expireMonth: String?,
    val expireYear: String?,
    val remember: Boolean? = false,
    val cardNo: String?,
    val bankIconUrlList: List<String>?,
    val supportBankCode: String?,
    val hasDeduct: Boolean?,
    val deductTip: String,
    val deductAmount: Price?,
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it, and
     * transient serialization skips it.
     */
    @Transient
    var url: String? = null
}
