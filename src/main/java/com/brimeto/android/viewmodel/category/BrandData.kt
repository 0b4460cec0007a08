/*
 * Holds two untyped values and an end flag, kept through code shrinking.
 */
package com.brimeto.android.viewmodel.category

import androidx.annotation.Keep

@Keep
data class BrandData(
    var upData: Any? = null,
    var downData: Any? = null,
    var isEnd: Boolean = true
)
