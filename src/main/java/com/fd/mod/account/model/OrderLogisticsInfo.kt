/*
 * Immutable record for one order's logistics entry; the carousel binds its image URL, status,
 * status key, description and delivery-time text.
 */
package com.fd.mod.account.model

import androidx.annotation.Keep

@Keep
data class OrderLogisticsInfo(
    val orderNo: String? = null,
    val time: Long = 0,
    val detailUrl: String? = null,
    val desc: String? = null,
    val status: String? = null,
    val itemImageUrl: String? = null,
    val deliveryTimeInfo: String? = null,
    val statusKey: String? = null,
)
