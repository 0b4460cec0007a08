/*
 * Holds a pickup point code, whether that point is remote, and the tip text to show for it.
 */
package com.fd.mod.trade.model.pay

import androidx.annotation.Keep

@Keep
data class PickupInspection(
    val pickupPointCode: String? = null,
    val remotePoint: Boolean = false,//是否是远程取货点
    val remotePointTips: String? = null,//远程取货点提示
)
