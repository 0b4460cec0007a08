/*
 * Pairs a status name with its description; both may be null.
 */
package com.fd.mod.wallet.model

import androidx.annotation.Keep

@Keep
data class Status(
    val desc: String? = null,
    val name: String? = null
)
