/*
 * Holds the url that loadOdysseyUrl reads; it is null when absent.
 */
package com.fd.mod.customservice.floatwindow

import androidx.annotation.Keep

@Keep
data class UuidEncryptUrlDTO constructor(
    val url: String? = null
)
