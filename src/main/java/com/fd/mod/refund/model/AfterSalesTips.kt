/*
 * Quick-refund tip fields; each omitted argument defaults to false, an empty string or an empty
 * list.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
data class AfterSalesTips(
    val isFirstQuickRefund: Boolean = false,
    val quickRefundIcon: String? = "",
    val quickRefundLines: List<String>? = emptyList(),
    val tipsDialogUrl: String? = ""
)
