/*
 * One last-mile choice with its cost, pickup flag and selection state; every field defaults to
 * null, so readers must handle each missing value.
 */
package com.fd.mod.trade.model.pay

import androidx.annotation.Keep
import com.brimeto.android.ui.trade.model.Price

@Keep
data class LastMileOption(
    val cost: Price? = null,
    val logisticsProduct: String? = null,
    val icon: String? = null,
    val name: String? = null,
    val pickup: Boolean? = null,
    val id: String? = null,
    val selected: Boolean? = null,
    val desc: String? = null
)
