/*
 * Names and describes a list of last-mile options; any field may be null.
 */
package com.fd.mod.trade.model.pay

import androidx.annotation.Keep

@Keep
data class LastMileGroup(
    val lastMiles: List<LastMileOption>? = null,
    val name: String? = null,
    val desc: String? = null,
)
