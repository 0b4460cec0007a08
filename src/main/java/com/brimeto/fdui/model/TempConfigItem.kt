/*
 * One item with an int code, a nullable value string and a version.
 */
package com.brimeto.fdui.model

import androidx.annotation.Keep

@Keep
data class TempConfigItem(
    var code: Int,
    var conf_value: String?,
    var conf_ver: Long
)
