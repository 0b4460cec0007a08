/*
 * Mutable paging parameters: page starts at 1 and cparam is optional.
 */
package com.fd.lib.wall.model

import androidx.annotation.Keep

@Keep
data class WallParam(
    var page: Int = 1,
    var cparam: String? = null
)
