/*
 * A label and value pair for one bank list entry; either may be null.
 */
package com.fd.mod.balance.model

import androidx.annotation.Keep

@Keep
data class BankListItem constructor(
    val label: String? = null,
    val value: String? = null
)
