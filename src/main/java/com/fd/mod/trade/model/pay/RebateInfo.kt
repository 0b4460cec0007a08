/*
 * Holds a rebate's price, its display text and a highlighted note, all nullable.
 */
package com.fd.mod.trade.model.pay

import com.brimeto.android.ui.trade.model.Price

data class RebateInfo(
    val amount: Price?,
    /**
     * 文案
     */
    val info: String?,
    /**
     * 醒目提醒
     */
    val strong: String?
)
