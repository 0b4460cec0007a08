package com.fd.mod.trade.model.cart

import com.fd.mod.trade.handler.FreeShipHandler

data class WarehouseLevelCartResDTO(
    val activityLevelCartResDTOList: List<ActivityLevelCartResDTO>?,
    val fromWarehouseText: String,
    val order: Long,
    val warehouseCode: String,
    val warehouseHeader: WarehouseHeader?,
    @Transient
    var freeShipHandler: FreeShipHandler? = null
)
