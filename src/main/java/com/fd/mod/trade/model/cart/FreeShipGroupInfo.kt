/*
 * Holds one free-shipping group's code together with its optional activity prices, promotions,
 * suggestions, header and free-gift data.
 */
package com.fd.mod.trade.model.cart

import unnamed.FreeShipTipHelper

data class FreeShipGroupInfo(
    val activityCartInfoList: List<ActivityPriceDTO>?,
    //包邮活动结构
    val freeShipGroupCode: String,
    val freeShipResDTO: FreeShipResDTO?,
    val promotionDTOList: List<PromotionDTO>?,
    val freeShipGroupHeader: ShipGroupHeader?,
    val suggestDTOList: List<PromotionDTO>?,
    val freeGiftDTO: FreeGiftDTO?,
) {
    /**
     * Declared in the class body, so equals, hashCode, copy and toString ignore it; it stays null
     * until assigned.
     */
    var freeShipHandler: FreeShipTipHelper? = null
}
