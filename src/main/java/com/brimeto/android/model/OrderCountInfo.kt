/*
 * Holds order counts per status; any count left unset stays zero.
 */
package com.brimeto.android.model

data class OrderCountInfo(
    val Return: Int = 0,
    val Shipped: Int = 0,
    val Review: Int = 0,
    val Preparing: Int = 0,
    val Pending: Int = 0
)
