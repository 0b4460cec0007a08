/*
 * Holds one required string key paired with a required string value.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
data class AttributeMap(
    val key: String,
    val value: String,
)
