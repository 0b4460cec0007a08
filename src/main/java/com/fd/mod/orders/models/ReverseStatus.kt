/*
 * Holds a named status with its display color, description and validity flag.
 */
package com.fd.mod.orders.models

data class ReverseStatus(
        val color: String,
        val desc: String,
        val name: String,
        val valid: Boolean
)
