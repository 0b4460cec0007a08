/*
 * Carries the outcome of adding an item to the cart, with an optional replaceable entry.
 */
package com.brimeto.android.ui.trade.model

data class AddCartInfo(
    val gotoCart: Boolean = false,
    var gray: Boolean = false,
    val needReplace: Boolean = false,
    val num: Int,
    val price: String?,
    val userCartId: Long,
    val replaceableCartResDTO: ReplaceableInfo?,
)
