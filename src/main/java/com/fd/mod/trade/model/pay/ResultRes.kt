/*
 * Generic wrapper holding one optional result of type T, null by default.
 */
package com.fd.mod.trade.model.pay

data class ResultRes<T>(val result: T? = null)
