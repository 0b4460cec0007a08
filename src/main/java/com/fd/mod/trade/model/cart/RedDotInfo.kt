/*
 * Holds one non-nullable integer count as an immutable data class.
 */
package com.fd.mod.trade.model.cart

data class RedDotInfo(
    val count:Int
)
