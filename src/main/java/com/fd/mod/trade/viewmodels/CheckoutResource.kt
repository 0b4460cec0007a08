/*
 * Builds the coupon and promo-code arguments for a checkout request from the user's current
 * choices, then passes them with the other parameters to TradeCenterRepository.checkout2 and
 * returns its Resource unchanged. Cancelling a coupon overrides any selected coupon, and promo
 * codes are sent only when verifyCode or usingCode is given.
 */
package com.fd.mod.trade.viewmodels

import com.fd.mod.trade.model.pay.CheckoutCoupon
import com.fd.mod.trade.model.pay.CheckoutInfo
import com.fd.mod.trade.model.pay.CheckoutItem
import com.fd.mod.trade.model.pay.Promotion
import com.fd.mod.trade.model.pay.PromotionCode
import com.fd.mod.trade.repositorys.TradeCenterRepository
import unnamed.Resource

suspend fun checkoutResource(
    userCancelCoupon: Boolean,
    selectCoupon: CheckoutCoupon?,
    verifyCode: String?,
    usingCode: List<String>?,
    checkItems: ArrayList<CheckoutItem>,
    addressId: String?,
    chosenShippingCost: Map<String, String>?,
    checkoutVM: OrderCheckoutVM,
    selectedLastMile: String?,
    logisticsProduct: String?,
    deliveryType: Int?
): Resource<CheckoutInfo> {

    // 优惠券
    var promotion: Promotion? = null
    // A cancelled coupon sends the "empty" marker even when selectCoupon is also passed; with no
    // cancel and no coupon, promotion stays null.
    if (userCancelCoupon) {
        // 强制设为empty
        promotion = Promotion("empty", "")
    } else {
        // Both Promotion fields come from promotionMark, so a coupon without a mark yields a
        // Promotion whose fields are null.
        selectCoupon?.let { coupon ->
            promotion = Promotion(coupon.promotionMark?.promotionCode, coupon.promotionMark?.markStr)
        }
    }

    // promoCode
    val promoListArray = when {
        // Null means no codes at all, which differs from an empty list: verifyCode null with
        // usingCode empty gives an empty ArrayList.
        verifyCode == null && usingCode == null -> {
            null
        }
        else -> {
            // verifyCode goes first with current = true, then each usingCode entry with current =
            // false; e.g. "A" and ["B","C"] give [A current, B, C]. Duplicates are kept.
            arrayListOf<PromotionCode>().apply {
                verifyCode?.let { code ->
                    add(PromotionCode(code = code, current = true))
                }
                usingCode?.map { PromotionCode(code = it, current = false) }
                        ?.let { addAll(it) }
            }
        }
    }

    // fromUrl is filled from checkoutVM.needRefresh.
    return TradeCenterRepository.checkout2(
            checkoutItemList = checkItems,
            selectCoupon = promotion,
            addressId = addressId,
            promoCodes = promoListArray,
            chosenShippingCost = chosenShippingCost,
            fromUrl = checkoutVM.needRefresh,
            selectedLastMile = selectedLastMile,
            logisticsProduct = logisticsProduct,
            deliveryType = deliveryType
    )
}
