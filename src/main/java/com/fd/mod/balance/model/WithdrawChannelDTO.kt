/*
 * One withdrawal channel entry; sort defaults to 0, other fields to null.
 */
package com.fd.mod.balance.model

import androidx.annotation.Keep

@Keep
data class WithdrawChannelDTO(
    val icon: String? = null,
    val name: String? = null,
    val label: String? = null,
    val sort: Int = 0,
    val value: String? = null
)
