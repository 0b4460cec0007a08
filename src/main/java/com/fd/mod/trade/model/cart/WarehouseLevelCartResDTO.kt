/*
 * One warehouse's cart section with its activity groups.
 */
package com.fd.mod.trade.model.cart

import unnamed.FreeShipTipHelper

data class WarehouseLevelCartResDTO(
    val activityLevelCartResDTOList: List<ActivityLevelCartResDTO>?,
    val fromWarehouseText: String,
    val order: Long,
    val warehouseCode: String,
    val warehouseHeader: WarehouseHeader?,
    @Transient
    var freeShipHandler: FreeShipTipHelper? = null
)
