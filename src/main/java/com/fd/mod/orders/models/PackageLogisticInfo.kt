/*
 * Holds one package's delivery status and time; trackingNo defaults to null when omitted.
 */
package com.fd.mod.orders.models

data class PackageLogisticInfo(
    val title: String?,
    val status: String?,
    val deliveryTime: String?,
    val statusKey: String?,
    val trackingNo: String? = null
)
