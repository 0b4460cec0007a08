/*
 * Holds the priced view of one cart SKU line: display text, price strings, promotion and forecast
 * lists, and selection and invalid state. All constructor fields are read-only, while
 * promotionHandler is a mutable property outside the constructor that starts null and is set
 * later.
 */
package com.fd.mod.trade.model.cart

import com.fd.mod.item.MOQData
import com.fd.mod.trade.model.SkuAttribute
import unnamed.OrderPromotionHandler

/**
 * Only platShop, platIcon, invalidItemType and moq have defaults, so callers may omit them; every
 * other nullable field must still be passed, even as null.
 */
data class SkuLevelCartPriceDTO(
    val title: String?,
    val imgUrl: String?,
    val platShop: String? = null,
    val platIcon: String? = null,
    val allReducePrice: String,
    val allReducePriceDesc: String,
    //购物车id
    val cartId: Long,
    val currency: String,
    val discountPrice: String,
    val discountPriceWithCur: String,
    val itemId: Long,
    val num: Int,
    val price: String,
    val promotionDTOList: List<PromotionDTO>?,
    val showAllReducePriceDescTag: Boolean,
    val skuId: Long,
    val suggestDTOList: List<PromotionDTO>?,
    val freeGiftDTO: FreeGiftDTO?,
    val activityForecastDTOList: List<ForecastInfo>,
    val selected: Boolean,
    val invalid: Boolean,
    val shopId: Long,//子商家
    val skuAttributes: List<SkuAttribute>?,


    val invalidNotice: String?,

    val itemBottomNotice: String?,  // 底部 活动提示文本

    val invalidItemType: Int = 0, // 失效类型  配合上面的提示文本

    val cutPriceNotice: String?,// 降价提醒文案

    val vipDiscountReducePriceText: String?, // vip所得降价

    val codNotice: String?, //  该商品暂不支持货到付款
    val moq: MOQData? = null,
) {

    /**
     * It is true only when invalidItemType is positive, so the default 0 or a negative value gives
     * false and 2 gives true. It is recomputed on each read and is left out of equals and copy.
     */
    val isInvalidItemType get() = invalidItemType > 0

    // 商品归属店铺所支持的商品级+店铺级优惠列表
    var promotionHandler: OrderPromotionHandler? = null
}
