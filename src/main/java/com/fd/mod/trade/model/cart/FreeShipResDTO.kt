/*
 * Describes free-shipping progress: whether it is reached, the amount still needed, tips and an
 * optional link.
 */
package com.fd.mod.trade.model.cart

data class FreeShipResDTO(
    val freeShipPid: Int? = 0,
    val freeShipNeedAmount: String,
    val freeShipNeedAmountWithCur: String,
    val hasFreeShip: Boolean,
    val parameters: Map<String, String>?,
    val zebraId: Long,
    val buttonType: Int = 0,
    val tips: String?,
    val warehouseAmount: Long?,
    val postageThreshold:Long?,
    val freeShipLink:String?
)
