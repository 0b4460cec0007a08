/*
 * Holds a code, an optional message and an optional map from string keys to TempConfigItem.
 */
package com.brimeto.fdui.model

import androidx.annotation.Keep

@Keep
data class TempData(
        var code: Int = 0,
        var message: String? = null,
        var data: Map<String, TempConfigItem>? = null
)
