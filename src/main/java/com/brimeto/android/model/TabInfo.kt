/*
 * Pairs an integer tab type with the title string shown for it.
 */
package com.brimeto.android.model

import androidx.annotation.Keep

@Keep
data class TabInfo(
    val type: Int,
    val title: String
)
