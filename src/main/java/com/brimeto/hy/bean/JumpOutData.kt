/*
 * Wraps a nullable HostUrl list; unlike H5HostData, it has no default.
 */
package com.brimeto.hy.bean

import androidx.annotation.Keep

@Keep
data class JumpOutData(
    val list: MutableList<HostUrl>?
)
