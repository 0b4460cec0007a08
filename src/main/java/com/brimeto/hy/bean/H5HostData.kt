/*
 * Wraps a nullable, mutable list of HostUrl entries that is null by default.
 */
package com.brimeto.hy.bean

import androidx.annotation.Keep

@Keep
data class H5HostData(
    var hosts: MutableList<HostUrl>? = null
)
