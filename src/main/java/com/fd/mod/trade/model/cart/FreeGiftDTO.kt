/*
 * Lists free gift items, flagging whether any come from another warehouse.
 */
package com.fd.mod.trade.model.cart

import com.fd.mod.trade.model.GiftItemDTO

data class FreeGiftDTO(
    val crossWarehouseTag: Boolean = false,//是否含跨仓商品
    val giftItemDTOList: List<GiftItemDTO>?
)
