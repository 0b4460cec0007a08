/*
 * One mapping parameter; only value is mutable, and group defaults to -1.
 */
package com.brimeto.hy.bean

import androidx.annotation.Keep

@Keep
data class MappingParam(
    val key: String = "",
    var value: String? = null,
    val type: String? = null,
    val group: Int = -1
)
