/*
 * Result of entering service, carrying the peer id. @Keep keeps it from being renamed during code
 * shrinking.
 */
package com.fd.mod.customservice.models

import androidx.annotation.Keep

@Keep
data class EnqueueResult(
    val peerId: String = "",
)
