/*
 * Holds a single phone check result, which defaults to false.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep

@Keep
data class PhoneRes(
    val checkResult: Boolean = false
)
