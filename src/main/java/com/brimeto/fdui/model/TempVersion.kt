/*
 * Wraps a single version number that defaults to 0 when not given.
 */
package com.brimeto.fdui.model

import androidx.annotation.Keep

@Keep
data class TempVersion(
    var conf_ver: Long = 0
)
