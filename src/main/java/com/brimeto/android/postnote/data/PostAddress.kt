/*
 * Holds two optional LocationAddress values, located and attached, both null by default.
 */
package com.brimeto.android.postnote.data

import androidx.annotation.Keep

@Keep
data class PostAddress (
    val located: LocationAddress? = null,
    val attached: LocationAddress? = null
)
