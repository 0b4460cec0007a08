/*
 * Immutable status record; message defaults to empty and position to -1.
 */
package com.brimeto.android.viewmodel.cart

data class NotifyData(
    val status: Int,
    val requestTag: Int,
    val msg: String? = "",
    val position: Int = -1
)
