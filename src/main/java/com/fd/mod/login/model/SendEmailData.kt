/*
 * Holds a result flag, false by default, and optional tips text, null by default.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep

@Keep
data class SendEmailData(
    val result: Boolean = false,
    val tips: String? = null,
)
