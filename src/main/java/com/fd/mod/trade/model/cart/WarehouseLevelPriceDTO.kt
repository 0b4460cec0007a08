/*
 * Carries one warehouse's cart price breakdown: per-activity amounts, a free gift, promotions,
 * suggestions, the discount and free-shipping data, identified by warehouse code.
 */
package com.fd.mod.trade.model.cart

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the long JSON key into activityLevelCartPriceDTOMap; every property except
 * warehouseCode is nullable.
 */
data class WarehouseLevelPriceDTO(
    @SerializedName("activityCodeKeyActivityLevelCartCalcPriceResDTOMap") var activityLevelCartPriceDTOMap: Map<String, ActivityPriceDTO>?,  // 每个大活动code的金额信息
    var freeGiftDTO: FreeGiftDTO?,
    var promotionDTOList: List<PromotionDTO>?,  // 仓标促销信息集合
    var reduceAmount: String?,  // 仓库级别优惠金额
    var reduceAmountWithCur: String?, // 仓标减免金额（含货币符号）
    var suggestDTOList: List<PromotionDTO>?,  // 建议购买项目集合
    var warehouseCode: String,  // 仓库编码
    var freeShipResDTO: FreeShipResDTO?,  // 满额送运费
)
