/*
 * Serializable pair of text fields that default to empty, never null.
 */
package com.brimeto.android.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Info(
    var advanceText: String = "", //预热文字
    var discountText: String = ""//折扣文字
) : Serializable
