/*
 * Agreement text with selectable and selected flags, each null when absent.
 */
package com.fd.mod.trade.model.pay

import androidx.annotation.Keep

@Keep
data class ConsolidationServiceAgreement(
    val selectable: Boolean? = null,
    val selected: Boolean? = null,
    val content: String? = null
)
