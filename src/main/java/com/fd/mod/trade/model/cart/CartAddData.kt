/*
 * Wraps a nullable item list with found, end and total markers; isEnd is false unless given.
 */
package com.fd.mod.trade.model.cart

import androidx.annotation.Keep
import com.brimeto.android.model.ItemInfo

@Keep
data class CartAddData(
    val docs: List<ItemInfo>?,
    val found: Boolean,
    val isEnd: Boolean = false,
    val mbook: String?,
    val total: Int
)
