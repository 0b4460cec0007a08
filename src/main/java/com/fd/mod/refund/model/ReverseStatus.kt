/*
 * Immutable status record; every field except lines is required and non-null.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
data class ReverseStatus(
    val color: String,
    val desc: String,
    val name: String,
    val valid: Boolean,
    val moreDesc:String,
    val lines:List<String>? = null
)
