/*
 * Holds a step number that defaults to 1, an optional edit flag and optional action strings.
 */
package com.fd.mod.address.model

import androidx.annotation.Keep

@Keep
data class FillInAddressActionDot(
    val step: Int = 1,
    val edit: Boolean? = null,
    val action: List<String>? = null
)
