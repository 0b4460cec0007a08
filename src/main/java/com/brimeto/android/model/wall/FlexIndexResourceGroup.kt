/*
 * Holds an optional mutable FlexIndexResource list; @Keep protects it from code shrinking.
 */
package com.brimeto.android.model.wall

import androidx.annotation.Keep

@Keep
data class FlexIndexResourceGroup(
    val slist: MutableList<FlexIndexResource>? = null
)
