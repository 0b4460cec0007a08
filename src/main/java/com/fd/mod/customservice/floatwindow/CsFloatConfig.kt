/*
 * Holds the floating customer-service widget's settings as nullable strings, each defaulting to
 * null.
 */
package com.fd.mod.customservice.floatwindow

import androidx.annotation.Keep

@Keep
data class CsFloatConfig(
    val client_url: String? = null,
    val img: String? = null,
    val phone: String? = null,
    val text: String? = null,
    val cur_notice: String? = null,
)
