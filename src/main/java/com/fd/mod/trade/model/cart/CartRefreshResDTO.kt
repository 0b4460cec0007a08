/*
 * Carries the data returned by a cart refresh: currency format and code, totals and reductions as
 * preformatted strings, promotion and suggestion lists, free gifts, free-shipping groups, invalid
 * items and checkout restrictions.
 */
package com.fd.mod.trade.model.cart

import com.alibaba.fastjson.JSONObject
import com.fd.mod.trade.CurFormatTemplate

/**
 * Totals default to "0.00" and their currency-labelled forms to empty, while every parameter
 * without a default must be passed explicitly, even as null.
 */
data class CartRefreshResDTO(
    /**
     * 币种信息
     */
    val curFormatTemplate: CurFormatTemplate?,
    /**
     * 币种
     */
    var cur: String?,
    /**
     * 禁止结算信息
     */
    val forbidCheckoutResDTO: ForbidCheckoutResDTO?,
    /**
     * 满赠赠品信息
     */
    var freeGiftDTO: FreeGiftDTO?,
    /**
     * 免邮团结算相关
     */
    val freeShipGroupCartInfoList: List<FreeShipGroupInfo>?,
    /**
     * 平台优惠金额（不含币种）
     */
    var platformReduceAmount: String?,
    /**
     * 所有商品促销相关信息
     */
    var promotionDTOList: List<PromotionDTO>?,
    /**
     * 推荐优惠相关
     */
    var suggestDTOList: List<PromotionDTO>?,

    var totalPrice: String? = "0.00",
    var totalPriceWithCur: String? = "",
    var totalReduceAmount: String? = "0.00",
    var totalReduceAmountWithCur: String? = "",

    var zebraIdKeyDataMap: Map<String, List<JSONObject>>?,
    var headerZebraId: String? = "",

    val headPromotionTips: HeadPromotionTips? = null,

    val invalidItemDTOList: List<SkuLevelCartPriceDTO>?,

    val emptyButton: EmptyBtn? = null,

    val totalReduceText: String?
)
