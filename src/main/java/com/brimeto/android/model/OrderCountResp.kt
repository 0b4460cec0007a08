/*
 * Pairs order status counts with title text; both may be null.
 */
package com.brimeto.android.model

data class OrderCountResp(
    val counter: OrderCountInfo? = null,
    val title: OrderTitleInfo? = null
)
