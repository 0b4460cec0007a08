/*
 * Holds an optional edit flag and an optional float duration, both null by default.
 */
package com.fd.mod.address.model

import androidx.annotation.Keep

@Keep
data class FillInAddressDurationDot(
    val edit: Boolean? = null,
    val duration: Float? = null
)
