/*
 * Carries cart pricing as strings, with optional currency formatting, checkout block, promotions,
 * suggestions and JSON object lists keyed by string.
 */
package com.fd.mod.trade.model.cart

import com.alibaba.fastjson.JSONObject
import com.fd.mod.trade.CurFormatTemplate

/**
 * All fields but two are var and can be reassigned; both reduce amounts and the total default to
 * "0.00", so unset values read as zero, not null.
 */
data class CartPriceInfo(
    val curFormatTemplate: CurFormatTemplate?,
    var cur: String?,
    val forbidCheckoutResDTO: ForbidCheckoutResDTO?,
    var freeGiftDTO: FreeGiftDTO?,
    var freeShipResDTO: FreeShipResDTO?,
    var platformReduceAmount: String?,
    var promotionDTOList: List<PromotionDTO>?,
    var suggestDTOList: List<PromotionDTO>?,
    var totalPrice: String? = "0.00",
    var totalPriceWithCur: String? = "",
    var totalReduceAmount: String? = "0.00",
    var totalReduceAmountWithCur: String? = "",
    var zebraIdKeyDataMap: Map<String, List<JSONObject>>?,
    var headerZebraId: String? = "",
)
