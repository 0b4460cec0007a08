/*
 * cancelResult defaults to false and each exception text to null when not supplied.
 */
package com.fd.mod.orders.models

data class CancelOrderResult(
    val cancelResult: Boolean = false,
    val exceptionTitle: String? = null,
    val exceptionMessage: String? = null,
    val exceptionButton: String? = null
)
