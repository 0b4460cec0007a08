/*
 * Immutable holder for a tag's label, text and three color strings.
 */
package com.fd.mod.trade.model.cart

data class TagDTO(
    val tag: String,
    val text: String,
    val textColor: String,
    val bgColor: String,
    val borderColor: String
)
