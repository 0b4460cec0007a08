/*
 * Pairs negotiation history entries with their button controls; either list may be null.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
data class NegotiationHistory(
    var historyDetailList: List<HistoryInfo>? = null,
    var buttonControlDTOList: List<ButtonControlDTO>? = null
)
