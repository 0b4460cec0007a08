/*
 * Pairs an int code with an optional description; code defaults to 0.
 */
package com.fd.models.customer

import androidx.annotation.Keep

@Keep
data class NotificationOption(
        val code: Int = 0,
        val desc: String? = null
)
