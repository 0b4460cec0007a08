/*
 * Wraps an optional list of Order entries for one message.
 */
package com.brimeto.android.ui.customservice.model

data class ListInfo(val orderList: List<Order>?)
