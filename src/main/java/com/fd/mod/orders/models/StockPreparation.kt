/*
 * Groups pending and ready stock items, action options, a title and an urgency flag, all nullable
 * or defaulted.
 */
package com.fd.mod.orders.models

import androidx.annotation.Keep

@Keep
data class StockPreparation(
    val title: String? = null,
    val showUrgencyAction: Boolean = false,
    val pendingItems: List<StockItemInfo>? = null,
    val readyItems: List<StockItemInfo>? = null,
    val options: List<StockActionOption>? = null,
)
