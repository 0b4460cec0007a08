/*
 * Nullable display data for a reshipment tip; every field defaults null.
 */
package com.fd.mod.orders.models

import androidx.annotation.Keep

@Keep
data class ReshipmentTip(
    val color: String? = null,
    val icon: String? = null,
    val url: String? = null,
    val desc: String? = null,
)
