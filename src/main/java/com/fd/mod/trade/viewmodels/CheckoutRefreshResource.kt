/*
 * Turns the user's coupon choice and entered promotion codes into request parameters and calls
 * TradeCenterRepository.checkout2 for a refreshed CheckoutInfo, passing the view model's
 * needRefresh flag along with the arguments.
 */
package com.fd.mod.trade.viewmodels

import com.fd.mod.trade.model.pay.CheckoutCoupon
import com.fd.mod.trade.model.pay.CheckoutInfo
import com.fd.mod.trade.model.pay.CheckoutItem
import com.fd.mod.trade.model.pay.Promotion
import com.fd.mod.trade.model.pay.PromotionCode
import com.fd.mod.trade.repositorys.TradeCenterRepository
import unnamed.NetResult

suspend fun OrderCheckoutVM.checkoutRefreshResource(
    userCancelCoupon: Boolean,
    selectCoupon: CheckoutCoupon?,
    verifyCode: String?,
    usingCode: List<String>?,
    checkItems: ArrayList<CheckoutItem>,
    addressId: String?,
    chosenShippingCost: Map<String, String>?,
    selectedLastMile: String,
    logisticsProduct: String,
    deliveryType: Int?
): NetResult<CheckoutInfo> {
    val promotion = if (userCancelCoupon) {
        // 单券选中了“不使用”
        Promotion("empty", "")
    } else {
        // With no cancel and no selected coupon the promotion is null; a coupon without a
        // promotionMark gives a Promotion with two null fields.
        selectCoupon?.let {
            Promotion(
                it.promotionMark?.promotionCode,
                it.promotionMark?.markStr
            )
        }
    }

    // 多券的优惠券码列表
    val promotionCodeList = if (verifyCode != null || usingCode != null) {
        // The list is null only when verifyCode and usingCode are both null; otherwise verifyCode
        // comes first with true, then each using code with false, so "A" and ["B", "C"] give
        // A(true), B(false), C(false).
        mutableListOf<PromotionCode>().apply {
            if (verifyCode != null)
                add(PromotionCode(verifyCode, null, true))
            usingCode?.map {
                PromotionCode(it, null, false)
            }?.let {
                addAll(it)
            }
        }
    } else {
        null
    }

    return TradeCenterRepository.checkout2(
        checkItems,
        promotion,
        addressId,
        promotionCodeList,
        chosenShippingCost,
        needRefresh,
        selectedLastMile,
        logisticsProduct,
        deliveryType
    )
}
