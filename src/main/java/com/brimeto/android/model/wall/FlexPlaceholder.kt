/*
 * Holds an optional id and height; @Keep protects it from code shrinking.
 */
package com.brimeto.android.model.wall

import androidx.annotation.Keep

@Keep
data class FlexPlaceholder(
    val id: String? = null,
    val height: Int? = null,

)
