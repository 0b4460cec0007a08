/*
 * Holds one entry's duration, with its name, type and start time optional.
 */
package com.brimeto.hy.model

import androidx.annotation.Keep

@Keep
data class ResourceEntry(
    val duration: Double,
    var initiatorType: String? = "",
    val name: String? = "",
    var startTime: Double? = null
)
