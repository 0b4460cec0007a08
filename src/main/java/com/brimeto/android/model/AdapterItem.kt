/*
 * Holds one adapter row: an integer view type, two untyped payloads and six flags that default to
 * false.
 */
package com.brimeto.android.model

import androidx.annotation.Keep

@Keep
data class AdapterItem(
    val viewType:  Int,
    val viewData:  Any? = null,
    val extra:     Any? = null,
    val groupFirstOne: Boolean = false,
    val groupLastOne: Boolean = false,
    val typeFirstOne: Boolean = false,
    val typeLastOne: Boolean = false,
    val lastValid: Boolean = false,
)
