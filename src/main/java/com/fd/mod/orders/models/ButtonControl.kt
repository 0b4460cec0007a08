/*
 * Describes one button; uri, extInfo and rightRedTip may be null, and style defaults to 1.
 */
package com.fd.mod.orders.models

data class ButtonControl(
    val button: String,
    val uri: String?,
    val desc: String,
    val extInfo: String? = null,
    val rightRedTip: String? = null,
    val style:Int? = 1
)
