/*
 * Holds one SKU attribute as a plain key and value pair.
 */
package com.fd.mod.orders.models

data class SkuAttribute(
        val key: String,
        val value: String
)
