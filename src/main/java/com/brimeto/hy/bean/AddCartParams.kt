/*
 * Holds the values for adding to a cart; num is a String, and skuImg defaults to empty.
 */
package com.brimeto.hy.bean

import androidx.annotation.Keep

@Keep
data class AddCartParams(
    val num: String,
    val skuId: String,
    val customerTrace: String?,
    val replaceCartId: String?,
    val skuImg: String? = ""
)
