/*
 * Key, value and url default to empty but also accept null; copyTag defaults to false.
 */
package com.fd.mod.orders.models

data class FillItemInfo(
    val key: String? = "",
    val value: String? = "",
    val copyTag: Boolean = false,
    val url: String? = ""
)
