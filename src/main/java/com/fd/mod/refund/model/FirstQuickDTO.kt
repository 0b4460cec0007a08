/*
 * Holds an optional icon and an optional, mutable list of text lines.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
data class FirstQuickDTO(
        var icon: String?,
        var lines: MutableList<String>?
)
