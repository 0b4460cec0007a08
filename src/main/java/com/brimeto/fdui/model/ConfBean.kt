/*
 * Holds a key string and a numeric version, and @Keep protects it from shrinking.
 */
package com.brimeto.fdui.model

import androidx.annotation.Keep

@Keep
data class ConfBean(var key: String, var version: Long)
