/*
 * Holds one non-null text value with no default, so it must always be supplied.
 */
package com.fd.mod.orders.models

data class CodConfirmInfo(
    val text: String
)
