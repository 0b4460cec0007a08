/*
 * Pairs a nullable data value with a nullable ErrorResult.
 */
package com.brimeto.android.ui.trade.model

data class NetResultWrapper<DATA>(
    val data: DATA?,
    val errorResult: ErrorResult?
)
