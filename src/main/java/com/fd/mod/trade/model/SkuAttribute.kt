/*
 * One SKU attribute as a key-value pair, compared by both fields.
 */
package com.fd.mod.trade.model

data class SkuAttribute(
    val key: String,
    val value: String
)
